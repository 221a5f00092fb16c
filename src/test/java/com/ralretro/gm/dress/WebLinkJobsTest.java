/*
 * Runs the app under Robolectric against a local DressServer on port 18090, which is started
 * before and stopped after each test, and drives screens through AppDriver. The first test loads
 * the fourth tab's web page and then an event page in a WebViewActivity, and compares what the JS
 * bridge registered as "android" returns on each. The second test resolves deep links through
 * RewardJobsTest.followLink and checks the screen each one reaches, then hosts a share sheet. The
 * third test walks the tutorial to its end and feeds the result back to the main screen. The
 * engine helper finds the WebView inside a fragment's view tree.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.ralretro.gm.dress.ui.activity.DialogActivity;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.activity.GuideActivity;
import com.ralretro.gm.dress.ui.activity.TaskActivity;
import com.ralretro.gm.dress.ui.view.ShareDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.fragment.MainLazyFragment;
import com.ralretro.gm.dress.ui.fragment.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.manager.UserManager;
import dressserver.DressServer;

/** Web pages and the JS bridge, deep links and routed dialogs, sharing, the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class WebLinkJobsTest {
    /**
     * Created anew in startServer for each test and stopped in stopServer, so each test talks to
     * its own instance.
     */
    private DressServer server;

    @Before
    public void startServer() throws Exception {
        // The port must match the host in the URL that the first test expects the tab to load.
        server = new DressServer(18090);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView found among the children in index order. It returns null when the tree holds none,
     * and also for a null view, because instanceof is false on null.
     */
    static android.webkit.WebView engine(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = engine(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void webTabAndATrustedPageGetTheBridgeOnlyOnTheGameHost() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        // getTabAt(3) is only usable once all five tabs exist, so the test waits for that before
        // selecting.
        assertTrue(AppDriver.idleUntil(() -> main.binding.tabLayout.getTabCount() == 5));
        main.binding.tabLayout.getTabAt(3).select();
        MainLazyFragment tab = (MainLazyFragment) main.adapter.getFragmentAt(3);
        // The tab fills its content lazily, so the test waits until the content is a
        // WebViewFragment and its view already holds a WebView.
        assertTrue(AppDriver.idleUntil(() -> tab.contentFragment instanceof WebViewFragment
                && engine(tab.contentFragment.getView()) != null));
        WebViewFragment guide = (WebViewFragment) tab.contentFragment;
        android.webkit.WebView guideEngine = engine(guide.getView());
        assertEquals("http://127.0.0.1:18090/web/index.html", shadowOf(guideEngine).getLastLoadedUrl());
        // On the locally served index page the bridge reports uid 0 and no user info, even though
        // a user is signed in.
        WebViewFragment.WebJsBridge untrusted = (WebViewFragment.WebJsBridge) shadowOf(guideEngine).getJavascriptInterface("android");
        assertEquals(0, untrusted.getUid());
        assertNull(untrusted.getUserInfo());
        // a game link in the page goes out as the app's deep link
        shadowOf(guideEngine).getWebViewClient().shouldOverrideUrlLoading(guideEngine, "ttd://dress.com/tab/blog");
        // The started intent keeps the ttd URL unchanged as its data.
        assertEquals("ttd://dress.com/tab/blog", AppDriver.nextStartedActivity().getDataString());

        WebViewActivity.start(main, "https://www.dressup.example/event.html");
        WebViewActivity page = AppDriver.openStarted(WebViewActivity.class);
        assertTrue(AppDriver.idleUntil(() -> page.fragment.getView() != null));
        android.webkit.WebView pageEngine = engine(page.fragment.getView());
        // On the https event page the same bridge type answers with the signed-in user's uid
        // instead of 0.
        WebViewFragment.WebJsBridge bridge = (WebViewFragment.WebJsBridge) shadowOf(pageEngine).getJavascriptInterface("android");
        long uid = UserManager.getInstance().getUserId();
        assertEquals(uid, bridge.getUid());
        // The common header comes out encrypted; once decrypted it is JSON whose uid field equals
        // the user id.
        String header = bridge.decryptAESPkcs7(bridge.getCommonHeader());
        assertEquals(uid, JsonParser.parseString(header).getAsJsonObject().get("uid").getAsLong());
        // The round trip shows that encryptAESPkcs7 and decryptAESPkcs7 use matching keys and
        // padding.
        assertEquals("hello", bridge.decryptAESPkcs7(bridge.encryptAESPkcs7("hello")));
        // Page number 2 opens GoodsActivity.
        bridge.openPage(2);
        assertNotNull(AppDriver.openStarted(GoodsActivity.class));
    }

    @Test
    public void linksOpenTheirScreenTheirDialogOrElseTheMainScreen() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        // followLink returns the intent that a ttd link resolves to, so each assertion checks only
        // the target component or extra.
        Intent task = RewardJobsTest.followLink(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("ttd://dress.com/activity/TaskActivity")));
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        // A path with no route falls back to MainActivity.
        Intent unknown = RewardJobsTest.followLink(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("ttd://dress.com/nothing")));
        assertEquals(MainActivity.class.getName(), unknown.getComponent().getClassName());
        // The reward-video dialog link with rewardType=1 also ends at MainActivity rather than at
        // a dialog host.
        Intent noReward = RewardJobsTest.followLink(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("ttd://dress.com/dialog/RewardVideoSchema?rewardType=1")));
        assertEquals(MainActivity.class.getName(), noReward.getComponent().getClassName());
        Intent user = RewardJobsTest.followLink(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("ttd://dress.com/activity/UserActivity?userId=1002")));
        // The userId query parameter arrives as a long extra; the default of -1 would show that it
        // was missing.
        assertEquals(1002, user.getLongExtra("userId", -1));

        // The url parameter is percent-encoded so its colon and slashes stay inside that
        // parameter, and the icon is fetched from the local server.
        Intent share = RewardJobsTest.followLink(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "ttd://dress.com/dialog/ShareDialog?title=Dress&txt=Come&url=https%3A%2F%2Fstatic.app.example%2Fs&icon=" + server.baseUrl() + "files/seed/p701.svg")));
        assertEquals(DialogActivity.class.getName(), share.getComponent().getClassName());
        // The resolved intent is built into a real DialogActivity, which reads the dialog name and
        // parameters from it.
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class, share).setup().get();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(host, ShareDialog.TAG) != null));
        ShareDialog sheet = (ShareDialog) AppDriver.dialog(host, ShareDialog.TAG);
        // The sheet offers four share targets.
        assertEquals(4, sheet.binding.itemsGrid.getAdapter().getCount());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogTexts(sheet).contains("取消") // the share targets whole above it
                && AppDriver.onScreen(sheet.binding.itemsGrid.getChildAt(0))));
        // QQ: there is no QQ here, the share reports an error and the sheet stays
        sheet.binding.itemsGrid.getAdapter().getView(2, null, sheet.binding.itemsGrid).performClick();
        // The condition never holds, so this call only lets queued work, including the failed
        // share's error handling, run until it gives up. Its result is ignored.
        AppDriver.idleUntil(() -> false);
        assertNotNull(AppDriver.dialog(host, ShareDialog.TAG));
        sheet.binding.cancelButton.performClick();
        // Cancel closes the sheet and finishes the host activity along with it.
        assertTrue(AppDriver.idleUntil(host::isFinishing));
    }

    @Test
    public void tutorialWalkedToTheEndOpensTheDressEditor() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        // nothing in the app starts it; the main screen awaits it under request code 105
        main.startActivityForResult(new Intent(main, GuideActivity.class), 105);
        // Robolectric only records the started intent, so it is built into a GuideActivity by
        // hand.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<GuideActivity> screen =
                Robolectric.buildActivity(GuideActivity.class, started).setup();
        GuideActivity guide = screen.get();
        assertEquals(View.GONE, guide.binding.stepLayout.getVisibility()); // step 0: only the start image
        assertEquals(View.GONE, guide.binding.finishLayout.getVisibility());
        // back asks first; its 继续学习 stays in the guide
        guide.onBackPressed();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(guide, TwoBtnDialog.TAG) != null));
        TwoBtnDialog exit = (TwoBtnDialog) AppDriver.dialog(guide, TwoBtnDialog.TAG);
        assertEquals("继续学习", exit.binding.confirmBtn.getText().toString());
        // The confirm button closes only the dialog; the guide keeps running.
        exit.binding.confirmBtn.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(guide, TwoBtnDialog.TAG) == null));
        assertFalse(guide.isFinishing());
        // Tapping the start image moves to the step layout.
        guide.binding.startImage.performClick();
        assertEquals(View.VISIBLE, guide.binding.stepLayout.getVisibility());
        assertEquals(View.GONE, guide.binding.finishLayout.getVisibility());
        // Four taps on the main image advance through the steps to the finish layout.
        for (int i = 0; i < 4; i++) {
            guide.binding.mainImage.performClick();
        }
        assertTrue(AppDriver.idleUntil(() -> AppDriver.onScreen(guide.binding.finishButton)));
        guide.binding.finishButton.performClick();
        assertTrue(guide.isFinishing());
        // Finishing stores showGuide as true in the default MMKV and sets RESULT_OK.
        assertTrue(com.tencent.mmkv.MMKV.defaultMMKV().decodeBool("showGuide"));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(guide).getResultCode());

        // Delivering the result to main under the recorded intent makes it start DressActivity for
        // result with request code 100 and set dressGuideFitting.
        shadowOf(main).receiveResult(started, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        org.robolectric.shadows.ShadowActivity.IntentForResult dress = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DressActivity.class.getName(), dress.intent.getComponent().getClassName());
        assertEquals(100, dress.requestCode);
        assertTrue(com.tencent.mmkv.MMKV.defaultMMKV().decodeBool("dressGuideFitting"));
    }
}
