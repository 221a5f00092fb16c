/*
 * Shows the sign-in days from SignInViewModel in a three-column staggered grid and lets the user
 * claim the current reward. Each days load sets hasPrize when any day has prize type 2, and
 * hasPrize decides both the button image and whether a tap signs in or just closes the dialog. A
 * successful sign-in credits the returned gifts locally by medium type, stores today's date in
 * MMKV under "signInDate", shows a GiftDialog with the result and reloads the days. loadingDialog
 * covers both the first load and the sign-in request.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.SignInDay;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.SignInDialogBinding;
import app.manager.UserManager;
import app.ui.adapter.SignInAdapter;
import app.viewmodel.SignInViewModel;

import java.util.Date;
import java.util.List;

public class SignInDialog extends AbsDialogFragment implements View.OnClickListener {

    public static final String TAG = SignInDialog.class.getSimpleName();
    public SignInDialogBinding binding;
    public SignInListener listener;
    public SignInViewModel viewModel;
    public LoadingNoBgDialog loadingDialog;
    public SignInAdapter signInAdapter;
    /**
     * Recomputed on every successful days load; while false, a tap on the sign-in image closes the
     * dialog instead of signing in.
     */
    public boolean hasPrize = false;

    public interface SignInListener {
        void onSignIn();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_in_dialog;
    }


    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }


    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomInputDialog;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_button:
                dismissAllowingStateLoss();
                break;
            case R.id.sign_in_image:
                // The listener is notified before the request is sent, so it runs whether or not
                // the sign-in later succeeds.
                if (hasPrize) {
                    if (listener != null) {
                        listener.onSignIn();
                    }
                    loadingDialog.show(getContext());
                    viewModel.signIn();
                } else {
                    dismissAllowingStateLoss();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        binding = SignInDialogBinding.bind(view);
        binding.signInImage.setOnClickListener(this);
        initArguments();
        viewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        loadingDialog = new LoadingNoBgDialog();
        // The loading dialog shown here is closed in onDaysLoaded when the first days result
        // arrives.
        loadingDialog.show(getContext());
        viewModel.loadSignInDays();
        // These observers are bound to this dialog's lifecycle.
        viewModel.getSignInDaysResult().observe(this, dataResult -> onDaysLoaded(dataResult));
        viewModel.getGiftResult().observe(this, dataResult -> onSignInResult(dataResult));
    }

    private void onDaysLoaded(DataResult signInDaysResult) {
        loadingDialog.dismissAllowingStateLoss();
        showSignInDays(signInDaysResult);

    }

    /**
     * The days are reloaded after every sign-in result, successful or not, so the grid, hasPrize
     * and the button image reflect the server's new state.
     */
    private void onSignInResult(DataResult giftsResult) {
        loadingDialog.dismissAllowingStateLoss();
        viewModel.loadSignInDays();
        // A retCd of 0 counts as success here, the same test showSignInDays uses.
        if (giftsResult.getRetCd() == 0) {
            List<Gift> gifts = (List<Gift>) giftsResult.getResult();
            for (Gift gift : gifts) {
                // Medium type 2 adds coins and type 1 adds gems; gifts of any other type are not
                // credited locally.
                if (gift.getMediumType() == 2) {
                    UserManager.getInstance().addCoins(gift.getNum());
                } else if (gift.getMediumType() == 1) {
                    UserManager.getInstance().addGems(gift.getNum());
                }
            }
            // Today's date is stored as an eight-digit year-month-day string under the same key
            // that showSignInDays writes when no prize is left.
            MMKV.defaultMMKV().encode("signInDate", TimeUtils.date2String(new Date(), "yyyyMMdd"));
            GiftDialog giftDialog = new GiftDialog();
            Bundle bundle = new Bundle();
            // The whole DataResult, not just its gift list, is passed to GiftDialog as "data".
            bundle.putSerializable("data", giftsResult);
            giftDialog.setArguments(bundle);
            giftDialog.show(getContext());
        } else {
            showToast(getResources().getString(R.string.sign_in_fail));
        }
    }

    public final void showSignInDays(DataResult<List<SignInDay>> days) {
        // A null or failed result leaves the grid, hasPrize and the image unchanged.
        if (days == null || days.getRetCd() != 0) {
            return;
        }
        if (signInAdapter == null) {
            signInAdapter = new SignInAdapter(getContext());
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            binding.signInRecycler.setLayoutManager(staggeredGridLayoutManager);
            binding.signInRecycler.setAdapter(signInAdapter);
        }
        signInAdapter.setSignInDays(days.getResult());
        signInAdapter.notifyDataSetChanged();
        // Reset before the scan so a reload with no type-2 day clears the flag left by an earlier
        // load.
        hasPrize = false;
        for (SignInDay day : days.getResult()) {
            if (day.getPrizeType() == 2) {
                hasPrize = true;
                break;
            }
        }
        if (hasPrize) {
            binding.signInImage.setImageResource(R.drawable.icon_get_pet);
        } else {
            // With no claimable day left, today's date is recorded as well and the image switches
            // to the already-signed-in icon.
            MMKV.defaultMMKV().encode("signInDate", TimeUtils.date2String(new Date(), "yyyyMMdd"));
            binding.signInImage.setImageResource(R.drawable.icon_has_sign_in);
        }
    }

    public final void initArguments() {
        getArguments();
    }
}
