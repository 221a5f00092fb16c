/*
 * Covers reward flows: the lucky wheel and its red packets, daily tasks, sign-in, welfare and the
 * new-user gift, each against a fresh server on port 18090. Screens that need a video open a
 * ttd-scheme link. followLink sends such a link through DeepLinkActivity to see where it leads.
 * The tests then post a RewardEvent on the default EventBus as the ad host's report, after which
 * the app asks the server for the reward. Balances are checked on the server with serverGet, and
 * sometimes against UserManager, the app's own copy.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.DeepLinkActivity;
import com.ralretro.gm.dress.ui.activity.DialogActivity;
import com.ralretro.gm.dress.ui.activity.LuckyWheelActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.TaskActivity;
import com.ralretro.gm.dress.ui.view.GiftDialog;
import com.ralretro.gm.dress.ui.view.NewUserGiftDialog;
import com.ralretro.gm.dress.ui.view.SignInDialog;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.ui.fragment.LuckyWheelFragment;
import com.ralretro.gm.dress.ui.view.RewardDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import app.event.RewardEvent;
import app.manager.UserManager;
import dressserver.DressServer;

/** Lucky wheel and red packets, daily tasks, sign-in, welfare and the new-user gift. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {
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

    /**
     * Calls the server model directly with the app's current token and returns the "result"
     * member. For the blog cursor, that returned object itself holds a result array.
     */
    private JsonObject serverGet(String path) {
        return server.getModel().call("GET", path.split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result");
    }

    /** The app's link goes through DeepLinkActivity as the system would deliver it; returns what it routed to. */
    static Intent followLink(Intent link) {
        // The copy keeps the link's action, data and extras, and setClass pins the component to
        // DeepLinkActivity, as an implicit view intent would be resolved.
        Intent view = new Intent(link).setClass(org.robolectric.RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        // setup runs the activity's lifecycle, during which it routes the link, so the next
        // started activity is where the link leads.
        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();
        return AppDriver.nextStartedActivity();
    }

    @Test
    public void wheelSpinAfterTheVideoWinsARewardShownInTheDialog() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        ChapterPaintingJobsTest.home(main).binding.wheelButton.performClick();
        LuckyWheelActivity wheelScreen = AppDriver.openStarted(LuckyWheelActivity.class);
        LuckyWheelFragment wheel = (LuckyWheelFragment) wheelScreen.getSupportFragmentManager().getFragments().get(0);
        // The wheel's data loads from the server, and the spin below needs it in place.
        assertTrue(AppDriver.idleUntil(() -> wheel.wheel != null));
        // The coin balance is read on the server before spinning, so a coin prize shows up as a
        // rise.
        long coins = serverGet("dressuser/v1/user/get/my").get("coinCount").getAsLong();

        // Spinning first asks for a video, which the app requests by starting a ttd link.
        wheel.binding.wheelView.performClick();
        Intent link = AppDriver.nextStartedActivity();
        assertEquals("ttd", link.getData().getScheme());
        Intent video = followLink(link);
        assertEquals(DialogActivity.class.getName(), video.getComponent().getClassName());
        // Building DialogActivity from the routed intent runs the video host, which reports no
        // reward here.
        Robolectric.buildActivity(DialogActivity.class, video).setup();
        // no ad can be had here: the video host reports it unwatched, and the wheel says so
        assertTrue(AppDriver.idleUntil(() -> "未完成激励视频奖励哟".equals(AppDriver.latestToastText())));

        // a watched video: the ad host's report
        EventBus.getDefault().post(new RewardEvent(true, -1, 2));
        // The second and third RewardEvent arguments differ between the wheel (-1, 2), the red
        // packet (1, 1) and welfare (1, 3) posts. After this post the wheel's result must be set.
        assertTrue(AppDriver.idleUntil(() -> wheel.wheelResult != null));
        // Advances the main looper's clock by five seconds, so delayed work posted by the wheel
        // runs before the reward dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(wheelScreen, RewardDialog.TAG) != null));
        JsonObject me = serverGet("dressuser/v1/user/get/my");
        // After one draw, the server reports hasLuckyCount 1 in drawInfoLucky.
        assertEquals(1, serverGet("dressluckydraw/api/mediumDraw/info").getAsJsonObject("drawInfoLucky").get("hasLuckyCount").getAsInt());
        // The prize can be coins or diamonds, so either a rise in coins or diamonds above 30
        // passes.
        assertTrue(me.get("coinCount").getAsLong() > coins || me.get("diamondCount").getAsLong() > 30);

        // one draw done: the first red packet opens after its video (20 coins)
        AppDriver.dialog(wheelScreen, RewardDialog.TAG).dismiss();
        // The balance is read after the wheel prize, so the +20 checked below counts only the red
        // packet.
        long before = serverGet("dressuser/v1/user/get/my").get("coinCount").getAsLong();
        // The first packet must have status 1 before its row is clicked. clickRow sits inside the
        // poll, so the click is retried until it succeeds.
        assertTrue(AppDriver.idleUntil(() -> wheel.packList != null && wheel.packList.get(0).getStatus() == 1
                && ChapterPaintingJobsTest.clickRow(wheel.binding.recyclerView, 0)));
        // Opening the packet also asks for a video through a ttd link.
        assertEquals("ttd", AppDriver.nextStartedActivity().getData().getScheme());
        EventBus.getDefault().post(new RewardEvent(true, 1, 1));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(wheelScreen, RewardDialog.TAG) != null));
        // The packet pays 20 coins, so a balance B before becomes B + 20.
        assertEquals(before + 20, serverGet("dressuser/v1/user/get/my").get("coinCount").getAsLong());
    }

    @Test
    public void aDoneDailyTaskIsClaimedAndAnOpenOneLeadsToItsScreen() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        ChapterPaintingJobsTest.home(main).binding.taskButton.performClick();
        TaskActivity tasks = AppDriver.openStarted(TaskActivity.class);
        // "Like a blog" is not done: its button leads to the blog tab through the app's link
        assertTrue(AppDriver.idleUntil(() -> ChapterPaintingJobsTest.clickRow(tasks.binding.taskList, 0)));
        Intent link = AppDriver.nextStartedActivity();
        assertEquals("ttd://dress.com/tab/blog", link.getDataString());
        Intent tab = followLink(link);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        // The routed MainActivity intent must carry mainTab 5; -1 is the value returned when the
        // extra is absent.
        assertEquals(5, tab.getIntExtra("mainTab", -1));

        // the user likes a blog; back on the task screen the task can be claimed
        long blogId = serverGet("dresstimeline/dto/blog/cursor/1001").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsLong();
        // The blog id is the first entry of user 1001's blog cursor on the server. The like is
        // posted straight to the server model as a praise with targetType 1, so no blog screen is
        // involved.
        JsonObject praise = new JsonObject();
        praise.addProperty("targetType", 1);
        praise.addProperty("targetId", blogId);
        praise.addProperty("praise", true);
        server.getModel().call("POST", "dresstimeline/dto/praise".split("/"), Collections.emptyMap(), praise,
                UserManager.getInstance().getToken(), new JsonObject());
        long coins = serverGet("dressuser/v1/user/get/my").get("coinCount").getAsLong();
        // A new TaskActivity is built so that its task list is fetched again after the like.
        TaskActivity again = Robolectric.buildActivity(TaskActivity.class).setup().get();
        assertTrue(AppDriver.idleUntil(() -> again.binding.taskList.getAdapter() != null
                && ChapterPaintingJobsTest.clickRow(again.binding.taskList, 0)));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(again, GiftDialog.TAG) != null));
        // Claiming the task pays 10 coins on the server.
        assertEquals(coins + 10, serverGet("dressuser/v1/user/get/my").get("coinCount").getAsLong());
    }

    @Test
    public void newUserGiftOnTheFirstStartThenTheDailySignIn() {
        // The controller is kept so that this same activity can be paused and resumed later in the
        // test.
        org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = AppDriver.agreeAndStartMain();
        MainActivity main = mainScreen.get();
        // both the main screen and its home tab ask for the movables; the gift pops up once and is claimed
        NewUserGiftDialog[] claimed = new NewUserGiftDialog[1];
        // The one-element array lets the lambda store the dialog it found, since a lambda can only
        // capture effectively final locals. Only a gift dialog whose adapter holds two items
        // matches.
        assertTrue(AppDriver.idleUntil(() -> (claimed[0] = (NewUserGiftDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewUserGiftDialog && ((NewUserGiftDialog) f).adapter.getItemCount() == 2)
                .findFirst().orElse(null)) != null));
        NewUserGiftDialog gift = claimed[0];
        // Settling lets both movable requests finish before the counts below are taken.
        AppDriver.settle();
        assertNull(AppDriver.dialog(main, SignInDialog.TAG)); // the sign-in does not stack on the gift
        // The movable lists of the main screen and the home tab are joined; exactly one entry of
        // type 1 must exist across both.
        assertEquals(1, java.util.stream.Stream.concat(main.viewModel.getMovableResult().getValue().getResult().stream(),
                ChapterPaintingJobsTest.home(main).mainViewModel.movableResult.getValue().getResult().stream()).filter(m -> m.getType() == 1).count());
        JsonObject me = serverGet("dressuser/v1/user/get/my");
        // The server balance is already 500 (300 plus 200) before the action button is pressed.
        assertEquals(300 + 200, me.get("coinCount").getAsLong());
        // The gift's action button leads to DressActivity; the pause stands for leaving the main
        // screen to go there.
        gift.binding.btnAction.performClick();
        mainScreen.pause();
        assertNotNull(AppDriver.openStarted(DressActivity.class));

        // back on the main screen: the gift is claimed, today's sign-in is offered
        mainScreen.resume();
        // next is the same activity held in an effectively final local for the lambdas below.
        MainActivity next = main;
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(next, SignInDialog.TAG) != null));
        SignInDialog signIn = (SignInDialog) AppDriver.dialog(next, SignInDialog.TAG);
        // The sign-in image is tapped only after hasPrize is set, so the tap claims a loaded
        // prize.
        assertTrue(AppDriver.idleUntil(() -> signIn.hasPrize));
        signIn.binding.signInImage.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(next, GiftDialog.TAG) != null));
        // The sign-in date is stored in MMKV as today in yyyyMMdd form, so the same day is not
        // offered twice.
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()), MMKV.defaultMMKV().decodeString("signInDate"));
        // The sign-in adds 20: 500 + 20 = 520.
        assertEquals(500 + 20, serverGet("dressuser/v1/user/get/my").get("coinCount").getAsLong());

        // the home welfare row: a video for the first welfare, then it opens (30 coins)
        com.ralretro.gm.dress.ui.fragment.HomeFragment home = ChapterPaintingJobsTest.home(main);
        // The first welfare row opens only after a video, which it requests through a ttd link.
        assertTrue(AppDriver.idleUntil(() -> home.welfareAdapter != null && ChapterPaintingJobsTest.clickRow(home.binding.welfareList, 0)));
        Intent video = AppDriver.nextStartedActivity();
        assertEquals("ttd", video.getData().getScheme());
        AppDriver.settle(); // balances as the last user refresh left them
        // This reads the app's own balance, after settling, and not the server's.
        int coins = UserManager.getInstance().getCoinCount();
        EventBus.getDefault().post(new RewardEvent(true, 1, 3)); // the ad host's report of a watched video
        // The app's copy must rise by exactly 30, and the server's balance goes from 520 to 550.
        assertTrue(AppDriver.idleUntil(() -> UserManager.getInstance().getCoinCount() == coins + 30));
        assertEquals(520 + 30, serverGet("dressuser/v1/user/get/my").get("coinCount").getAsLong());
    }
}
