/*
 * Holds the image and day label of one gift_item row, found by ID under its LinearLayout root.
 * inflate hands the new root to bind, which throws a NullPointerException naming the ID if either
 * view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class GiftItemBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView dayText;
    private GiftItemBinding(LinearLayout rootView, ImageView image, TextView dayText) {
        this.rootView = rootView;
        this.image = image;
        this.dayText = dayText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static GiftItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the item root itself, which bind
        // needs; with attach true it would return the parent instead. Attaching, when requested,
        // is a separate addView call.
        View v = layoutInflater.inflate(R.layout.gift_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static GiftItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.day_text;
            TextView dayText = rootView.findViewById(id);
            if (dayText == null) {
                break missingId;
            }
            return new GiftItemBinding((LinearLayout) rootView, image, dayText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
