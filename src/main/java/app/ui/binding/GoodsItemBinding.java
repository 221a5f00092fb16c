/*
 * Binds one goods_item cell: an icon, a tag icon, a badge View, a medium label, a gift row with
 * its text, and a price, under a LinearLayout root. inflate creates the cell detached, attaches it
 * only on request, and passes it to bind. bind checks seven IDs in a fixed order and throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class GoodsItemBinding {
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final ImageView tagIconView;
    /**
     * Held as a plain View, so any view class under badge_view is accepted.
     */
    public final View badgeView;
    public final TextView mediumLabelText;
    /**
     * giftLayout and giftText are bound separately. The text is looked up from the root, not from
     * within giftLayout, so it is found wherever it sits in the cell.
     */
    public final LinearLayout giftLayout;
    public final TextView giftText;
    public final TextView priceText;
    private GoodsItemBinding(LinearLayout rootView, ImageView iconView, ImageView tagIconView, View badgeView, TextView mediumLabelText, LinearLayout giftLayout, TextView giftText, TextView priceText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.tagIconView = tagIconView;
        this.badgeView = badgeView;
        this.mediumLabelText = mediumLabelText;
        this.giftLayout = giftLayout;
        this.giftText = giftText;
        this.priceText = priceText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * With attachToParent true, the cell is added at the end of parent; with false, the parent
     * only supplies layout parameters.
     */
    public static GoodsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.goods_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * For example, a cell with every view but price_text passes six lookups and then throws,
     * naming price_text.
     */
    public static GoodsItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.tag_icon_view;
            ImageView tagIconView = rootView.findViewById(id);
            if (tagIconView == null) {
                break missingId;
            }
            id = R.id.badge_view;
            View badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }
            id = R.id.medium_label_text;
            TextView mediumLabelText = rootView.findViewById(id);
            if (mediumLabelText == null) {
                break missingId;
            }
            id = R.id.gift_layout;
            LinearLayout giftLayout = rootView.findViewById(id);
            if (giftLayout == null) {
                break missingId;
            }
            id = R.id.gift_text;
            TextView giftText = rootView.findViewById(id);
            if (giftText == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            return new GoodsItemBinding((LinearLayout) rootView, iconView, tagIconView, badgeView, mediumLabelText, giftLayout, giftText, priceText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
