/*
 * Keeps typed references to the FrameLayout root of color_picker_adapter and its image and overlay
 * children, so they are found once and not on every use. inflate builds the view tree and hands it
 * to bind, and bind can also wrap a tree inflated elsewhere. Both paths end in the private
 * constructor, which only bind calls after its null checks, so no instance ever holds a missing
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout color_picker_adapter.xml that ColorPickerAdapter reads.
 */
public final class ColorPickerAdapterBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View overlayView;

    private ColorPickerAdapterBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull View overlayView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.overlayView = overlayView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without attaching the
        // view. Attaching happens below, and a true flag with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.color_picker_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves the failing ID in it: if image_view
            // exists but overlay_view does not, the message names overlay_view.
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }

            return new ColorPickerAdapterBinding((FrameLayout) rootView, imageView, overlayView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
