/*
 * Shows a chapter challenge result read from the "data" argument: a star image picked by rate
 * score, the score and its change against the previous best, any collected rewards, and either a
 * failure hint or a next button. The retry and next buttons report through
 * ChallengeResultListener, and the close button only dismisses.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.ChallengeResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.databinding.DialogChallengeResultBinding;
import app.ui.adapter.ChapterRewardAdapter;

public class ChallengeResultDialog extends AbsDialogFragment implements View.OnClickListener {

    public static final String TAG = ChallengeResultDialog.class.getSimpleName();

    public DialogChallengeResultBinding binding;

    public ChallengeResult result;

    public ChallengeResultListener listener;

    public interface ChallengeResultListener {
        void onRetry();

        void next();
    }

    public void setListener(ChallengeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = DialogChallengeResultBinding.bind(root);
        binding.ivClose.setOnClickListener(this);
        result = (ChallengeResult) getArguments().getSerializable("data");
        // The drawable is looked up by name, so rate score 3 gives ic_chapter_star3; getIdentifier
        // returns 0 when no drawable has that name.
        int identifier = getResources().getIdentifier("ic_chapter_star" + result.getRateScore(), "drawable", AppUtils.getAppPackageName());
        binding.ivStar.setImageResource(identifier);
        binding.tvScore.setText(String.valueOf(result.getScore()));
        // The change is score minus beforeMaxScore: 850 against 800 shows "+50" and 700 against
        // 800 shows "-100". Zero counts as non-negative and shows "+0".
        int add = result.getScore() - result.getBeforeMaxScore();
        if (add >= 0) {
            binding.tvScoreChange.setText("+" + add);
            binding.tvScoreChange.setTextColor(getResources().getColor(2131099729));
        } else {
            binding.tvScoreChange.setText(String.valueOf(add));
            binding.tvScoreChange.setTextColor(getResources().getColor(2131099943));
        }
        // A previous best of 0 hides the change row entirely.
        if (result.getBeforeMaxScore() == 0) {
            binding.layoutScoreChange.setVisibility(View.GONE);
        } else {
            binding.layoutScoreChange.setVisibility(View.VISIBLE);
        }
        // The reward row appears only for a non-empty reward list and scrolls horizontally.
        if (CollectionUtils.isNotEmpty(result.getCollectedReward())) {
            binding.layoutReward.setVisibility(View.VISIBLE);
            ChapterRewardAdapter adapter = new ChapterRewardAdapter(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.rvReward.setLayoutManager(layoutManager);
            adapter.setRewards(result.getCollectedReward());
            binding.rvReward.setAdapter(adapter);
        } else {
            binding.layoutReward.setVisibility(View.GONE);
        }

        // Rate score 0 shows the failure image and hint and removes the next button. Any other
        // score shows the next button, whose text depends on hasNext: next level or new chapter.
        if (result.getRateScore() == 0) {
            binding.ivResult.setImageResource(2131231090);
            binding.tvFailHint.setVisibility(View.VISIBLE);
            binding.tvFailHint.setText("好遗憾，离成功就差一点点了\n再次挑战试试看吧~");
            binding.btnNext.setVisibility(View.GONE);
        } else {
            binding.ivResult.setImageResource(2131231091);

            binding.tvFailHint.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
            if (result.isHasNext()) {
                binding.btnNext.setText("下一关");
            } else {
                binding.btnNext.setText("挑战新章节");
            }
        }
        binding.btnNext.setOnClickListener(this);
        binding.btnRetry.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This id triggers listener.next and leaves dismissal to the listener.
            case 2131296365:
                if (listener != null) {
                    listener.next();
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_retry:
                if (listener != null) {
                    listener.onRetry();
                }
                break;
        }
    }
}
