/*
 * Wraps item_gift_image, whose LinearLayout root has one required ImageView with ID image. inflate
 * creates the tree and passes it to bind, which checks that one child and then builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout item_gift_image.xml.
 */
public final class ItemGiftImageBinding {
    public final LinearLayout rootView;
    public final ImageView image;

    private ItemGiftImageBinding(LinearLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches the view. parent, when given, only shapes the layout params
     * unless attachToParent adds the view afterwards.
     */
    public static ItemGiftImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftImageBinding bind(View rootView) {
        int id;
        missingId: {
            // With a single lookup, a thrown NullPointerException always names image. A root that
            // is not a LinearLayout fails at the cast instead.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            return new ItemGiftImageBinding((LinearLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
