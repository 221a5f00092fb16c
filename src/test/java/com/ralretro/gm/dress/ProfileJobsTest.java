/*
 * Covers profile screens: the user's own tab, another user's page, follow lists, account editing
 * and gift sending, each after an SMS login through AppDriver. Every test begins with
 * AppDriver.newProcess and a fresh server on port 18090, and settles pending work before the
 * server is stopped. The me helper reads the logged-in user straight from the server model with
 * the app's current token, and most assertions compare the screens with that server state.
 * profileOf opens another user's page the way the app does, and menuButton opens that page's
 * author menu and taps one entry, so several menu actions can run in sequence on one page.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.activity.FollowingActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.activity.UserActivity;
import com.ralretro.gm.dress.ui.activity.UserGiftActivity;
import com.ralretro.gm.dress.ui.fragment.NicknameFragment;
import com.ralretro.gm.dress.ui.fragment.ProfileFragment;
import com.ralretro.gm.dress.ui.fragment.SocialFragment;
import com.ralretro.gm.dress.ui.fragment.UserDetailFragment;
import com.ralretro.gm.dress.ui.view.AuthorDialog;
import com.ralretro.gm.dress.ui.view.GiveGiftDetailDialog;
import com.ralretro.gm.dress.ui.view.SelectGiftDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.manager.UserManager;
import dressserver.DressServer;

/** My profile tab, another user's profile, follow lists, edit my account, gifts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private DressServer server;

    @Before
    public void startServer() throws Exception {
        AppDriver.newProcess();
        server = new DressServer(18090);
        server.start();
    }

    @After
    public void stopServer() {
        // Settling before stop lets work queued during the test finish while the server still
        // answers.
        AppDriver.settle();
        server.stop();
    }

    /**
     * Returns the "result" member of the server's own-user response. Because it uses whatever
     * token the app holds at call time, it follows the account that logged in last.
     */
    JsonObject me() {
        return server.getModel().call("GET", "dressuser/v1/user/get/my".split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result");
    }

    /**
     * Opens the main screen with the agreement given, then logs in by SMS with the given phone
     * number. The assertion fails the test if the login does not complete.
     */
    MainActivity loggedIn(String phone) {
        MainActivity main = AppDriver.openMainAgreed();
        assertTrue(AppDriver.smsLogin(phone));
        return main;
    }

    /** Another user's profile, opened as blog lists, ranks and search results open it. */
    UserActivity profileOf(MainActivity main, long uid) {
        // The page is started through UserActivity.start and then picked up from the started
        // intents. Waiting for user to be set means the profile has loaded before callers read
        // fields such as getCountGiftReceive.
        UserActivity.start(main, uid);
        UserActivity user = AppDriver.openStarted(UserActivity.class);
        assertNotNull(user);
        assertTrue(AppDriver.idleUntil(() -> user.user != null));
        return user;
    }

    @Test
    public void myProfileTabShowsMeAndMyBlogs() {
        // This account's profile shows the name Lily, and its blog list holds "My spring look".
        MainActivity main = loggedIn("13800000001");
        main.binding.tabLayout.getTabAt(4).select();
        ProfileFragment profile = BlogJobsTest.fragment(main, ProfileFragment.class);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(profile.binding.getRoot()).contains("Lily")));
        // Tab 1 of the profile is the one whose content shows the blog titles, checked by the
        // visible-text poll below.
        profile.binding.tabLayout.getTabAt(1).select();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(profile.binding.getRoot()).contains("My spring look")));
        // Settling first lets the screens started by the login be recorded, so the loop below can
        // discard all of them before the blog click.
        AppDriver.settle();
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the login opened are not the list's
        }
        java.util.ArrayList<View> blog = new java.util.ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects every view whose text matches, and
        // the first match is clicked.
        profile.binding.getRoot().findViewsWithText(blog, "My spring look", View.FIND_VIEWS_WITH_TEXT);
        blog.get(0).performClick(); // a blog of the list opens it
        Intent opened = AppDriver.nextStartedActivity();
        assertEquals(com.ralretro.gm.dress.ui.activity.BlogDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void followingAnotherUserFromTheirProfileIsKept() {
        // The check that countFollowing becomes exactly 1 after a single follow relies on this
        // account following nobody at first.
        MainActivity main = loggedIn("13900000024");
        UserActivity mona = profileOf(main, 1002);
        // Both the pager and the first button must be actually on screen, not just present in the
        // layout.
        assertTrue(AppDriver.onScreen(mona.binding.viewPager) && AppDriver.onScreen(mona.binding.firstButton));
        // Before any follow, the first button shows the follow label; pressing it below sends the
        // follow.
        assertEquals("关注", mona.binding.firstButton.getText().toString());
        mona.binding.iconImage.performClick(); // the author menu: each action says what it does
        // The author menu is a dialog fragment that attaches later, so it is polled for before its
        // texts are read.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(mona, com.ralretro.gm.dress.ui.view.AuthorDialog.class) != null));
        assertTrue(AppDriver.dialogTexts(AppDriver.fragment(mona, com.ralretro.gm.dress.ui.view.AuthorDialog.class))
                .containsAll(java.util.Arrays.asList("复制ID", "私聊", "举报", "拉黑")));
        AppDriver.fragment(mona, com.ralretro.gm.dress.ui.view.AuthorDialog.class).dismiss();
        mona.binding.firstButton.performClick();
        // The follow is confirmed on the server side, through the logged-in user's countFollowing,
        // not through the button's new label.
        assertTrue(AppDriver.idleUntil(() -> me().get("countFollowing").getAsInt() == 1));
        // The server's following list is matched as raw JSON text containing Mona, so the exact
        // structure of the entries does not matter here.
        assertTrue(server.getModel().call("GET", "dresssocial/dto/userInfo/following".split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).toString().contains("Mona"));
    }

    @Test
    public void myFollowingListFromTheMessagesTabListsWhoIFollow() {
        // This account already follows Mona in the server's data, since she appears in the
        // following list without a follow earlier in this test.
        MainActivity main = loggedIn("13800000001");
        main.binding.tabLayout.getTabAt(1).select();
        SocialFragment social = BlogJobsTest.fragment(main, SocialFragment.class);
        // The message groups load from the server; group 0 is opened through
        // SocialJobsTest.openGroup, which is expected to start FollowingActivity.
        assertTrue(AppDriver.idleUntil(() -> social.messageGroupAdapter != null && social.messageGroupAdapter.getItemCount() > 0));
        FollowingActivity following = SocialJobsTest.openGroup(social, 0, FollowingActivity.class);
        assertNotNull(following);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(following.binding.getRoot()).contains("Mona")));

        // Mona's menu unfollows her; the next menus block and unblock her, each with its answer
        UserActivity mona = profileOf(main, 1002);
        // For a user who is already followed, the btn_follow entry unfollows: the toast confirms
        // it and the server count drops from 1 to 0.
        menuButton(mona, R.id.btn_follow);
        assertTrue(AppDriver.idleUntil(() -> "已取消对[Mona]的关注".equals(AppDriver.latestToastText())));
        assertEquals(0, me().get("countFollowing").getAsInt());
        // The btn_cancel entry asks for confirmation first. The prompt's cancelBtn carries the
        // confirm text, so clicking it confirms the block.
        menuButton(mona, R.id.btn_cancel);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(mona, TwoBtnDialog.TAG) != null));
        TwoBtnDialog prompt = (TwoBtnDialog) AppDriver.dialog(mona, TwoBtnDialog.TAG);
        assertEquals("确定", prompt.binding.cancelBtn.getText().toString());
        prompt.binding.cancelBtn.performClick();
        assertTrue(AppDriver.idleUntil(() -> "将[Mona]成功加入黑名单".equals(AppDriver.latestToastText())));
        // For a blocked user the btn_block entry removes the block, which the removal toast
        // confirms.
        menuButton(mona, R.id.btn_block);
        assertTrue(AppDriver.idleUntil(() -> "将[Mona]成功移出黑名单".equals(AppDriver.latestToastText())));
    }

    /** Opens a new author menu on the profile and taps its button. */
    static void menuButton(UserActivity profile, int button) {
        // Waits for any earlier author menu to be gone, so the lookup below finds the newly opened
        // menu and not a closing one; this wait's result is not asserted.
        AppDriver.idleUntil(() -> AppDriver.fragment(profile, AuthorDialog.class) == null);
        profile.findViewById(R.id.right_image).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(profile, AuthorDialog.class) != null));
        // The menu entries live in the dialog's own view tree, so the button is found through
        // requireDialog rather than through the fragment's view.
        AppDriver.fragment(profile, AuthorDialog.class).requireDialog().findViewById(button).performClick();
    }

    @Test
    public void aNewNicknameIsSavedFromMyAccountPage() {
        MainActivity main = loggedIn("13900000026");
        main.binding.tabLayout.getTabAt(4).select();
        ProfileFragment profile = BlogJobsTest.fragment(main, ProfileFragment.class);
        // The avatar opens the account page as a SettingActivity; its third row then starts
        // another SettingActivity that hosts NicknameFragment.
        profile.binding.avatarImage.performClick();
        SettingActivity account = AppDriver.openStarted(SettingActivity.class);
        assertNotNull(account);
        BlogJobsTest.fragment(account, UserDetailFragment.class).binding.thirdRow.performClick();
        SettingActivity nicknamePage = AppDriver.openStarted(SettingActivity.class);
        NicknameFragment nickname = BlogJobsTest.fragment(nicknamePage, NicknameFragment.class);
        nickname.binding.nicknameEdit.setText("Rosa");
        nickname.binding.saveButton.performClick();

        // The nickname page finishes after a successful save, and only then is the server's
        // nickname checked.
        assertTrue(AppDriver.idleUntil(nicknamePage::isFinishing));
        assertEquals("Rosa", me().get("nickname").getAsString());
    }

    @Test
    public void tenQuickTapsOnMyAccountPageOpenTheHiddenTestScreen() {
        loggedIn("13900000026");
        // SettingActivity chooses its fragment from the "data" extra. USER_DETAIL opens
        // UserDetailFragment directly, without going through the profile tab.
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("data", "USER_DETAIL")).setup().get();
        UserDetailFragment detail = BlogJobsTest.fragment(page, UserDetailFragment.class);
        // The ten clicks run back to back with no idling in between, so the page counts them as
        // quick taps.
        for (int i = 0; i < 10; i++) {
            detail.binding.dividerView.performClick();
        }

        com.ralretro.gm.dress.ui.activity.TestActivity test = AppDriver.openStarted(com.ralretro.gm.dress.ui.activity.TestActivity.class);
        assertNotNull(test);
        // At first only the passphrase field is shown, and etTwo stays hidden until an accepted
        // passphrase is entered.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.onScreen(test.binding.etOne)) && !test.binding.etTwo.isShown()); // the details wait for the passphrase
        test.binding.etOne.setText("dress857857");
        test.binding.btnOne.performClick();
        // After the button press the fields swap, with etTwo shown and etOne hidden, and the
        // button takes the label checked next.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.onScreen(test.binding.etTwo)) && !test.binding.etOne.isShown());
        assertEquals("解锁", test.binding.btnOne.getText().toString());
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        loggedIn("13900000026");
        // The nickname before the attempt is kept, to show afterwards that the server's copy is
        // unchanged.
        String before = me().get("nickname").getAsString();
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("data", "NICKNAME")).setup().get();
        NicknameFragment nickname = BlogJobsTest.fragment(page, NicknameFragment.class);
        nickname.binding.nicknameEdit.setText("");
        nickname.binding.saveButton.performClick();

        // An empty name only raises the warning toast; the equality below shows that nothing
        // reached the server.
        assertTrue(AppDriver.idleUntil(() -> "昵称不能为空".equals(AppDriver.latestToastText())));
        assertEquals(before, me().get("nickname").getAsString());
    }

    @Test
    public void aGiftSentFromAProfileReachesItsReceiver() {
        MainActivity main = loggedIn("13900000027");
        UserActivity mona = profileOf(main, 1002);
        // The receiver's gift count as loaded into the page. After the gift, the server's count
        // must be exactly one more.
        long before = mona.user.getCountGiftReceive();
        // shake_image opens the gift picker dialog on this profile.
        mona.findViewById(R.id.shake_image).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(mona, SelectGiftDialog.TAG) != null));
        SelectGiftDialog gifts = (SelectGiftDialog) AppDriver.dialog(mona, SelectGiftDialog.TAG);
        assertTrue(AppDriver.idleUntil(() -> gifts.giftAdapter != null && gifts.binding.giftRecycler.getChildCount() > 0));
        gifts.binding.giftRecycler.getChildAt(0).performClick(); // selects the rose
        // The first tap can rebind the list, so the child is looked up again after idling instead
        // of reusing the old view; this wait is not asserted.
        AppDriver.idleUntil(() -> gifts.binding.giftRecycler.getChildCount() > 0);
        gifts.binding.giftRecycler.getChildAt(0).performClick(); // a tap on the selected gift gives it
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(mona, GiveGiftDetailDialog.TAG) != null));
        AppDriver.settle(); // balances as the last user refresh left them
        // The coin count is read after settling, so the drop measured below comes only from the
        // gift.
        long coins = UserManager.getInstance().getCoinCount();
        AppDriver.dialog(mona, GiveGiftDetailDialog.TAG).getDialog().findViewById(R.id.give_gift_detail_confirm).performClick();
        assertTrue(AppDriver.idleUntil(() -> "礼物赠送成功".equals(AppDriver.latestToastText())));
        // The rose costs 10 coins, so the app's balance must fall by exactly 10.
        assertEquals(coins - 10, UserManager.getInstance().getCoinCount());
        // The receiver is read from the server without a token (null).
        assertEquals(before + 1, server.getModel().call("GET", "dressuser/v1/user/get/1002".split("/"),
                Collections.emptyMap(), null, null, new JsonObject()).getAsJsonObject("result").get("countGiftReceive").getAsLong());

        // Mona's gift page: I am the first of her givers (place 0), with the rose's worth
        gifts.binding.userGiftButton.performClick();
        // The gift page is the UserGiftActivity started by the picker's userGiftButton.
        UserGiftActivity page = AppDriver.openStarted(UserGiftActivity.class);
        // Exactly one giver is listed, this user, so rank entries from other data would fail the
        // count.
        assertTrue(AppDriver.idleUntil(() -> page.rankAdapter != null && page.rankAdapter.getItemCount() == 1));
        // Ranks count from 0, so the top giver has rank 0.
        assertEquals(0, page.rankAdapter.ranks.get(0).getRank());
        // The score line shows 10, matching the coins the rose cost.
        assertEquals("你贡献了10人气值", page.binding.myScoreText.getText().toString());
    }
}
