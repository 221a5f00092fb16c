/*
 * Wraps an inflated layout with a LinearLayout root and no looked-up children; inflate creates it
 * and adds it to the parent only when asked, and bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LinearRootBinding {
    public final LinearLayout rootView;
    public LinearRootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static LinearRootBinding inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131493116, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static LinearRootBinding bind(View rootView) {
        // A null view fails here with the message "rootView"; a root of another type fails at the
        // cast.
        if(rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearRootBinding((LinearLayout) rootView);
    }
}
