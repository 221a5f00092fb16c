/*
 * Binds an inflated layout with a LinearLayout root to a container FrameLayout, a Toolbar and a
 * title TextView. inflateDefault inflates with no parent, while inflateWithParent inflates against
 * a parent and adds the view only when asked. Both end in bind, which resolves the three children
 * in order and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.R;

public final class ToolbarContainerBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public ToolbarContainerBinding(LinearLayout rootView, FrameLayout frameLayout, Toolbar toolbar, TextView titleText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ToolbarContainerBinding inflateDefault(LayoutInflater layoutInflater) {
        // With a null parent the inflated root gets no parent layout params, and false keeps
        // addView from being called.
        return inflateWithParent(layoutInflater, null, false);
    }
    public static ToolbarContainerBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131493157, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static ToolbarContainerBinding bind(View rootView) {
        // The container ID comes from the Material library's R class and the title ID from the
        // other R class, written out in full because both are named R.
        int id = R.id.container;
        FrameLayout frameLayout1 = rootView.findViewById(R.id.container);
        if(frameLayout1 != null) {
            id = 2131297223;
            Toolbar toolbar1 = rootView.findViewById(2131297223);
            if(toolbar1 != null) {
                id = cn.smssdk.gui.R.id.tv_title;
                TextView textView1 = rootView.findViewById(cn.smssdk.gui.R.id.tv_title);
                if(textView1 != null) {
                    return new ToolbarContainerBinding((LinearLayout) rootView, frameLayout1, toolbar1, textView1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
