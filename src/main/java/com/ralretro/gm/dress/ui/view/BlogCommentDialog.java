/*
 * Bottom sheet of actions on one blog comment: copy its text, report it through FeedbackActivity,
 * or delete it when the signed-in user wrote it. initView reads the BlogComment from the "data"
 * argument, shows or hides delete, and observes the void-action LiveData of an activity-scoped
 * BlogViewModel. Delete shows a LoadingDialog and calls deleteComment. onDeleteResult then hides
 * the loading dialog, informs the optional listener, toasts on success, resets the LiveData and
 * closes the sheet.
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
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.FeedbackActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.gyf.immersionbar.ImmersionBar;
import shared.dress.app.core.databinding.BlogCommentDialogBinding;
import app.viewmodel.BlogViewModel;
import app.manager.UserManager;
import shared.util.core.helper.DensityHelper;
import shared.util.core.helper.ScreenSizeUtil;

public class BlogCommentDialog extends AbsDialogFragment implements View.OnClickListener {
    private static final String TAG = BlogCommentDialog.class.getSimpleName();
    private BlogCommentDialogBinding binding;

    private BlogViewModel viewModel;

    private LoadingDialog loadingDialog;

    private BlogComment comment;

    private BlogCommentListener listener;

    /**
     * Copies the comment text as plain text and closes the sheet.
     */
    private void copyCommentContent() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", comment.getContent());
        cm.setPrimaryClip(mClipData);
        showToast("评论已复制到剪切板");
        dismiss();
    }

    /**
     * Hides the loading dialog before the null check, so the null echo caused by the reset below
     * also reaches dismiss. The listener call and the final dismiss run on failure too; only
     * success shows a toast.
     */
    private void onDeleteResult(DataResult dataResult) {
        loadingDialog.dismiss();
        if (null == dataResult) {
            return;
        }

        if (null != listener) {
            listener.onDeleted(dataResult);
        }

        if (dataResult.isSuccess()) {
            showToast("评论删除成功");
        }

        // Clearing the LiveData keeps this result from being replayed to a later observer.
        viewModel.getVoidActionData().setValue(null);
        dismiss();
    }

    public void setListener(BlogCommentListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_report:
                // Builds a feedback record whose attachment carries source type 3, the comment
                // text and its id. The author's id is added as the target only when the comment
                // has an author. The sheet is not dismissed.
                Feedback feedback = new Feedback();

                Feedback.Attachment attachment = new Feedback.Attachment();
                attachment.setSourceType(3L);
                attachment.setSourceContent(comment.getContent());
                attachment.setSourceId(comment.getId());
                if (null != comment.getAuthor()) {
                    attachment.setTargetUid(comment.getAuthor().getId());
                }

                feedback.setAttachment(attachment);

                FeedbackActivity.launch(getActivity(), feedback);
                break;
            case R.id.btn_copy:
                copyCommentContent();
                break;
            case R.id.btn_delete:
                loadingDialog.show(getActivity());
                viewModel.deleteComment(comment);
                break;
        }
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
        binding = BlogCommentDialogBinding.bind(view);
        binding.ivClose.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnReport.setOnClickListener(this);

        int margin = (ScreenSizeUtil.getScreenWidth() - DensityHelper.dp2px(146.0F)) / 2;
        binding.btnCopy.setPadding(margin, 0, 0, 0);
        binding.btnDelete.setPadding(margin, 0, 0, 0);
        binding.btnReport.setPadding(margin, 0, 0, 0);

        // Must be set before updateView, which reads it. A missing argument throws here or in
        // updateView.
        comment = (BlogComment) getArguments().getSerializable("data");
        updateView();

        loadingDialog = new LoadingDialog();
        // Activity-scoped and observed with this dialog as lifecycle owner, so results stop
        // arriving once the dialog is destroyed.
        viewModel = new ViewModelProvider(getActivity()).get(BlogViewModel.class);
        viewModel.getVoidActionData().observe(this, dataResult -> onDeleteResult(dataResult));

        DensityHelper.adaptDensity(getResources());
        // Full width and anchored to the bottom; unlike AuthorDialog, the height is left to the
        // layout.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ScreenSizeUtil.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);

        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.statusBarColor(2131099969);
        immersionBarHelper.init();
    }

    private void updateView() {
        // Delete shows only when the comment has an author whose id equals the signed-in user id.
        // A comment without an author hides it.
        if (null != comment.getAuthor() && comment.getAuthor().getId() == UserManager.getInstance().getUserId()) {
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btnDelete.setVisibility(View.GONE);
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
        return 2131492903;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    public interface BlogCommentListener {
        void onDeleted(DataResult dataResult);
    }
}
