/*
 * Bottom sheet that shows an author's nickname and id and offers unfollow, blacklist, unblacklist,
 * copy-id, chat and report actions. initView binds the buttons, observes an AuthorViewModel scoped
 * to the activity, reads the Author from the "data" argument and sizes the window. Network actions
 * show a LoadingDialog and call the view model. The three result handlers then hide the loading
 * dialog, notify the optional AuthorActionListener, update the Author flags and dismiss on
 * success, and finally reset their LiveData to null.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.ChatActivity;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.gyf.immersionbar.ImmersionBar;
import shared.dress.app.core.databinding.AuthorDialogBinding;
import app.ui.adapter.LabelInfo;
import app.viewmodel.AuthorViewModel;
import app.manager.UserManager;
import shared.util.core.helper.DensityHelper;
import shared.util.core.helper.NavBarUtil;
import shared.util.core.helper.ScreenSizeUtil;

/**
 * 用于显示作者的信息，ID，昵称等
 */
public class AuthorDialog extends AbsDialogFragment implements View.OnClickListener {
    private static final String TAG = AuthorDialog.class.getSimpleName();
    private AuthorDialogBinding binding;

    private AuthorViewModel viewModel;

    /**
     * Author read from the arguments. The result handlers flip its following and blacklist flags
     * so updateView can redraw the buttons.
     */
    private Author author;

    private AuthorActionListener listener;

    private LoadingDialog loadingDialog;

    /**
     * The reset at the end of this method re-enters it with null, which returns here, so each real
     * result is handled once.
     */
    private void onBlacklistResult(DataResult<Author> dataResult) {
        if (null == dataResult) {
            return;
        }
        loadingDialog.dismiss();
        // The listener hears failures as well as successes, and hears them before the toast.
        if (null != listener) {
            listener.onBlacklisted(dataResult);
        }
        if (dataResult.isSuccess()) {
            author.setBlacking(true);
            updateView();
            showToast(String.format("将[%s]成功加入黑名单", author.getNickname()));
            dismiss();
        } else {
            showToast(dataResult.getErrorMessage());
        }
        // Clearing the value stops the activity-scoped LiveData from replaying this result to the
        // next dialog that observes it.
        viewModel.getBlacklistAddResult().setValue(null);
    }

    private void onUnblacklistResult(DataResult<Author> dataResult) {
        if (null == dataResult) {
            return;
        }
        loadingDialog.dismiss();
        if (null != listener) {
            listener.onUnblacklisted(dataResult);
        }
        if (dataResult.isSuccess()) {
            author.setBlacking(false);
            updateView();
            showToast(String.format("将[%s]成功移出黑名单", author.getNickname()));
            dismiss();
        } else {
            showToast(dataResult.getErrorMessage());
        }
        // Reset for the same reason as in onBlacklistResult.
        viewModel.getBlacklistRemoveResult().setValue(null);
    }

    private void onUnfollowResult(DataResult<Author> dataResult) {
        if (null == dataResult) {
            return;
        }
        loadingDialog.dismiss();
        if (null != listener) {
            listener.onUnfollowed(dataResult);
        }

        if (dataResult.isSuccess()) {
            author.setFollowing(false);
            updateView();
            showToast(String.format("已取消对[%s]的关注", author.getNickname()));
            dismiss();
        } else {
            showToast(dataResult.getErrorMessage());
        }
        // Reset for the same reason as in onBlacklistResult.
        viewModel.getUnfollowResult().setValue(null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        binding = AuthorDialogBinding.bind(view);
        binding.ivClose.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnFollow.setOnClickListener(this);
        binding.tvCopyId.setOnClickListener(this);
        binding.btnSendPublic.setOnClickListener(this);
        binding.btnReport.setOnClickListener(this);
        binding.btnBlock.setOnClickListener(this);

        loadingDialog = new LoadingDialog();
        // Scoped to the activity, so each dialog opened there shares this view model and its
        // LiveData results.
        viewModel = new ViewModelProvider(getActivity()).get(AuthorViewModel.class);
        // 拉黑作者
        viewModel.getBlacklistAddResult().observe(this, dataResult -> onBlacklistResult(dataResult));
        // 解除拉黑
        viewModel.getBlacklistRemoveResult().observe(this, dataResult -> onUnblacklistResult(dataResult));
        // 取消关注
        viewModel.getUnfollowResult().observe(this, dataResult -> onUnfollowResult(dataResult));

        // Left padding that puts a 146dp-wide block in the middle. On a 1080px screen at density
        // 3, 146dp is 438px, so the padding is (1080 - 438) / 2 = 321px.
        int margin = (ScreenSizeUtil.getScreenWidth() - DensityHelper.dp2px(146.0F)) / 2;
        binding.btnCancel.setPadding(margin, 0, 0, 0);
        binding.btnFollow.setPadding(margin, 0, 0, 0);
        binding.tvCopyId.setPadding(margin, 0, 0, 0);
        binding.btnSendPublic.setPadding(margin, 0, 0, 0);
        binding.btnReport.setPadding(margin, 0, 0, 0);
        binding.btnBlock.setPadding(margin, 0, 0, 0);

        // Requires a Serializable Author under "data". Missing arguments or a missing entry throw
        // here or on the next line.
        author = (Author) getArguments().getSerializable("data");
        binding.tvNickname.setText(author.getNickname());
        binding.tvId.setText(String.valueOf(author.getId()));
        updateView();


        DensityHelper.adaptDensity(getResources());
        // The window spans the full screen width, is anchored to the bottom, and is 340dp tall
        // plus the navigation bar height when a bar is present.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ScreenSizeUtil.getScreenWidth();

        if (NavBarUtil.hasNavBar(getActivity())) {
            lp.height = DensityHelper.dp2px(340.0F) + NavBarUtil.getNavBarHeight();
        } else {
            lp.height = DensityHelper.dp2px(340.0F);
        }
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);

        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.statusBarColor(2131099969);
        immersionBarHelper.init();
    }

