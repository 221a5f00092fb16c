/*
 * Binds the root FrameLayout of recycler_list2 together with its empty-state LinearLayout and its
 * SwipeRecyclerView list. inflate produces the tree and hands it to bind. bind looks up
 * layout_empty, then swipe_list, and either returns the binding or throws, naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of layout recycler_list2.xml that UserProductionFragment reads.
 */
public final class UserProductionFragmentBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final SwipeRecyclerView recyclerList;

    private UserProductionFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyIv, @NonNull SwipeRecyclerView recyclerList) {
        this.rootView = rootView;
        this.emptyLayout = emptyIv;
        this.recyclerList = recyclerList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only while attachToParent is false; when it is true, the addView call
     * below dereferences parent.
     */
    @NonNull
    public static UserProductionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout parameters from parent
        // without attaching it.
        View root = inflater.inflate(R.layout.recycler_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProductionFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_empty;
            LinearLayout emptyIv = rootView.findViewById(id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.swipe_list;
            SwipeRecyclerView recyclerList = rootView.findViewById(id);
            if (recyclerList == null) {
                break missingId;
            }

            // Reached only after both views were found; the root must be a FrameLayout or the cast
            // throws.
            return new UserProductionFragmentBinding((FrameLayout) rootView, emptyIv, recyclerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
