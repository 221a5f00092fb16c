/*
 * Runs the login screen. onCreate shows LoginSimpleFragment, and a LoginEvent with status 7 closes
 * the SecVerify page and starts the Tencent SDK login through startAuth. The SDK's reply comes
 * back through onActivityResult into authCallback. On success that callback stores the token and
 * openid in loginHelper and posts a LoginEvent with status 1 and type 4. onLoginEvent then sends
 * that event to appViewModel.loginByPhone. A later status 3 or 2 closes the screen, on success or
 * with a toast.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Global;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.LoginSimpleFragment;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.module.common.core.binding.LoginBinding;
import app.dress.event.LoginEvent;
import app.share.ApiHolder;
import app.network.secure.EventTracker;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Created once in the constructor and handed to both loginHelper.login and
     * Tencent.onActivityResultData, so the SDK's reply reaches the same ThirdPartyLoginCallback.
     */
    public IUiListener authCallback;

    /**
     * Set in onCreate, and set again lazily in startAuth if it is still null.
     * ThirdPartyLoginCallback writes the token and openid into it through getLoginHelper.
     */
    public Tencent loginHelper;

    /**
     * Holds the "source" extra. The value "bind" turns on Global.bindPhone, "mob" suppresses the
     * slide-out animation in finish, and any value is passed to LoginSimpleFragment.
     */
    public String source;

    public LoginBinding binding;

    public LoginActivity() {
        super();
        authCallback = new ThirdPartyLoginCallback();
    }

    public static Tencent getLoginHelper(LoginActivity activity) {
        return activity.loginHelper;
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context, so
     * the flag is added only in that case.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as launch, plus the "source" extra that onCreate reads.
     */
    public static void launchWithSource(Context context, String source) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Every failure branch shows the same string resource through one of the show*Error helpers.
     * Only a non-empty JSONObject reaches handleJson.
     */
    public class AuthCallback extends DefaultUiListener {
        @Override
        public void onError(UiError e) {
            showRequestError(LoginActivity.this, getString(2131755213));
        }

        @Override
        public void onCancel() {
            showCancelError(LoginActivity.this, getString(2131755213));
        }

        /**
         * An empty JSONObject such as {} is treated as a failure, the same as null.
         */
        @Override
        public void onComplete(Object objectData) {
            if (objectData == null) {
                showNullError(LoginActivity.this, getString(2131755213));
                return;
            }
            JSONObject jsonObject = (JSONObject) objectData;
            if (jsonObject.length() == 0) {
                showEmptyError(LoginActivity.this, getString(2131755213));
                return;
            }
            handleJson(jsonObject);
        }

        public void handleJson(JSONObject jsonObject) {
            // only the subclass implementation is ever used
            throw null;
        }
    }

    /**
     * A null source also gets the animation, since "mob".equals(null) is false.
     */
    @Override
    public void finish() {
        super.finish();
        if (!"mob".equals(source)) {
            overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
        }
    }

    /**
     * The five helpers differ only in name; each one shows msg as a toast.
     */
    public static void showJsonError(LoginActivity client, String msg) {
        client.showToast(msg);
    }

    public static void showNullError(LoginActivity client, String msg) {
        client.showToast(msg);
    }

    public static void showEmptyError(LoginActivity client, String msg) {
        client.showToast(msg);
    }

    public static void showRequestError(LoginActivity client, String msg) {
        client.showToast(msg);
    }

    public static void showCancelError(LoginActivity client, String msg) {
        client.showToast(msg);
    }

    /**
     * Left empty, so this screen shows nothing for that hook.
     */
    @Override
    public void showTeenyIfNeeded() {

    }

    public class ThirdPartyLoginCallback extends AuthCallback {
        @Override
        public void handleJson(JSONObject jsonObject) {
            try {
                // getString throws JSONException when a key is missing. A reply lacking any of the
                // three keys therefore ends in the error toast and posts no event.
                String accessToken = jsonObject.getString("access_token");
                String expiresIn = jsonObject.getString("expires_in");
                String openId = jsonObject.getString("openid");
                // Type 4 combined with status 1 is the case that onLoginEvent's case 1 turns into
                // appViewModel.loginByPhone.
                Login login = new Login(accessToken, 4);
                LoginActivity.getLoginHelper(LoginActivity.this).setAccessToken(accessToken, expiresIn);
                login.setUnionId(openId);
                login.setStatus(1);
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(login));
                LoginActivity.getLoginHelper(LoginActivity.this).setOpenId(openId);
            } catch (JSONException e) {
                showJsonError(LoginActivity.this, getString(2131755213));
            }
        }
    }

    /**
     * Opens the third-party login page.
     */
    public void startAuth() {
        // Called from onLoginEvent on status 7. The SDK is asked for scope "all" with QR login
        // off. The landscape restore flag is added only when the activity is locked to sensor
        // landscape.
        if (loginHelper == null) {
            loginHelper = ApiHolder.getApi();
        }
        // This writes into the activity's own intent, not into the options map passed to the SDK.
        getIntent().putExtra("KEY_FORCE_QR_LOGIN", false);
        HashMap<String, Object> options = new HashMap<>();
        int selfOrientation = getRequestedOrientation();
        if (selfOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            //开启横屏
            options.put(Constants.KEY_RESTORE_LANDSCAPE, true);
        }
        options.put(Constants.KEY_SCOPE, "all");
        options.put(Constants.KEY_QRCODE, false);
        // The reply comes back through onActivityResult, which forwards it to authCallback.
        loginHelper.login(this, authCallback, options);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        source = getIntent().getStringExtra("source");
        // Global.bindPhone is true only when source equals "bind"; a missing extra gives false.
        Global.bindPhone = "bind".equals(source);
        loginHelper = ApiHolder.getApi();
        // After recreation the fragment manager restores the fragment itself, so the fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, LoginSimpleFragment.newInstance(source));
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // results coming back from the third-party login page
        if (requestCode == 11101 || requestCode == 10102) {
            // Only these two request codes go to the SDK. super still receives every result,
            // including these two.
            Tencent.onActivityResultData(requestCode, resultCode, data, authCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Status 3 ends the flow with success. Status 7 starts the SDK login. Status 1 with type 4
        // passes the SDK result on. Status 2 ends with an error toast. Any other value does
        // nothing.
        switch (event.login.getStatus()) {
            case 3:
                //登录成功
                EventTracker.onEvent("ttzb_login_succ");
                // Loads the user, closes the progress dialog and this screen, then opens
                // MainActivity.
                appViewModel.loadUserInfo();
                //关闭弹框
                CommonProgressDialog.dismissProgressDialog();
                //主动销毁
                finish();
                MainActivity.launch(this);
                break;
            case 7:
                showProgress();
                SecVerify.finishOAuthPage();
                startAuth();
                break;
            case 1: {
                if (event.login.getType() == 4) {
                    showProgress();
                    // Status 1 events with any other login type are ignored here.
                    appViewModel.loginByPhone(event.login);
                }
                break;
            }
            case 2: {
                //关闭Activity
                finish();
                CommonProgressDialog.dismissProgressDialog();
                // When StringUtils.isEmpty(msg) holds, the generic string is shown instead of the server message.
                if (StringUtils.isEmpty(event.login.getMsg())) {
                    showToast(getString(2131755213));
                } else {
                    showToast(event.login.getMsg());
                }
                break;
            }

        }
    }
}
