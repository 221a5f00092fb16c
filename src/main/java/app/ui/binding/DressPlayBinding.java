/*
 * Wraps the dress_play layout, whose FrameLayout root is the only view exposed; no child views are
 * looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralretro.gm.dress.R;

public final class DressPlayBinding {
    public final FrameLayout rootView;
    private DressPlayBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }
    public FrameLayout getRoot() {
        return rootView;
    }
    public static DressPlayBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.dress_play, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * With no children to resolve, bind only rejects a null root with a NullPointerException and
     * then casts it, which throws ClassCastException for a non-FrameLayout root.
     */
    public static DressPlayBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DressPlayBinding((FrameLayout) rootView);
    }
}
