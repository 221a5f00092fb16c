/*
 * Binds a FrameLayout root containing a FrameLayout container and an ImageView. Both inflate
 * overloads end in bind, which requires each child in turn and exposes the root and the image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

public final class ContainerImageBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * container is required by bind, but only rootView and imageView are stored.
     */
    public ContainerImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                 @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(2131492896, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id is a named constant rather than a numeric literal but is checked the same
            // way. If it is absent, the message names it and the image lookup is skipped.
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = 2131296626;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            return new ContainerImageBinding((FrameLayout) rootView, container, imageView);
        }
        // getResourceName maps id to its package:type/name string, or throws
        // Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
