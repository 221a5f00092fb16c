/*
 * Lists the user's mail, opens a detail dialog for each message, deletes read mail after a
 * confirmation, and claims attachments, crediting coins and gems locally. Four LiveData streams
 * from the view model drive the screen, each feeding a handler for one kind of request. The delete
 * and collect requests show a progress dialog and rely on their result handlers to hide it. The
 * list is fetched on every resume and again after a read, a delete or a claim.
 */
package com.ralretro.gm.dress.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralretro.gm.dress.entity.Email;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.EmailDialog;
import com.ralretro.gm.dress.ui.view.GiftDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import app.ui.binding.EmailActivityBinding;
import app.manager.UserManager;
import app.ui.adapter.EmailAdapter;
import app.viewmodel.EmailViewModel;
import app.ui.adapter.LabelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Mailbox screen. Each view-model result is routed to one of the handlers below, and most
 * successes trigger loadEmails again.
 */
public class EmailActivity extends BaseActivity {
    public EmailActivityBinding binding;
    public EmailViewModel viewModel;
    /**
     * Created on the first list result rather than in onCreate.
     */
    public EmailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmailActivityBinding.inflateDetached(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = getViewModel(EmailViewModel.class);
        // Observers are registered once per creation, with this activity as lifecycle owner, so
        // results are delivered only while it is started.
        viewModel.getEmailList().observe(this, this::onEmailsLoaded);
        viewModel.getEmail().observe(this, this::onDetailLoaded);
        viewModel.getResult().observe(this, this::onDeleteResult);
        viewModel.getRewardList().observe(this, this::onRewardClaimed);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.confirmButton.setOnClickListener(this::onDeleteClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(2131099969);
        bar.navigationBarColor(2131099730);
        bar.init();
        // Reloads on every resume, so the list is fetched again whenever the screen returns to the
        // foreground.
        viewModel.loadEmails();
    }

    /**
     * Asks for confirmation first. Only the dialog's delete button calls deleteReadMails; close
     * does nothing here and cancel only dismisses.
     */
    private void onDeleteClicked(View view) {
        TwoBtnDialog dialog = new TwoBtnDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", new LabelInfo(
                "确定删除已读邮件吗？\n删除后无法恢复",
                "取消",
                "删除"));
        dialog.setArguments(args);
        dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
            @Override
            public void close() {
            }

            // The progress shown here stays up until a result handler calls dismissProgress.
            @Override
            public void onConfirm() {
                dialog.dismiss();
                showProgress();
                viewModel.deleteReadMails();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(this);
    }

    public final void onEmailsLoaded(DataResult<List<Email>> result) {
        // The adapter and layout manager are set up on the first result only; later results reuse
        // them.
        if (adapter == null) {
            adapter = new EmailAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnEmailClickListener(this::onEmailClicked);
        }
        // The list appears only on success with CollectionUtils.isNotEmpty true. Otherwise the empty layout covers it,
        // and the adapter keeps its old items.
        if (result.isSuccess() && CollectionUtils.isNotEmpty(result.getResult())) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            adapter.setEmails(result.getResult());
            adapter.notifyDataSetChanged();
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores the returned mail and reloads the list, so the list is fetched again after each
     * readMail result.
     */
    public final void onDetailLoaded(DataResult<Email> result) {
        viewModel.loadEmails();
    }

    private void onEmailClicked(int position, Email email) {
        // Status 1 triggers readMail before the dialog opens. The attachment action then shows
        // progress, which a result handler hides.
        if (email.getStatus() == 1) {
            viewModel.readMail(email.getId());
        }
        EmailDialog dialog = new EmailDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", email);
        dialog.setListener(new EmailDialog.OnEmailActionListener() {
            @Override
            public void close() {
            }

            @Override
            public void onDownloadAttachment() {
                dialog.dismiss();
                showProgress();
                viewModel.collectMail(email.getId());
            }
        });
        dialog.setArguments(args);
        dialog.show(this);
    }

    /**
     * Hides the progress shown on confirm. On failure it shows the server's message, or a generic
     * text when that message is null or empty.
     */
    public final void onDeleteResult(DataResult result) {
        dismissProgress();
        if (result.isSuccess()) {
            showToast("邮件删除成功");
            viewModel.loadEmails();
        } else {
            if (StringUtils.isEmpty(result.getErrorMessage())) {
                showToast("删除失败");
            } else {
                showToast(result.getErrorMessage());
            }
        }
    }

    /**
     * Hides the progress from the attachment action. Type 2 rewards add coins and type 1 rewards
     * add gems; every reward, of whatever type, also becomes a Gift of type 0 for the dialog. For
     * rewards [type 2, count 50] and [type 1, count 3], coins rise by 50, gems by 3, and two gifts
     * are shown.
     */
    public final void onRewardClaimed(DataResult<List<Reward>> result) {
        dismissProgress();
        if (result.isSuccess()) {
            List<Gift> gifts = new ArrayList<>();
            for (Reward emailReward : result.getResult()) {
                if (emailReward.getType() == 2) {
                    UserManager.getInstance().addCoins(emailReward.getCount());
                } else if (emailReward.getType() == 1) {
                    UserManager.getInstance().addGems(emailReward.getCount());
                }
                Gift gift = new Gift();
                gift.setNum(emailReward.getCount());
                gift.setName(emailReward.getName());
                gift.setType(0);
                gift.setUrl(emailReward.getIcon());
                gifts.add(gift);
            }
            GiftDialog dialog = new GiftDialog();
            Bundle args = new Bundle();
            // The gifts are wrapped in a new DataResult with retCd 0 and passed as the "data"
            // argument.
            DataResult<List<Gift>> wrapper = new DataResult<>();
            wrapper.setRetCd(0);
            wrapper.setT(gifts);
            args.putSerializable("data", wrapper);
            dialog.setArguments(args);
            dialog.show(this);
            // The list is fetched again after a successful claim.
            viewModel.loadEmails();
        } else {
            if (StringUtils.isEmpty(result.getErrorMessage())) {
                showToast("奖励领取失败，请稍后重试");
            } else {
                showToast(result.getErrorMessage());
            }
        }
    }
}
