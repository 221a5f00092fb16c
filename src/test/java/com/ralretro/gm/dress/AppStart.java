package com.ralretro.gm.dress;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SplashActivity;
import com.ralretro.gm.dress.ui.view.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dressserver.DressServer;

/**
 * The README's start: the app started from its launcher with Robolectric as the host, against the game
 * server stand-in, the way a user goes: splash, privacy dialog (agree), main tabs, each tab in turn.
 * Prints what each screen shows and saves a picture of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        DressServer server = new DressServer(18090);
        server.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppDriver.idleUntil(() -> AppDriver.dialog(splash, PrivacyDialog.TAG) != null);
            DialogFragment privacy = AppDriver.dialog(splash, PrivacyDialog.TAG);
            AppDriver.show("1-splash", splash, privacy.getDialog());

            ((PrivacyDialog) privacy).binding.btnAgree.performClick();
            Intent next = AppDriver.nextStartedActivity();
            System.out.println("== agreed; next screen: " + next.getComponent().getClassName());

            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = controller.get();
            TabLayout tabs = main.findViewById(main.binding.tabLayout.getId());
            AppDriver.idleUntil(() -> tabs.getTabCount() > 0);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).select();
                AppDriver.idleUntil(() -> false);
                AppDriver.show("2-main-tab" + i, main, null);
            }
        } finally {
            server.stop();
        }
    }
}
