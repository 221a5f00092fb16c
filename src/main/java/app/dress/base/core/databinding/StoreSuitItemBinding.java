/*
 * Wraps the store suit item layout in an object holding a final, non-null reference to each of its
 * views. inflate builds the hierarchy with no parent and hands it to bind. bind resolves each view
 * by id in declaration order and passes them to the private constructor. If any id is absent, bind
 * abandons construction and throws a NullPointerException naming that id, so callers never see a
 * binding with null views.
 */
package app.dress.base.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout store_suit_item.xml.
 */
public final class StoreSuitItemBinding {
    /**
     * The layout's root, taken from the view passed to bind; getRoot returns it so the whole item
     * can be added to a container.
     */
    public final LinearLayout rootView;
    public final Button backButton;
    public final TextView titleText;
    public final TextView coinCountText;
    public final TextView diamondCountText;
    public final ImageView backgroundImage;
    public final FrameLayout posterLayout;
    public final ImageView posterImage;
    /**
     * Kept as a plain View, so any view class under mask_view satisfies bind.
     */
    public final View maskView;
    public final TextView infoText;
    public final TextView remainingText;
    public final ImageView priceIcon;
    public final TextView priceText;
    public final TextView originalPriceText;
    /**
     * The two RecyclerViews are only located here; adapters and layout managers must be set by the
     * caller before they show anything.
     */
    public final RecyclerView dressIconList;
    public final RecyclerView planTagList;
    public final Button buyButton;
    public final Button giftButton;
    public final Button previewButton;
    public final Button detailButton;
    public final Button goodsButton;
    public final Button signInButton;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private StoreSuitItemBinding(LinearLayout rootView, Button backButton, TextView titleText,
            TextView coinCountText, TextView diamondCountText, ImageView backgroundImage,
            FrameLayout posterLayout, ImageView posterImage, View maskView, TextView infoText,
            TextView remainingText, ImageView priceIcon, TextView priceText,
            TextView originalPriceText, RecyclerView dressIconList, RecyclerView planTagList,
            Button buyButton, Button giftButton, Button previewButton, Button detailButton,
            Button goodsButton, Button signInButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.coinCountText = coinCountText;
        this.diamondCountText = diamondCountText;
        this.backgroundImage = backgroundImage;
        this.posterLayout = posterLayout;
        this.posterImage = posterImage;
        this.maskView = maskView;
        this.infoText = infoText;
        this.remainingText = remainingText;
        this.priceIcon = priceIcon;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.dressIconList = dressIconList;
        this.planTagList = planTagList;
        this.buyButton = buyButton;
        this.giftButton = giftButton;
        this.previewButton = previewButton;
        this.detailButton = detailButton;
        this.goodsButton = goodsButton;
        this.signInButton = signInButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and its layout params come from the
     * inflater alone. The caller must add getRoot to a container itself.
     */
    public static StoreSuitItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.store_suit_item, null, false));
    }

    /**
     * Precondition: rootView is a LinearLayout whose subtree contains every id below. Each lookup
     * searches rootView and its descendants and returns the first match.
     */
    public static StoreSuitItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.back_button;
            // The generic findViewById result is cast to Button on assignment, so a view of
            // another class with id back_button throws ClassCastException rather than breaking
            // out.
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.coin_count_text;
            TextView coinCountText = rootView.findViewById(id);
            if (coinCountText == null) {
                break missingId;
            }
            id = R.id.diamond_count_text;
            TextView diamondCountText = rootView.findViewById(id);
            if (diamondCountText == null) {
                break missingId;
            }
            id = R.id.background_image;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.poster_layout;
            FrameLayout posterLayout = rootView.findViewById(id);
            if (posterLayout == null) {
                break missingId;
            }
            id = R.id.poster_image;
            ImageView posterImage = rootView.findViewById(id);
            if (posterImage == null) {
                break missingId;
            }
            id = R.id.mask_view;
            // Because the variable is a plain View, this lookup can only fail by the id being
            // absent, not by a class mismatch.
            View maskView = rootView.findViewById(id);
            if (maskView == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.remaining_text;
            TextView remainingText = rootView.findViewById(id);
            if (remainingText == null) {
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
            id = R.id.original_price_text;
            TextView originalPriceText = rootView.findViewById(id);
            if (originalPriceText == null) {
                break missingId;
            }
            id = R.id.dress_icon_list;
            RecyclerView dressIconList = rootView.findViewById(id);
            if (dressIconList == null) {
                break missingId;
            }
            id = R.id.plan_tag_list;
            RecyclerView planTagList = rootView.findViewById(id);
            if (planTagList == null) {
                break missingId;
            }
            // The five buttons from here down are found in declaration order. If several are
            // missing, only the first, buy_button, is reported.
            id = R.id.buy_button;
            Button buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.gift_button;
            Button giftButton = rootView.findViewById(id);
            if (giftButton == null) {
                break missingId;
            }
            id = R.id.preview_button;
            Button previewButton = rootView.findViewById(id);
            if (previewButton == null) {
                break missingId;
            }
            id = R.id.detail_button;
            Button detailButton = rootView.findViewById(id);
            if (detailButton == null) {
                break missingId;
            }
            id = R.id.goods_button;
            Button goodsButton = rootView.findViewById(id);
            if (goodsButton == null) {
                break missingId;
            }
            id = R.id.sign_in_button;
            Button signInButton = rootView.findViewById(id);
            if (signInButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new StoreSuitItemBinding((LinearLayout) rootView, backButton, titleText, coinCountText, diamondCountText, backgroundImage, posterLayout, posterImage, maskView, infoText, remainingText, priceIcon, priceText, originalPriceText, dressIconList, planTagList, buyButton, giftButton, previewButton, detailButton, goodsButton, signInButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, for example the one for price_text when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
