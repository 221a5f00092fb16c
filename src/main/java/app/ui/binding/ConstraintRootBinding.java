/*
 * Wraps an inflated layout whose root is a ConstraintLayout and which has no child views looked up
 * by ID; inflate creates the view, and bind only checks, casts and stores it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding {
    public final ConstraintLayout rootView;
    public ConstraintRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    public ConstraintLayout getRoot() {
        return rootView;
    }
    public static ConstraintRootBinding inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131492992, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static ConstraintRootBinding bind(View rootView) {
        // A null view is rejected with the message "rootView"; a non-null root of another type
        // fails at the cast with ClassCastException.
        if(rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }
}
