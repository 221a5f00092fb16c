/*
 * Base fragment that must be hosted by a BaseActivity, since onAttach casts the context to one and
 * throws ClassCastException otherwise. Activity-scoped and application-scoped view models come
 * from that host, while getViewModel gives models scoped to this fragment. onActivityCreated
 * fetches UserViewModel and creates a LoadingDialog, and onDestroy dismisses both that dialog and
 * the shared CommonProgressDialog. showLoading shows CommonProgressDialog rather than
 * loadingDialog.
 */
package com.ralretro.gm.dress.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.UserViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.ralretro.gm.dress.ui.view.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    public LoadingDialog loadingDialog;
    public UserViewModel appViewModel;
    public ViewModelProvider viewModelFactory;
    public BaseActivity activity;

    /**
     * Valid only after onAttach, because activity is null before that.
     */
    public <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return activity.getViewModel(modelClass);

    }

    public <T extends ViewModel> T getAppViewModel(Class<T> modelClass) {
        return activity.getAppViewModel(modelClass);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appViewModel = getAppViewModel(UserViewModel.class);
        loadingDialog = new LoadingDialog();
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Scoped to this fragment, so these models are separate from the host activity's models of the
     * same class.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        if (viewModelFactory == null) {
            viewModelFactory = new ViewModelProvider(this);
        }
        return viewModelFactory.get(modelClass);

    }

    public void showToast(String text) {
        ToastUtils toast = ToastUtils.make();
        toast.setBgColor(getResources().getColor(2131099708));
        toast.setTextColor(getResources().getColor(2131099969));
        toast.setTextSize(14);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show(text);
    }

    public void dismissLoading() {
        // loadingDialog is still null before onActivityCreated, so this check also covers
        // fragments destroyed early.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        CommonProgressDialog.dismissProgressDialog();
    }

    public void showLoading() {
        CommonProgressDialog.showProgressDialog(activity);

    }
}
