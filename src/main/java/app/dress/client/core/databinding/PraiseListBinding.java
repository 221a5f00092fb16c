/*
 * Gives typed access to the praise_list layout: a FrameLayout root holding a SwipeRecyclerView and
 * the TextView with id empty_view. bind looks the two up by id, list first, and throws an
 * exception naming the first one not found. inflate creates the tree and then calls bind.
 */
package app.dress.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout praise_list.xml.
 */
public final class PraiseListBinding {
    public final FrameLayout rootView;
    public final SwipeRecyclerView swipeList;
    public final TextView emptyView;

    private PraiseListBinding(FrameLayout rootView, SwipeRecyclerView swipeList,
            TextView emptyView) {
        this.rootView = rootView;
        this.swipeList = swipeList;
        this.emptyView = emptyView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PraiseListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.praise_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PraiseListBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup order matters only for the message: if both views are missing, the
            // exception names swipe_list.
            id = R.id.swipe_list;
            SwipeRecyclerView swipeList = rootView.findViewById(id);
            if (swipeList == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root of the given tree is not a
            // FrameLayout.
            return new PraiseListBinding((FrameLayout) rootView, swipeList, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
