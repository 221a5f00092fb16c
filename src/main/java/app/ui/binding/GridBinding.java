/*
 * Checks that a ConstraintLayout root holds a GridView, an ImageView, a LinearLayout and a plain
 * View, and exposes the first three as fields. Only bind is present, so the caller must inflate
 * the layout itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GridBinding {
    @NonNull
    public final GridView gridView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout panelLayout;

    /**
     * rootView and line are passed in so that bind can require them, but no field stores them.
     */
    public GridBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gridView,
                       @NonNull ImageView imageView, @NonNull LinearLayout panelLayout, @NonNull View line) {
        this.gridView = gridView;
        this.imageView = imageView;
        this.panelLayout = panelLayout;
    }

    @NonNull
    public static GridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296574;
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = 2131296634;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296836;
            LinearLayout panelLayout = rootView.findViewById(id);
            if (panelLayout == null) {
                break missingId;
            }

            // The line view is looked up as a plain View, so any widget type with this id
            // satisfies the check.
            id = 2131297413;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last, after all four lookups, so a missing child is
            // reported before a root of the wrong type.
            return new GridBinding((ConstraintLayout) rootView, gridView, imageView, panelLayout, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
