package com.ralretro.gm.dress;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import dressserver.DressServer;

@RunWith(RobolectricTestRunner.class)
public class R1ExploreTest {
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

    static void frags(FragmentManager fm, String ind) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(ind + f.getClass().getSimpleName() + " tag=" + f.getTag() + " added=" + f.isAdded());
            if (f.isAdded()) frags(f.getChildFragmentManager(), ind + "  ");
        }
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            if (f.isAdded()) { T t = find(f.getChildFragmentManager(), c); if (t != null) return t; }
        }
        return null;
    }

    @Test
    public void explore() {
        Intent next = AppDriver.agreeAndStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppDriver.idleUntil(() -> find(main.getSupportFragmentManager(), HomeFragment.class) != null);
        long end = System.currentTimeMillis() + 3000;
        AppDriver.idleUntil(() -> System.currentTimeMillis() > end);
        frags(main.getSupportFragmentManager(), "");
        System.out.println("TEXTS " + AppDriver.visibleTexts(main.getWindow().getDecorView()));
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        View[] buttons = {home.binding.dressButton, home.binding.riskButton, home.binding.storeButton, home.binding.goodsButton,
                home.binding.taskButton, home.binding.wheelButton, home.binding.paintingButton, home.binding.nextButton, home.binding.prevButton};
        for (View b : buttons) {
            try {
                b.performClick();
                AppDriver.idleUntil(() -> true);
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                System.out.println("CLICK " + main.getResources().getResourceEntryName(b.getId()) + " -> " + (i == null ? null : i.getComponent().getShortClassName() + " " + i.getExtras()));
            } catch (Throwable t) {
                System.out.println("CLICK " + b.getId() + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
        java.util.List<Intent> intents = new java.util.ArrayList<>();
        for (View b : new View[]{home.binding.dressButton, home.binding.storeButton, home.binding.goodsButton}) {
            b.performClick();
            intents.add(AppDriver.nextStartedActivity());
        }
        intents.add(new Intent(main, com.ralretro.gm.dress.ui.activity.WardrobeActivity.class));
        for (Intent i : intents) {
            System.out.println("OPEN " + i);
            try {
                Class<? extends android.app.Activity> c = (Class<? extends android.app.Activity>) Class.forName(i.getComponent().getClassName());
                androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(c, i).setup().get();
                long e2 = System.currentTimeMillis() + 3000;
                AppDriver.idleUntil(() -> System.currentTimeMillis() > e2);
                frags(a.getSupportFragmentManager(), "");
                System.out.println("TEXTS " + AppDriver.visibleTexts(a.getWindow().getDecorView()));
                Intent n;
                while ((n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) System.out.println("STARTED " + n);
            } catch (Throwable t) {
                System.out.println("OPEN FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
