/*
 * Exposes the FrameLayout root of recycler_frame, an empty-state LinearLayout from
 * R.id.layout_empty and a SwipeRecyclerView from R.id.swipe_list. bind resolves the empty view
 * first and the list second, and builds the holder only when both exist. inflate creates the tree,
 * attaches it if asked, and calls bind.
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
 * Binds the views of layout recycler_frame.xml that PaintingWorkGridFragment reads.
 */
public final class PaintingWorkGridFragmentBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The binding only keeps the reference; nothing here changes its visibility.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final SwipeRecyclerView workList;

    private PaintingWorkGridFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView, @NonNull SwipeRecyclerView workList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.workList = workList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingWorkGridFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingWorkGridFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because layout_empty is checked first, a tree missing both views reports
            // layout_empty. A tree missing only the list reports swipe_list.
            id = R.id.layout_empty;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.swipe_list;
            SwipeRecyclerView workList = rootView.findViewById(id);
            if (workList == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, so binding any other root type throws
            // ClassCastException after both lookups pass.
            return new PaintingWorkGridFragmentBinding((FrameLayout) rootView, emptyView, workList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
