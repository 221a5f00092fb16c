/*
 * Gives typed access to reward_banner_item's root LinearLayout and its one RecyclerView. inflate
 * creates the tree and passes it to bind, which either returns the binding or throws, naming the
 * absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout reward_banner_item.xml.
 */
public final class RewardBannerItemBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private RewardBannerItemBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches the root; when attachToParent is true, the root is added to
     * parent with addView, which needs a non-null parent.
     */
    public static RewardBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reward_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RewardBannerItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root type throws ClassCastException here
            // rather than the missing-view exception.
            return new RewardBannerItemBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
