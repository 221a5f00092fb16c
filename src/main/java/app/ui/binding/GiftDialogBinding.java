/*
 * Collects the nine views of the gift dialog layout, from the back and recharge images to the coin
 * and diamond counters and the gift RecyclerView, under a LinearLayout root. Instances come only
 * from bind, which takes a root the caller has already inflated. bind finds each view by ID in a
 * fixed order and throws on the first one absent, so every field of a returned holder is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class GiftDialogBinding {
    public final LinearLayout rootView;
    public final ImageView backImage;
    public final ImageView rechargeImage;
    public final Button userGiftButton;
    public final TextView tvStoreActivity;
    public final ImageView ivGiftExplain;
    public final ImageView userImage;
    public final TextView coinText;
    public final TextView diamondText;
    public final RecyclerView giftRecycler;
    /**
     * Private, so the only way to get a holder is through bind after all nine lookups succeed.
     */
    private GiftDialogBinding(LinearLayout rootView, ImageView backImage, ImageView rechargeImage, Button userGiftButton, TextView tvStoreActivity, ImageView ivGiftExplain, ImageView userImage, TextView coinText, TextView diamondText, RecyclerView giftRecycler) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.rechargeImage = rechargeImage;
        this.userGiftButton = userGiftButton;
        this.tvStoreActivity = tvStoreActivity;
        this.ivGiftExplain = ivGiftExplain;
        this.userImage = userImage;
        this.coinText = coinText;
        this.diamondText = diamondText;
        this.giftRecycler = giftRecycler;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * findViewById searches the root and its descendants, so these IDs may sit at any depth of the
     * dialog's tree. Each result is assigned to the declared field type, so a view of another
     * class under one of these IDs fails with ClassCastException rather than yielding null.
     */
    public static GiftDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_image;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.recharge_image;
            ImageView rechargeImage = rootView.findViewById(id);
            if (rechargeImage == null) {
                break missingId;
            }
            id = R.id.user_gift_button;
            Button userGiftButton = rootView.findViewById(id);
            if (userGiftButton == null) {
                break missingId;
            }
            id = R.id.tv_store_activity;
            TextView tvStoreActivity = rootView.findViewById(id);
            if (tvStoreActivity == null) {
                break missingId;
            }
            id = R.id.iv_gift_explain;
            ImageView ivGiftExplain = rootView.findViewById(id);
            if (ivGiftExplain == null) {
                break missingId;
            }
            id = R.id.user_image;
            ImageView userImage = rootView.findViewById(id);
            if (userImage == null) {
                break missingId;
            }
            id = R.id.coin_text;
            TextView coinText = rootView.findViewById(id);
            if (coinText == null) {
                break missingId;
            }
            id = R.id.diamond_text;
            TextView diamondText = rootView.findViewById(id);
            if (diamondText == null) {
                break missingId;
            }
            id = R.id.gift_recycler;
            RecyclerView giftRecycler = rootView.findViewById(id);
            if (giftRecycler == null) {
                break missingId;
            }
            return new GiftDialogBinding((LinearLayout) rootView, backImage, rechargeImage, userGiftButton, tvStoreActivity, ivGiftExplain, userImage, coinText, diamondText, giftRecycler);
        }
        // Reached only through a break, with id still holding the ID that failed. For example, a
        // layout lacking diamond_text throws after seven successful lookups, naming that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
