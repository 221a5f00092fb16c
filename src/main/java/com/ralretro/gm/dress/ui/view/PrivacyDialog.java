/*
 * Consent dialog that shows privacy text with two tappable titles and passes the quit and agree
 * buttons to an optional PrivacyListener. initView builds a SpannableString in which each
 * bracketed title gets a ClickableSpan opening WebViewActivity and a blue ForegroundColorSpan. It
 * also loads a drawable resource through Glide into the watermark icon with rounded corners.
 * Unlike the other dialogs here, it reports false for cancel on outside touch.
 */
package com.ralretro.gm.dress.ui.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.PrivacyDialogBinding;

public class PrivacyDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = PrivacyDialog.class.getSimpleName();
    public PrivacyDialogBinding binding;

    public PrivacyListener listener;

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.privacy_dialog;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                // Neither button dismisses the dialog; closing is left to the listener, and with
                // no listener set the taps do nothing.
                if (listener != null) listener.onCancel();
                break;
            case R.id.btn_agree:
                if (listener != null) listener.onConfirm();
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        binding = PrivacyDialogBinding.bind(view);
        binding.btnQuit.setOnClickListener(this);
        binding.btnAgree.setOnClickListener(this);
        String string = "《用户协议》";
        SpannableString sps = new SpannableString("本个人信息保护指引将通过" + string + "与《隐私政策》帮助你了解我们如何收集、处理个人信息。\n" +
                "1. 我们可能会申请系统设备权限收集国际移动设备识别码，以及收集其他设备信息如网络设备硬件地址、日志信息，用于识别设备进行安全风控和自定义壁纸装扮信息找回。\n" +
                "2. 我们可能会申请存储权限，用于下载及缓存相关装扮素材文件。");
        // Span offsets are counted in chars: the prefix 本个人信息保护指引将通过 is 12 chars long, so 《用户协议》
        // covers 12 up to 18.
        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getActivity(), "http://www.app-site.example/service_policy.html");
            }
        }, 12, 12 + string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sps.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorBlue)), 12, 12 + string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String policy = "《隐私政策》";

        // Char 18 is 与, so 《隐私政策》 begins at 19 and covers 19 up to 25; editing any text before
        // either title means recomputing both hard-coded offsets.
        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getActivity(), "http://www.app-site.example/privacy_policy.html");
            }
        }, 19, 19 + policy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sps.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorBlue)), 19, 19 + policy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the titles would
        // only be colored.
        binding.contentInfo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contentInfo.setText(sps);

        // The bitmap arrives asynchronously, so the callback checks that the activity still exists
        // before it builds the drawable.
        Glide.with(getActivity())
                .asBitmap()
                .load(Integer.valueOf(2131558400))
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (getActivity() == null || getActivity().isDestroyed()) return;
                        RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                        // The corner radius is in pixels and applies to the decoded bitmap.
                        roundDrawable.setCornerRadius(32);
                        binding.iconWatermark.setImageDrawable(roundDrawable);
                    }
                });
    }

    public interface PrivacyListener {
        void onCancel();

        void onConfirm();
    }
}
