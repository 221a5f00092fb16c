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
        System.out.println("CAROUSEL " + home.dressAdapter.getItemCount() + " page=" + home.binding.pageIndexText.getText() + " current=" + home.currentDress
            + " store=" + (home.binding.storeList.getAdapter() == null ? null : home.binding.storeList.getAdapter().getItemCount())
            + " welfare=" + (home.binding.welfareList.getAdapter() == null ? null : home.binding.welfareList.getAdapter().getItemCount())
            + " blogs=" + (home.binding.blogList.getAdapter() == null ? null : home.binding.blogList.getAdapter().getItemCount())
            + " user=" + app.manager.UserManager.getInstance().getUserId());
        java.util.List<com.ralretro.gm.dress.entity.Dress> dl = home.dressViewModel.getDressList().getValue();
        System.out.println("MAIN " + server.getModel().call("GET", "dressfitting/dto/main".split("/"), java.util.Collections.emptyMap(), null, app.manager.UserManager.getInstance().getToken(), new com.google.gson.JsonObject()).toString().substring(0, 300));
        System.out.println("DRESSLIST " + (dl == null ? null : dl.size()));
        if (dl != null) for (com.ralretro.gm.dress.entity.Dress d : dl) System.out.println("DRESS " + d.getName() + " type=" + d.getType() + " actor=" + d.getActorId());
        System.out.println("OBS " + home.dressViewModel.getDressList().hasObservers() + " " + home.dressViewModel.getDressList().hasActiveObservers());
    }
}
