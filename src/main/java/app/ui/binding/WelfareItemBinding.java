/*
 * Binds welfare_item's root FrameLayout to an icon image, a count text and a cover view. inflate
 * builds the tree and passes it to bind, which resolves icon, count_text and cover in that order
 * and throws on the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout welfare_item.xml.
 */
public final class WelfareItemBinding {
    public final FrameLayout rootView;
    public final ImageView icon;
    public final TextView countText;
    /**
     * Held as a plain View, so its lookup accepts a view of any type with id cover.
     */
    public final View cover;

    private WelfareItemBinding(FrameLayout rootView, ImageView icon, TextView countText,
            View cover) {
        this.rootView = rootView;
        this.icon = icon;
        this.countText = countText;
        this.cover = cover;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static WelfareItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached by addView only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.welfare_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WelfareItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.cover;
            View cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }
            return new WelfareItemBinding((FrameLayout) rootView, icon, countText, cover);
        }
        // For example, if icon is found but count_text is absent, id holds R.id.count_text here
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
