package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.ui.activity.AddBlogActivity;
import com.ralretro.gm.dress.ui.activity.BlogDetailActivity;
import com.ralretro.gm.dress.ui.activity.BlogDressActivity;
import com.ralretro.gm.dress.ui.activity.BlogPraiseActivity;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.fragment.BlogGroupFragment;
import com.ralretro.gm.dress.ui.view.CommentFlowerDialog;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.fragment.BlogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.manager.UserManager;
import app.ui.adapter.BlogListAdapter;
import dressserver.DressServer;

/** Blog feed tab, blog detail, same outfit, praise lists, post a blog. */
@RunWith(RobolectricTestRunner.class)
public class BlogJobsTest {
    /**
     * A fresh server is created and started before each test and stopped after it, always on the
     * same fixed local port.
     */
    private DressServer server;

    @Before
    public void startServer() throws Exception {
        // Clears the signed-in user, the cached database and sticky events first, so an earlier
        // test in the same JVM leaves no session behind.
        AppDriver.newProcess();
        server = new DressServer(18090);
        server.start();
    }

    @After
    public void stopServer() {
        // Waits for in-flight HTTP calls and queued main-looper work before stopping, so no late
        // answer reaches a stopped server or the next test.
        AppDriver.settle();
        server.stop();
    }

    /** The server's answer to one call, as the signed-in user. */
    JsonObject api(String method, String path) {
        // The path is split on "/" into segments and passed to the model with an empty query map,
        // no body and the current user's token, so the answer is what that user would get.
        return server.getModel().call(method, path.split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject());
    }

    /** The first fragment of that class in the activity, looking into child fragments too. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The one-element array lets the lambda store its find result. If nothing turns up within
        // idleUntil's ten seconds, the cast of null returns null.
        Object[] found = new Object[1];
        AppDriver.idleUntil(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            // Unlike AppDriver.fragment, a match counts only once its view exists, so callers can
            // read its binding at once.
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            // Descends only into child managers of added fragments, depth first, and returns the
            // first match found.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Logged in by SMS, the blog tab open on its first group's feed with rows shown. */
    BlogFragment feed(MainActivity[] main) {
        // The main activity is passed back through the array so that callers can reach it as well
        // as the returned feed.
        main[0] = AppDriver.openMainAgreed();
        assertTrue(AppDriver.smsLogin("13900000014"));
        // Selects the third tab, which the method's comment names the blog tab.
        main[0].binding.tabLayout.getTabAt(2).select();
        BlogFragment feed = fragment(main[0], BlogFragment.class);
        assertNotNull(feed);
        // Waits for at least two blogs and laid-out rows, because the tests below use adapter
        // positions 0 and 1.
        assertTrue(AppDriver.idleUntil(() -> feed.adapter != null && feed.adapter.getItemCount() >= 2
                && feed.binding.recyclerView.getChildCount() > 0));
        return feed;
    }

    /** The blog tab's view built again for the same fragments (as when it comes back from a back stack) shows its groups again. */
    @Test
    public void blogGroupsComeBackWhenTheirViewIsRebuilt() {
        MainActivity[] main = new MainActivity[1];
        feed(main);
        BlogGroupFragment groups = fragment(main[0], BlogGroupFragment.class);
        // Detach then attach, each committed now, destroys and rebuilds the fragment's view while
        // keeping the same fragment instance.
        groups.getParentFragmentManager().beginTransaction().detach(groups).commitNow();
        groups.getParentFragmentManager().beginTransaction().attach(groups).commitNow();
        assertTrue(AppDriver.idleUntil(() -> groups.binding.tabs.getTabCount() > 1 && fragment(main[0], BlogFragment.class) != null
                && fragment(main[0], BlogFragment.class).isResumed()));
    }

