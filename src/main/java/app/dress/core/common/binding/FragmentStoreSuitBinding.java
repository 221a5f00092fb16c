/*
 * Holds the root LinearLayout of layout fragment_store_suit with its refresh layout and
 * RecyclerView. inflate builds the layout, and bind looks up the two views by id and fails at once
 * when either is absent.
 */
package app.dress.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ralretro.gm.dress.R;

public final class FragmentStoreSuitBinding {
    public final LinearLayout rootView;
    public final TwinklingRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private FragmentStoreSuitBinding(LinearLayout rootView, TwinklingRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FragmentStoreSuitBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params and leaves the
        // adding to the next line, which needs a non-null parent.
        View v = layoutInflater.inflate(R.layout.fragment_store_suit, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentStoreSuitBinding bind(View rootView) {
        int id;
        // The labelled block exits early on the first missing view, with id still set to that
        // view's id for the message below.
        missingId: {
            id = R.id.refresh_layout;
            TwinklingRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentStoreSuitBinding((LinearLayout) rootView, refreshLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
