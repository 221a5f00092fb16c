/*
 * Wraps the main_lazy layout, whose FrameLayout root is the only view it exposes. bind does no
 * lookups, so it cannot report a missing view.
 */
package app.dress.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout main_lazy.xml.
 */
public final class MainLazyBinding {
    public final FrameLayout rootView;

    private MainLazyBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A true flag requires a non-null parent.
     */
    public static MainLazyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_lazy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainLazyBinding bind(View rootView) {
        // A root of any other view type fails here with ClassCastException.
        return new MainLazyBinding((FrameLayout) rootView);
    }
}
