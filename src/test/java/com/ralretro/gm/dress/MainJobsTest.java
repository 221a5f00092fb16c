/*
 * Drives the main screen under Robolectric against a local DressServer on port 18090, which is
 * started before each test and stopped after it. Each test builds MainActivity from AppDriver's
 * start intent. It then polls with AppDriver.idleUntil until tabs, fragments, adapters or dialogs
 * appear, because their data arrives from the server after setup returns. The home test reads the
 * server's model directly with the token the app holds, to compare the app's session with the
 * server's user. It also empties Robolectric's record of started activities before each click, so
 * the next nextStartedActivity belongs to that click.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.StoreSuitItemActivity;
import com.ralretro.gm.dress.ui.fragment.HomeFragment;
import com.ralretro.gm.dress.ui.fragment.ProfileFragment;
import com.ralretro.gm.dress.ui.view.NewUserGiftDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.manager.UserManager;
import dressserver.DressServer;

/** The main tabs and their start-up popup, the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * A new server is made for each test on a fixed port, so every start in startServer is paired
     * with the stop in stopServer.
     */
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

    /** The five tabs from tttab.json, the new-user gift popping up from the movables, and a tab opened on demand. */
    @Test
    public void mainShowsTheTabsAndTheNewUserGiftThenOpensATab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.agreeAndStart()).setup().get();
        // The tab count is polled rather than asserted at once, because the tabs are built from
        // the server's tab list after setup; the loop below then reads exactly five.
        assertTrue(AppDriver.idleUntil(() -> main.binding.tabLayout.getTabCount() == 5));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each tab's label is read from the nameTv view inside its custom view, not from the
            // tab's own text.
            names.add(((android.widget.TextView) main.binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.nameTv)).getText().toString());
        }
        // List equality checks both the labels and their order, which fixes index 4 as the last
        // tab selected below.
        assertEquals(Arrays.asList("首页", "消息", "广场", "攻略", "我的"), names);
        // This waits for the dialog and also for its dressItems, since the dialog can be found
        // before its items are filled in.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(main, NewUserGiftDialog.TAG) != null
                && ((NewUserGiftDialog) AppDriver.dialog(main, NewUserGiftDialog.TAG)).dressItems != null));
        // A non-empty adapter shows that the movable items reached the gift list, not just the
        // dialog field.
        assertTrue(((NewUserGiftDialog) AppDriver.dialog(main, NewUserGiftDialog.TAG)).adapter.getItemCount() > 0);

        // Selecting the last tab must attach ProfileFragment, polled because the fragment
        // transaction runs later on the main looper.
        main.binding.tabLayout.getTabAt(4).select();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(main, ProfileFragment.class) != null));
    }

    /** The home tab shows the balances, the user's role in the carousel, the shop and welfare rows; its buttons open the editor and the shop item. */
    @Test
    public void homeShowsRolesAndRowsAndOpensTheEditorAndAShopItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.agreeAndStart()).setup().get();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(main, HomeFragment.class) != null));
        HomeFragment home = AppDriver.fragment(main, HomeFragment.class);
        // The page indicator reading "1/1" means the carousel holds exactly one role, checked
        // below as Nora.
        assertTrue(AppDriver.idleUntil(() -> "1/1".equals(home.binding.pageIndexText.getText().toString())));
        assertEquals("Nora", home.currentDress.dress.getName());
        // The shop row must hold exactly four items. The adapter can be null until the server's
        // answer binds the list, so both are checked inside the poll.
        assertTrue(AppDriver.idleUntil(() -> home.binding.storeList.getAdapter() != null && home.binding.storeList.getAdapter().getItemCount() == 4));
        assertTrue(AppDriver.idleUntil(() -> home.binding.welfareList.getAdapter() != null && home.binding.welfareList.getAdapter().getItemCount() > 0));
        // This bypasses the app's network layer and asks the server model with the app's token.
        // The "result" member carries the user record.
        JsonObject me = server.getModel().call("GET", "dressuser/v1/user/get/my".split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result");
        assertEquals(me.get("uid").getAsLong(), UserManager.getInstance().getUserId()); // the session lives on
        // Settling lets pending refreshes finish first, so the token stored in MMKV under
        // userToken is the refreshed one when compared.
        AppDriver.settle();
        assertEquals(UserManager.getInstance().getUser().getToken(), com.tencent.mmkv.MMKV.defaultMMKV().decodeString("userToken")); // the refreshed token is kept
        // Each getNextStartedActivity call removes one recorded start, so looping until null
        // empties the record, and the next read sees only the editor click below.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen's own starts (its permission request) are not the home tab's
        }

        home.binding.dressButton.performClick();
        Intent dress = AppDriver.nextStartedActivity();
        assertEquals(DressActivity.class.getName(), dress.getComponent().getClassName());
        // -1 is the value returned when the roleId extra is absent, so a missing extra fails the
        // check instead of matching.
        assertEquals(2L, dress.getLongExtra("roleId", -1));

        // The row's view holder exists only after the list has laid out, so it is polled before
        // the cast and click.
        assertTrue(AppDriver.idleUntil(() -> home.binding.storeList.findViewHolderForAdapterPosition(0) != null));
        ((app.ui.adapter.StoreItemAdapter.StoreItemViewHolder) home.binding.storeList.findViewHolderForAdapterPosition(0))
                .binding.poster.performClick(); // the first shop item, a suit not owned yet
        // Tapping the first shop item's poster must start StoreSuitItemActivity.
        Intent item = AppDriver.nextStartedActivity();
        assertEquals(StoreSuitItemActivity.class.getName(), item.getComponent().getClassName());
    }
}
