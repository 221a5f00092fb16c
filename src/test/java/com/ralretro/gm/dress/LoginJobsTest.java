/*
 * Covers the login screens for a user who starts as a guest, against a fresh local DressServer for
 * each test. openHub accepts the agreement and opens the login screen with its hub fragment. The
 * tests check the agreement gate and phone validation on the code button, a failed WeChat sign-in,
 * and the guest confirmation. The last test drives the SMS screen directly and checks on the
 * server that the code login kept the guest's uid while changing its token and state.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SmsActivity;
import com.ralretro.gm.dress.ui.fragment.LoginSimpleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.manager.UserManager;
import dressserver.DressServer;

/** The login hub and the SMS code login, from a guest's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private DressServer server;

    @Before
    public void startServer() throws Exception {
        server = new DressServer(18090);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the user the server maps to the given token, so a guest's token and a later one can be
     * compared.
     */
    private JsonObject me(String token) {
        return server.getModel().call("GET", "dressuser/v1/user/get/my".split("/"),
                Collections.emptyMap(), null, token, new JsonObject()).getAsJsonObject("result");
    }

    /** After the agreement, the login screen as the profile opens it, with its hub. */
    private static LoginSimpleFragment openHub() {
        AppDriver.agreeAndStart();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("source", "profile"))
                .setup().get();
        // The hub fragment is added asynchronously, so the container is awaited before it is cast
        // and returned.
        AppDriver.idleUntil(() -> login.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        LoginSimpleFragment hub = (LoginSimpleFragment) login.getSupportFragmentManager().findFragmentById(R.id.container);
        return hub;
    }

    /** The code button shakes the agreement until it is ticked, then opens the SMS screen for the phone. */
    @Test
    public void loginHubAsksForTheAgreementThenOpensTheSmsScreen() {
        LoginSimpleFragment hub = openHub();

        hub.binding.inputField.setText("13800138000");
        hub.binding.submitButton.performClick();
        // With the agreement not yet ticked, the code button only shows the notice and starts
        // nothing, which the null started activity shows.
        assertEquals(View.VISIBLE, hub.binding.textSecond.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Tapping the agreement row ticks it and hides the notice; from here a valid number leads
        // on.
        hub.binding.layoutSecond.performClick();
        assertEquals(View.GONE, hub.binding.textSecond.getVisibility());
        hub.binding.inputField.setText("1380013");
        hub.binding.submitButton.performClick();
        // A seven-digit number is refused with an error text, and again no activity starts.
        assertEquals("请输入正确的手机号", hub.binding.textThird.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // WeChat sign-in: there is no WeChat here to ask, the sign-in fails; a refusal WeChat sends back fails it too
        hub.binding.getRoot().findViewById(2131296542).performClick();
        assertTrue(AppDriver.idleUntil(() -> "登录失败，请重试".equals(AppDriver.latestToastText())));
        // The toast is reset so that the second wait sees only the toast caused by the refused
        // response and not the earlier one.
        org.robolectric.shadows.ShadowToast.reset();
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp refused = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        refused.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED;
        // Delivers a denied authorisation response, built with the WeChat SDK's own classes, as if
        // WeChat had answered the login request.
        AppDriver.wechatAnswers("WXEntryActivity", refused);
        assertTrue(AppDriver.idleUntil(() -> "登录失败，请重试".equals(AppDriver.latestToastText())));

        hub.binding.inputField.setText("13800138000");
        hub.binding.submitButton.performClick();
        Intent next = AppDriver.nextStartedActivity();
        assertEquals(SmsActivity.class.getName(), next.getComponent().getClassName());
        // The phone number is passed to the SMS screen in the "data" extra.
        assertEquals("13800138000", next.getStringExtra("data"));
    }

    /** The guest button explains the guest mode, and its confirmation opens the main tabs. */
    @Test
    public void guestButtonOpensTheMainTabs() {
        LoginSimpleFragment hub = openHub();

        // The view is found by its raw resource id and tapped; the guest mode dialog must appear
        // before its button is pressed.
        hub.binding.getRoot().findViewById(2131296794).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(hub.getActivity(), com.ralretro.gm.dress.ui.view.OneBtnDialog.TAG) != null));
        ((com.ralretro.gm.dress.ui.view.OneBtnDialog) AppDriver.dialog(hub.getActivity(), com.ralretro.gm.dress.ui.view.OneBtnDialog.TAG))
                .binding.btnAction.performClick();
        assertEquals(MainActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    /** The code goes out at once, and submitting it binds the guest to the phone and opens the main tabs. */
    @Test
    public void smsCodeLoginBindsTheGuestToThePhone() {
        AppDriver.agreeAndStart();
        // The guest's token and uid are taken before the SMS login, and state 0 marks them as a
        // guest on the server.
        String guestToken = UserManager.getInstance().getToken();
        long guestUid = me(guestToken).get("uid").getAsLong();
        assertEquals(0, me(guestToken).get("state").getAsInt());

        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsActivity.class).putExtra("data", "13800138000"))
                .setup().get();
        // A resend label ending in "s" shows the countdown running, so the code request went out
        // when the screen opened.
        assertTrue(AppDriver.idleUntil(() -> sms.binding.tvResend.getText().toString().endsWith("s")));

        sms.binding.etCode.setText("4321");
        sms.binding.btnSubmit.performClick();
        Intent next = AppDriver.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = UserManager.getInstance().getToken();
        // The login gives a new token for the same uid with state 1, so the guest account was
        // bound to the phone rather than replaced.
        assertNotEquals(guestToken, token);
        assertEquals(guestUid, me(token).get("uid").getAsLong());
        assertEquals(1, me(token).get("state").getAsInt());
    }
}
