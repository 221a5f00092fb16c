/*
 * Exercises the dress-up editor and the wardrobe through their screens, each test against a fresh
 * local DressServer. openMain starts the main screen and clears its own pending activity starts,
 * so that later calls to AppDriver.nextStartedActivity return only the starts a test causes. The
 * editor test saves an outfit, shares it, renames it, buys a locked role and tries a fitting that
 * can only be unlocked by a share. Each step is checked through the view model and through the
 * server model, read by call(). Other tests open the editor from a wardrobe item and export a
 * wallpaper and avatar, for which the Gallery provider acts as the device's media store.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.WardrobeActivity;
import com.ralretro.gm.dress.ui.fragment.DressFragment;
import com.ralretro.gm.dress.ui.fragment.HomeFragment;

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

/** The dress-up editor, the wardrobe. */
@RunWith(RobolectricTestRunner.class)
public class DressJobsTest {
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
     * Reads a path from the server model with the current user's token and returns its "result"
     * object, the same shape the app receives.
     */
    private JsonObject call(String path) {
        return server.getModel().call("GET", path.split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result");
    }

    /**
     * Returns null when no toast was shown. A toast with a custom view is read by joining the text
     * of every TextView inside it; a plain toast is read from Robolectric's shadow.
     */
    private static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collect(t.getView(), text);
        return text.toString();
    }

