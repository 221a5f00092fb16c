/*
 * Binds the goods screen: back and order Buttons, coin and medium TextViews, a RecyclerView and a
 * GridView for goods, and a FrameLayout, all under a LinearLayout root. The one-argument inflate
 * delegates with no parent; the three-argument one inflates detached and attaches on request. Both
 * end in bind, which finds the seven views in declaration order and either returns them together
 * or throws, so callers can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class GoodsBinding {
    public final LinearLayout rootView;
    public final Button backButton;
    public final Button orderButton;
    public final TextView coinText;
    public final TextView mediumText;
    public final RecyclerView goodsCardList;
    public final GridView goodsItemList;
    public final FrameLayout teenyLayout;
    private GoodsBinding(LinearLayout rootView, Button backButton, Button orderButton, TextView coinText, TextView mediumText, RecyclerView goodsCardList, GridView goodsItemList, FrameLayout teenyLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.orderButton = orderButton;
        this.coinText = coinText;
        this.mediumText = mediumText;
        this.goodsCardList = goodsCardList;
        this.goodsItemList = goodsItemList;
        this.teenyLayout = teenyLayout;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Same as inflate(layoutInflater, null, false): the root comes back detached and without
     * parent-derived layout parameters.
     */
    public static GoodsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static GoodsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.goods, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * goodsItemList is held as a GridView while goodsCardList is a RecyclerView. If the view under
     * goods_item_list is of another class, the assignment throws ClassCastException, not the
     * NullPointerException below.
     */
    public static GoodsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.order_button;
            Button orderButton = rootView.findViewById(id);
            if (orderButton == null) {
                break missingId;
            }
            id = R.id.coin_text;
            TextView coinText = rootView.findViewById(id);
            if (coinText == null) {
                break missingId;
            }
            id = R.id.medium_text;
            TextView mediumText = rootView.findViewById(id);
            if (mediumText == null) {
                break missingId;
            }
            id = R.id.goods_card_list;
            RecyclerView goodsCardList = rootView.findViewById(id);
            if (goodsCardList == null) {
                break missingId;
            }
            id = R.id.goods_item_list;
            GridView goodsItemList = rootView.findViewById(id);
            if (goodsItemList == null) {
                break missingId;
            }
            id = R.id.teeny_layout;
            FrameLayout teenyLayout = rootView.findViewById(id);
            if (teenyLayout == null) {
                break missingId;
            }
            // The root cast is not checked before this point, so a layout whose root is not a
            // LinearLayout fails here even when all seven children were found.
            return new GoodsBinding((LinearLayout) rootView, backButton, orderButton, coinText, mediumText, goodsCardList, goodsItemList, teenyLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
