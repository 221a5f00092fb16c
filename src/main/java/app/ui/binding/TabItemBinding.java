/*
 * Binds tab_item's root LinearLayout to an icon, a title and a badge view. inflate creates and
 * optionally attaches the tree, and bind resolves the three children in a fixed order, throwing on
 * the first one absent.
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
 * Binds the views of layout tab_item.xml.
 */
public final class TabItemBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final View badge;

    private TabItemBinding(LinearLayout rootView, ImageView icon, TextView title, View badge) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.badge = badge;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field names differ from the layout ids: icon is iconImg, title is nameTv and badge is
     * itemCountTv, looked up in that order.
     */
    public static TabItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iconImg;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.nameTv;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.itemCountTv;
            // badge is typed only as View, so a view of any type with this id passes; icon and
            // title throw ClassCastException on a mismatched type.
            View badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }
            return new TabItemBinding((LinearLayout) rootView, icon, title, badge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
