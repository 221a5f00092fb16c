/*
 * Lets the user send a ready-made praise sentence on a blog post from a full-width dialog at the
 * bottom of the screen. initView reads the Blog from the "data" argument and closes at once when
 * it is missing. Otherwise it creates a BlogViewModel scoped to this fragment, asks it to load the
 * sentences and observes two results. Loaded sentences reach onSentencesLoaded, which picks one at
 * random; the next button picks again. The send button posts the chosen text as a BlogPraise, and
 * onPraiseResult notifies the listener and closes on success.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import cn.smssdk.gui.R;

import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.CommentFlowerDialogBinding;
import app.viewmodel.BlogViewModel;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;
import java.util.Random;

public class CommentFlowerDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = CommentFlowerDialog.class.getSimpleName();
    public CommentFlowerDialogBinding binding;
    public Blog blog;
    public BlogViewModel viewModel;
    public List<String> sentences;
    /**
     * The sentence currently shown. It stays null until a sentence list has loaded, and it is the
     * text that both send and the listener receive.
     */
    public String selectedText;

    public OnFlowerSentListener listener;
    /**
     * A failed load is ignored, leaving the previous list and shown sentence in place.
     */
    private void onSentencesLoaded(DataResult result) {
        if (result.isSuccess()) {
            this.sentences = (List) result.getResult();
            pickRandomSentence();
        }
    }

    /**
     * On failure a toast is shown and the dialog stays open, so the user can send again.
     */
    public final void onPraiseResult(DataResult<BlogComment> result) {
        if (result.isSuccess()) {
            if ( listener!=null) listener.onSend(selectedText);
            dismiss();
        }else{
            showToast("发送失败");
        }
    }

    public void setListener(OnFlowerSentListener listener) {
        this.listener = listener;
    }

    public final void pickRandomSentence(){
        // When the CollectionUtils.isNotEmpty check does not pass, selectedText and the shown text keep their previous
        // values.
        if (CollectionUtils.isNotEmpty(sentences)){
            Random random = new Random();
            // nextInt(size) yields 0 to size-1, e.g. 0, 1 or 2 for three sentences. The same
            // sentence can come up twice in a row.
            int randomIndex = random.nextInt(sentences.size());
            selectedText = sentences.get(randomIndex);
            binding.sentenceText.setText(selectedText);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case 2131296394:{
                // The dialog stays open after posting; it only closes when onPraiseResult sees a
                // successful result.
                BlogPraise blogPraise = new BlogPraise();
                blogPraise.setContent(this.selectedText);
                blogPraise.setBlogId(blog.getId());
                blogPraise.setTargetId(blog.getId());
                blogPraise.setTargetType(1);
                blogPraise.setTargetUid(blog.getAuthor().getId());
                viewModel.postComment(blogPraise);
                break;
            }
            case R.id.btn_next:{
                pickRandomSentence();
                break;
            }
            case 2131296634:{
                dismiss();
                break;
            }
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
    public void initView(Bundle savedInstanceState, View rootView) {
        // 查找视图
        binding = CommentFlowerDialogBinding.bind(rootView);
        binding.nextButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        AdaptScreenUtils.closeAdapt(getResources());
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full screen width with BOTTOM gravity makes the dialog span the bottom edge, while the
        // height wraps the content.
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        com.gyf.immersionbar.ImmersionBar helper = com.gyf.immersionbar.ImmersionBar.with(this);
        helper.statusBarColor(2131099969);
        helper.init();
        if (getArguments()!=null){
            blog = (Blog) getArguments().getSerializable("data");
        }
        // Returning here skips creating the view model and observers, so no load is requested for
        // a missing blog.
        if (blog==null) {
            dismiss();
            return;
        }
        viewModel = new ViewModelProvider(this).get(BlogViewModel.class);
        viewModel.loadPraiseComments();
        // Both observers use the fragment itself as lifecycle owner. Tag results feed the sentence
        // list, and comment results carry the send outcome.
        viewModel.getTagsData().observe(this, result -> {
            onSentencesLoaded(result);
        });
        viewModel.getCommentData().observe(this, result -> {
            onPraiseResult(result);
        });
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
        return 2131492951;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public interface OnFlowerSentListener {
        void onSend(String content);
    }
}
