/*
 * Drives the app's social screens under Robolectric against a local DressServer, which is built on
 * port 18090 before each test and stopped after it. messagesTab logs in by SMS, hands the login's
 * return intent to the open main screen and switches to the messages tab, waiting until its five
 * groups are drawn. openGroup then taps one group and replays the view intent it starts through
 * DeepLinkActivity to reach the target screen. The api helper calls the server model in-process,
 * so a test can act as another account or check server state after a UI step.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;
import com.ralretro.gm.dress.ui.activity.ChatActivity;
import com.ralretro.gm.dress.ui.activity.DeepLinkActivity;
import com.ralretro.gm.dress.ui.activity.EmailActivity;
import com.ralretro.gm.dress.ui.activity.InteractiveActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.StoreActivity;
import com.ralretro.gm.dress.ui.activity.UserActivity;
import com.ralretro.gm.dress.ui.activity.UserSearchActivity;
import com.ralretro.gm.dress.ui.fragment.HomeFragment;
import com.ralretro.gm.dress.ui.fragment.SocialFragment;
import com.ralretro.gm.dress.ui.view.EmailDialog;
import com.ralretro.gm.dress.ui.view.MessageDialog;
import com.ralretro.gm.dress.ui.view.MessageDialogBig;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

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

/** Messages tab and chat, interaction notices, mailbox, server-pushed popups. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * A new instance is built for every test in startServer, on the port that all three of these
     * test classes use.
     */
    private DressServer server;

    /**
     * AppDriver.newProcess runs before the server is built, so the app state it sets up is in
     * place before any request can reach the new server.
     */
    @Before
    public void startServer() throws Exception {
        AppDriver.newProcess();
        server = new DressServer(18090);
        server.start();
    }

    /**
     * settle runs first so that work the last step left on the looper can finish while the server
     * is still up.
     */
    @After
    public void stopServer() {
        AppDriver.settle();
        server.stop();
    }

    /**
     * Splits the path on "/" into the segments the model routes on, with no query parameters and a
     * fresh JsonObject as the last argument. A null token calls without a session, as the bind
     * login does. The whole response is returned, so callers read "retCd" or "result" themselves.
     */
    JsonObject api(String method, String path, JsonObject body, String token) {
        return server.getModel().call(method, path.split("/"), Collections.emptyMap(), body, token, new JsonObject());
    }

    /** Logged in by SMS as that phone, the messages tab open with its groups listed. */
    SocialFragment messagesTab(String phone) {
        // Builds the main screen with the privacy consent already given, then logs in through the
        // SMS screens.
        MainActivity main = AppDriver.openMainAgreed();
        assertTrue(AppDriver.smsLogin(phone));
        Intent back; // the login goes back to the open main tabs (single task): a new intent there
        // Started intents are taken in order until the one aimed at MainActivity, skipping any
        // other screens the login started before it.
        do {
            back = AppDriver.nextStartedActivity();
        } while (back.getComponent() == null || !MainActivity.class.getName().equals(back.getComponent().getClassName()));
        // Robolectric does not deliver a started intent to an activity that already exists, so the
        // intent is handed to onNewIntent directly.
        main.onNewIntent(back);
        AppDriver.settle(); // it selects the home tab
        // Tab index 1 is the messages tab; the settle above lets the home tab finish being
        // selected first so this selection is not undone.
        main.binding.tabLayout.getTabAt(1).select();
        SocialFragment social = BlogJobsTest.fragment(main, SocialFragment.class);
        // Tests rely on the group positions: 2 opens the interaction notices and 4 the mailbox.
        // The child-count check makes sure rows are laid out, not just counted.
        assertTrue(AppDriver.idleUntil(() -> social.messageGroupAdapter != null && social.messageGroupAdapter.getItemCount() == 5
                && social.binding.messageGroupList.getChildCount() > 0));
        return social;
    }

    /** Taps a message group and follows its link as the system does (to the deep-link screen), to the screen it routes to. */
    static <T extends Activity> T openGroup(SocialFragment social, int position, Class<T> type) {
        // Draining all earlier starts lets the loop below assume the next view intent came from
        // this tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts are not this tap's
        }
        clickRow(social.binding.messageGroupList, position);
        Intent view;
        do { // a late return to the main tabs from the login is not this tap's
            view = AppDriver.nextStartedActivity();
        } while (view != null && view.getComponent() != null && MainActivity.class.getName().equals(view.getComponent().getClassName()));
        // The intent itself is the failure message, so a wrong start shows what was started
        // instead.
        assertEquals(String.valueOf(view), Intent.ACTION_VIEW, view.getAction());
        // Building DeepLinkActivity with the view intent lets the app's own routing choose and
        // start the target, which openStarted then builds if it is of the given type.
        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();
        return AppDriver.openStarted(type);
    }

    /** Scrolls the list to the row and taps it. */
    static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A RecyclerView only makes holders for rows it has laid out, so the row is scrolled in
        // and the test waits until its holder exists before clicking.
        list.scrollToPosition(position);
        assertTrue(AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aMessageSentFromAUsersProfileIsInTheChatAndTheConversations() {
        // Search results, follow state and conversations below all belong to this account.
        SocialFragment social = messagesTab("13800000001"); // Lily's existing account, not the guest's
        // The test waits for the IM SDK to report this account's login before going on to the
        // chat.
        assertTrue(AppDriver.idleUntil(() -> "ttd1001".equals(V2TIMManager.getInstance().getLoginUser())));
        // The unfollow makes the chat show its follow prompt, which the test checks and then uses.
        api("GET", "dresssocial/dto/following/cancel/1002", null, UserManager.getInstance().getToken()); // Mona not followed now
        social.binding.searchButton.performClick();
        UserSearchActivity search = AppDriver.openStarted(UserSearchActivity.class);
        search.binding.searchEdit.setText("Mona");
        // Only a key-down of Enter is sent; it is what starts the search.
        search.binding.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Exactly one match is expected for the name searched.
        assertTrue(AppDriver.idleUntil(() -> search.userAdapter != null && search.userAdapter.getItemCount() == 1));
        clickRow(search.binding.userList, 0);
        UserActivity user = AppDriver.openStarted(UserActivity.class);
        assertNotNull(user);
        // Not asserted: if the profile never loads, the checks on the chat below fail instead.
        AppDriver.idleUntil(() -> user.user != null);
        user.binding.secondButton.performClick();
        ChatActivity chat = AppDriver.openStarted(ChatActivity.class);
        assertNotNull(chat);
        AppDriver.idleUntil(() -> chat.adapter != null);
        assertTrue(AppDriver.onScreen(chat.binding.etContent) && AppDriver.onScreen(chat.binding.btnSend));
        assertEquals("发送", chat.binding.btnSend.getText().toString());
        // The follow prompt is visible because the account does not follow this user after the
        // unfollow above.
        assertEquals(android.view.View.VISIBLE, chat.binding.tvFollow.getVisibility());
        chat.binding.tvFollow.performClick(); // 关注 in the chat follows Mona
        // Following from the chat hides the prompt.
        assertTrue(AppDriver.idleUntil(() -> chat.binding.tvFollow.getVisibility() == android.view.View.GONE));
        chat.binding.etContent.setText("Hello Mona");
        chat.binding.btnSend.performClick();

        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(chat.binding.recyclerView).contains("Hello Mona")));
        // The conversation list on the messages tab, opened at the start, updates to exactly one
        // conversation without reopening the tab.
        assertTrue(AppDriver.idleUntil(() -> social.conversationAdapter != null && social.conversationAdapter.getItemCount() == 1));
    }

    @Test
    public void aCommentOnMyBlogIsListedInTheInteractionNotices() {
        // Type 0 with the phone as unionId and code 1234 logs the second account in on the server
        // alone, giving a token to comment as.
        JsonObject login = new JsonObject();
        login.addProperty("type", 0);
        login.addProperty("unionId", "13800000002");
        String mona = api("POST", "dressuser/v1/token/bind/1234", login, null).getAsJsonObject("result").get("token").getAsString();
        SocialFragment social = messagesTab("13800000001");
        // The first blog of user 1001's cursor list, read without a token, is the one commented
        // on.
        long lilyBlog = api("GET", "dresstimeline/dto/blog/cursor/1001", null, null).getAsJsonObject("result")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject comment = new JsonObject();
        comment.addProperty("blogId", lilyBlog);
        comment.addProperty("targetId", lilyBlog);
        comment.addProperty("targetType", 1);
        comment.addProperty("content", "Love the shoes");
        // retCd 0 is the success code these tests expect from the server.
        assertEquals(0, api("POST", "dresstimeline/dto/comment", comment, mona).get("retCd").getAsInt());

        // Group position 2 routes to the interaction notices.
        InteractiveActivity notices = openGroup(social, 2, InteractiveActivity.class);
        assertNotNull(notices);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(notices.getWindow().getDecorView()).contains("Love the shoes")));
        // the comments alone list it too, from their own top
        notices.binding.titleText.performClick();
        // Tapping the title opens the type list, and row 2 of it filters the notices to comments.
        clickRow(notices.binding.typeList, 2);
        assertTrue(AppDriver.idleUntil(() -> notices.messages.stream().anyMatch(m -> "Love the shoes".equals(m.getActionContent()))));
        // the notice opens the blog it is about
        clickRow(notices.binding.recyclerView, notices.messages.indexOf(notices.messages.stream()
                .filter(m -> "Love the shoes".equals(m.getActionContent())).findFirst().get()));
        // The notice's tap starts a view intent, replayed through DeepLinkActivity as in
        // openGroup.
        Robolectric.buildActivity(DeepLinkActivity.class, AppDriver.nextStartedActivity()).setup();
        BlogDetailActivity blog = AppDriver.openStarted(BlogDetailActivity.class);
        assertNotNull(blog);
        // The opened detail must show the same blog id that was commented on.
        assertEquals(lilyBlog, blog.blog.getId());
    }

    @Test
    public void collectingAMailsAttachmentPaysItsCoins() {
        SocialFragment social = messagesTab("13900000021");
        AppDriver.settle(); // balances as the last user refresh left them
        // The local balance is the baseline; it must match the server's for the +100 check below
        // to hold, which is why the settle comes first.
        long coins = UserManager.getInstance().getCoinCount();
        // Group position 4 routes to the mailbox.
        EmailActivity mailbox = openGroup(social, 4, EmailActivity.class);
        assertNotNull(mailbox);
        // The account's mailbox holds two mails.
        assertTrue(AppDriver.idleUntil(() -> mailbox.adapter != null && mailbox.adapter.getItemCount() == 2));
        assertEquals(1f, mailbox.binding.recyclerView.getChildAt(0).getAlpha(), 0f); // a new mail is drawn unread
        clickRow(mailbox.binding.recyclerView, 0);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(mailbox, EmailDialog.TAG) != null));
        EmailDialog mail = (EmailDialog) AppDriver.dialog(mailbox, EmailDialog.TAG);
        // The dialog opened for row 0 shows its title.
        assertEquals("Welcome", mail.binding.titleText.getText().toString()); // the mail's title, above its text
        mail.binding.actionButton.performClick();

        String token = UserManager.getInstance().getToken();
        // Collection reaches the server asynchronously, so the server balance is polled until it
        // is 100 above the baseline.
        assertTrue(AppDriver.idleUntil(() -> api("GET", "dressuser/v1/user/get/my", null, token).getAsJsonObject("result")
                .get("coinCount").getAsLong() == coins + 100));
        // The first listed mail now has status 0.
        assertEquals(0, api("GET", "dressmail/dto/mail/list", null, token).getAsJsonArray("result").get(0).getAsJsonObject()
                .get("status").getAsInt()); // read once opened

        // deleting the read mails asks first: 取消 keeps them, 删除 deletes the collected one
        mailbox.binding.confirmButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(mailbox, TwoBtnDialog.TAG) != null));
        TwoBtnDialog ask = (TwoBtnDialog) AppDriver.dialog(mailbox, TwoBtnDialog.TAG);
        // The button bound as confirmBtn carries the 取消 label and keeps the mails; the one bound
        // as cancelBtn deletes.
        assertEquals("取消", ask.binding.confirmBtn.getText().toString());
        ask.binding.confirmBtn.performClick();
        AppDriver.settle();
        // Both mails are still listed after 取消.
        assertEquals(2, api("GET", "dressmail/dto/mail/list", null, token).getAsJsonArray("result").size());
        mailbox.binding.confirmButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(mailbox, TwoBtnDialog.TAG) != null));
        ((TwoBtnDialog) AppDriver.dialog(mailbox, TwoBtnDialog.TAG)).binding.cancelBtn.performClick();
        // Only the collected mail is deleted, so one of the two remains.
        assertTrue(AppDriver.idleUntil(() -> api("GET", "dressmail/dto/mail/list", null, token).getAsJsonArray("result").size() == 1));
    }

    @Test
    public void theRedeemPopupOfTheServerPaysItsDiamonds() {
        // The flag is stored in MMKV before the main screen is built, so that screen reads it at
        // start.
        MMKV.defaultMMKV().encode("showGuide", true);
        MainActivity main = AppDriver.openMainAgreed();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(main, MessageDialog.TAG) != null));
        AppDriver.settle(); // the main screen and its home tab both asked for the popups; each of the three comes once
        // The three popups are split between the two view models' results, so only their sum is
        // fixed at 3.
        assertEquals(3, main.viewModel.getMessageResult().getValue().getResult().size()
                + AppDriver.fragment(main, HomeFragment.class).mainViewModel.getMessageResult().getValue().getResult().size());
        String token = UserManager.getInstance().getToken();
        // The diamond baseline is read from the server rather than from UserManager.
        long diamonds = api("GET", "dressuser/v1/user/get/my", null, token).getAsJsonObject("result").get("diamondCount").getAsLong();
        ((MessageDialog) AppDriver.dialog(main, MessageDialog.TAG)).binding.btnAction.performClick();

        // The redeem popup's button adds 20 diamonds on the server.
        assertTrue(AppDriver.idleUntil(() -> api("GET", "dressuser/v1/user/get/my", null, token).getAsJsonObject("result")
                .get("diamondCount").getAsLong() == diamonds + 20));

        // the banner's button opens the screen its link names
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen's own starts are not the banner's
        }
        ((MessageDialogBig) AppDriver.dialog(main, MessageDialogBig.TAG)).binding.btnAction.performClick();
        // followLink resolves the started intent to the activity its link names; the banner's link
        // lands on the store.
        assertEquals(StoreActivity.class.getName(), RewardJobsTest.followLink(AppDriver.nextStartedActivity()).getComponent().getClassName());
    }
}
