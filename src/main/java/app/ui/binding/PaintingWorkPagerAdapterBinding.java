/*
 * Exposes the LinearLayout root of text_overlay, an overlay view found under R.id.v and a TextView
 * found under R.id.text_overlay_text_view. inflate creates the tree and hands it to bind, which
 * checks both children in that order before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout text_overlay.xml that PaintingWorkPagerAdapter reads.
 */
public final class PaintingWorkPagerAdapterBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView textView;

    private PaintingWorkPagerAdapterBinding(@NonNull LinearLayout rootView, @NonNull View overlayView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingWorkPagerAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the view is returned detached but with layout params taken
        // from parent. With it true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.text_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingWorkPagerAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.v;
            // Looked up as a plain View, so any widget with ID v fits. A missing one ends the
            // block and the message names v.
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.text_overlay_text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new PaintingWorkPagerAdapterBinding((LinearLayout) rootView, overlayView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
