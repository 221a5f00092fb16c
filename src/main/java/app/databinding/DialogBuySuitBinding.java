/*
 * Collects typed references to the views of the suit-purchase dialog layout. It has no inflate
 * method: the caller inflates the layout itself and passes the root to bind. bind resolves each
 * required view by id in field order. It then either builds the binding or throws, naming the
 * first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

/**
 * All fields are final and set once by the private constructor, so a binding always reflects the
 * hierarchy it was bound to.
 */
public final class DialogBuySuitBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final Button btnBuy;
    public final Button btnGift;
    public final ImageView ivPoster;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final TextView tvDressItemsTitle;
    public final RecyclerView rvDressItems;
    public final ImageView ivPriceIcon;
    public final TextView tvRemaining;
    public final TextView tvGiftHint;
    private DialogBuySuitBinding(LinearLayout rootView, ImageView ivClose, Button btnBuy, Button btnGift, ImageView ivPoster, TextView tvPrice, TextView tvTitle, TextView tvDressItemsTitle, RecyclerView rvDressItems, ImageView ivPriceIcon, TextView tvRemaining, TextView tvGiftHint) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.btnBuy = btnBuy;
        this.btnGift = btnGift;
        this.ivPoster = ivPoster;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvDressItemsTitle = tvDressItemsTitle;
        this.rvDressItems = rvDressItems;
        this.ivPriceIcon = ivPriceIcon;
        this.tvRemaining = tvRemaining;
        this.tvGiftHint = tvGiftHint;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * rootView must be the dialog's inflated root and a LinearLayout. Each lookup searches the
     * root and its descendants, and a view of the wrong class under a matching id fails with
     * ClassCastException instead of the missing-view exception.
     */
    public static DialogBuySuitBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            // The buy button is the view with id btn_confirm and the gift button is the one with
            // tv_gift; bind goes by those ids, not by the field names.
            id = R.id.btn_confirm;
            Button btnBuy = rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }
            id = R.id.tv_gift;
            Button btnGift = rootView.findViewById(id);
            if (btnGift == null) {
                break missingId;
            }
            id = R.id.iv_poster;
            ImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_dress_items_title;
            TextView tvDressItemsTitle = rootView.findViewById(id);
            if (tvDressItemsTitle == null) {
                break missingId;
            }
            id = R.id.rv_dress_items;
            RecyclerView rvDressItems = rootView.findViewById(id);
            if (rvDressItems == null) {
                break missingId;
            }
            id = R.id.iv_price_icon;
            ImageView ivPriceIcon = rootView.findViewById(id);
            if (ivPriceIcon == null) {
                break missingId;
            }
            id = R.id.tv_remaining;
            TextView tvRemaining = rootView.findViewById(id);
            if (tvRemaining == null) {
                break missingId;
            }
            id = R.id.tv_gift_hint;
            TextView tvGiftHint = rootView.findViewById(id);
            if (tvGiftHint == null) {
                break missingId;
            }
            // Every lookup succeeded by this point; casting the root throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new DialogBuySuitBinding((LinearLayout) rootView, ivClose, btnBuy, btnGift, ivPoster, tvPrice, tvTitle, tvDressItemsTitle, rvDressItems, ivPriceIcon, tvRemaining, tvGiftHint);
        }
        // id holds the last lookup tried. For example, it is R.id.iv_poster when the poster is
        // absent, so the message names that view and the later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