    /**
     * Depth-first and in child order, so the text comes out in layout order with no separators.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof android.widget.TextView) {
            text.append(((android.widget.TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * The activity is built from the intent that AppDriver.agreeAndStart returns, so the agreement
     * is already accepted.
     */
    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.agreeAndStart()).setup().get();
        // The empty loop drains Robolectric's queue of started activities; without it, a test's
        // nextStartedActivity could return the main screen's own start instead of the one the test
        // caused.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen's own starts (its permission request)
        }
        return main;
    }

    /** Home's dress button opens the editor on the role; a random look is put on and saved; the server keeps the outfit. */
    @Test
    public void editorPutsOnARandomLookAndSavesIt() {
        MainActivity main = openMain();
        // The dress button is pressed only after home holds a current dress, so the editor has a
        // role to open.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(main, HomeFragment.class) != null
                && AppDriver.fragment(main, HomeFragment.class).currentDress != null));
        AppDriver.fragment(main, HomeFragment.class).binding.dressButton.performClick();
        DressActivity editor = Robolectric.buildActivity(DressActivity.class, AppDriver.nextStartedActivity()).setup().get();
        DressFragment dress = AppDriver.fragment(editor, DressFragment.class); // added as the editor started
        // Counts emissions of the dress list, so the test waits until both the create-time load
        // and the resume-time load have arrived.
        int[] lists = {0};
        dress.viewModel.getDressList().observeForever(list -> lists[0]++);
        // the editor loads the roles on creation and again on resume; the user saves once both arrived
        assertTrue(AppDriver.idleUntil(() -> lists[0] >= 2 && dress.viewModel.getDressData().getValue() != null));
        assertEquals("Nora", dress.viewModel.getDressData().getValue().getName());
        assertTrue(AppDriver.idleUntil(() -> dress.fittingImageViews.get(1).getDrawable() != null)); // the hair's picture is drawn

        dress.binding.ivSave.performClick(); // the outfit on screen, all owned
        // A poster that is a JSON primitive shows that the save uploaded a picture. Reading
        // noraOnServer twice is fine, because each call reads the server model again.
        assertTrue(AppDriver.idleUntil(() -> noraOnServer().has("poster") && noraOnServer().get("poster").isJsonPrimitive()));
        assertTrue(noraOnServer().get("avatar").getAsString().contains("/avatar/"));
        assertTrue(AppDriver.idleUntil(() -> { // the saved toast comes a second after the answer
            // Every poll advances the main looper by 250 ms, so the delayed toast is posted within
            // a few polls.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return "保存成功".equals(AppDriver.latestToastText());
        }));

        // the share sheet's 抖音 hands the share image to Douyin, which is not installed here: a failed share
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShareResults shares = new ShareResults();
        org.greenrobot.eventbus.EventBus.getDefault().register(shares);
        dress.binding.ivShare.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.ShareDialog.TAG) != null));
        android.widget.GridView targets = ((com.ralretro.gm.dress.ui.view.ShareDialog) AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.ShareDialog.TAG)).binding.itemsGrid;
        // A view from the grid's adapter is made and clicked directly; the grid does not need to
        // be laid out.
        targets.getAdapter().getView(targets.getAdapter().getCount() - 1, null, targets).performClick(); // 抖音, the last target
        // failed adds up the status of each share event, so a total of 1 means one failed share
        // was reported.
        assertTrue(AppDriver.idleUntil(() -> shares.failed == 1));
        // Unregistering keeps this subscriber from counting events in later tests, because
        // EventBus.getDefault() is shared.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(shares);

        dress.binding.tvName.performClick(); // rename the outfit
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.DressNameDialog.TAG) != null));
        com.ralretro.gm.dress.ui.view.DressNameDialog name =
                (com.ralretro.gm.dress.ui.view.DressNameDialog) AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.DressNameDialog.TAG);
        name.binding.searchInput.setText("Garden Nora");
        name.binding.actionButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> "Garden Nora".equals(dress.binding.tvName.getText().toString())));
        // The name is checked on screen and on the server, so the rename was stored and not only
        // shown.
        assertEquals("Garden Nora", noraOnServer().get("name").getAsString());

        // a locked role bought with diamonds; its outfit is saved at once
        com.ralretro.gm.dress.entity.Dress ivy = dress.dressAdapter.dresses.stream().filter(d -> d.getType() == 2).findFirst().get();
        dress.dressClickListener.onItemClick(dress.dressAdapter.dresses.indexOf(ivy), ivy);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.BuyDialog.TAG) != null));
        AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.BuyDialog.TAG).getDialog().findViewById(com.ralretro.gm.dress.R.id.buyView).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.BuyDialog.TAG) == null));
        // Settling lets the purchase and role switch finish before saving, so the save applies to
        // the bought role, entry 1 on the server.
        AppDriver.settle();
        dress.binding.ivSave.performClick();
        assertTrue(AppDriver.idleUntil(() -> call("dressfitting/dto/main").getAsJsonArray("userActorDressList").get(1).getAsJsonObject()
                .has("poster")));

        // Random looks are random, so the loop is capped at 30 tries. The assertion after it does
        // not need the hat, only any fitting that is not owned, so a look without it can still
        // pass.
        for (int i = 0; i < 30 && !wears(dress, 401); i++) { // random looks until one has the straw hat (unlocked by sharing)
            dress.binding.ivRandom.performClick();
            AppDriver.settle();
        }
        assertTrue(((java.util.HashMap<?, ?>) dress.viewModel.getFittingsData().getValue()).values().stream()
                .anyMatch(f -> !((com.ralretro.gm.dress.entity.Fitting) f).isGot()));
        // A look with unowned fittings makes the save list them in TryFittingsDialog instead of
        // saving at once.
        dress.binding.ivSave.performClick(); // saving it first asks about the fittings on trial
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(editor, com.ralretro.gm.dress.ui.view.TryFittingsDialog.class) != null));

        // the hat's purchase dialog unlocks it by a QQ share; there is no QQ here, the share reports its error
        com.ralretro.gm.dress.ui.view.TryFittingsDialog tried = AppDriver.fragment(editor, com.ralretro.gm.dress.ui.view.TryFittingsDialog.class);
        assertTrue(AppDriver.idleUntil(() -> tried.adapter != null && tried.adapter.getItemCount() > 0));
        // Finds the index of the store item whose buy item has id 5401; the list must be scrolled
        // there before its view holder exists.
        int hat = tried.adapter.storeItems.indexOf(tried.adapter.storeItems.stream().filter(i -> i.getBuyItem().getId() == 5401).findFirst().get()); // the hat's
        tried.binding.fittingRv.scrollToPosition(hat);
        assertTrue(AppDriver.idleUntil(() -> tried.binding.fittingRv.findViewHolderForAdapterPosition(hat) != null));
        ((app.ui.adapter.StoreItemAdapter.StoreItemViewHolder) tried.binding.fittingRv.findViewHolderForAdapterPosition(hat)).binding.poster.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.BuyFittingDialog.TAG) != null));
        ((com.ralretro.gm.dress.ui.view.BuyFittingDialog) AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.BuyFittingDialog.TAG)).binding.llBuy.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.ShareDialog.TAG) != null));
        com.ralretro.gm.dress.ui.view.ShareDialog sheet = (com.ralretro.gm.dress.ui.view.ShareDialog) AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.ShareDialog.TAG);
        sheet.binding.itemsGrid.getAdapter().getView(2, null, sheet.binding.itemsGrid).performClick(); // QQ
        AppDriver.settle();
        // The purchase dialog is still open after the failed share, so a failed share does not
        // unlock the fitting.
        assertNotNull(AppDriver.dialog(editor, com.ralretro.gm.dress.ui.view.BuyFittingDialog.TAG));
    }

    /** Counts the failed shares the app reports. */
    public static class ShareResults {
        /**
         * Counts no events by itself: it sums each event's status, so it equals the number of
         * failures only if a failure reports 1 and a success 0.
         */
        int failed;

        @org.greenrobot.eventbus.Subscribe
        public void onShare(app.dress.module.core.event.ShareResultEvent event) {
            failed += event.status;
        }
    }

    /**
     * True when any fitting currently in the fittings map has the given id; false also while the
     * map has no value yet.
     */
    private static boolean wears(DressFragment dress, long fittingId) {
        Object on = dress.viewModel.getFittingsData().getValue();
        return on != null && ((java.util.HashMap<?, ?>) on).values().stream()
                .anyMatch(f -> ((com.ralretro.gm.dress.entity.Fitting) f).getId() == fittingId);
    }

    /**
     * The first role in the user's list on the server, the one the editor opens on.
     */
    private JsonObject noraOnServer() {
        return call("dressfitting/dto/main").getAsJsonArray("userActorDressList").get(0).getAsJsonObject();
    }

    /** The wardrobe lists the owned fittings; choosing one opens the editor at it. */
    @Test
    public void wardrobeListsOwnedFittingsAndOpensTheEditorAtOne() {
        openMain();
        // The title's count is read from UserManager, so the main screen's user refresh must have
        // landed first.
        AppDriver.settle(); // the main screen's user refresh arrives before the wardrobe reads the count
        WardrobeActivity wardrobe = Robolectric.buildActivity(WardrobeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WardrobeActivity.class)).setup().get();
        assertTrue(AppDriver.idleUntil(() -> wardrobe.binding.recyclerView.findViewHolderForAdapterPosition(0) != null));
        assertEquals("我的服饰 (" + UserManager.getInstance().getUser().getCountDressItem() + ")",
                wardrobe.binding.titleText.getText().toString());
        // The dress button stays hidden until an item is chosen; choosing the first item of the
        // first group shows it.
        assertEquals(View.GONE, wardrobe.binding.dressButton.getVisibility());
        app.ui.adapter.FittingsAdapter.FittingsViewHolder group =
                (app.ui.adapter.FittingsAdapter.FittingsViewHolder) wardrobe.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(AppDriver.idleUntil(() -> group.binding.itemGrid.getChildCount() > 0));
        group.binding.itemGrid.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, wardrobe.binding.dressButton.getVisibility());

        wardrobe.binding.dressButton.performClick();
        Intent next = AppDriver.nextStartedActivity();
        assertEquals(DressActivity.class.getName(), next.getComponent().getClassName());
        // The chosen item's id goes to the editor as targetId, and the editor is expected to open
        // on it.
        assertEquals(101L, next.getLongExtra("targetId", -1));

        // the editor fills its group bar, chooses the item's group and puts the item on
        DressFragment dress = AppDriver.fragment(Robolectric.buildActivity(DressActivity.class, next).setup().get(), DressFragment.class);
        // The editor sets targetId back to -1 once it has used it, so this waits until the item
        // has been applied and not just until the intent was read.
        assertTrue(AppDriver.idleUntil(() -> dress.groupAdapter.getItemCount() > 0 && dress.targetId == -1));
        // The group selected in the bar must be the one named by the intent's targetGroupId.
        assertEquals(next.getLongExtra("targetGroupId", -1), dress.groupAdapter.dressGroups.get(dress.groupAdapter.selectedPosition).getId());
        assertTrue(((java.util.HashMap<?, ?>) dress.viewModel.getFittingsData().getValue()).values().stream()
                .anyMatch(f -> ((com.ralretro.gm.dress.entity.Fitting) f).getId() == 101));
        assertEquals(View.VISIBLE, dress.binding.rvFitting.getVisibility()); // an item group shows its fittings grid
        assertTrue(dress.fittingAdapter.getItemCount() > 0);
    }

    /** The editor's download (storage allowed) renders the wallpaper and avatar and opens the export page; saving the avatar shows its panel. */
    @Test
    public void downloadOpensTheWallpaperPageAndTheAvatarIsSaved() {
        MainActivity main = openMain();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(main, HomeFragment.class) != null
                && AppDriver.fragment(main, HomeFragment.class).currentDress != null));
        AppDriver.fragment(main, HomeFragment.class).binding.dressButton.performClick();
        DressActivity editor = Robolectric.buildActivity(DressActivity.class, AppDriver.nextStartedActivity()).setup().get();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(editor, DressFragment.class) != null
                && AppDriver.fragment(editor, DressFragment.class).viewModel.getDressData().getValue() != null));
        // Registered under the "media" authority so that the app's MediaStore inserts reach
        // Gallery; the storage permissions are granted before the click, so the download goes
        // ahead without asking.
        Robolectric.setupContentProvider(Gallery.class, "media"); // the device's picture gallery
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.fragment(editor, DressFragment.class).binding.ivEquip.performClick();

        Intent next = AppDriver.nextStartedActivity();
        assertNotNull(next);
        assertEquals(com.ralretro.gm.dress.ui.activity.WallPaperActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("wallPath"));
        assertTrue(new java.io.File(next.getStringExtra("avatarPath")).isFile());
        // The data extra is a HashMap whose selectedFittings list must hold exactly 6 entries for
        // this outfit.
        assertEquals(6, ((java.util.List<?>) ((java.util.HashMap<?, ?>) next.getSerializableExtra("data")).get("selectedFittings")).size());
        com.ralretro.gm.dress.ui.activity.WallPaperActivity export =
                Robolectric.buildActivity(com.ralretro.gm.dress.ui.activity.WallPaperActivity.class, next).setup().get();
        com.ralretro.gm.dress.ui.fragment.WallPaperFragment page =
                AppDriver.fragment(export, com.ralretro.gm.dress.ui.fragment.WallPaperFragment.class);
        assertNotNull(page);
        assertEquals(View.VISIBLE, page.binding.panelFive.getVisibility());
        page.binding.panelTwo.performClick(); // save the avatar
        assertEquals(View.VISIBLE, page.binding.panelOne.getVisibility());
        assertEquals(View.GONE, page.binding.panelFive.getVisibility());

        page.binding.panelThree.performClick(); // apply: its spinner closes once done
        // The apply step shows a progress dialog; the test ends once the latest dialog is no
        // longer showing.
        assertTrue(AppDriver.idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
    }

    /** The device's picture gallery (MediaStore) as far as saving a picture goes: a new entry is a file. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Maps each entry's URI string to the file in the cache directory that backs it.
         */
        private final java.util.Map<String, java.io.File> files = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Entries are numbered by insertion. Both numbers are taken before put grows the map,
            // so the first insert returns .../1, backed by gallery-1, the second .../2, backed by
            // gallery-2.
            android.net.Uri entry = uri.buildUpon().appendPath(String.valueOf(files.size() + 1)).build();
            files.put(entry.toString(), new java.io.File(getContext().getCacheDir(), "gallery-" + (files.size() + 1)));
            return entry;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // The file is created on first open and opened read-write, so the app can write the
            // picture into the entry it just inserted.
            return android.os.ParcelFileDescriptor.open(files.get(uri.toString()),
                    android.os.ParcelFileDescriptor.MODE_CREATE | android.os.ParcelFileDescriptor.MODE_READ_WRITE);
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every entry reports the same type, since only saved pictures go through here.
            return "image/png";
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 1;
        }
    }
}
