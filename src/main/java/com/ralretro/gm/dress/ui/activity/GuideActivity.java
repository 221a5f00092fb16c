/*
 * Runs a tap-through tutorial whose progress is held in step. The first click case sets step to 1,
 * reveals the step layouts and moves the pulsing scale animation to the main image. Each click on
 * the second case's view then advances step from 1 to 4, swapping the step and slot images, and at
 * step 4 reveals the finish layout. Within this class the screen is closed only through
 * finishGuide, which stores showGuide=true in MMKV before finishing, including when the exit
 * dialog opened by the back key is confirmed.
 */
package com.ralretro.gm.dress.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import app.ui.binding.GuideBinding;
import app.ui.adapter.LabelInfo;
import app.network.secure.EventTracker;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

    public GuideBinding binding;
    /**
     * One animation instance is shared: loaded in initViews and started in turn on the start
     * image, the main image and the finish button, clearing the previous view first.
     */
    public ScaleAnimation scaleAnimation;
    /**
     * Stays 0 until the first click case runs; while it is 0, the second click case matches no
     * branch and does nothing.
     */
    public int step;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the shared animation so it does not keep running after the screen is destroyed.
        if (scaleAnimation != null) scaleAnimation.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the exit confirmation instead.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296653:
                showNextStep();
                EventTracker.onEvent("ttzb_guide_1_cli");
                break;
            case 2131296659:
                switch (step) {
                    case 1:
                        EventTracker.onEvent("ttzb_guide_2_cli");
                        step = 2;
                        binding.stepTwoImage.setImageResource(2131231157);
                        binding.mainImage.setImageResource(2131231174);
                        binding.secondSlotImage.setImageResource(2131231162);
                        binding.thirdSlotImage.setImageResource(2131231165);
                        binding.firstSlotImage.setImageResource(2131231160);
                        binding.fourthSlotImage.setImageResource(2131231166);
                        break;
                    case 2:
                        EventTracker.onEvent("ttzb_guide_3_cli");
                        step = 3;
                        binding.stepThreeImage.setImageResource(2131231168);
                        binding.mainImage.setImageResource(2131231172);
                        binding.secondSlotImage.setImageResource(2131231162);
                        binding.thirdSlotImage.setImageResource(2131231164);
                        binding.firstSlotImage.setImageResource(2131231161);
                        binding.fourthSlotImage.setImageResource(2131231166);
                        break;
                    case 3:
                        EventTracker.onEvent("ttzb_guide_4_cli");
                        step = 4;
                        binding.stepFourImage.setImageResource(2131231156);
                        binding.mainImage.setImageResource(2131231175);
                        binding.secondSlotImage.setImageResource(2131231162);
                        binding.thirdSlotImage.setImageResource(2131231164);
                        binding.firstSlotImage.setImageResource(2131231160);
                        binding.fourthSlotImage.setImageResource(2131231167);
                        break;
                    case 4:
                        EventTracker.onEvent("ttzb_guide_5_cli");
                        // step stays 4, so further clicks here repeat this branch and restart the
                        // finish button animation.
                        binding.stepFiveImage.setImageResource(2131231176);
                        binding.finishLayout.setVisibility(View.VISIBLE);
                        binding.mainImage.clearAnimation();
                        binding.finishButton.startAnimation(scaleAnimation);
                        break;
                }
                break;
            case 2131296398:
                EventTracker.onEvent("ttzb_guide_6_cli");
                // Only this case reports RESULT_OK to the caller; the other exits finish with the
                // default result.
                setResult(RESULT_OK);
                finishGuide();
                break;
            case 2131296626:
                showExitDialog();
                break;
            case 2131296842:
                finishGuide();
                break;
        }
    }

    private static void confirmExit(GuideActivity guideActivity) {
        guideActivity.finishGuide();
    }

    /**
     * Stores showGuide as true before finishing, so completion is recorded on each exit.
     */
    public final void finishGuide() { MMKV.defaultMMKV().encode("showGuide", true);finish();}

    public final void showNextStep() {
        // Enters the first step; repeating this case sets step back to 1 without restoring earlier
        // images.
        step = 1;
        binding.startImage.clearAnimation();
        binding.stepLayout.setVisibility(View.VISIBLE);
        binding.stepHintLayout.setVisibility(View.VISIBLE);
        binding.mainImage.startAnimation(scaleAnimation);
    }

    public final void showExitDialog() {
        final TwoBtnDialog dialog = new TwoBtnDialog();
        Bundle data = new Bundle();
        data.putSerializable("data", new LabelInfo("还没学完，小可爱确定要退出吗？", "继续学习", "学会并退出"));
        dialog.setArguments(data);
        dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Confirming leaves through finishGuide, so even an early exit records the guide
                // as shown.
                confirmExit(GuideActivity.this);
            }

            @Override
            public void onCancel() { dialog.dismiss(); }

            @Override
            public void close() { }
        });
        dialog.show(this);
    }

    public final void initViews() {
        binding.startImage.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);
        binding.mainImage.setOnClickListener(this);
        binding.finishButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        // The cast requires R.anim.guide_scale to define a single scale animation; a set or other
        // type would throw ClassCastException here.
        scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.guide_scale);
        binding.startImage.startAnimation(scaleAnimation);
    }
}
