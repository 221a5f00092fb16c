/*
 * Wraps share_item's root LinearLayout with its icon image and name text. inflate builds and
 * optionally attaches the tree, then bind looks up icon first and name second, returning the
 * binding only when both exist.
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
 * Binds the views of layout share_item.xml.
 */
public final class ShareItemBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView name;

    private ShareItemBinding(LinearLayout rootView, ImageView icon, TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShareItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareItemBinding bind(View rootView) {
        // After any break, id still holds the id just searched, so getResourceName reports that
        // view; a missing icon stops the search before name is tried.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the cast requires the root itself to be a
            // LinearLayout.
            return new ShareItemBinding((LinearLayout) rootView, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
