/*
 * Binds the item_gift row: a LinearLayout root with an image and two text views named count and
 * multiply. bind resolves the three children in that order and stops at the first one missing,
 * throwing a NullPointerException whose message carries that view's resource name. inflate adds
 * nothing but optional attachment before calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout item_gift.xml.
 */
public final class ItemGiftBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView count;
    public final TextView multiply;

    private ItemGiftBinding(LinearLayout rootView, ImageView image, TextView count,
            TextView multiply) {
        this.rootView = rootView;
        this.image = image;
        this.count = count;
        this.multiply = multiply;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftBinding bind(View rootView) {
        int id;
        // The labeled block acts as a single exit: any break skips the constructor and lands on
        // the throw, with id still holding the ID that failed. For example, if image is found but
        // count is not, id is R.id.count.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }
            id = R.id.multiply;
            TextView multiply = rootView.findViewById(id);
            if (multiply == null) {
                break missingId;
            }
            return new ItemGiftBinding((LinearLayout) rootView, image, count, multiply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
