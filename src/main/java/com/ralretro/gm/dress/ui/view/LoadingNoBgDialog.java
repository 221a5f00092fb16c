/*
 * A loading dialog whose loading view is tinted with one color resource and animated only while
 * the dialog is started. onStart sets the started flag and schedules a delayed task that starts
 * the animation if the flag is still set. onStop clears the flag and stops the animation under the
 * same lock, so a stop within the 200 ms window keeps the task from starting the animation
 * afterwards. isCancelableOnTouchOutside and onBackKeyPressed both return false.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.LoadingNoBgBinding;

import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class LoadingNoBgDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = LoadingDialog.class.getSimpleName();
    public LoadingNoBgBinding binding;
    /**
     * Guarded by the dialog's own monitor; onStart and onStop write it and the delayed task reads
     * it to decide whether the late start still applies.
     */
    private boolean started;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = LoadingNoBgBinding.bind(root);
        binding.loadingView.setViewColor(getContext().getResources().getColor(2131099729));
        binding.loadingView.setCircleColor(getContext().getResources().getColor(2131099729));
        binding.loadingView.setDrawPath(true);
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public int getThemeResId() {
        return 2131820786;
    }

    @Override
    public int getLayoutId() {
        return 2131493027;
    }


    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before the task is scheduled, so the task sees true unless onStop has run in
        // between.
        synchronized (this) {
            started = true;
        }
        // Starts the loading animation after a short delay.
        ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // This runs 200 ms after onStart, through ThreadUtils, and reads binding at that time.
                // Neither the result callback nor the error callback does anything.
                synchronized (LoadingNoBgDialog.this) {
                    if (started) {
                        binding.loadingView.startAnim(1600);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(Throwable t) {

            }
        }, 200L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onStop() {
        // Clearing the flag and stopping inside the lock means a task still waiting on the lock
        // sees false and skips startAnim, while a task that already started is stopped here.
        synchronized (this) {
            started = false;
            binding.loadingView.stopAnim();
        }
        super.onStop();
    }

}
