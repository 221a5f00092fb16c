/*
 * Holds typed references to the root FrameLayout of production_item and its three child views,
 * looked up once so callers avoid repeated findViewById calls. inflate builds the view tree and
 * hands it to bind. bind checks each required view in turn and either returns a filled binding or
 * throws; the private constructor is reached only through bind.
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
 * Binds the views of layout production_item.xml.
 */
public final class ProductionItemBinding {
    public final FrameLayout rootView;
    public final ImageView backgroundImage;
    public final ImageView image;
    public final TextView stickTop;

    private ProductionItemBinding(FrameLayout rootView, ImageView backgroundImage, ImageView image,
            TextView stickTop) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.image = image;
        this.stickTop = stickTop;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the root itself afterwards, so parent must be
     * non-null whenever attachToParent is true.
     */
    public static ProductionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.production_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductionItemBinding bind(View rootView) {
        // id keeps the last id tried, so after a break the exception names the first view not
        // found, checked in the order background_image, image, stick_top.
        int id;
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.stick_top;
            TextView stickTop = rootView.findViewById(id);
            if (stickTop == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; a root that is not a FrameLayout throws
            // ClassCastException here rather than the missing-view exception.
            return new ProductionItemBinding((FrameLayout) rootView, backgroundImage, image, stickTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
