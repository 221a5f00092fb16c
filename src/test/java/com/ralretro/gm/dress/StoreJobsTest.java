/*
 * Exercises the store screens against a local DressServer built on port 18090 for each test: the
 * store from home, its tab view rebuilt, a fitting bought with coins, diamond packs paid through
 * WeChat, and a suit page bought, shared and gifted. openStore agrees to the privacy terms, builds
 * the main screen and waits for its new-user gift dialog to load its items before building the
 * store directly. openSuitPage goes on to the Suits tab and opens the first suit's page. Balances
 * are checked on both sides, on the server through call and locally through UserManager, after a
 * settle.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.DressActivity;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.StoreActivity;
import com.ralretro.gm.dress.ui.fragment.HomeFragment;
import com.ralretro.gm.dress.ui.fragment.StoreFittingFragment;
import com.ralretro.gm.dress.ui.fragment.StoreFragment;
import com.ralretro.gm.dress.ui.view.BuyFittingDialog;
import com.ralretro.gm.dress.ui.view.PayDialog;
import com.ralretro.gm.dress.ui.view.PayFinishDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;
import com.ralretro.gm.dress.ui.view.GiveGiftDialog;
import com.ralretro.gm.dress.ui.activity.SelectFriendActivity;
import com.ralretro.gm.dress.ui.view.NewUserGiftDialog;
import com.ralretro.gm.dress.ui.activity.StoreSuitItemActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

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

/** The dress store, a purchase dialog, the diamond shop with WeChat Pay and the order history. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    /**
     * A new instance is built for every test in startServer.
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

    /**
     * Always a GET, with the token of the user UserManager holds at the time of the call. Unlike a
     * full response, only the "result" object is returned, so callers cannot see retCd.
     */
    private JsonObject call(String path) {
        return server.getModel().call("GET", path.split("/"), Collections.emptyMap(), null,
                UserManager.getInstance().getToken(), new JsonObject()).getAsJsonObject("result");
    }

    private StoreActivity openStore() {
        // agreeAndStart gives the intent that the privacy consent starts, aimed at the main
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.agreeAndStart()).setup().get();
        // the main screen's start-up gift is claimed first; the balances the store shows include it
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(main, NewUserGiftDialog.TAG) != null
                && ((NewUserGiftDialog) AppDriver.dialog(main, NewUserGiftDialog.TAG)).dressItems != null));
        // The store is built from an explicit intent rather than through the home button.
        return Robolectric.buildActivity(StoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)).setup().get();
    }

    /** The store item of the shown group whose fitting has the given id, tapped on its button or its poster. */
    private void tapItem(StoreFittingFragment items, long targetId, boolean button) {
        // Fails the test if the shown group never gets any items.
        assertTrue(AppDriver.idleUntil(() -> items.itemAdapter != null && items.itemAdapter.getItemCount() > 0));
        for (int i = 0; i < items.itemAdapter.getItemCount(); i++) {
            // A linear search over the adapter's items by fitting id; the first match wins.
            if (items.itemAdapter.storeItems.get(i).getTargetId() == targetId) {
                items.binding.itemRecycler.scrollToPosition(i);
                int position = i;
                // Not asserted: if the row never gets a holder, the cast below fails instead.
                AppDriver.idleUntil(() -> items.binding.itemRecycler.findViewHolderForAdapterPosition(position) != null);
                RecyclerView.ViewHolder holder = items.binding.itemRecycler.findViewHolderForAdapterPosition(i);
                // The holder is cast to the adapter's own type to reach the buy button and the
                // poster.
                app.ui.binding.ItemStoreBinding views = ((app.ui.adapter.StoreItemAdapter.StoreItemViewHolder) holder).binding;
                (button ? views.buyButton : views.poster).performClick();
                return;
            }
        }
        // Reached only when no item of the shown group has the id.
        throw new AssertionError("no store item " + targetId);
    }

    /** Home's store button opens the store: groups, balances, and an owned item opens the dress editor at it. */
    @Test
    public void storeFromHomeShowsGroupsAndOwnedItemsOpenTheEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.agreeAndStart()).setup().get();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(main, HomeFragment.class) != null));
        // Home's store button starts StoreActivity, which is then built from that intent.
        AppDriver.fragment(main, HomeFragment.class).binding.storeButton.performClick();
        Intent next = AppDriver.nextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next).setup().get();

        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(store, StoreFittingFragment.class) != null));
        StoreFittingFragment items = AppDriver.fragment(store, StoreFittingFragment.class);
        // The group labels, not only the tab labels, must be on screen.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(store.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("Items", "Suits", "Roles", "Hair"))));
        // Settling first means a second load of the same group would already show, so the count of
        // 2 catches duplicates.
        AppDriver.settle();
        assertEquals(2, items.itemAdapter.getItemCount()); // the first group's items, each once
        RecyclerView.LayoutManager groups = items.binding.groupRecycler.getLayoutManager(); // more than one group at a time
        // The first two groups must both be on screen at once.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.onScreen(groups.findViewByPosition(0)) && AppDriver.onScreen(groups.findViewByPosition(1))));
        // Drained so that the next started activity is the one the item tap starts.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen's own starts (its permission request) are not the store's
        }
        tapItem(items, 101, true);
        Intent dress = AppDriver.nextStartedActivity();
        assertEquals(DressActivity.class.getName(), dress.getComponent().getClassName());
        // The default of -1 makes a missing extra fail rather than pass.
        assertEquals(101L, dress.getLongExtra("targetId", -1));

        // another group is shown from its top: Hats, then Tops, with all their items
        items.binding.groupRecycler.scrollToPosition(3);
        // clickRow returns whether it could click, so idleUntil retries it until the row is laid
        // out.
        assertTrue(AppDriver.idleUntil(() -> ChapterPaintingJobsTest.clickRow(items.binding.groupRecycler, 3)));
        // Integer division groups ids by hundreds: 401 / 100 is 4. The group at position 3 must
        // show three items with ids from 400 to 499.
        assertTrue(AppDriver.idleUntil(() -> items.itemAdapter.storeItems.stream().filter(i -> i.getTargetId() / 100 == 4).count() == 3));
        items.binding.groupRecycler.scrollToPosition(1);
        assertTrue(AppDriver.idleUntil(() -> ChapterPaintingJobsTest.clickRow(items.binding.groupRecycler, 1)));
        // The group at position 1 shows two items with ids from 200 to 299, so switching replaces
        // the item list rather than adding to it.
        assertTrue(AppDriver.idleUntil(() -> items.itemAdapter.storeItems.stream().filter(i -> i.getTargetId() / 100 == 2).count() == 2));
    }

    /** The store's view built again for the same fragment (as when it comes back from a back stack) shows its tabs again. */
    @Test
    public void storeTabsComeBackWhenItsViewIsRebuilt() {
        StoreActivity store = openStore();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(store, StoreFragment.class) != null
                && AppDriver.fragment(store, StoreFragment.class).binding.tabs.getTabCount() == 3));
        StoreFragment tabs = AppDriver.fragment(store, StoreFragment.class);
        // Detaching and attaching with commitNow destroys and recreates the fragment's view on the
        // same instance, without going through a back stack.
        store.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        store.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        // The three tabs must be built again on the new view.
        assertTrue(AppDriver.idleUntil(() -> tabs.binding.tabs.getTabCount() == 3));
        // The item list fragment under the tabs must come back as well.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(store, StoreFittingFragment.class) != null));
    }

    /** An item priced in coins is bought in its purchase dialog; it is owned and the coins fell. */
    @Test
    public void buyingAFittingWithCoinsMakesItOwned() {
        StoreActivity store = openStore();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(store, StoreFittingFragment.class) != null));
        // The poster tap, not the button, opens the purchase dialog for item 102.
        tapItem(AppDriver.fragment(store, StoreFittingFragment.class), 102, false);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(store, BuyFittingDialog.TAG) != null));
        BuyFittingDialog buy = (BuyFittingDialog) AppDriver.dialog(store, BuyFittingDialog.TAG);
        AppDriver.settle(); // balances as the last user refresh left them
        // Server and local balances are read separately, since each is checked for its own
        // 100-coin fall.
        int coins = call("dressuser/v1/user/get/my").get("coinCount").getAsInt();
        int shown = UserManager.getInstance().getCoinCount();
        buy.binding.llBuy.performClick();

        assertTrue(AppDriver.idleUntil(() -> call("dressuser/v1/user/get/my").get("coinCount").getAsInt() == coins - 100));
        assertTrue(AppDriver.idleUntil(() -> UserManager.getInstance().getCoinCount() == shown - 100));
        StoreFragment tabs = AppDriver.fragment(store, StoreFragment.class); // the balance the store shows
        // The store's first balance label shows the local count as plain digits.
        assertTrue(AppDriver.idleUntil(() -> String.valueOf(shown - 100).equals(tabs.binding.labelOne.getText().toString())));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(store, BuyFittingDialog.TAG) == null));
        StoreFittingFragment items = AppDriver.fragment(store, StoreFittingFragment.class);
        // The bought item is shown as owned in the list.
        assertTrue(AppDriver.idleUntil(() -> items.itemAdapter.storeItems.stream()
                .anyMatch(i -> i.getTargetId() == 102 && i.isGot())));
    }

    /** A diamond pack is ordered through WeChat Pay; unpaid nothing changes, paid the diamonds arrive and the order is listed. */
    @Test
    public void diamondPackPaidThroughWechatAddsDiamondsAndIsListed() {
        // Called only for its session; the main screen it could start is never built.
        AppDriver.agreeAndStart();
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class)).setup().get();
        assertTrue(AppDriver.idleUntil(() -> goods.binding.goodsItemList.getChildCount() > 0));
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.visibleTexts(goods.binding.goodsCardList).isEmpty())); // the weekly card
        goods.binding.goodsItemList.getChildAt(0).performClick(); // 60 diamonds
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(goods, PayDialog.TAG) != null));
        PayDialog pay = (PayDialog) AppDriver.dialog(goods, PayDialog.TAG);
        pay.binding.btnConfirm.performClick();
        // outTradeNo is set once the server has created the order.
        assertTrue(AppDriver.idleUntil(() -> pay.outTradeNo != null));
        // There is no WeChat to pay with here, so the app reports 支付失败.
        assertTrue(AppDriver.idleUntil(() -> "支付失败".equals(AppDriver.latestToastText()))); // no WeChat here to pay with

        // WeChat has not answered: the order stays unpaid and no diamonds came
        JsonObject order = call("dressorder/dto/order/detail/" + pay.outTradeNo);
        assertEquals(0, order.get("status").getAsInt());
        // 30 is the starting diamond balance in this test; it has not changed.
        assertEquals(30, call("dressuser/v1/user/get/my").get("diamondCount").getAsInt());

        // The server marks the order paid before the app hears of it.
        server.getModel().payOrder(pay.outTradeNo);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 is the success code of the pay answer, delivered to the activity the app names
        // for WeChat's reply.
        AppDriver.wechatAnswers("WXPayEntryActivity", paid);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(goods, PayFinishDialog.TAG) != null));
        // 30 + 60 = 90, shown both on screen and on the server.
        assertEquals("90", goods.binding.mediumText.getText().toString());
        assertEquals(90, call("dressuser/v1/user/get/my").get("diamondCount").getAsInt());

        // another pack within the minute asks first instead of paying again
        goods.binding.goodsItemList.getChildAt(0).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(goods, TwoBtnDialog.TAG) != null));
        TwoBtnDialog again = (TwoBtnDialog) AppDriver.dialog(goods, TwoBtnDialog.TAG);
        // On this dialog cancelBtn is the button labelled 再次充值, which goes on to pay again.
        assertEquals("再次充值", again.binding.cancelBtn.getText().toString());
        again.binding.cancelBtn.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(goods, PayDialog.TAG) != null));
        // Choosing to pay again keeps the goods screen open.
        assertFalse(goods.isFinishing());

        goods.binding.orderButton.performClick();
        Intent orders = AppDriver.nextStartedActivity();
        // The order history is a SettingActivity started with "ORDER" as its data extra.
        assertEquals("ORDER", orders.getStringExtra("data"));
        android.app.Activity list = Robolectric.buildActivity(com.ralretro.gm.dress.ui.activity.SettingActivity.class, orders)
                .setup().get();
        // Some text on the history screen must contain 60, the pack bought.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(list.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("60"))));
        JsonArray charged = call("dressorder/dto/chargeOrder/cursor").getAsJsonArray("orderDetails");
        assertNotNull(charged);
        // The newest charge order listed is the one just paid.
        assertEquals(pay.outTradeNo, charged.get(0).getAsJsonObject().get("orderId").getAsString());
    }

    /**
     * Depth-first search in child order for the first RecyclerView that is shown, meaning visible
     * with visible ancestors; returns null when there is none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The store's Suits tab, its first suit tapped: the suit page the app opens. */
    private StoreSuitItemActivity openSuitPage() {
        StoreActivity store = openStore();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(store, com.ralretro.gm.dress.ui.fragment.StoreFragment.class) != null
                && AppDriver.fragment(store, com.ralretro.gm.dress.ui.fragment.StoreFragment.class).binding.tabs.getTabCount() == 3));
        // Tab 1 is the Suits tab.
        AppDriver.fragment(store, com.ralretro.gm.dress.ui.fragment.StoreFragment.class).binding.tabs.getTabAt(1).select();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.fragment(store, com.ralretro.gm.dress.ui.fragment.StoreSuitFragment.class) != null));
        com.ralretro.gm.dress.ui.fragment.StoreSuitFragment suits =
                AppDriver.fragment(store, com.ralretro.gm.dress.ui.fragment.StoreSuitFragment.class);
        // The list is searched again on each poll, since the fragment builds its view after being
        // added.
        assertTrue(AppDriver.idleUntil(() -> list(suits.getView()) != null && list(suits.getView()).findViewHolderForAdapterPosition(0) != null));
        ((app.ui.adapter.StoreItemAdapter2.StoreItemViewHolder) list(suits.getView()).findViewHolderForAdapterPosition(0))
                .binding.posterView.performClick();
        Intent next = AppDriver.nextStartedActivity();
        assertEquals(StoreSuitItemActivity.class.getName(), next.getComponent().getClassName());
        StoreSuitItemActivity page = Robolectric.buildActivity(StoreSuitItemActivity.class, next).setup().get();
        // The page is ready once its title has loaded the first suit's name.
        assertTrue(AppDriver.idleUntil(() -> page.binding.titleText.getText().toString().contains("Party set")));
        return page;
    }

    /** A suit from the store's Suits tab opens its page; a guest buys it with diamonds directly; it is owned. */
    @Test
    public void suitPageBuysTheSuitWithDiamonds() {
        StoreSuitItemActivity page = openSuitPage();
        AppDriver.settle(); // balances as the last user refresh left them
        int diamonds = call("dressuser/v1/user/get/my").get("diamondCount").getAsInt();
        int shown = UserManager.getInstance().getDiamondCount();
        // A guest pressing buy is first offered the login.
        page.binding.buyButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(page, TwoBtnDialog.TAG) != null));
        ((TwoBtnDialog) AppDriver.dialog(page, TwoBtnDialog.TAG)).binding.cancelBtn.performClick(); // buy directly
        // A finished purchase closes the page.
        assertTrue(AppDriver.idleUntil(page::isFinishing));
        // The suit costs 25 diamonds, taken both locally and on the server.
        assertEquals(shown - 25, UserManager.getInstance().getDiamondCount());
        assertEquals(diamonds - 25, call("dressuser/v1/user/get/my").get("diamondCount").getAsInt());
        // The server's buy details for the page's item now show it as owned.
        assertTrue(call("dressfitting/buy/details/" + page.buyItem.getId()).getAsJsonObject("buyItem").get("got").getAsBoolean());
    }

    /** A suit unlocked by a share, shared to QQ: there is no QQ here, the share reports its error and the page stays. */
    @Test
    public void suitSharedToQqStaysOnItsPage() throws Exception {
        StoreSuitItemActivity page = openSuitPage();
        // priceType is private on the loaded item, so reflection changes it in place before the
        // buy tap.
        java.lang.reflect.Field priceType = com.ralretro.gm.dress.entity.BuyItem.class.getDeclaredField("priceType");
        priceType.setAccessible(true);
        priceType.setInt(page.buyItem, 5); // as the server prices a suit unlocked by sharing
        page.binding.buyButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(page, com.ralretro.gm.dress.ui.view.ShareDialog.TAG) != null));
        com.ralretro.gm.dress.ui.view.ShareDialog sheet = (com.ralretro.gm.dress.ui.view.ShareDialog) AppDriver.dialog(page, com.ralretro.gm.dress.ui.view.ShareDialog.TAG);
        // The grid's adapter builds item 2's view afresh and clicks it, without the grid having
        // laid it out.
        sheet.binding.itemsGrid.getAdapter().getView(2, null, sheet.binding.itemsGrid).performClick(); // QQ
        // The share sheet closes after the failed share.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(page, com.ralretro.gm.dress.ui.view.ShareDialog.TAG) == null));
        AppDriver.settle();
        // The page stays open, unlike after a purchase.
        assertFalse(page.isFinishing());
    }

    /** The suit page's gift button lists the people the user follows; the chosen one receives the suit, paid by the user. */
    @Test
    public void suitIsGiftedToAFollowedUser() {
        StoreSuitItemActivity page = openSuitPage();
        // Called only for its effect; its result is ignored.
        call("dresssocial/dto/following/1001"); // the user follows Lily
        int lilyItemsBefore = lilyItems();
        int diamonds = call("dressuser/v1/user/get/my").get("diamondCount").getAsInt();
        page.binding.giftButton.performClick();
        // The gift button starts the friend picker, which is then built from that intent.
        Intent next = AppDriver.nextStartedActivity();
        assertEquals(SelectFriendActivity.class.getName(), next.getComponent().getClassName());
        SelectFriendActivity friends = Robolectric.buildActivity(SelectFriendActivity.class, next).setup().get();
        // the people the user follows are under Follow, the first tab
        assertTrue(AppDriver.idleUntil(() -> friends.followAdapter != null && friends.followAdapter.getItemCount() == 1));
        assertTrue(AppDriver.idleUntil(() -> friends.binding.rvFollow.findViewHolderForAdapterPosition(0) != null));
        friends.binding.rvFollow.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(friends, GiveGiftDialog.TAG) != null));
        // The confirm button is found by its resource id in the dialog's own view tree.
        AppDriver.dialog(friends, GiveGiftDialog.TAG).requireDialog().findViewById(R.id.give_gift_confirm).performClick();

        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(friends, GiveGiftDialog.TAG) == null));
        // The giver pays the suit's 25 diamonds.
        assertEquals(diamonds - 25, call("dressuser/v1/user/get/my").get("diamondCount").getAsInt());
        // The receiver's item count only has to grow, not by any set amount.
        assertTrue(lilyItems() > lilyItemsBefore);
    }

    /**
     * Reads user 1001's profile without a token and returns its count of dress items.
     */
    private int lilyItems() {
        return server.getModel().call("GET", "dressuser/v1/user/get/1001".split("/"), Collections.emptyMap(), null,
                null, new JsonObject()).getAsJsonObject("result").get("countDressItem").getAsInt();
    }

    /** Buying with diamonds asks a guest first; choosing login opens the login hub for the purchase, nothing is bought. */
    @Test
    public void guestBuyingWithDiamondsIsOfferedTheLogin() {
        StoreSuitItemActivity page = openSuitPage();
        int diamonds = call("dressuser/v1/user/get/my").get("diamondCount").getAsInt();
        page.binding.buyButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(page, TwoBtnDialog.TAG) != null));
        ((TwoBtnDialog) AppDriver.dialog(page, TwoBtnDialog.TAG)).binding.confirmBtn.performClick();
        Intent login = AppDriver.nextStartedActivity();
        assertEquals(com.ralretro.gm.dress.ui.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
        // The "buy" source extra tells the login screen it was opened for a purchase.
        assertEquals("buy", login.getStringExtra("source"));
        // Nothing was charged.
        assertEquals(diamonds, call("dressuser/v1/user/get/my").get("diamondCount").getAsInt());
    }
}
