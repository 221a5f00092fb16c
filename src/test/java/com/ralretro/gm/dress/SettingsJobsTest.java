/*
 * Covers flows reached from settings and from leaving the app: the rating and feedback prompt,
 * reports, the notification and recommendation switches, invite codes, sharing, logout and teen
 * mode. Each test runs against a fresh server on port 18090. openSettings and settingPage are the
 * shared path from the profile tab to SettingFragment. Both poll until the fragment and its
 * binding exist, because fragments attach after the activity's setup. SettingActivity picks its
 * page from the "data" extra. Server effects are checked through the server model with the app's
 * token, and local ones through MMKV.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.fragment.FeedbackFragment;
import com.ralretro.gm.dress.ui.fragment.InviteFragment;
import com.ralretro.gm.dress.ui.fragment.ProfileFragment;
import com.ralretro.gm.dress.ui.fragment.SettingFragment;
import com.ralretro.gm.dress.ui.fragment.SettingNotifyFragment;
import com.ralretro.gm.dress.ui.view.CommentDialog;
import com.ralretro.gm.dress.ui.view.TeenyDialog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.manager.UserManager;
import dressserver.DressServer;

/** Sharing the app, feedback and rating, settings, teen mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private DressServer server;

    @Before
    public void startServer() throws Exception {
        server = new DressServer(18090);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Profile tab, then its settings entry. */
    static SettingActivity openSettings(MainActivity main) {
        // Waits for all five tabs first, because getTabAt returns null for an index that does not
        // exist yet, and select would then fail.
        assertTrue(AppDriver.idleUntil(() -> main.binding.tabLayout.getTabCount() == 5));
        main.binding.tabLayout.getTabAt(4).select();
        ProfileFragment[] profile = new ProfileFragment[1];
        // The array holds the fragment the lambda found, and the poll also requires its binding,
        // since clicks go through binding.
        assertTrue(AppDriver.idleUntil(() -> (profile[0] = AppDriver.fragment(main, ProfileFragment.class)) != null && profile[0].binding != null));
        profile[0].binding.settingEntry.performClick();
        // Returns the SettingActivity that the settings entry started, picked up from the started
        // intents.
        return AppDriver.openStarted(SettingActivity.class);
    }

    static SettingFragment settingPage(SettingActivity settings) {
        SettingFragment[] page = new SettingFragment[1];
        assertTrue(AppDriver.idleUntil(() -> (page[0] = AppDriver.fragment(settings, SettingFragment.class)) != null && page[0].binding != null));
        return page[0];
    }

    @Test
    public void leavingAsksForARatingAndTheFeedbackIsSent() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        // Pressing back on the main screen brings up the comment dialog with its feedback and
        // rating choices.
        main.onBackPressed();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(main, CommentDialog.TAG) != null));
        assertTrue(AppDriver.dialogTexts(AppDriver.dialog(main, CommentDialog.TAG)).containsAll(java.util.Arrays.asList("意见反馈", "去评分")));
        ((CommentDialog) AppDriver.dialog(main, CommentDialog.TAG)).binding.button.performClick();
        // The dialog's button starts a SettingActivity whose "data" extra is FEEDBACK, and the
        // form is built from that same intent.
        Intent feedbackPage = AppDriver.nextStartedActivity();
        assertEquals("FEEDBACK", feedbackPage.getStringExtra("data"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, feedbackPage).setup().get();
        FeedbackFragment[] form = new FeedbackFragment[1];
        // clickRow picks the first feedback type. It runs inside the poll, because the list fills
        // in later.
        assertTrue(AppDriver.idleUntil(() -> (form[0] = AppDriver.fragment(settings, FeedbackFragment.class)) != null
                && form[0].binding != null && ChapterPaintingJobsTest.clickRow(form[0].binding.recyclerView, 0)));
        form[0].binding.contentInput.setText("The shop is great");
        form[0].binding.submitButton.performClick();
        // The form finishes on success and shows the feedback_success string as its latest toast.
        assertTrue(AppDriver.idleUntil(settings::isFinishing));
        assertEquals(settings.getString(R.string.feedback_success), AppDriver.latestToastText());

        // a report on a user, as a profile's author menu hands it over
        com.ralretro.gm.dress.entity.Feedback report = new com.ralretro.gm.dress.entity.Feedback();
        // The attachment describes the reported user: source type 1, source and target id 1001,
        // content Lily.
        com.ralretro.gm.dress.entity.Feedback.Attachment about = new com.ralretro.gm.dress.entity.Feedback.Attachment();
        about.setSourceType(1L);
        about.setSourceId(1001);
        about.setTargetUid(1001);
        about.setSourceContent("Lily");
        report.setAttachment(about);
        // FeedbackActivity.launch starts the report form with this Feedback, and openStarted picks
        // it up.
        com.ralretro.gm.dress.ui.activity.FeedbackActivity.launch(main, report);
        com.ralretro.gm.dress.ui.activity.FeedbackActivity form2 = AppDriver.openStarted(com.ralretro.gm.dress.ui.activity.FeedbackActivity.class);
        // The first reason row is selected before confirming. The form finishes and shows the
        // report toast.
        assertTrue(AppDriver.idleUntil(() -> ChapterPaintingJobsTest.clickRow(form2.binding.recyclerView, 0)));
        form2.binding.confirmButton.performClick();
        assertTrue(AppDriver.idleUntil(form2::isFinishing));
        assertEquals("举报成功", AppDriver.latestToastText());
    }

    @Test
    public void notificationsOffThenTheInviteCodeNeedsALoginAndIsAccepted() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        SettingActivity settings = openSettings(main);
        SettingFragment page = settingPage(settings);
        // The switch starts checked, as the server's setting says.
        assertTrue(AppDriver.idleUntil(() -> page.binding.notifySwitch.isChecked())); // the server's setting shown
        AppDriver.settle(); // the server's setting arrived, so it does not turn the switch back on
        // Every start recorded so far is drained, and none may be the login screen with source
        // logout, which would mean opening settings ended the session.
        for (Intent started; (started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null; ) {
            assertFalse("opening the settings started a login", "logout".equals(started.getStringExtra("source")));
        }
        // Turning the switch off must store notify as "0" on the server. The poll reads the whole
        // config as JSON text and looks for that exact entry.
        page.binding.notifySwitch.setChecked(false);
        assertTrue(AppDriver.idleUntil(() -> server.getModel().call("GET", "dressuser/dto/config/get".split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).toString().contains("{\"name\":\"notify\",\"value\":\"0\"}")));

        // the recommendation page shows the server's setting (turned off there)
        JsonObject off = new JsonObject();
        // Recommend is turned off directly on the server before the page opens, so the switch can
        // only be unchecked if it shows the server's value.
        off.addProperty("name", "recommend");
        off.addProperty("value", "0");
        server.getModel().call("POST", "dressuser/dto/config/add".split("/"), Collections.emptyMap(), off,
                UserManager.getInstance().getToken(), new JsonObject());
        // A SettingActivity built without a "data" extra opens the settings page, which
        // settingPage then finds.
        SettingActivity recommend = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settingPage(recommend).binding.smartRecommendEntry.performClick();
        SettingNotifyFragment[] notify = new SettingNotifyFragment[1];
        assertTrue(AppDriver.idleUntil(() -> (notify[0] = AppDriver.fragment(recommend, SettingNotifyFragment.class)) != null
                && notify[0].binding != null && !notify[0].binding.switchButton.isChecked()));
        assertTrue(AppDriver.visibleTexts(recommend.getWindow().getDecorView()).contains("个性化推送通知")); // the switch is labelled

        // a guest is sent to log in first
        page.binding.inviteEntry.performClick();
        // As a guest, the invite entry starts LoginActivity instead of the invite page.
        Intent login = AppDriver.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(AppDriver.smsLogin("13900000077"));

        // A new settings screen is built so that the invite entry runs with the session just
        // logged in.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settingPage(again).binding.inviteEntry.performClick();
        InviteFragment[] invite = new InviteFragment[1];
        assertTrue(AppDriver.idleUntil(() -> (invite[0] = AppDriver.fragment(again, InviteFragment.class)) != null && invite[0].binding != null));
        AppDriver.settle(); // balances as the last user refresh left them
        long coins = UserManager.getInstance().getCoinCount();
        invite[0].binding.inputField.setText("TTD"); // too short to carry a code: sent as typed, refused
        invite[0].binding.submitButton.performClick();
        // After settling, the page is still open, which shows the short code was refused.
        AppDriver.settle();
        assertFalse(again.isFinishing());
        // the code as a shared link carries it; the seed player 1001's code by the server's rule
        invite[0].binding.inputField.setText("TTD" + Long.toString(1001 * 7919L, 36).toUpperCase() + "TTD");
        // For uid 1001 the number is 1001 × 7919 = 7926919, which is 4PWG7 in base 36, so the text
        // sent is TTD4PWG7TTD.
        invite[0].binding.submitButton.performClick();
        assertTrue(AppDriver.idleUntil(again::isFinishing));
        JsonObject me = server.getModel().call("GET", "dressuser/v1/user/get/my".split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result");
        // An accepted code pays 50 coins, measured from the balance read after settling.
        assertEquals(coins + 50, me.get("coinCount").getAsLong());

        // sharing the app needs WeChat, which is not here
        SettingActivity third = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The share entry only shows the not-installed toast, because the app it needs is absent
        // here.
        settingPage(third).binding.shareEntry.performClick();
        assertTrue(AppDriver.idleUntil(() -> "您未安装微信不支持分享哦".equals(AppDriver.latestToastText())));

        // logging out ends the session: the device's guest session follows on the main screen
        String token = UserManager.getInstance().getToken();
        SettingFragment last = settingPage(third);
        // Earlier steps left recorded starts, and these are drained so the next read is the
        // logout's own start.
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the earlier steps opened
        }
        last.binding.logoutButton.performClick();
        // Logout clears the session locally, polled until isLoggedIn turns false.
        assertTrue(AppDriver.idleUntil(() -> !UserManager.getInstance().isLoggedIn()));
        assertEquals(MainActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        // The old token is now refused by the server: its retCd is not 0.
        assertTrue(server.getModel().call("GET", "dressuser/v1/user/get/my".split("/"), Collections.emptyMap(), null,
                token, new JsonObject()).get("retCd").getAsInt() != 0);
    }

    @Test
    public void teenModeIsOpenedWithAPasswordTypedTwiceAndClosedWithIt() {
        // showGuide is set before the main screen opens, so the teen mode dialog is shown on
        // start.
        MMKV.defaultMMKV().encode("showGuide", true);
        MainActivity main = AppDriver.agreeAndOpenMain();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(main, TeenyDialog.TAG) != null));
        assertTrue(AppDriver.dialogTexts(AppDriver.dialog(main, TeenyDialog.TAG)).containsAll(java.util.Arrays.asList("开启青少年模式", "我知道了")));
        ((TeenyDialog) AppDriver.dialog(main, TeenyDialog.TAG)).binding.yesIv.performClick();
        // yesIv starts the teen mode page, whose open_button leads to the password page.
        SettingActivity open = AppDriver.openStarted(SettingActivity.class);
        assertTrue(AppDriver.idleUntil(() -> open.findViewById(R.id.open_button) != null));
        open.findViewById(R.id.open_button).performClick();
        SettingActivity setPwd = AppDriver.openStarted(SettingActivity.class);
        assertTrue(AppDriver.idleUntil(() -> setPwd.findViewById(R.id.password_input) != null));
        EditText pwd = setPwd.findViewById(R.id.password_input);
        // The four digits are typed once, then again as confirmation, and the second entry turns
        // teen mode on.
        pwd.setText("1234");
        // The condition is never true and the result is not checked. The call only lets the first
        // entry be handled before the same digits are typed again.
        AppDriver.idleUntil(() -> false);
        pwd.setText("1234");
        // The default is false here, so only a stored true passes.
        assertTrue(MMKV.defaultMMKV().decodeBool("isTeenyOpen", false));
        // Turning teen mode on starts the main screen again.
        assertEquals(MainActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());

        // TEENY_CLOSE opens the page for turning teen mode off.
        SettingActivity.startWithData(main, "TEENY_CLOSE");
        SettingActivity close = AppDriver.openStarted(SettingActivity.class);
        assertTrue(AppDriver.idleUntil(() -> close.findViewById(R.id.close_button) != null));
        close.findViewById(R.id.close_button).performClick();
        SettingActivity closePwd = AppDriver.openStarted(SettingActivity.class);
        assertTrue(AppDriver.idleUntil(() -> closePwd.findViewById(R.id.password_input) != null));
        EditText check = closePwd.findViewById(R.id.password_input);
        // A wrong password only raises the error toast, and isTeenyOpen stays true.
        check.setText("0000");
        assertTrue(AppDriver.idleUntil(() -> "密码输入错误，请重新输入".equals(AppDriver.latestToastText())));
        assertTrue(MMKV.defaultMMKV().decodeBool("isTeenyOpen", false));
        check.setText("1234");
        // The default is true here, so only a stored false passes.
        assertFalse(MMKV.defaultMMKV().decodeBool("isTeenyOpen", true));
    }
}
