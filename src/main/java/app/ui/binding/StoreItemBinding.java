package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout store_item.xml.
 */
public final class StoreItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ImageView posterView;

    @NonNull
    public final ImageView tagIconView;

    @NonNull
    public final LinearLayout timerLayout;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final ImageView priceIconView;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final Button buyButton;

    private StoreItemBinding(@NonNull LinearLayout rootView,
                            @NonNull ImageView banner,
                            @NonNull ImageView posterView,
                            @NonNull ImageView tagIconView,
                            @NonNull LinearLayout timerLayout,
                            @NonNull TextView timerText,
                            @NonNull ImageView priceIconView,
                            @NonNull TextView originalPriceText,
                            @NonNull TextView priceText,
                            @NonNull Button buyButton) {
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

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.banner;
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

            id = R.id.buy_button;
            Button buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new StoreItemBinding((LinearLayout) rootView, banner, posterView, tagIconView, timerLayout, timerText, priceIconView, originalPriceText, priceText, buyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
