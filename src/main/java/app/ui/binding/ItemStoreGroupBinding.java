/*
 * Holds the views of item_store_group, a LinearLayout root with an icon from R.id.iv_icon and a
 * title from R.id.tv_title. inflate and bind end with the same checks, since inflate always hands
 * its fresh root to bind.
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
 * Binds the views of layout item_store_group.xml.
 */
public final class ItemStoreGroupBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    private ItemStoreGroupBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with false stops the inflater from attaching, so the returned binding always wraps
     * the layout's own root. A true attachToParent with a null parent fails in addView.
     */
    public static ItemStoreGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStoreGroupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // A root of any type other than LinearLayout fails here with ClassCastException, after
            // both children were already found.
            return new ItemStoreGroupBinding((LinearLayout) rootView, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
