/*
 * Gives typed access to the three child views of a dress list item. inflate builds the layout and
 * passes its root to bind. bind looks each child up by id and builds the binding only when all
 * three are found. The first lookup that fails ends the search and raises a NullPointerException
 * naming that id, so an id renamed in the layout must be renamed here too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class DressItemBinding {
    public final LinearLayout rootView;
    public final ImageView backgroundImage;
    public final ImageView posterImage;
    public final View selectedIndicator;
    private DressItemBinding(LinearLayout rootView, ImageView backgroundImage, ImageView posterImage, View selectedIndicator) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.posterImage = posterImage;
        this.selectedIndicator = selectedIndicator;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The parent is passed to inflate only so the root's layout params fit it. Attaching is done
     * by hand below, so a null parent with attachToParent true fails at addView.
     */
    public static DressItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.dress_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static DressItemBinding bind(View rootView) {
        int id;
        // The labelled block lets any failed lookup break out to the single throw below, with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.poster_image;
            ImageView posterImage = rootView.findViewById(id);
            if (posterImage == null) {
                break missingId;
            }
            id = R.id.selected_indicator;
            View selectedIndicator = rootView.findViewById(id);
            if (selectedIndicator == null) {
                break missingId;
            }
            return new DressItemBinding((LinearLayout) rootView, backgroundImage, posterImage, selectedIndicator);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