    @Test
    public void praiseFromTheFeedIsCountedOnTheBlog() {
        MainActivity[] main = new MainActivity[1];
        BlogFragment feed = feed(main);
        RecyclerView.ViewHolder row = feed.binding.recyclerView.findViewHolderForAdapterPosition(0);
        Blog blog = feed.adapter.blogs.get(0);
        // The praise count is read from the server before the click, so the later check compares
        // against it. For example, a count of 5 must become 6.
        long before = api("GET", "dresstimeline/dto/blog/" + blog.getAuthor().getId() + "/" + blog.getId())
                .getAsJsonObject("result").get("countPraise").getAsLong();
        // A row is bound either as an image blog or a text blog; both holders expose the same
        // action bar.
        app.ui.binding.LayoutBlogActionsBinding actions = row instanceof BlogListAdapter.ImageBlogViewHolder
                ? ((BlogListAdapter.ImageBlogViewHolder) row).binding.layoutActions : ((BlogListAdapter.TextBlogViewHolder) row).binding.layoutActions;
        actions.ivPraise.performClick();
        // Collect is clicked too, so the checks below can show it does not change the praise
        // count.
        actions.ivCollect.performClick();

        assertTrue(AppDriver.idleUntil(() -> api("GET", "dresstimeline/dto/blog/" + blog.getAuthor().getId() + "/" + blog.getId())
                .getAsJsonObject("result").get("countPraise").getAsLong() == before + 1));
        assertTrue(blog.isMyPraised());
        assertEquals(before + 1, blog.getCountPraise()); // collecting is not a praise
        // Matches the id followed by a comma, so that for example id 1 is not matched by
        // "\"id\":12,".
        assertTrue(AppDriver.idleUntil(() -> api("GET", "dresstimeline/api/collect/cursor/" + UserManager.getInstance().getUserId())
                .toString().contains("\"id\":" + blog.getId() + ",")));

        // the Hot tab lists the blogs of its child group
        fragment(main[0], BlogGroupFragment.class).binding.pager.setCurrentItem(1);
        // Switching the group pager to page 1 creates the grid fragment; the fragment helper waits
        // until its view exists.
        com.ralretro.gm.dress.ui.fragment.BlogGridFragment hot = fragment(main[0], com.ralretro.gm.dress.ui.fragment.BlogGridFragment.class);
        assertNotNull(hot);
        assertTrue(AppDriver.idleUntil(() -> hot.adapter != null && hot.adapter.getItemCount() >= 2));
    }

