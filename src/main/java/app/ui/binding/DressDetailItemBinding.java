/*
 * Binds a dress_detail_item row, a LinearLayout holding a plain background view, two images and a
 * name label. inflate creates the row and passes it to bind. bind resolves the four children in
 * the order background, poster, fitting_image, name_text and stops at the first one missing,
 * throwing a NullPointerException with that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class DressDetailItemBinding {
    public final LinearLayout rootView;
    /**
     * Typed as View, so any view class under the background ID satisfies the lookup.
     */
    public final View background;
    public final ImageView poster;
    public final ImageView fittingImage;
    public final TextView nameText;
    private DressDetailItemBinding(LinearLayout rootView, View background, ImageView poster, ImageView fittingImage, TextView nameText) {
        this.rootView = rootView;
        this.background = background;
        this.poster = poster;
        this.fittingImage = fittingImage;
        this.nameText = nameText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Passing parent with attachToParent false lets the inflater build layout parameters from
     * parent; the explicit addView then attaches the row only when asked.
     */
    public static DressDetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.dress_detail_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static DressDetailItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.background;
            View background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }
            id = R.id.poster;
            ImageView poster = rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.fitting_image;
            ImageView fittingImage = rootView.findViewById(id);
            if (fittingImage == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the root cast fails with
            // ClassCastException for a non-LinearLayout root.
            return new DressDetailItemBinding((LinearLayout) rootView, background, poster, fittingImage, nameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