    /**
     * btnFollow shows only while following, and its click unfollows. btnCancel shows while the
     * author is not blacklisted and starts blacklisting. btnBlock shows while the author is
     * blacklisted and removes them from the blacklist.
     */
    private void updateView() {
        if (author.isFollowing()) {
            binding.btnFollow.setVisibility(View.VISIBLE);
        } else {
            binding.btnFollow.setVisibility(View.GONE);
        }
        if (author.isBlacking()) {
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnBlock.setVisibility(View.VISIBLE);
        } else {
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_follow:
                loadingDialog.show(getActivity());
                viewModel.unfollowAuthor(author);
                break;
            case R.id.btn_send_public:
                // Chat needs a signed-in user. Otherwise login opens with source "profile".
                if (UserManager.getInstance().isLoggedIn()) {
                    ChatActivity.start(getActivity(), author);
                } else {
                    LoginActivity.launchWithSource(getActivity(), "profile");
                }
                break;
            case R.id.btn_report:
                // Report only forwards to the listener's onClose; the dialog itself stays open.
                if (null != listener) {
                    listener.onClose();
                }
                break;
            case R.id.btn_block:
                loadingDialog.show(getActivity());
                viewModel.blacklistRemove(author);
                break;
            case R.id.tv_copy_id:
                copyAuthorId();
                break;
            case R.id.btn_cancel:
                // Blacklisting is confirmed through a TwoBtnDialog first. Only its confirm button
                // shows the loading dialog and calls blacklistAdd, whose result reaches
                // onBlacklistResult.
                com.ralretro.gm.dress.ui.view.TwoBtnDialog twoBtnDialog = new com.ralretro.gm.dress.ui.view.TwoBtnDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", new LabelInfo("拉黑TA", "确定要拉黑TA吗，拉黑后 \n\n1、解除关注关系并禁止他关注我\n2、禁止互发私信和互评\n3、不能查看TA的空间，也不允许 TA看我\n4、动态里不推荐彼此动态", "我再想想", "确定"));
                twoBtnDialog.setArguments(bundle);
                twoBtnDialog.setButtonListener(new com.ralretro.gm.dress.ui.view.TwoBtnDialog.OnButtonClickListener() {


                    @Override
                    public void onCancel() {
                        twoBtnDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        twoBtnDialog.dismiss();
                        loadingDialog.show(getActivity());
                        viewModel.blacklistAdd(author);
                    }

                    @Override
                    public void close() {

                    }
                });
                twoBtnDialog.show(getActivity());
                break;
        }
    }

    /**
     * Copies the numeric id as plain text and leaves the dialog open.
     */
    private void copyAuthorId() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", String.valueOf(author.getId()));
        cm.setPrimaryClip(mClipData);
        showToast("ID已复制到剪切板");
    }

    public void setListener(AuthorActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each result callback receives the raw DataResult, whether it succeeded or failed.
     */
    public interface AuthorActionListener {
        void onClose();

        void onBlacklisted(DataResult<Author> dataResult);

        void onUnblacklisted(DataResult<Author> dataResult);

        void onUnfollowed(DataResult<Author> dataResult);
    }
}
