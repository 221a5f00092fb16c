/*
 * Wraps the store fitting layout's root together with its two RecyclerViews and the refresh layout
 * placed between them. inflate builds the hierarchy, optionally adds it to a parent, and passes it
 * to bind. bind finds each view by id in field order and throws a NullPointerException naming the
 * first absent id instead of returning a partial binding.
 */
package app.dress.client.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout store_fitting.xml.
 */
public final class StoreFittingBinding {
    public final LinearLayout rootView;
    public final RecyclerView groupRecycler;
    /**
     * A third-party pull-to-refresh container found by id like the others; bind needs only that a
     * view of this class carries refresh_layout.
     */
    public final TwinklingRefreshLayout refreshLayout;
    public final RecyclerView itemRecycler;

    private StoreFittingBinding(LinearLayout rootView, RecyclerView groupRecycler,
            TwinklingRefreshLayout refreshLayout, RecyclerView itemRecycler) {
        this.rootView = rootView;
        this.groupRecycler = groupRecycler;
        this.refreshLayout = refreshLayout;
        this.itemRecycler = itemRecycler;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent to the inflater still lets it build layout params that fit that parent even
     * though attaching is done by hand.
     */
    public static StoreFittingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.store_fitting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a LinearLayout whose subtree contains group_recycler,
     * refresh_layout and item_recycler with the declared classes.
     */
    public static StoreFittingBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.group_recycler;
            RecyclerView groupRecycler = rootView.findViewById(id);
            if (groupRecycler == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            // A view with this id of another class throws ClassCastException on assignment, not
            // the missing-view exception.
            TwinklingRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.item_recycler;
            RecyclerView itemRecycler = rootView.findViewById(id);
            if (itemRecycler == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new StoreFittingBinding((LinearLayout) rootView, groupRecycler, refreshLayout, itemRecycler);
        }
        // id is whichever lookup failed first. For example, if refresh_layout is absent,
        // item_recycler is never searched and the message names refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
