/*
 * Drives the app end to end under Robolectric against a local DressServer that is started fresh
 * before each test and stopped after it. One test follows a chapter challenge: it buys a ticket,
 * plays an episode, closes it and checks the score on the server. The other fills a painting,
 * saves it as a work, reopens it from the works list and deletes it. Each step taps real views,
 * then waits on a condition passed to AppDriver.idleUntil, which the assertion checks. The outcome
 * is also read straight from the server's model through call(), so screen state and stored state
 * are checked together.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.ChapterActivity;
import com.ralretro.gm.dress.ui.activity.ChapterChallengeActivity;
import com.ralretro.gm.dress.ui.activity.ChapterDetailActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.PaintingFillActivity;
import com.ralretro.gm.dress.ui.activity.PaintingListActivity;
import com.ralretro.gm.dress.ui.activity.PaintingWorkActivity;
import com.ralretro.gm.dress.ui.fragment.HomeFragment;
import com.ralretro.gm.dress.ui.view.ChallengeResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.manager.UserManager;
import dressserver.DressServer;

/** Chapters and dress challenges, painting fill and works. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPaintingJobsTest {
    /**
     * Created per test in startServer and shared by the test bodies, which query its model
     * directly to check what the app stored.
     */
    private DressServer server;

    @Before
    public void startServer() throws Exception {
        // The same port is used by every test class shown, so only one server can be up at a time;
        // stopServer must run for the next test to bind again.
        server = new DressServer(18090);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Finds the HomeFragment among the main activity's fragments. It returns only once that
     * fragment exists and its binding is set, so callers can press its buttons at once.
     */
    static HomeFragment home(MainActivity main) {
        // A one-element array, because the lambda can assign only to a captured array slot and not
        // to a local; it holds the last lookup, which is then returned.
        HomeFragment[] home = new HomeFragment[1];
        AppDriver.idleUntil(() -> (home[0] = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElse(null)) != null && home[0].binding != null);
        return home[0];
    }

    /** Clicks the row at the position of the first list under the view, once it is laid out. */
    /** A tap on the colouring view at a point of the template (viewBox 100 by 100), as the view scales it to fit. */
    private static void tapTemplate(View figure, float x, float y) {
        // The template is fitted inside the view by its shorter side and centred. For a 200 by 100
        // view the scale is 1 and the x offset is (200 - 100) / 2 = 50, so template point (50, 30)
        // becomes view point (100, 30).
        float scale = Math.min(figure.getWidth(), figure.getHeight()) / 100f;
        x = (figure.getWidth() - 100 * scale) / 2 + x * scale;
        y = (figure.getHeight() - 100 * scale) / 2 + y * scale;
        // A down and an up at the same point, 50 ms apart, make up one tap; both events carry the
        // same down time, as a single gesture needs.
        long now = SystemClock.uptimeMillis();
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search for the first RecyclerView under the view, then a click on the row at
     * that adapter position. It returns false while the row is not yet bound or has nothing
     * clickable, so an idleUntil around it simply retries after more layout.
     */
    static boolean clickRow(View view, int position) {
        if (view instanceof RecyclerView) {
            RecyclerView.ViewHolder row = ((RecyclerView) view).findViewHolderForAdapterPosition(position);
            View target = row == null ? null : firstClickable(row.itemView);
            return target != null && target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first descendant that clicked, so only one row in one list is ever
                // clicked.
                if (clickRow(((ViewGroup) view).getChildAt(i), position)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row itself when it takes clicks, else its first button that does. */
    static View firstClickable(View view) {
        // A view with its own listener wins over its children; otherwise children are searched in
        // order and the first hit, however deep, is returned.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chapterChallengeWithABoughtTicketIsScored() {
        // Ticket balance is compared before and after: buying adds one and starting the challenge
        // uses one, so the final count equals the starting one.
        MainActivity main = AppDriver.agreeAndOpenMain();
        home(main).binding.riskButton.performClick();
        ChapterActivity chapters = AppDriver.openStarted(ChapterActivity.class);
        assertTrue(AppDriver.idleUntil(() -> clickRow(chapters.binding.rvChapters, 0)));
        ChapterDetailActivity detail = AppDriver.openStarted(ChapterDetailActivity.class);
        assertTrue(AppDriver.idleUntil(() -> clickRow(detail.binding.episodeList, 0)));
        assertEquals(View.VISIBLE, detail.binding.episodePanel.getVisibility());

        // Without settling, a user refresh still in flight could overwrite the balance after it is
        // read, and the +1 check would fail.
        AppDriver.settle(); // balances as the last user refresh left them
        int tickets = UserManager.getInstance().getTicketCount();
        detail.binding.ticketButton.performClick();
        // The buy button is pressed only once the ticket dialog has its price, so the purchase
        // goes through with a loaded item.
        assertTrue(AppDriver.idleUntil(() -> detail.ticketDialog.price != null));
        detail.ticketDialog.binding.buyIv.performClick();
        assertTrue(AppDriver.idleUntil(() -> UserManager.getInstance().getTicketCount() == tickets + 1));

        detail.binding.startButton.performClick();
        ChapterChallengeActivity challenge = AppDriver.openStarted(ChapterChallengeActivity.class);
        assertNotNull(challenge);
        // Waits for dress items to be listed so the challenge is actually running before it is
        // closed.
        assertTrue(AppDriver.idleUntil(() -> challenge.fragment.dressAdapter != null
                && challenge.fragment.dressAdapter.getItemCount() > 0));
        challenge.fragment.binding.ivClose.performClick();
        // Closing ends the challenge and brings up the result dialog, which marks the score as
        // submitted.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(challenge, ChallengeResultDialog.TAG) != null));
        assertEquals(tickets, UserManager.getInstance().getTicketCount());
        String token = UserManager.getInstance().getToken();
        // The chapter is read from the server model with the user's token, so myMaxScore is that
        // user's best on episode 0, and it must be above zero.
        JsonObject chapter = server.getModel().call("GET", "dressdiary/dto/chapters/1".split("/"),
                Collections.emptyMap(), null, token, new JsonObject()).getAsJsonObject("result");
        assertTrue(chapter.getAsJsonArray("chapterEpisodes").get(0).getAsJsonObject().get("myMaxScore").getAsInt() > 0);
    }

    @Test
    public void paintingIsFilledSavedAsAWorkAndShown() {
        MainActivity main = AppDriver.agreeAndOpenMain();
        home(main).binding.paintingButton.performClick();
        PaintingListActivity list = AppDriver.openStarted(PaintingListActivity.class);
        // The painting list has no bound list field, so its grid is reached through the Material
        // container view and clicked by position with clickRow.
        View grid = list.findViewById(com.google.android.material.R.id.container);
        assertTrue(AppDriver.idleUntil(() -> clickRow(grid, 1)));
        PaintingFillActivity fill = AppDriver.openStarted(PaintingFillActivity.class);
        assertTrue(AppDriver.idleUntil(() -> fill.colorAdapter != null));

        View figure = fill.svgFigureView;
        long now = SystemClock.uptimeMillis();
        // The first tap is in the middle of the view, while the later taps go through
        // tapTemplate's template coordinates.
        float x = figure.getWidth() / 2f, y = figure.getHeight() / 2f;
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(2, fill.progress); // the start fill counts one
        // the template's other two regions (its viewBox is 100 by 100): a full fill says so
        tapTemplate(figure, 50, 30);
        tapTemplate(figure, 50, 70);
        assertEquals("100%", fill.binding.progressText.getText().toString());
        assertEquals("绘制完成，点击右上角可以保存哟~", AppDriver.latestToastText());

        fill.binding.saveButton.performClick();
        PaintingWorkActivity work = AppDriver.openStarted(PaintingWorkActivity.class);
        assertNotNull(work);
        // The works query uses painting 2, the same id the works grid fragment is filtered by
        // below, so both read the works of the painting just filled.
        JsonObject works = server.getModel().call("GET", "dressfitting/api/pencil/cursor/2".split("/"),
                Collections.emptyMap(), null, UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result");
        assertEquals(1, works.getAsJsonArray("result").size());

        // a line draft of the user's with the saved work's fields: the first tab reopens it on its painting
        JsonObject draft = works.getAsJsonArray("result").get(0).getAsJsonObject().deepCopy();
        draft.remove("id");
        server.getModel().call("POST", "dressfitting/api/pencil/1".split("/"), Collections.emptyMap(), draft,
                UserManager.getInstance().getToken(), new JsonObject());

        // my works, from the list's first entry: the work is there (second tab) and is deleted after confirming
        work.finish();
        // No wait is needed here: the grid was laid out before the fill screen opened, so row 0 is
        // already bound.
        assertTrue(clickRow(grid, 0));
        com.ralretro.gm.dress.ui.activity.PaintingWorkListActivity mine =
                AppDriver.openStarted(com.ralretro.gm.dress.ui.activity.PaintingWorkListActivity.class);
        assertTrue(AppDriver.idleUntil(() -> mine.binding.tabLayout.getTabCount() == 2));
        // Searches every works grid fragment for a bound row 0 whose open button is shown, and
        // clicks it in the same pass; the click's result ends the wait, so the click is made once.
        assertTrue(AppDriver.idleUntil(() -> mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ralretro.gm.dress.ui.fragment.PaintingWorkGridFragment)
                .map(f -> ((com.ralretro.gm.dress.ui.fragment.PaintingWorkGridFragment) f).binding.workList.findViewHolderForAdapterPosition(0))
                .anyMatch(row -> row != null && row.itemView.findViewById(R.id.open_button).isShown()
                        && row.itemView.findViewById(R.id.open_button).performClick())));
        PaintingFillActivity again = AppDriver.openStarted(PaintingFillActivity.class);
        assertTrue(AppDriver.idleUntil(() -> again.colorAdapter != null));
        // The second tab holds the saved works; the matching page is the grid for painting 2 once
        // it has loaded its one work.
        mine.binding.tabLayout.getTabAt(1).select();
        com.ralretro.gm.dress.ui.fragment.PaintingWorkGridFragment[] page = new com.ralretro.gm.dress.ui.fragment.PaintingWorkGridFragment[1];
        assertTrue(AppDriver.idleUntil(() -> (page[0] = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ralretro.gm.dress.ui.fragment.PaintingWorkGridFragment)
                .map(f -> (com.ralretro.gm.dress.ui.fragment.PaintingWorkGridFragment) f)
                .filter(f -> f.paintingId == 2 && f.works.size() == 1).findFirst().orElse(null)) != null));
        assertTrue(AppDriver.idleUntil(() -> {
            // The delete button is clicked only once row 0 exists, and the confirmation dialog
            // must appear before its button is pressed.
            RecyclerView.ViewHolder row = page[0].binding.workList.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.delete_button).performClick();
        }));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(mine, com.ralretro.gm.dress.ui.view.TwoBtnDialog.TAG) != null));
        ((com.ralretro.gm.dress.ui.view.TwoBtnDialog) AppDriver.dialog(mine, com.ralretro.gm.dress.ui.view.TwoBtnDialog.TAG)).binding.cancelBtn.performClick();
        // Both the page's list and the server must be empty afterwards, so the delete was made on
        // the server and not just on screen.
        assertTrue(AppDriver.idleUntil(() -> page[0].works.isEmpty()));
        assertEquals(0, server.getModel().call("GET", "dressfitting/api/pencil/cursor/2".split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result").getAsJsonArray("result").size());
    }
}
