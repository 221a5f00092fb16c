/*
 * Hosts the challenge screen for one chapter episode. It reads the episode and its chapter from
 * the launching intent, places a ChapterChallengeFragment in the container, and shows the episode
 * title and the user's ticket count in the top bar. A ticket purchase runs from the ticket button
 * through TicketDialog to onTicketPriceSelected. That method either asks ChapterViewModel to buy
 * or, when diamonds fall short, offers a route to GoodsActivity. The view model's action result
 * returns to onExchangeResult, which reads the ticketPrice field stored when the purchase began.
 * User-info updates refresh the shown ticket count.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.entity.ChapterEpisode;
import com.ralretro.gm.dress.entity.TicketPrice;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.ChapterChallengeFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.TicketDialog;

import com.gyf.immersionbar.ImmersionBar;
import app.manager.UserManager;
import app.dress.client.core.databinding.ActivityChapterChallengeBinding;
import app.ui.adapter.ItemInfo;
import app.viewmodel.ChapterViewModel;

public class ChapterChallengeActivity extends BaseActivity {

    public ActivityChapterChallengeBinding binding;
    public ChapterEpisode episode;
    public Chapter chapter;
    public ChapterChallengeFragment fragment;
    public ChapterViewModel viewModel;
    public TicketDialog ticketDialog;
    /**
     * Price chosen in the ticket dialog, kept so onExchangeResult knows how many tickets the
     * finished purchase added.
     */
    public TicketPrice ticketPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChapterChallengeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The keys "data" and "chapter" match what start puts in; initViews reads the episode
        // title, so the "data" extra must be present.
        episode = (ChapterEpisode) getIntent().getSerializableExtra("data");
        chapter = (Chapter) getIntent().getSerializableExtra("chapter");
        fragment = ChapterChallengeFragment.newInstance(episode);
        // On first creation the new fragment is committed. After recreation the framework has
        // already restored it, so the new instance is dropped and the restored one is looked up by
        // container id, keeping the field on the fragment actually shown.
        if(savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(com.google.android.material.R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        } else {
            fragment = (ChapterChallengeFragment) getSupportFragmentManager().findFragmentById(com.google.android.material.R.id.container);
        }
        // 获取用户信息
        appViewModel.loadUserInfo();
        appViewModel.getCurrentUser().observe(this, this::onUserChanged);
        initViews();
        // The view model is only used after a ticket click, so creating it after initViews is
        // enough.
        viewModel = getViewModel(ChapterViewModel.class);
        viewModel.getChapterActionData().observe(this, this::onExchangeResult);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Bar styling is applied on every resume so the status and navigation bar look is restored
        // after returning to this screen.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(2131099969);
        bar.navigationBarColor(2131099730);
        bar.init();
    }

    @Override
    public void onBackPressed() {
        // onCreate assigns the shown fragment, so back presses normally go to the fragment's exit
        // confirmation and not straight to finish.
        if(fragment != null) {
            fragment.confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * getNextEpisode matches against this field, so after a call here the next episode is found
     * relative to the new one.
     */
    public void setEpisode(ChapterEpisode episode) {
        this.episode = episode;
        this.binding.titleText.setText(episode.getTitle());
    }

    /**
     * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added. Any
     * exception during launch is caught and ignored, leaving the caller where it was.
     */
    public static void start(Context ctx, ChapterEpisode episode, Chapter chapter) {
        try {
            Intent i = new Intent(ctx, ChapterChallengeActivity.class);
            i.putExtra("data", episode);
            i.putExtra("chapter", chapter);
            if(!(ctx instanceof Activity)) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(i);
        }catch (Exception e){

        }
    }

    /**
     * Finds the current episode by id in the chapter's list and returns the one after it. The loop
     * stops one short of the end, so the last episode has no next. For example, with ids [5, 7,
     * 9], current 7 matches at index 1 and returns 9, while current 9 is never reached and null is
     * returned.
     */
    public ChapterEpisode getNextEpisode(){
        if(episode != null && chapter != null && !com.blankj.utilcode.util.CollectionUtils.isEmpty(chapter.getChapterEpisodes())){
            for(int i=0;i<chapter.getChapterEpisodes().size() -1;i++){
                if(episode.getId() == chapter.getChapterEpisodes().get(i).getId()){
                    return chapter.getChapterEpisodes().get(i + 1);
                }
            }
        }
        return null;
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        this.binding.backButton.setOnClickListener(this::onCloseClick);
        this.binding.titleText.setText(episode.getTitle());
        this.binding.ticketButton.setOnClickListener(this::onTicketClick);
        updateGemCount();
    }

    public final void updateGemCount() {
        // Shows the ticket count held locally by UserManager, not a server value.
        this.binding.ticketCountText.setText(String.valueOf(UserManager.getInstance().getTicketCount()));
    }

    /**
     * 点击关闭
     * @param view 关闭按钮
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 点击购买
     * @param view 购买按钮
     */
    private void onTicketClick(View view) {
        showTicketDialog();
    }

    /**
     * 展示门票兑换弹窗
     */
    public void showTicketDialog() {
        // The dialog and its listener are created once and reused on later clicks.
        if(ticketDialog == null) {
            ticketDialog = new TicketDialog();
            ticketDialog.setOnPurchaseListener(this::onTicketPriceSelected);
        }
        ticketDialog.show(this);
    }

    /**
     * 选择了购买
     * @param ticketPrice 门票价格
     */
    private void onTicketPriceSelected(TicketPrice ticketPrice) {
        // Stored before the check so onExchangeResult can read the purchased amount when the view
        // model reports back.
        this.ticketPrice = ticketPrice;
        if(ticketPrice != null) {
            // Buys only when diamonds cover the price. Otherwise it shows the shortfall; for
            // example, 30 diamonds against a price of 50 shows a gap of 20.
            if(UserManager.getInstance().getDiamondCount() >= ticketPrice.getConsume().getCount()) {
                showProgress();
                viewModel.buyTicket(ticketPrice);
            } else {
                OneBtnDialog dialog = new OneBtnDialog();
                Bundle bundle = new Bundle();
                ItemInfo item = new ItemInfo(
                        "钻石不足",
                        "还差" + (ticketPrice.getConsume().getCount() - UserManager.getInstance().getDiamondCount()) + "钻石才能兑换门票哦\n立即充值即兑换~",
                        "获取钻石");
                bundle.putSerializable("data", item);
                dialog.setArguments(bundle);
                dialog.setListener(new OneBtnDialog.ButtonListener(){
                    @Override
                    public void close() {}
                    @Override
                    public void onConfirm() {
                        // Confirm closes the prompt and opens GoodsActivity to get diamonds; close
                        // does nothing.
                        dialog.dismiss();
                        GoodsActivity.start(ChapterChallengeActivity.this);
                    }
                });
                dialog.show(this);
            }
        }
    }

    private void onUserChanged(User user) {
        updateGemCount();
    }

    /**
     * 门票兑换结果
     * @param result 兑换结果
     */
    public final void onExchangeResult(DataResult result) {
        dismissProgress();
        if(result.isSuccess()) {
            // The text shows the stored count plus the purchased amount, and the store is then
            // increased by the same amount, so both agree. For example, 3 held plus 5 bought shows
            // 8 and stores 8.
            this.binding.ticketCountText.setText(String.valueOf(UserManager.getInstance().getTicketCount() + ticketPrice.getCount()));
            UserManager.getInstance().addTicketCount(ticketPrice.getCount());
            showToast("门票兑换成功，可以开始挑战了哟~");
            if(ticketDialog != null) {
                // Dismisses while allowing state loss, so it still works if the activity state has
                // already been saved.
                ticketDialog.dismissAllowingStateLoss();
            }
        } else {
            showToast("门票兑换失败，请稍后重试");
        }
    }
}
