/*
 * Holds typed references to the ten child views of the item_store layout plus its LinearLayout
 * root. inflate builds the tree from the layout resource, attaches it itself only when asked, and
 * passes the root to bind. bind looks up poster, tag_icon, time_layout, time_text, badge_layout,
 * badge_image, price_icon, price_text, buy_button and buy_text in that order, each typed to the
 * widget the layout must declare. The first id that cannot be found ends bind with a
 * NullPointerException naming it; otherwise all ten references go to the constructor, and the
 * final fields keep them fixed.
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
 * Binds the views of layout item_store.xml.
 */
public final class ItemStoreBinding {
    public final LinearLayout rootView;
    public final ImageView poster;
    public final ImageView tagIcon;
    /**
     * A container typed as LinearLayout; its text child is bound separately as timeText, so both
     * ids must exist.
     */
    public final LinearLayout timeLayout;
    public final TextView timeText;
    /**
     * Also a LinearLayout container, with badgeImage bound as a separate field.
     */
    public final LinearLayout badgeLayout;
    public final ImageView badgeImage;
    public final ImageView priceIcon;
    public final TextView priceText;
    /**
     * Typed as LinearLayout, not Button, so the buy_button id must sit on a LinearLayout; a Button
     * carrying it would throw ClassCastException in bind.
     */
    public final LinearLayout buyButton;
    public final TextView buyText;

    private ItemStoreBinding(LinearLayout rootView, ImageView poster, ImageView tagIcon,
            LinearLayout timeLayout, TextView timeText, LinearLayout badgeLayout,
            ImageView badgeImage, ImageView priceIcon, TextView priceText, LinearLayout buyButton,
            TextView buyText) {
        this.rootView = rootView;
        this.poster = poster;
        this.tagIcon = tagIcon;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.badgeLayout = badgeLayout;
        this.badgeImage = badgeImage;
        this.priceIcon = priceIcon;
        this.priceText = priceText;
        this.buyButton = buyButton;
        this.buyText = buyText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if badge_image and buy_text are both absent, lookups one to five succeed, the sixth
     * sets id to R.id.badge_image and breaks, and the last four lookups never run, so only
     * badge_image is reported.
     */
    public static ItemStoreBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.poster;
            ImageView poster = rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.tag_icon;
            ImageView tagIcon = rootView.findViewById(id);
            if (tagIcon == null) {
                break missingId;
            }
            id = R.id.time_layout;
            // The result is cast to LinearLayout on assignment; a time_layout view of another type
            // throws ClassCastException instead of taking the missingId exit.
            LinearLayout timeLayout = rootView.findViewById(id);
            if (timeLayout == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.badge_layout;
            LinearLayout badgeLayout = rootView.findViewById(id);
            if (badgeLayout == null) {
                break missingId;
            }
            id = R.id.badge_image;
            ImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.price_icon;
            ImageView priceIcon = rootView.findViewById(id);
            if (priceIcon == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.buy_button;
            // Same cast rule as time_layout: the buy_button view must be a LinearLayout.
            LinearLayout buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.buy_text;
            TextView buyText = rootView.findViewById(id);
            if (buyText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemStoreBinding((LinearLayout) rootView, poster, tagIcon, timeLayout, timeText, badgeLayout, badgeImage, priceIcon, priceText, buyButton, buyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message carries the resource name of the id, not its number, so it can be
        // matched against the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
