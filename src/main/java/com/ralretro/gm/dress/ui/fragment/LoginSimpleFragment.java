/*
 * Renders a login screen whose login buttons stay blocked until the agreement checkbox is ticked.
 * A blocked tap shakes the warning text and vibrates instead. Each login path first stores a
 * loginType code. When UserManager holds no token, the path asks appViewModel.createDeviceToken
 * and stops, and onLoginEvent status 5 later resumes it from that code. onLoginEvent arrives over
 * EventBus only between onStart and onStop; it also records the last login type in MMKV on success
 * and picks failure toasts by the same code. The Huawei path sets needsOAuthResume, so onResume
 * restarts it until AGConnect reports success or failure.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.gui.R;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectUser;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.entity.Global;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SmsActivity;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RomUtils;
import app.ui.binding.SearchFormBinding;
import app.lib.main.core.social.QqWechatLoginHelper;
import app.dress.event.LoginEvent;
import app.manager.UserManager;
import app.ui.adapter.ItemInfo;
import app.viewmodel.LastLoginTypeViewModel;
import app.network.secure.EventTracker;
import app.network.secure.OperatorUtils;
import app.lib.main.core.onekey.OneKeyLoginHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginSimpleFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView, and every other method reads its views through it, so none of them may
     * run before the view is inflated.
     */
    public SearchFormBinding binding;
    /**
     * Cast from the host in onActivityCreated, so the fragment must sit in a LoginActivity or the
     * cast throws ClassCastException; the loginType 4 path calls its startAuth.
     */
    public LoginActivity loginActivity;
    public LastLoginTypeViewModel viewModel;
    /**
     * Code of the login path in progress: 1 one-tap, 10 QQ/WeChat, 0 Huawei, 4 the LoginActivity
     * auth, -1 guest; onLoginEvent reads it to resume, record and pick toasts.
     */
    public int loginType;
    /**
     * Replaced in onActivityCreated by the "source" argument, which can make it null when the key
     * is absent; updateSplashVisibility treats null and empty like any non-splash source.
     */
    public String sourceType = "splash";

    /**
     * Stores the source under the "source" key that onActivityCreated reads back; getArguments()
     * is dereferenced there without a check, so this is the required way to create the fragment.
     */
    public static LoginSimpleFragment newInstance(String source) {
        LoginSimpleFragment fragment = new LoginSimpleFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = SearchFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
        viewModel = getViewModel(LastLoginTypeViewModel.class);
        sourceType = getArguments().getString("source");
        initViews();
        // Each last-login-type value only leads to updateSplashVisibility; observing with the view
        // lifecycle owner stops updates once the view is destroyed.
        viewModel.getLastLoginType().observe(getViewLifecycleOwner(), result -> {
            onSplashStateChanged(result);
        });
        binding.inputField.requestFocus();
        // layoutFirst and textFourth are hidden on every creation, and the button label depends
        // only on Global.bindPhone.
        binding.layoutFirst.setVisibility(View.GONE);
        binding.textFourth.setVisibility(View.GONE);
        if (Global.bindPhone) {
            binding.submitButton.setText("验证并绑定");
        } else {
            binding.submitButton.setText("验证并登录");
        }
    }

    private void onSplashStateChanged(Integer type) {
        updateSplashVisibility(type);
    }

    /**
     * False on each new instance; every login case in onClick checks it first, and only the two
     * agreement ids flip it.
     */
    public boolean agreementChecked;
    /**
     * Shared by the animator's update and end listeners, which change the same object and reapply
     * it to textSecond.
     */
    public ConstraintLayout.LayoutParams layoutParams;
    /**
     * Built once in initViews, so startShakeAnimation assumes initViews has already run.
     */
    public ValueAnimator splashAnimator;

    /**
     * Static, so the click handlers open pages through Utils.getApp() instead of the fragment's activity.
     * The grey colour covers the whole text first, and the pink link spans are laid over it.
     */
    public static SpannableString buildAgreementText() {
        int textColor = Color.parseColor("#999999");
        int clickTextColor = Color.parseColor("#FFAFC3");
        String url = null;
        String loginProText = "";
        // Operator types 1 to 3 each pick a terms title and link; any other value leaves the title
        // empty and url null, so proIndex becomes 0 and the operator spans cover zero characters.
        if (OperatorUtils.getOperatorType() == 1) {
            loginProText = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getOperatorType() == 2) {
            loginProText = "《中国联通认证服务条款》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getOperatorType() == 3) {
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
            loginProText = "《中国电信认证服务条款》";
        }
        String text = "我已阅读并同意用户协议和隐私政策以及" + loginProText + "，未注册的手机号验证通过后将自动注册";
        SpannableString spannableString = new SpannableString(text);
        int proIndex = text.indexOf(loginProText);
        final String finalUrl = url;
        spannableString.setSpan(new ForegroundColorSpan(textColor), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(Utils.getApp(), finalUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default ClickableSpan underline; the colour comes from the separate
                // ForegroundColorSpan added after it.
                ds.setUnderlineText(false);
            }
        }, proIndex, proIndex + loginProText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(clickTextColor), proIndex, proIndex + loginProText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty("用户协议")) {
            // In the fixed text the keyword starts at index 7, after the seven characters 我已阅读并同意,
            // so the span covers 7 to 11; the hard-coded 4 is the keyword length.
            int userIndex = text.indexOf("用户协议");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(Utils.getApp(),
                            "http://www.outfit-studio.example/service_policy.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, userIndex, userIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(clickTextColor), userIndex, userIndex + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty("隐私政策")) {
            // Here the keyword follows 用户协议和, so lastIndexOf gives 12 and the span covers 12 to
            // 16.
            int userIndex = text.lastIndexOf("隐私政策");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(Utils.getApp(),
                            "http://www.outfit-studio.example/privacy_policy.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, userIndex, userIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(clickTextColor), userIndex, userIndex + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public final void initViews() {
        // Every listener here is this fragment, so all taps go through onClick, which dispatches
        // on the view id.
        binding.submitButton.setOnClickListener(this);
        binding.iconSixth.setOnClickListener(this);
        binding.iconSeventh.setOnClickListener(this);
        binding.iconThird.setOnClickListener(this);
        binding.iconFourth.setOnClickListener(this);
        binding.iconFirst.setOnClickListener(this);
        binding.iconSecond.setOnClickListener(this);
        binding.layoutSecond.setOnClickListener(this);
        binding.getRoot().findViewById(2131296794).setOnClickListener(this); // 游客, not kept by the binding

        binding.iconFifth.setOnClickListener(this);

        // LinkMovementMethod is what lets the ClickableSpans in the agreement text respond to
        // taps.
        binding.textFirst.setText(buildAgreementText());
        binding.textFirst.setMovementMethod(LinkMovementMethod.getInstance());

        layoutParams = (ConstraintLayout.LayoutParams) binding.textSecond.getLayoutParams();
        // Margin start runs from 23 to 33 pt; with a 100 ms duration and repeat count 3 the sweep
        // plays four times, about 400 ms, before the end listener settles it at 28 pt.
        splashAnimator = ValueAnimator.ofInt(23, 33);
        AdaptScreenUtils.closeAdapt(activity.getResources());
        splashAnimator.addUpdateListener(animation -> {
            applyAnimatedMargin(animation);
        });
        splashAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutParams.setMarginStart(AdaptScreenUtils.pt2Px(28.0F));
                binding.textSecond.setLayoutParams(layoutParams);
            }
        });
        splashAnimator.setDuration(100);
        splashAnimator.setRepeatCount(3);
        if (RomUtils.isHuawei()) {
            binding.iconSecond.setVisibility(View.VISIBLE);
        } else {
            binding.iconSecond.setVisibility(View.GONE);
        }
    }

    private void applyAnimatedMargin(ValueAnimator animation) {
        // ofInt delivers boxed Integer values, so the cast unboxes; each frame converts pt to
        // pixels and reassigns the params so the layout is redone.
        int animatedValue = (int) animation.getAnimatedValue();
        layoutParams.setMarginStart(AdaptScreenUtils.pt2Px(animatedValue));
        binding.textSecond.setLayoutParams(layoutParams);
    }

    public final void startShakeAnimation() {
        // Reveals the warning views that ticking the agreement box hides again.
        binding.textSecond.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        splashAnimator.start();
        // The same 50 ms vibration is used for phone input errors.
        VibrateUtils.vibrate(50L);
    }

    public final void updateSplashVisibility(int result) {
        // iconSeventh is hidden only when sourceType is exactly "splash"; null, empty or any other
        // source shows it.
        if (StringUtils.isEmpty(sourceType) || !sourceType.equals("splash")) {
            binding.iconSeventh.setVisibility(View.VISIBLE);
        } else {
            binding.iconSeventh.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Each login case returns through startShakeAnimation while agreementChecked is false; the
        // guest, clear, agreement and back cases do not check it.
        switch (view.getId()) {
            case 2131296794:
                //游客
                showGuestDialog();
                break;
            case R.id.iv_clear:
                binding.inputField.setText(null);
                break;
            // Both agreement ids reach one toggle body by falling through; ticking also hides the
            // warning text and divider, while unticking only swaps the image.
            case 2131296619:
                //协议
            case 2131296821:
                if (!agreementChecked) {
                    agreementChecked = true;
                    binding.iconFifth.setImageResource(2131231185);
                    binding.textSecond.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                } else {
                    agreementChecked = false;
                    binding.iconFifth.setImageResource(2131231184);
                }
                break;
            case 2131296553:
                //移动号 一键登录
                if (!agreementChecked) {
                    startShakeAnimation();
                    return;
                }
                EventTracker.onEvent("ttzb_login_qq_or_wechat_cli");
                // The progress dialog is shown before the token check, so it covers both the token
                // request and the one-tap start.
                CommonProgressDialog.showProgressDialog(activity);
                // loginType is set before the token check so that case 5 in onLoginEvent can
                // resume this path after createDeviceToken.
                loginType = 1;
                // When StringUtils.isEmpty accepts the token, createDeviceToken runs and this tap ends here. The one-tap
                // start is then left to case 5.
                if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    appViewModel.createDeviceToken();
                    return;
                }
                OneKeyLoginHelper.getInstance().start();
                break;
            case 2131296384:
                //获取验证码
                if (!agreementChecked) {
                    startShakeAnimation();
                    return;
                }
                String tipMsg = "";
                // Only emptiness and a length under 11 are checked; "12345", with 5 characters,
                // yields the second message, while any input of 11 or more characters goes to
                // SmsActivity.
                String inputPhone = binding.inputField.getText().toString();
                if (StringUtils.isEmpty(inputPhone)) {
                    tipMsg = "请输入手机号";
                } else if (inputPhone != null && inputPhone.length() < 11) {
                    tipMsg = "请输入正确的手机号";
                }
                // An empty tipMsg means validation passed; the inline error is then hidden and the
                // keyboard closed before the SMS page opens.
                if (StringUtils.isEmpty(tipMsg)) {
                    binding.textThird.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(activity);
                    SmsActivity.start2(activity, inputPhone);
                } else {
                    VibrateUtils.vibrate(50L);
                    // On failure the message appears both inline in textThird and as a toast.
                    binding.textThird.setVisibility(View.VISIBLE);
                    binding.textThird.setText(tipMsg);
                    showToast(tipMsg);
                }
                break;
            case 2131296542:
                //QQ/微信登录
                if (!agreementChecked) {
                    startShakeAnimation();
                    return;
                }
                // On status 3 this code is stored as lastLoginType 3.
                loginType = 10;
                EventTracker.onEvent("ttzb_login_qq_or_wechat_cli");
                if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    appViewModel.createDeviceToken();
                    return;
                }
                QqWechatLoginHelper.create(activity).login();
                break;
            case 2131296546:
                //华为登录
                if (!agreementChecked) {
                    startShakeAnimation();
                    return;
                }
                // loginType is cleared on this path, so onLoginEvent records no last login type
                // and resumes nothing for it.
                loginType = 0;
                EventTracker.onEvent("ttzb_login_qq_or_wechat_cli");
                if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    appViewModel.createDeviceToken();
                    return;
                }
                signInWithHuawei();
                break;
            case 2131296551:
                if (!agreementChecked) {
                    startShakeAnimation();
                    return;
                }
                // On status 3 this code is stored as lastLoginType 1, and after a device token is
                // created, case 5 continues with loginActivity.startAuth.
                loginType = 4;
                EventTracker.onEvent("ttzb_login_qq_or_wechat_cli");
                if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    appViewModel.createDeviceToken();
                    return;
                }
                loginActivity.startAuth();
                break;
            case 2131296634:
                //返回
                activity.finish();
                break;
        }
    }

    /**
     * Created lazily on the first showGuestDialog call and reused afterwards, with its listener
     * attached only once.
     */
    public OneBtnDialog guestDialog;

    public boolean needsOAuthResume = false;

    public final void showGuestDialog() {
        if (guestDialog == null) {
            guestDialog = new OneBtnDialog();

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", new ItemInfo(
                    getString(2131755158),
                    getString(2131755157), "知道了", false));
            guestDialog.setArguments(bundle);
            guestDialog.setListener(new OneBtnDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    EventTracker.onEvent("ttzb_guest_ok_cli");
                    guestDialog.dismissAllowingStateLoss();
                    //游客登录=-1
                    loginType = -1;
                    // With loginType -1, case 5 launches MainActivity once the token arrives, and
                    // status 4 picks the guest-specific toast.
                    if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                        showLoading();
                        appViewModel.createDeviceToken();
                        return;
                    }
                    // With a token already present the guest goes straight to MainActivity, with
                    // no login event involved.
                    MainActivity.launch(activity);
                }

                @Override
                public void close() {

                }
            });
        }
        EventTracker.onEvent("ttzb_guest_dialog_show");
        // Dismisses a still-attached instance first, so show is never called on a dialog that is
        // already added.
        if (guestDialog.isAdded()) {
            guestDialog.dismiss();
        }
        guestDialog.show(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onEvent("ttzb_login_page_show");
        // The flag is set by signInWithHuawei and cleared when that sign-in succeeds or fails.
        // While it is set, each resume starts that sign-in again.
        if (needsOAuthResume) {
            signInWithHuawei();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop; the subscriber is not sticky, so a LoginEvent
        // posted while the fragment is stopped is not delivered here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Status 0 is a failure toast, 1 passes the result to loginByPhone, 2 shows the message
        // (with a fallback when StringUtils.isEmpty accepts it), 3 is success, 4 is a failure toast by path, and
        // 5 resumes the pending login.
        switch (event.login.getStatus()) {
            case 0:
                dismissLoading();
                showToast(getString(2131755083));
                break;
            case 1:
                // Status 1 leaves the loading indicator up and hands the event's login object to
                // loginByPhone.
                appViewModel.loginByPhone(event.login);
                break;
            case 2:
                dismissLoading();
                // An empty or null message falls back to the string resource, so a toast is always
                // shown.
                if (StringUtils.isEmpty(event.login.getMsg())) {
                    showToast(activity.getString(2131755213));
                } else {
                    showToast(event.login.getMsg());
                }
                break;
            case 3:
                EventTracker.onEvent("ttzb_login_succ");
                appViewModel.loadUserInfo();
                //记录最后一次登录的方式
                if (loginType == 1) {
                    MMKV.defaultMMKV().encode("lastLoginType", 2);
                } else if (loginType == 4) {
                    MMKV.defaultMMKV().encode("lastLoginType", 1);
                } else if (loginType == 10) {
                    MMKV.defaultMMKV().encode("lastLoginType", 3);
                }
                dismissLoading();
                // loadUserInfo above is only called, not awaited, before loading is dismissed and
                // MainActivity opens.
                MainActivity.launch(activity);
                break;
            case 4:
                dismissLoading();
                // Every path except the guest gets the same message, so the 1 and 4 branches match
                // the else branch.
                if (loginType == 1) {
                    showToast(getString(2131755213));
                } else if (loginType == 4) {
                    showToast(getString(2131755213));
                } else if (loginType == -1) {
                    showToast(getString(2131755155));
                } else {
                    showToast(getString(2131755213));
                }
                break;
            case 5:
                // loadUserInfo runs on status 5 whatever loginType holds.
                appViewModel.loadUserInfo();
                // Resumes the login that was held back by createDeviceToken in onClick or the guest dialog.
                // loginType 10 is not resumed here.
                if (loginType == 1) {
                    OneKeyLoginHelper.getInstance().start();
                } else if (loginType == 4) {
                    loginActivity.startAuth();
                } else if (loginType == -1) {
                    dismissLoading();
                    MainActivity.launch(activity);
                }
                break;
        }
    }

    /**
     * 华为登录
     */
    public final void signInWithHuawei() {
        // Success does not dismiss this loading indicator; it passes the result on to
        // appViewModel.login, and only the failure listener dismisses it here.
        showLoading();
        //设置标记
        needsOAuthResume = true;
        //华为登录
        AGConnectAuth.getInstance().signIn(activity, 1)
                .addOnSuccessListener(signInResult -> {
                    // Both listeners clear the flag first, so onResume stops restarting the
                    // sign-in once either one fires.
                    needsOAuthResume = false;
                    AGConnectUser agConnectUser = signInResult.getUser();
                    HashMap<String, Object> map = new HashMap<>();
                    // The payload pairs a fixed accountType of 11 with the signed-in user's photo
                    // URL, uid and display name.
                    map.put("accountType", 11);
                    map.put("avatar", agConnectUser.getPhotoUrl());
                    map.put("hmsUid", agConnectUser.getUid());
                    map.put("nickname", agConnectUser.getDisplayName());
                    appViewModel.login(map);
                }).addOnFailureListener(e -> {
                    needsOAuthResume = false;
                    dismissLoading();
                    // Failure shows the same message as LoginEvent status 0.
                    showToast(getString(2131755083));
                });
    }
}
