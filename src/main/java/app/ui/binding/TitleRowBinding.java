/*
 * Keeps an icon, a title and a divider view from a row whose root is a LinearLayout. inflate
 * builds the row, and bind resolves the three views before constructing the holder.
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

import cn.smssdk.gui.R;

public final class TitleRowBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Typed as plain View, so any view class at this ID is accepted.
     */
    @NonNull
    public final View divider;

    public TitleRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Unattached inflation keeps the returned view the row root for bind; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(2131492914, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296627;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            // This ID comes from the imported R class rather than a literal, and is searched in
            // the same tree as the other two.
            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = 2131297405;
                View divider = rootView.findViewById(id);
                if (divider != null) {
                    // The LinearLayout cast runs only once the icon, title and divider are all
                    // found.
                    return new TitleRowBinding((LinearLayout) rootView, icon, title, divider);
                }
            }
        }
        // id holds the ID of whichever of the three lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