    @Test
    public void aCommentPostedOnTheDetailIsListed() {
        MainActivity[] main = new MainActivity[1];
        BlogFragment feed = feed(main);
        // Clicking the first row starts the detail activity, which openStarted builds once that
        // intent appears.
        feed.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        BlogDetailActivity detail = AppDriver.openStarted(BlogDetailActivity.class);
        assertNotNull(detail);
        detail.binding.btnComment.performClick();
        detail.binding.etComment.setText("Lovely hat");
        detail.binding.btnCommentSend.performClick();

        // Expects exactly one comment, whose content is the text just typed.
        assertTrue(AppDriver.idleUntil(() -> detail.commentAdapter != null && detail.commentAdapter.getItemCount() == 1
                && "Lovely hat".equals(detail.commentAdapter.comments.get(0).getContent())));
        assertTrue(api("GET", "dresstimeline/dto/comment/cursorBlogComment/" + detail.blog.getId()).toString().contains("Lovely hat"));
        assertTrue(AppDriver.idleUntil(() -> detail.binding.rvComments.findViewHolderForAdapterPosition(0) != null));
        // A long click on the user's own comment opens its menu dialog, whose visible labels are
        // then checked.
        detail.binding.rvComments.findViewHolderForAdapterPosition(0).itemView.performLongClick(); // my comment's menu
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(detail, com.ralretro.gm.dress.ui.view.BlogCommentDialog.class) != null));
        assertTrue(AppDriver.dialogTexts(AppDriver.fragment(detail, com.ralretro.gm.dress.ui.view.BlogCommentDialog.class))
                .containsAll(java.util.Arrays.asList("复制", "删除", "举报")));
    }

    @Test
    public void aFlowerSentOnTheDetailIsPostedAsItsSentence() {
        BlogFragment feed = feed(new MainActivity[1]);
        feed.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        BlogDetailActivity detail = AppDriver.openStarted(BlogDetailActivity.class);
        detail.binding.btnFlower.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(detail, CommentFlowerDialog.TAG) != null));
        CommentFlowerDialog flower = (CommentFlowerDialog) AppDriver.dialog(detail, CommentFlowerDialog.TAG);
        // The sentence loads asynchronously, so it is read only once the text view is non-empty.
        assertTrue(AppDriver.idleUntil(() -> flower.binding.sentenceText.getText().length() > 0));
        String sentence = flower.binding.sentenceText.getText().toString();
        assertTrue(AppDriver.dialogTexts(flower).containsAll(java.util.Arrays.asList("换一句", "发送")));
        flower.binding.sendButton.performClick();

        // The sent sentence must show as the detail's flower content and also be stored among the
        // blog's comments on the server.
        assertTrue(AppDriver.idleUntil(() -> sentence.equals(detail.binding.tvFlowerContent.getText().toString())));
        assertTrue(api("GET", "dresstimeline/dto/comment/cursorBlogComment/" + detail.blog.getId()).toString().contains(sentence));
    }

    @Test
    public void aSecondCommentWithinAMinuteIsHeldBack() {
        BlogFragment feed = feed(new MainActivity[1]);
        feed.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        BlogDetailActivity detail = AppDriver.openStarted(BlogDetailActivity.class);
        for (String text : new String[]{"First!", "Second!"}) {
            detail.binding.btnComment.performClick();
            detail.binding.etComment.setText(text);
            detail.binding.btnCommentSend.performClick();
            // The wait's result is not asserted. On the second pass the count is already one, so
            // the loop goes on at once.
            AppDriver.idleUntil(() -> detail.commentAdapter != null && detail.commentAdapter.getItemCount() == 1);
        }

        // The held-back comment is reported in a toast. latestToastText also reads toasts that
        // show a custom view.
        assertEquals("你评论太快了，请稍后再试哟~", AppDriver.latestToastText());
        String comments = api("GET", "dresstimeline/dto/comment/cursorBlogComment/" + detail.blog.getId()).toString();
        // The server must hold only the first comment.
        assertTrue(comments.contains("First!") && !comments.contains("Second!"));
    }

    /** The detail of the feed's second blog (Lily's, which Mona praised and which lists its outfit). */
    BlogDetailActivity secondBlogDetail() {
        BlogFragment feed = feed(new MainActivity[1]);
        // Scrolls first so that row 1 gets a bound view holder before it is looked up.
        feed.binding.recyclerView.scrollToPosition(1);
        assertTrue(AppDriver.idleUntil(() -> feed.binding.recyclerView.findViewHolderForAdapterPosition(1) != null));
        feed.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        BlogDetailActivity detail = AppDriver.openStarted(BlogDetailActivity.class);
        assertNotNull(detail);
        // A condition that never holds makes idleUntil run the looper for the full ten seconds,
        // giving the detail's loads time to finish.
        AppDriver.idleUntil(() -> false);
        return detail;
    }

    @Test
    public void theSameOutfitListsItsItemsAndWearNeedsOwnedOnes() {
        BlogDetailActivity detail = secondBlogDetail();
        detail.binding.btnBlogDress.performClick();
        BlogDressActivity dress = AppDriver.openStarted(BlogDressActivity.class);
        assertNotNull(dress);
        assertTrue(AppDriver.idleUntil(() -> dress.dressInfo != null));
        // Counts owned items, needed items and suits together; the outfit must list at least one
        // of them.
        int listed = dress.dressInfo.getGotSingleItems().size() + dress.dressInfo.getNeedSingleItems().size()
                + dress.dressInfo.getDressSuits().size();
        assertTrue(listed > 0);
        dress.binding.btnWear.performClick();
        // With no owned items, Wear only shows a toast; otherwise it opens the dress screen.
        if (dress.dressInfo.getGotSingleItems().isEmpty()) {
            assertEquals("你还没有同款衣服哟，请购买后再装扮！", AppDriver.latestToastText());
        } else {
            assertNotNull(AppDriver.openStarted(DressActivity.class));
        }
    }

    @Test
    public void thePraiseAvatarsOpenTheListOfWhoPraised() {
        BlogDetailActivity detail = secondBlogDetail();
        // Clicks the first praise avatar shown on the detail.
        detail.binding.rvPraiseAvatars.getChildAt(0).performClick();
        BlogPraiseActivity praises = AppDriver.openStarted(BlogPraiseActivity.class);
        assertNotNull(praises);
        // Passes once the praiser's name is among the visible texts of the list screen.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(praises.binding.getRoot()).contains("Mona")));
    }

    @Test
    public void aPostedBlogIsOnTheServer() {
        MainActivity[] main = new MainActivity[1];
        BlogFragment feed = feed(main);
        fragment(main[0], BlogGroupFragment.class).binding.firstIcon.performClick();
        AddBlogActivity add = AppDriver.openStarted(AddBlogActivity.class);
        assertNotNull(add);
        add.binding.contentEdit.setText("Sunny day outfit");
        // The outfit rows load after the screen opens, so the first one is clicked only once it
        // exists.
        assertTrue(AppDriver.idleUntil(() -> add.binding.fittingRecycler.getChildCount() > 0));
        add.binding.fittingRecycler.getChildAt(0).performClick(); // the role's outfit goes with the post
        add.binding.publishButton.performClick();

        // The publish screen finishing is taken as the sign that the post went through.
        assertTrue(AppDriver.idleUntil(add::isFinishing));
        // The test expects the first entry of the user's cursor list to be the post just made.
        JsonObject posted = api("GET", "dresstimeline/dto/blog/cursor/" + UserManager.getInstance().getUserId())
                .getAsJsonObject("result").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("Sunny day outfit", posted.get("content").getAsString());
        assertTrue(posted.get("hasDressInfo").getAsBoolean());
        // A 400-pixel pull down on the refresh layout triggers the feed's refresh.
        AppDriver.drag(feed.binding.refreshLayout, 400); // the open feed pulled down shows the new post
        assertTrue(AppDriver.idleUntil(() -> feed.adapter.blogs.stream().anyMatch(b -> "Sunny day outfit".equals(b.getContent()))));
        // After the refresh, the list must fill the refresh layout's full height.
        assertEquals(feed.binding.refreshLayout.getHeight(), feed.binding.recyclerView.getHeight());
    }
}
