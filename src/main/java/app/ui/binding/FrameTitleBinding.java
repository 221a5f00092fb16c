/*
 * Wraps an inflated layout with a FrameLayout root and one required title TextView; inflate builds
 * the tree and adds it to the parent only on request, and bind resolves the title or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameTitleBinding {
    public final FrameLayout rootView;
    public final TextView titleText;
    public FrameTitleBinding(FrameLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FrameTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131493196, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static FrameTitleBinding bind(View rootView) {
        // With a single required child no ID-tracking variable is needed: a missing title throws
        // NullPointerException carrying that view's resource name, and a non-FrameLayout root
        // fails at the cast.
        TextView textView = rootView.findViewById(2131297357);
        if(textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297357)));
        }
        return new FrameTitleBinding((FrameLayout) rootView, textView);
    }
}
