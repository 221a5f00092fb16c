/*
 * Binds a fitting grid item: an icon plus a price row made of a layout, an icon and a text. bind
 * checks the four children in a fixed order (icon, price layout, price icon, price text) and stops
 * at the first one absent. inflate only adds optional attaching to a parent on top of bind.
 * findViewById's generic return is cast to each declared type, so a view of another type carrying
 * the right id throws ClassCastException at the assignment rather than reaching the null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class FittingGridItemBinding {
    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final LinearLayout priceLayout;
    public final ImageView priceIcon;
    public final TextView priceText;
    private FittingGridItemBinding(LinearLayout rootView, ImageView iconImage, LinearLayout priceLayout, ImageView priceIcon, TextView priceText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.priceLayout = priceLayout;
        this.priceIcon = priceIcon;
        this.priceText = priceText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * parent only shapes the root's layout params; with attachToParent true it must be non-null,
     * or addView fails.
     */
    public static FittingGridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.fitting_grid_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FittingGridItemBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks to the throw after the block; reaching the return means all
        // four views were found.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.price_layout;
            LinearLayout priceLayout = rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }
            id = R.id.price_icon;
            ImageView priceIcon = rootView.findViewById(id);
            if (priceIcon == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            return new FittingGridItemBinding((LinearLayout) rootView, iconImage, priceLayout, priceIcon, priceText);
        }
        // getResourceName turns the numeric id of the view not found into its full
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
