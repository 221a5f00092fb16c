/*
 * Shows purchasable goods in two lists and runs the payment flow for a chosen one. Goods are
 * reloaded on every resume and after each successful payment. Both balance counters are redrawn
 * from UserManager whenever the screen resumes, the user result changes or a payment completes.
 * Taps on a goods card open the pay dialog directly. Taps on a goods item first pass a one-minute
 * duplicate-payment check based on lastPayTime and lastOrder, which only a successful payment
 * sets. When the stored teeny flag is on, a TeenyFragment is placed in the layout.
 */
package com.ralretro.gm.dress.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Goods;
import com.ralretro.gm.dress.entity.OrderDetail;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.GoodsResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.TeenyFragment;
import com.ralretro.gm.dress.ui.view.PayDialog;
import com.ralretro.gm.dress.ui.view.PayFinishDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import com.blankj.utilcode.util.AdaptScreenUtils;
import app.ui.binding.GoodsBinding;
import app.manager.UserManager;
import app.ui.adapter.GoodsAdapter;
import app.ui.adapter.GoodsListAdapter;
import app.ui.adapter.LabelInfo;
import app.viewmodel.OrderViewModel;

public class GoodsActivity extends BaseActivity {

    public GoodsBinding binding;
    public OrderViewModel goodsViewModel;
    public GoodsListAdapter cardAdapter;
    public GoodsAdapter itemAdapter;
    /**
     * Read once in onCreate from MMKV key isTeenyOpen, defaulting to false.
     */
    public boolean teenyOpen;
    /**
     * Time in milliseconds of the last successful payment in this activity instance; 0 until then.
     */
    public long lastPayTime = 0;
    /**
     * Order from the last successful payment; while null, the duplicate-payment prompt is never
     * shown.
     */
    public OrderDetail lastOrder;

    public static void start(Context context) { android.content.Intent intent = new android.content.Intent(context, GoodsActivity.class); if (!(context instanceof android.app.Activity)) intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(intent); }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the entry transition in onCreate so the screen slides out to the bottom on
        // every exit path.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold);
        binding = GoodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        goodsViewModel = getViewModel(OrderViewModel.class);
        appViewModel.getUserResult().observe(this, data -> onBalanceChanged(data));
        goodsViewModel.getGoodsResult().observe(this, data -> onGoodsLoaded(data));
        teenyOpen = MMKV.defaultMMKV().decodeBool("isTeenyOpen", false);
        if (teenyOpen) {
            binding.teenyLayout.setVisibility(View.VISIBLE);
            TeenyFragment fragment = TeenyFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(2131296536, fragment);
            // commitAllowingStateLoss lets the commit go through even if state was already saved,
            // at the cost of the change possibly not surviving a restore.
            transaction.commitAllowingStateLoss();
        } else binding.teenyLayout.setVisibility(View.GONE);
        bindClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes goods and balances when returning from another screen, such as
        // the order list.
        goodsViewModel.loadGoods();
        updateBalanceText();
    }

    public final void bindClicks() {
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.orderButton.setOnClickListener(v -> onOrderClick(v));
    }

    /**
     * The payload is ignored; the counters are always read from UserManager.
     */
    private void onBalanceChanged(DataResult balance) { updateBalanceText(); }

    private void onBackClick(View view) { finish(); }

    private void onOrderClick(View view) { SettingActivity.startWithData(this, "ORDER"); }

    private void onGoodsLoaded(DataResult result) {
        // Only retCd 0 counts as success; the result is then cast to GoodsResponse.
        if (result.getRetCd() == 0) showGoods((GoodsResponse) result.getResult());
        else showToast(getString(2131755389));
    }

    public final void updateBalanceText() {
        binding.mediumText.setText(String.valueOf(UserManager.getInstance().getDiamondCount()));
        binding.coinText.setText(String.valueOf(UserManager.getInstance().getCoinCount()));
    }

    public final void showGoods(GoodsResponse response) {
        if (cardAdapter == null) {
            cardAdapter = new GoodsListAdapter(this);
            binding.goodsCardList.setAdapter(cardAdapter);
            cardAdapter.setOnGoodsClickListener((pos, goods) -> onCardClick(pos, goods));
        }
        cardAdapter.setGoods(response.getGoodsCards());
        cardAdapter.notifyDataSetChanged();
        if (itemAdapter == null) {
            itemAdapter = new GoodsAdapter(this);
            binding.goodsItemList.setAdapter(itemAdapter);
            itemAdapter.setListener((pos, goods) -> onItemClick(pos, goods));
        }
        ViewGroup.LayoutParams l = binding.goodsItemList.getLayoutParams();
        AdaptScreenUtils.closeAdapt(getResources());
        // two items per row, each row 216 units high
        if (response.getGoodsItems() != null) {
            // Integer division rounds the row count up: 5 items give (5+1)/2 = 3 rows, 648 pt.
            // With a null item list the height keeps its previous value.
            l.height = AdaptScreenUtils.pt2Px((response.getGoodsItems().size() + 1) / 2 * 216);
        }
        itemAdapter.setGoods(response.getGoodsItems());
        itemAdapter.notifyDataSetChanged();
    }

    private void onCardClick(int pos, Goods goods) {
        showPayDialog(goods);
    }

    private void onItemClick(int position, Goods goods) {
        // within a minute of the last payment, ask before paying again
        if (lastOrder == null || System.currentTimeMillis() - lastPayTime >= 60000) {
            showPayDialog(goods);
        } else {
            final TwoBtnDialog dialog = new TwoBtnDialog();
            Bundle data = new Bundle();
            data.putSerializable("data", new LabelInfo("重复付款提醒",
                    "你刚刚充值的" + lastOrder.getMedium() + "钻石已到账，请确认是否再次充值",
                    "取消", "再次充值"));
            dialog.setArguments(data);
            dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {

                @Override
                public void onConfirm() { dialog.dismiss(); showPayDialog(goods); }

                // Cancelling the repeat payment closes the whole goods screen, not just the
                // dialog.
                @Override
                public void onCancel() { dialog.dismiss(); finish(); }

                @Override
                public void close() { }
            });
            dialog.show(this);
        }
    }

    public final void showPayDialog(Goods goods) {
        final PayDialog dialog = new PayDialog();
        Bundle data = new Bundle();
        data.putSerializable("data", goods);
        dialog.setArguments(data);
        dialog.setPayListener(new PayDialog.PayResultListener() {

            @Override
            public void onPaySuccess(int pos, OrderDetail order) {
                dialog.dismiss();
                goodsViewModel.loadGoods();
                // The paid amount is copied onto the goods object before it is handed to the
                // finish dialog.
                goods.setOrderMediumCount(order.getMedium());
                updateBalanceText();
                showPayFinishDialog(goods);
                // Recording time and order here arms the duplicate-payment check in onItemClick
                // for the next minute.
                lastPayTime = System.currentTimeMillis();
                lastOrder = order;
            }

            @Override
            public void onPayFailed(int pos) { showToast(getString(2131755370)); }
        });
        dialog.show(this);
    }

    public final void showPayFinishDialog(Goods goods) {
        PayFinishDialog finishDialog = new PayFinishDialog();
        Bundle data = new Bundle();
        data.putSerializable("data", goods);
        finishDialog.setArguments(data);
        finishDialog.show(this);
    }
}
