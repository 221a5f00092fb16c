/*
 * Checks a phone number with an SMS code and logs in with it. onCreate reads the number from the
 * "data" extra and registers an SMSSDK event handler. It then either resumes a cooldown saved in
 * MMKV under "smsAt" or requests a code at once. The handler sends its UI work to the main thread
 * and starts a 60-second countdown after a text code is sent. The countdown blocks resends and
 * shows the voice-code option in its last 30 seconds. Submitting passes the code and phone to
 * appViewModel.loginByPhone, and the outcome returns as a sticky LoginEvent whose status decides
 * whether to retry, show an error or open MainActivity.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.wrapper.TokenVerifyResult;

import com.mob.secverify.ui.component.CommonProgressDialog;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.SmsActivityBinding;
import app.ui.adapter.ItemInfo;
import app.network.secure.EventTracker;
import app.dress.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

public class SmsActivity extends BaseActivity {
    public SmsActivityBinding binding;

    /**
     * Set from the "data" extra. It is used in the tip text and in every text, voice and login
     * request.
     */
    public String phone;
    /**
     * Time in ms of the last successful text-code send. It mirrors "smsAt" in MMKV so the cooldown
     * survives leaving and reopening the screen.
     */
    public long lastSendTime;
    /**
     * Only one countdown runs at a time: startCountdown cancels the previous one, and onDestroy
     * cancels the last.
     */
    public CountDownTimer countDownTimer;

    /**
     * Any result other than -1 or 0 has its data cast to Throwable and printed, then goes through
     * the same failure path as result 0.
     */
    public EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result == -1) {
                //回调完成
                if (event == 3) {
                    //不处理
                } else if (event == 2) {
                    //获取验证码成功
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonProgressDialog.dismissProgressDialog();
                            showToast("短信发送成功");
                            // The send time is saved both in MMKV and in the field. onResendClick
                            // checks the field, and onCreate reads the stored value.
                            MMKV.defaultMMKV().encode("smsAt", System.currentTimeMillis());
                            lastSendTime = System.currentTimeMillis();
                            startCountdown(60000);
                        }
                    });
                } else if (event == 8) {
                    //语音验证发送成功
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonProgressDialog.dismissProgressDialog();
                            showToast("语音验证码发送成功，请注意接听");
                        }
                    });
                } else if (event == 9) {
                    TokenVerifyResult tokenVerifyResult = (TokenVerifyResult) data;
                }
            } else if (result == 0) {
                //回调有误
                onSendError();
            } else {
                //回调异常
                ((Throwable) data).printStackTrace();
                onSendError();
            }
        }
    };

    /**
     * A tap 45 s after a send returns without a request. After 60 s it shows progress and asks for
     * a new text code, and the outcome arrives in smsEventHandler.
     */
    private void onResendClick(View view) {
        if (System.currentTimeMillis() - lastSendTime < 60000L) {
            return;
        }
        CommonProgressDialog.showProgressDialog(this);
        SMSSDK.getVerificationCode("10531022", "86", phone);
    }

    /**
     * A voice request needs confirmation in the dialog, and closing the dialog sends nothing. A
     * voice send does not update lastSendTime or restart the countdown.
     */
    private void onVoiceCodeClick(View view) {
        OneBtnDialog dialog = new OneBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new ItemInfo("语音验证码", "我们将以电话的方式告知你验证码，请注意收听", "立即发送"));
        dialog.setArguments(bundle);
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                CommonProgressDialog.showProgressDialog(SmsActivity.this);
                SMSSDK.getVoiceVerifyCode("86", phone);
            }

            @Override
            public void close() {
                dialog.dismiss();
            }
        });
        dialog.show(this);
    }

    /**
     * Stops with a toast when the input is empty. Otherwise the Login carries the code with status
     * 0 and the phone as its union id, and the reply comes back through onLoginEvent.
     */
    private void onSubmitClick(View view) {
        String code = binding.etCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        CommonProgressDialog.showProgressDialog(this);
        Login login = new Login(code, 0);
        login.setUnionId(phone);
        appViewModel.loginByPhone(login);
    }

    /**
     * Puts the phone number into the "data" extra. It adds the new-task flag when the context is
     * not an Activity.
     */
    public static void start2(Context context, String data) {
        Intent intent = new Intent(context, SmsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Shared failure path. It posts to the main thread because it is called from inside the SDK
     * event handler. It restores the resend link so the user can try again.
     */
    public final void onSendError() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonProgressDialog.dismissProgressDialog();
                showToast("短信发送失败");
                binding.tvResend.setText("重新发送");
                binding.tvResend.setTextColor(getResources().getColor(2131099729));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SmsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        phone = getIntent().getStringExtra("data");
        binding.tvTip.setText("验证码已通过短信发送至+86 " + phone);

        SMSSDK.registerEventHandler(smsEventHandler);

        // Example: a code sent 20 s ago leaves 60000 - 20000 = 40000 ms, so the countdown resumes
        // at 40 s and no code is sent. A stored 0 or a send older than 60 s requests a code
        // immediately.
        lastSendTime = MMKV.defaultMMKV().decodeLong("smsAt", 0L);
        if (System.currentTimeMillis() - lastSendTime < 60000L) {
            // 继续上次未结束的倒计时
            startCountdown((int) (60000L - (System.currentTimeMillis() - lastSendTime)));
        } else {
            CommonProgressDialog.showProgressDialog(this);
            SMSSDK.getVerificationCode("10531022", "86", phone);
        }

        binding.tvResend.setOnClickListener(view -> onResendClick(view));
        binding.tvVoice.setOnClickListener(view -> onVoiceCodeClick(view));

        // The keyboard opens 600 ms later from a Timer thread, which cancels itself after its
        // single run.
        binding.etCode.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput();
                timer.cancel();
            }
        }, 600L);

        binding.btnSubmit.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(smsEventHandler);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * As a sticky subscriber, it can receive an event posted before subscription. Status 1
     * resubmits the same Login; 0 and 2 hide progress and show a toast; 3 records the event, loads
     * user info and opens MainActivity. Any status is removed at the end so it isn't delivered
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        switch (loginEvent.login.getStatus()) {
            case 0:
                dismissProgress();
                showToast(getString(2131755083));
                break;
            case 1:
                appViewModel.loginByPhone(loginEvent.login);
                break;
            case 2:
                dismissProgress();
                if (StringUtils.isEmpty(loginEvent.login.getMsg())) {
                    showToast(getString(2131755213));
                } else {
                    showToast(loginEvent.login.getMsg());
                }
                break;
            case 3:
                EventTracker.onEvent("ttzb_login_succ");
                appViewModel.loadUserInfo();
                MainActivity.launch(this);
                break;
        }
        EventBus.getDefault().removeStickyEvent(loginEvent);
    }

    @Override
    public void onResume() {
        super.onResume();

        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.fitsSystemWindows(true);
        immersionBarHelper.statusBarDarkFont(true);
        immersionBarHelper.statusBarColor(2131099969);
        immersionBarHelper.navigationBarColor(2131099969);
        immersionBarHelper.init();
    }

    /**
     * Ticks once a second. For example, at 45000 ms left the link reads "45s" with voice hidden;
     * at 30000 ms it reads "30s" and voice appears, because 30 > 30 is false. onFinish only
     * restores the link's text and color.
     */
    public final void startCountdown(int millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvResend.setText(millisUntilFinished / 1000L + "s");
                binding.tvResend.setTextColor(getResources().getColor(2131099947));
                if (millisUntilFinished / 1000L > 30L) {
                    binding.layoutVoice.setVisibility(View.GONE);
                } else {
                    binding.layoutVoice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                binding.tvResend.setText("重新发送");
                binding.tvResend.setTextColor(getResources().getColor(2131099729));
            }
        };
        countDownTimer.start();
    }
}
