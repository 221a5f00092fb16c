/*
 * Binds a LinearLayout root carrying two images and a title TextView, and bind sets every field.
 * inflate builds the view, attaches it if asked, then calls bind, which checks the left image, the
 * right image and the title in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.gui.R;

public final class ImageTitleBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView titleView;

    public ImageTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
                             @NonNull ImageView rightImage, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflated root is attached with addView instead of through inflate, because inflating
        // with attach set to true would return the parent rather than this layout's root.
        View root = inflater.inflate(2131492893, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View rootView) {
        int id;
        // Trace: if the left image is found and the right image is not, id equals the right
        // image's value at the break, and the title is never searched.
        missingId: {
            id = 2131296632;
            ImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131296673;
            ImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all three
            // lookups succeed.
            return new ImageTitleBinding((LinearLayout) rootView, leftImage, rightImage, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
