/*
 * Holds the item_goods row views: a LinearLayout root, a poster ImageView from R.id.iv_poster and
 * a Button from R.id.btn_get. inflate builds the row and calls bind, which looks both children up
 * in that order and refuses to build the holder if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout item_goods.xml.
 */
public final class ItemGoodsBinding {
    public final LinearLayout rootView;
    public final ImageView ivPoster;
    public final Button btnGet;

    private ItemGoodsBinding(LinearLayout rootView, ImageView ivPoster, Button btnGet) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
        this.btnGet = btnGet;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGoodsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_poster;
            ImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }
            id = R.id.btn_get;
            // btn_get must be a Button or this assignment throws ClassCastException, which is
            // separate from the NullPointerException raised when the view is missing.
            Button btnGet = rootView.findViewById(id);
            if (btnGet == null) {
                break missingId;
            }
            return new ItemGoodsBinding((LinearLayout) rootView, ivPoster, btnGet);
        }
        // The lookup that broke out left its ID in id, so this name identifies only the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
