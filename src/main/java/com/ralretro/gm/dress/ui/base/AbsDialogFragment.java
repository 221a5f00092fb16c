/*
 * Base for dialog fragments whose subclass supplies the layout, theme, back-key handling,
 * outside-touch cancelling, view setup and tag. onCreateDialog builds the Dialog and inflates the
 * content view, and onActivityCreated then adds the key listener and calls initView with that
 * view, so initView always runs after the dialog exists. onStart sizes the window to widthRatio of
 * the display width unless shouldApplyWidth says no. show adds the fragment under its tag and
 * removes any fragment already registered under that tag in the same transaction. The dismiss
 * listener is called from the dialog's dismiss callback and again from onDestroy.
 */
package com.ralretro.gm.dress.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.LogUtils;

public abstract class AbsDialogFragment extends DialogFragment {

    /**
     * Fraction of the display width used by applyWidth, e.g. 0.9 on a 1080 px wide display gives
     * 972 px.
     */
    public float widthRatio = 0.9f;

    public View contentView;

    /**
     * Set in onCreateDialog to the same Dialog that getDialog returns.
     */
    public Dialog dialog;

    public interface DismissListener {
        void onDismiss();
    }

    public DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    public abstract int getLayoutId();

    public abstract int getThemeResId();

    public abstract boolean onBackKeyPressed();

    public abstract boolean isCancelableOnTouchOutside();

    public abstract void initView(Bundle savedInstanceState, View contentView);

    /** Tag under which the dialog is added to the fragment manager. */
    public abstract String getDialogTag();

    /**
     * Subclasses return true to have onPause dismiss a showing dialog.
     */
    public boolean shouldDismissOnPause() {
        return false;
    }

    /**
     * Returning false keeps the width the theme and layout give the window.
     */
    public boolean shouldApplyWidth() {
        return true;
    }

    /**
     * Only the ACTION_DOWN of the back key reaches onBackKeyPressed, whose return value says
     * whether the key is consumed; the ACTION_UP falls through to the default branch and returns
     * false, as does every other key.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return onBackKeyPressed();
                }
            default:
                break;
        }
        return false;
    }

    private void onDialogDismiss(DialogInterface dialog) {
        LogUtils.eTag("DialogFragment", "dialog onDismiss");
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Does nothing if this fragment is already added or the context is not a FragmentActivity.
     * commit throws if the activity's state is already saved; that exception is caught and only
     * printed.
     */
    public void show(Context context) {
        if (!isAdded()) {
            if (context instanceof FragmentActivity) {
                try {
                    String tag = getDialogTag();
                    FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    Fragment fragment = manager.findFragmentByTag(tag);
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                    transaction.add(this, tag);
                    transaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void showToast(String text) {
        // getContext being non-null means the fragment is attached, so getActivity can be used for
        // the destroyed check.
        if (getContext() != null && !getActivity().isDestroyed()) {
            ToastUtils toast = ToastUtils.make();
            toast.setBgColor(getResources().getColor(2131099708));
            toast.setTextColor(getResources().getColor(2131099969));
            toast.setTextSize(14);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show(text);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Exceptions from super.dismiss are caught and ignored.
            super.dismiss();
        } catch (Exception e) {

        }

    }

    /**
     * True when any fragment is registered under this tag, which need not be this instance and
     * need not be visible.
     */
    public boolean isShowing() {
        if (getActivity() == null)
            return false;
        Fragment fragment = getActivity().
                getSupportFragmentManager().findFragmentByTag(getDialogTag());
        if (fragment == null)
            return false;
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is non-null here because onCreateDialog has already run.
        getDialog().setOnKeyListener((dialog, keyCode, event) ->
                onDialogKey(dialog, keyCode, event));
        initView(savedInstanceState, contentView);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), getThemeResId());
        // Inflated with a null parent, so the root view is attached by dialog.setContentView
        // rather than by the inflater.
        contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(),
                null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        dialog.setOnDismissListener(dialog -> {
            onDialogDismiss(dialog);
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        LogUtils.eTag("DialogFragment", "onDestroy");
        // The listener also runs from onDialogDismiss, so it can be called more than once for one
        // dialog.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a dialog that is currently showing is dismissed, and only when the subclass asks
        // for it.
        if (shouldDismissOnPause() && getDialog() != null
                && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldApplyWidth()) {
            applyWidth();
        }
    }

    /**
     * Returns early when the activity is gone or finishing, or when there is no dialog. Width is
     * the display width times widthRatio, truncated to an int; height always wraps the content.
     */
    public void applyWidth() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (getDialog() == null)
            return;
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();

        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        params.width = (int) (display.getWidth() * widthRatio);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }
}
