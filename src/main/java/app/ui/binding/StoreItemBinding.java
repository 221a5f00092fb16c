/*
 * Holds direct references to the ten views of the store item layout so callers can reach them
 * without repeated lookups. inflate creates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind finds each required child by id in a fixed order and either builds an
 * instance or throws. Every field is final and set once by the private constructor, so an instance
 * can only come from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout store_item.xml.
 */
public final class StoreItemBinding {
    /**
     * bind casts the view it receives to LinearLayout, so any tree it binds must have a
     * LinearLayout root.
     */
    public final LinearLayout rootView;
    public final ImageView banner;
    public final ImageView posterView;
    public final ImageView tagIconView;
    public final LinearLayout timerLayout;
    public final TextView timerText;
    public final ImageView priceIconView;
    public final TextView originalPriceText;
    public final TextView priceText;
    public final Button buyButton;

    /**
     * Private, so every instance passes through bind, which has already checked that each argument
     * is non-null.
     */
    private StoreItemBinding(LinearLayout rootView, ImageView banner, ImageView posterView,
            ImageView tagIconView, LinearLayout timerLayout, TextView timerText,
            ImageView priceIconView, TextView originalPriceText, TextView priceText,
            Button buyButton) {
        this.rootView = rootView;
        this.banner = banner;
        this.posterView = posterView;
        this.tagIconView = tagIconView;
        this.timerLayout = timerLayout;
        this.timerText = timerText;
        this.priceIconView = priceIconView;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.buyButton = buyButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to the inflater still lets a non-null parent supply layout parameters for the
     * root. Callers that pass false for attachToParent must add getRoot() to a container
     * themselves.
     */
    public static StoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.banner;
            // If a view with this id exists but is not an ImageView, this assignment throws
            // ClassCastException instead of taking the missing-view path.
            ImageView banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.poster_view;
            ImageView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }
            id = R.id.tag_icon_view;
            ImageView tagIconView = rootView.findViewById(id);
            if (tagIconView == null) {
                break missingId;
            }
            id = R.id.timer_layout;
            LinearLayout timerLayout = rootView.findViewById(id);
            if (timerLayout == null) {
                break missingId;
            }
            id = R.id.timer_text;
            TextView timerText = rootView.findViewById(id);
            if (timerText == null) {
                break missingId;
            }
            id = R.id.price_icon_view;
            ImageView priceIconView = rootView.findViewById(id);
            if (priceIconView == null) {
                break missingId;
            }
            id = R.id.original_price_text;
            TextView originalPriceText = rootView.findViewById(id);
            if (originalPriceText == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            // The order of the checks decides which id is reported: if both timer_text and
            // buy_button are absent, the block exits at timer_text and only that name appears.
            id = R.id.buy_button;
            Button buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new StoreItemBinding((LinearLayout) rootView, banner, posterView, tagIconView, timerLayout, timerText, priceIconView, originalPriceText, priceText, buyButton);
        }
        // Reached only by a break, so id still holds the id whose lookup returned null.
        // getResourceName turns it into the package:type/entry form, so the message ends in, for
        // example, id/banner rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
