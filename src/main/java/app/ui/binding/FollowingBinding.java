/*
 * Wraps the following layout: a toolbar, an empty-state TextView and a SwipeRecyclerView under a
 * LinearLayout root. Both inflate overloads lead into bind, so every instance comes from one place
 * that has found all three views. The views are kept in public final fields and never replaced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FollowingBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView emptyView;
    public final SwipeRecyclerView recyclerView;
    private FollowingBinding(LinearLayout rootView, Toolbar toolbar, TextView emptyView, SwipeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * With a null parent, the layout_ attributes of the root have nothing to resolve against, and
     * the returned root is detached.
     */
    public static FollowingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static FollowingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.following, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FollowingBinding bind(View rootView) {
        int id;
        // Lookups run toolbar, then empty_view, then recycler_view. When two of them are absent,
        // only the first in that order is reported, because the block is left at the first null.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FollowingBinding((LinearLayout) rootView, toolbar, emptyView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
