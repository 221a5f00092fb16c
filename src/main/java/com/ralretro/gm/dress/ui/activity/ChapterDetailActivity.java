/*
 * Shows one chapter's details and episode list, and lets the user pick an episode and start its
 * challenge. The chapter arrives in the intent, and each resume asks ChapterViewModel to reload
 * it. onChapterLoaded builds the episode list on the first load and refreshes it on later loads.
 * Tapping an episode fills and opens the episode panel and records the selection that the start
 * button passes to ChapterChallengeActivity. The back button closes open panels before leaving.
 * Ticket buying goes from price choice to a diamond check, then a buy request, then a result
 * handler that adds the tickets.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.entity.ChapterEpisode;
import com.ralretro.gm.dress.entity.TicketPrice;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.ChapterRewardDialog;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.TicketDialog;

import com.blankj.utilcode.util.AppUtils;
import app.manager.UserManager;
import app.network.secure.EventTracker;
import app.dress.client.core.databinding.ActivityChapterDetailBinding;
import app.ui.adapter.ChapterEpisodeAdapter;
import app.ui.adapter.ChapterRewardAdapter;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.StringListAdapter;
import app.viewmodel.ChapterViewModel;

public class ChapterDetailActivity extends BaseActivity {

    public ActivityChapterDetailBinding binding;
    public Chapter chapter;
    public ChapterEpisode selectedEpisode;
    /**
     * Created on the first successful chapter load; null until then, which onChapterLoaded uses to
     * decide whether to set up the list.
     */
    public ChapterEpisodeAdapter chapterAdapter;
    public ChapterViewModel viewModel;
    public TicketDialog ticketDialog;
    public TicketPrice ticketPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChapterDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Fades in on open; finish plays the matching fade-out, so any call to finish closes with
        // the same transition.
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
        chapter = (Chapter) getIntent().getSerializableExtra("data");
        initViews();
        viewModel = getViewModel(ChapterViewModel.class);
        viewModel.getChapterData().observe(this, this::onChapterLoaded);
        viewModel.getChapterActionData().observe(this, this::onExchangeResult);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads the chapter and the ticket count on every resume, so the list and count reflect
        // changes made while this screen was paused.
        viewModel.loadChapter(chapter.getId());
        this.binding.ticketCountText.setText(String.valueOf(UserManager.getInstance().getTicketCount()));
        // Records a list-shown event on each resume, not only on first display.
        EventTracker.onEvent("ttzb_risk_sections_list_show");
    }

    public final void initViews() {
        this.binding.backButton.setOnClickListener(this::onBackClick);
        this.binding.titleText.setText(chapter.getName() + " " + chapter.getTitle());
        this.binding.infoTitleText.setText(chapter.getName() + " " + chapter.getTitle());
        this.binding.ticketCountText.setText(String.valueOf(UserManager.getInstance().getTicketCount()));
        this.binding.introText.setText(chapter.getIntro());
        this.binding.ticketButton.setOnClickListener(this::onTicketButtonClick);
        this.binding.infoButton.setOnClickListener(this::onDetailPanelClick);
        this.binding.startButton.setOnClickListener(this::onStartChallengeClick);
        this.binding.rewardButton.setOnClickListener(this::onRewardClick);
    }

    /**
     * Back closes one layer per press: the episode panel first, then the info panel, then the
     * screen. With both panels open, the first press hides only the episode panel.
     */
    private void onBackClick(View view) {
        if(binding.episodePanel.getVisibility() == View.VISIBLE) {
            binding.episodePanel.setVisibility(View.GONE);
        } else if(binding.infoPanel.getVisibility() == View.VISIBLE){
            binding.infoPanel.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void onTicketButtonClick(View view) {
        showTicketDialog();
    }

    private void onDetailPanelClick(View view) {
        this.binding.infoPanel.setVisibility(View.VISIBLE);
    }

    private void onStartChallengeClick(View view) {
        // Nothing happens until an episode has been picked in the list, since selectedEpisode is
        // set only by showEpisodeDetail.
        if(selectedEpisode != null && chapter != null) {
            ChapterChallengeActivity.start(this, selectedEpisode, chapter);
        }
    }

    private void onRewardClick(View view) {
        ChapterRewardDialog dialog = new ChapterRewardDialog();
        Bundle bundle = new Bundle();
        // The reward dialog reads the whole chapter from the "data" argument.
        bundle.putSerializable("data", chapter);
        dialog.setArguments(bundle);
        dialog.show(this);
    }

    public void showTicketDialog() {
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
        // Stored before the check so onExchangeResult can read the purchased amount once the view
        // model reports back.
        this.ticketPrice = ticketPrice;
        if(ticketPrice != null) {
            // Buys only when diamonds cover the price; otherwise it prompts with the shortfall,
            // such as 20 when holding 30 against a price of 50.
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
                        GoodsActivity.start(ChapterDetailActivity.this);
                    }
                });
                dialog.show(this);
            }
        }
    }

    public static void start(Context ctx, Chapter chapter) {
        try {
            Intent i = new Intent(ctx, ChapterDetailActivity.class);
            i.putExtra("data", chapter);
            if (!(ctx instanceof Activity)) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(i);
        } catch (Exception e) {

        }
    }

    /**
     * Setup runs only when the adapter is still null, so the layout manager, adapter and click
     * listener are attached once. Every successful load then replaces the adapter's episodes and
     * redraws the whole list.
     */
    public final void onChapterLoaded(DataResult<Chapter> result) {
        if(result.isSuccess()) {
            if(chapterAdapter == null) {
                // Copies the loaded episodes into the chapter on the first load, so the chapter
                // passed to ChapterChallengeActivity carries the list its getNextEpisode walks.
                chapter.setChapterEpisodes(result.getResult().getChapterEpisodes());
                chapterAdapter = new ChapterEpisodeAdapter(this);
                RecyclerView.LayoutManager manager = new LinearLayoutManager(
                        this, RecyclerView.VERTICAL, false);
                binding.episodeList.setLayoutManager(manager);
                binding.episodeList.setAdapter(chapterAdapter);
                chapterAdapter.setListener((index, episode) -> {
                    showEpisodeDetail(index, episode);
                });
            }
            chapterAdapter.setEpisodes(result.getResult().getChapterEpisodes());
            chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示副本详情
     * @param episode 副本信息
     */
    private void showEpisodeDetail(int index, ChapterEpisode episode) {
        binding.episodePanel.setVisibility(View.VISIBLE);
        EventTracker.onEvent("ttzb_risk_sections_start_risk");
        this.selectedEpisode = episode;
        // A best score of 0 is treated as no result yet.
        if(episode.getMyMaxScore() == 0){
            binding.scoreText.setText("暂无成绩");
        } else {
            binding.scoreText.setText("最好成绩: " + episode.getMyMaxScore() + "分");
        }
        // The star drawable is looked up by a name built from the rate score; for example, a rate
        // score of 3 looks up ic_chapter_star_v2_3 in the app package.
        int imageId = getResources().
                getIdentifier("ic_chapter_star_v2_" + episode.getMyRateScore(), "drawable", AppUtils.getAppPackageName());
        binding.starImage.setImageResource(imageId);
        binding.episodeNameText.setText(episode.getName());
        binding.episodeTitleText.setText(episode.getTitle());
        binding.descriptionView.setContent(episode.getDescription());
        // 设置风格标签
        StringListAdapter tagAdapter = new StringListAdapter(this);
        RecyclerView.LayoutManager tagLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.tagList.setLayoutManager(tagLayoutManager);
        tagAdapter.setItems(episode.getDressStyleTags());
        binding.tagList.setAdapter(tagAdapter);

        // 设置奖励标签
        ChapterRewardAdapter rewardAdapter = new ChapterRewardAdapter(this);
        RecyclerView.LayoutManager rewardLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rewardList.setLayoutManager(rewardLayoutManager);
        rewardAdapter.setRewards(episode.getRewards());
        binding.rewardList.setAdapter(rewardAdapter);

        // 设置挑战消耗
        if(episode.getConsume() != null){
            binding.consumeText.setText("x" + episode.getConsume().getCount());
        }
    }

    /**
     * 门票兑换结果
     * @param result 兑换结果
     */
    public final void onExchangeResult(DataResult result) {
        dismissProgress();
        if(result.isSuccess()) {
            // Shows the stored count plus the purchased amount, then adds the same amount to the
            // store, so the text and the store agree; for example, 3 plus 5 shows and stores 8.
            this.binding.ticketCountText.setText(String.valueOf(UserManager.getInstance().getTicketCount() + ticketPrice.getCount()));
            UserManager.getInstance().addTicketCount(ticketPrice.getCount());
            showToast("门票兑换成功，可以开始挑战了哟~");
            if(ticketDialog != null) {
                // Closes the purchase dialog while allowing state loss, so it still works after
                // the activity state has been saved.
                ticketDialog.dismissAllowingStateLoss();
            }
        } else {
            showToast("门票兑换失败，请稍后重试");
        }
    }
}
