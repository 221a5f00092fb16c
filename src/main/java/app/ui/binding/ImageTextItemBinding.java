/*
 * Keeps an icon and a text label found in an item layout whose root is a LinearLayout. inflate
 * builds the tree and bind resolves both views before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageTextItemBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ImageTextItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the return value the item's own root, which bind casts to
        // LinearLayout; attaching to the parent, if requested, happens afterwards.
        View root = inflater.inflate(2131493140, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296673;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = 2131297282;
            TextView label = rootView.findViewById(id);
            if (label != null) {
                // The LinearLayout cast runs only after the icon and label are found, so a
                // mismatched root type throws ClassCastException rather than the missing-view
                // error.
                return new ImageTextItemBinding((LinearLayout) rootView, icon, label);
            }
        }
        // Reached only when the icon or label lookup returned null, and id holds that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
