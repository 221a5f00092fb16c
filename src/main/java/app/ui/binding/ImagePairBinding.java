/*
 * Keeps the two image views of a layout whose root is a FrameLayout. An instance comes from
 * inflate, which builds the tree, or from bind on an existing view; both images must be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImagePairBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    public ImagePairBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage
    ) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the returned view is the layout root that bind casts to
        // FrameLayout; a true flag then needs a non-null parent.
        View root = inflater.inflate(2131492986, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the first image and then the second; if the first is missing, the second is never
     * searched and the error names the first.
     */
    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296627;
        ImageView firstImage = rootView.findViewById(id);
        if (firstImage != null) {
            id = 2131296651;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage != null) {
                // The root cast comes after both lookups, so a wrong root type only surfaces once
                // both images are found.
                return new ImagePairBinding((FrameLayout) rootView, firstImage, secondImage);
            }
        }
        // id still holds whichever of the two IDs returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
