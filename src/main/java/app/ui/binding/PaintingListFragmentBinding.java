/*
 * Exposes the FrameLayout root of swipe_frame and its SwipeRecyclerView, found under
 * R.id.swipe_list but named paintingList here. inflate and bind form one path, since inflate ends
 * by passing the new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of layout swipe_frame.xml that PaintingListFragment reads.
 */
public final class PaintingListFragmentBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SwipeRecyclerView paintingList;

    private PaintingListFragmentBinding(@NonNull FrameLayout rootView, @NonNull SwipeRecyclerView paintingList) {
        this.rootView = rootView;
        this.paintingList = paintingList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies its layout params. Attaching
        // happens below when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.swipe_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.swipe_list;
            // The view at swipe_list must be a SwipeRecyclerView or this assignment throws
            // ClassCastException. If the view is absent, the method throws a NullPointerException
            // naming swipe_list.
            SwipeRecyclerView paintingList = rootView.findViewById(id);
            if (paintingList == null) {
                break missingId;
            }

            return new PaintingListFragmentBinding((FrameLayout) rootView, paintingList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
