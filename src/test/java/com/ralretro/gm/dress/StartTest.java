/*
 * Checks the first launch end to end against a local DressServer built on port 18090 for each
 * test. The splash screen shows the privacy dialog; agreeing yields a device token held by
 * UserManager and stored in MMKV under "userToken", which the server accepts, and starts the main
 * screen with its five tabs. A second splash start then finds the consent kept, shows no dialog
 * and starts the main screen again.
 */
package com.ralretro.gm.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SplashActivity;
import com.ralretro.gm.dress.ui.view.PrivacyDialog;
import com.tencent.mmkv.MMKV;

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

/** The launcher, the privacy consent, the guest device session and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A new instance is built for every test in startServer.
     */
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

    @Test
    public void agreeingGivesADeviceSessionAndTheMainTabsThenTheConsentIsKept() {
        // setup runs the splash through create, start and resume, after which the privacy dialog
        // is awaited.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog(splash, PrivacyDialog.TAG) != null));
        ((PrivacyDialog) AppDriver.dialog(splash, PrivacyDialog.TAG)).binding.btnAgree.performClick();

        // Agreeing starts the main screen; this intent is later used to build it.
        Intent next = AppDriver.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = UserManager.getInstance().getToken();
        // Both null and empty count as no token.
        assertFalse(token == null || token.isEmpty());
        // The token is stored under "userToken" as well as held in memory.
        assertEquals(token, MMKV.defaultMMKV().decodeString("userToken"));
        // The token is checked on the server model directly; retCd 0 means it was accepted for the
        // current user.
        JsonObject me = server.getModel().call("GET", "dressuser/v1/user/get/my".split("/"),
                Collections.emptyMap(), null, token, new JsonObject());
        assertEquals(0, me.get("retCd").getAsInt());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen must end up with five tabs.
        assertTrue(AppDriver.idleUntil(() -> main.binding.tabLayout.getTabCount() == 5));

        // a second start: the consent is kept, so no dialog, and the main tabs follow the splash delay
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the first main screen started is not this start's
        }
        // The same process still holds the stored consent, so this start takes the no-dialog path.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent second = AppDriver.nextStartedActivity();
        // Asserted after the start intent is taken, so the dialog check covers the screen after
        // its delay.
        assertNull(AppDriver.dialog(again, PrivacyDialog.TAG));
        assertNotNull(second);
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }
}
