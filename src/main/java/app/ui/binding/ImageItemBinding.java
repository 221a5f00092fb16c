/*
 * Wraps the image_item layout: a FrameLayout root holding an image and a check-mark view. inflate
 * builds the tree and passes it to bind, which looks up both children by ID and builds the holder
 * only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout image_item.xml.
 */
public final class ImageItemBinding {
    public final FrameLayout rootView;
    public final ImageView image;
    public final View checkMark;

    private ImageItemBinding(FrameLayout rootView, ImageView image, View checkMark) {
        this.rootView = rootView;
        this.image = image;
        this.checkMark = checkMark;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must itself be a FrameLayout, or the cast below throws ClassCastException after
     * both lookups succeed.
     */
    public static ImageItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.check_mark;
            View checkMark = rootView.findViewById(id);
            if (checkMark == null) {
                break missingId;
            }
            return new ImageItemBinding((FrameLayout) rootView, image, checkMark);
        }
        // getResourceName turns the integer ID left in id by the failed lookup into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
