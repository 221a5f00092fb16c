/*
 * Binds one gift item layout holding a day text, an image, a count text, a multiply label and a
 * badge image under a LinearLayout root. inflate builds the item against an optional parent and
 * attaches it only when asked. bind then resolves day_text, image, count_text, multiply_label and
 * vip_badge in that order, returning a binding only when all five exist.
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
 * Binds the views of layout single_gift_item.xml.
 */
public final class SingleGiftItemBinding {
    public final LinearLayout rootView;
    public final TextView dayText;
    public final ImageView image;
    public final TextView countText;
    public final TextView multiplyLabel;
    public final ImageView vipBadge;

    /**
     * Private, so every instance is built by bind with all six references non-null; the fields are
     * final and never reassigned.
     */
    private SingleGiftItemBinding(LinearLayout rootView, TextView dayText, ImageView image,
            TextView countText, TextView multiplyLabel, ImageView vipBadge) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.image = image;
        this.countText = countText;
        this.multiplyLabel = multiplyLabel;
        this.vipBadge = vipBadge;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is used for the root's layout params even when attachToParent is false; it may be
     * null only in that case.
     */
    public static SingleGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.single_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so a bind failure leaves the root already inside parent.
        return bind(root);
    }

    public static SingleGiftItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.day_text;
            TextView dayText = rootView.findViewById(id);
            if (dayText == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.multiply_label;
            TextView multiplyLabel = rootView.findViewById(id);
            if (multiplyLabel == null) {
                break missingId;
            }
            id = R.id.vip_badge;
            ImageView vipBadge = rootView.findViewById(id);
            if (vipBadge == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new SingleGiftItemBinding((LinearLayout) rootView, dayText, image, countText, multiplyLabel, vipBadge);
        }
        // For example, with the first four children present and vip_badge absent, id holds
        // R.id.vip_badge when the break lands here, so the message names vip_badge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
