/*
 * Holds the root of the dress layout, a FrameLayout, and returns it through both the public field
 * and getRoot; no child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralretro.gm.dress.R;

public final class DressBinding {
    public final FrameLayout rootView;
    private DressBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * A null parent means the root's XML layout params are not resolved against any parent, and
     * the view is never attached.
     */
    public static DressBinding inflateDetached(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.dress, null, false));
    }
    public static DressBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        return new DressBinding((FrameLayout) rootView);
    }
}
