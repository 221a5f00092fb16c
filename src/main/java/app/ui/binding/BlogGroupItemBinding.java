/*
 * Holds the date text, add button and RecyclerView of layout blog_group_item, plus the
 * LinearLayout root. inflate always inflates without attaching, optionally adds the root to
 * parent, then calls bind. bind checks the three IDs in order and throws NullPointerException
 * naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class BlogGroupItemBinding {
    public final LinearLayout rootView;
    public final TextView dateText;
    public final Button addButton;
    /**
     * Only the RecyclerView is found here; its layout manager and adapter are left for the caller
     * to set.
     */
    public final RecyclerView recyclerView;
    private BlogGroupItemBinding(LinearLayout rootView, TextView dateText, Button addButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static BlogGroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.blog_group_item, parent, false);
        // With attachToParent true, the root is added as parent's last child, so parent must then
        // be non-null.
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static BlogGroupItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.add_button;
            Button addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast fails with ClassCastException for a root that is not a LinearLayout.
            return new BlogGroupItemBinding((LinearLayout) rootView, dateText, addButton, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
