/*
 * Wraps an inflated blog group tab whose root is a LinearLayout and exposes its one required
 * child, the title TextView. A caller either inflates the layout through inflate, which ends in
 * bind, or passes an existing view straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class BlogGroupTabBinding {
    public final LinearLayout rootView;
    public final TextView title;
    private BlogGroupTabBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Passing false to the inflater keeps parent only as the source of layout params; when
     * attachToParent is true the view is added by hand, so parent must then be non-null.
     */
    public static BlogGroupTabBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.blog_group_tab, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static BlogGroupTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            return new BlogGroupTabBinding((LinearLayout) rootView, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
