/*
 * Wraps a dress_group_item row whose only bound child is a single icon image under a LinearLayout
 * root; inflate creates the row and bind checks that the icon exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class DressGroupItemBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    private DressGroupItemBinding(LinearLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static DressGroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.dress_group_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * With one lookup, the labeled block either returns a binding or leaves id at R.id.icon, so
     * the exception always names icon.
     */
    public static DressGroupItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new DressGroupItemBinding((LinearLayout) rootView, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
