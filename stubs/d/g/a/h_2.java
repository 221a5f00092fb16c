// Obfuscated name of com.gyf.immersionbar.ImmersionBar: a wrapper (the library class is final) with the short names the code calls.
package d.g.a;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

public class h_2 {

    private final ImmersionBar bar;

    h_2(ImmersionBar bar) {
        this.bar = bar;
    }

    public static h_2 k0(Activity activity) {
        return new h_2(ImmersionBar.with(activity));
    }

    public static h_2 l0(DialogFragment dialogFragment) {
        return new h_2(ImmersionBar.with(dialogFragment));
    }

    public static h_2 m0(Fragment fragment) {
        return new h_2(ImmersionBar.with(fragment));
    }

    public h_2 i(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public h_2 J(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public h_2 L(int statusBarColor) {
        bar.statusBarColor(statusBarColor);
        return this;
    }

    public h_2 c0(int navigationBarColor) {
        bar.navigationBarColor(navigationBarColor);
        return this;
    }

    public h_2 f0(View view) {
        bar.statusBarView(view);
        return this;
    }

    public void B() {
        bar.init();
    }
}
