/*
 * Wraps a FrameLayout root holding an ImageView and a view named v, both required. inflate creates
 * the layout, attaches it when asked and hands the root to bind, which finds both children before
 * wrapping them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.client.android.R;

public final class ImageOverlayBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View v;

    public ImageOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
                               @NonNull View v) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.v = v;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(2131492996, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image lookup comes first, so if both children are missing the message names the
            // image rather than v.
            id = 2131296632;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // v is looked up as a plain View, so any view type with this id passes.
            id = R.id.v;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            // The root cast happens only after both children are found.
            return new ImageOverlayBinding((FrameLayout) rootView, imageView, v);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
