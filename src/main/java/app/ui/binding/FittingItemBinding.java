/*
 * Inflates the fitting_item layout and finds three child views by ID, keeping them with the
 * LinearLayout root in final public fields. inflate builds the view without attaching it, adds it
 * to the parent only when asked, then passes the root to bind. bind either returns a complete
 * holder or throws, so a caller never gets one with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class FittingItemBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final ImageView iconImage;
    public final View matchBadge;
    private FittingItemBinding(LinearLayout rootView, ImageView icon, ImageView iconImage, View matchBadge) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconImage = iconImage;
        this.matchBadge = matchBadge;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FittingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.fitting_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FittingItemBinding bind(View rootView) {
        int id;
        // The first lookup that returns null leaves this block with id still set to that ID, so
        // the exception below names the missing view. For example, a layout without match_badge
        // fails after icon and icon_image were both found.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.match_badge;
            View matchBadge = rootView.findViewById(id);
            if (matchBadge == null) {
                break missingId;
            }
            return new FittingItemBinding((LinearLayout) rootView, icon, iconImage, matchBadge);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
