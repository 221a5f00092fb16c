/*
 * Gives typed access to six named child views of the production layout, plus its LinearLayout
 * root. inflate creates the view tree and hands it to bind. bind resolves back_button,
 * iv_background, iv_poster, tv_stick_top, stick_top_button and poster_button in that order, and
 * builds the binding only when all six exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout production.xml.
 */
public final class ProductionBinding {
    public final LinearLayout rootView;
    public final Button backButton;
    public final ImageView ivBackground;
    public final ImageView ivPoster;
    public final TextView tvStickTop;
    public final Button stickTopButton;
    public final Button posterButton;

    /**
     * Private, so every instance comes from bind; the final fields are assigned once here and
     * never change afterwards.
     */
    private ProductionBinding(LinearLayout rootView, Button backButton, ImageView ivBackground,
            ImageView ivPoster, TextView tvStickTop, Button stickTopButton, Button posterButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ivBackground = ivBackground;
        this.ivPoster = ivPoster;
        this.tvStickTop = tvStickTop;
        this.stickTopButton = stickTopButton;
        this.posterButton = posterButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated with no parent and is not attached to anything. With no parent, the
     * inflater creates no layout params from the root's layout_* attributes, so the caller sets
     * them when it adds the view.
     */
    public static ProductionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.production, null, false));
    }

    public static ProductionBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.iv_poster;
            ImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }
            id = R.id.tv_stick_top;
            TextView tvStickTop = rootView.findViewById(id);
            if (tvStickTop == null) {
                break missingId;
            }
            id = R.id.stick_top_button;
            Button stickTopButton = rootView.findViewById(id);
            if (stickTopButton == null) {
                break missingId;
            }
            id = R.id.poster_button;
            Button posterButton = rootView.findViewById(id);
            if (posterButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ProductionBinding((LinearLayout) rootView, backButton, ivBackground, ivPoster, tvStickTop, stickTopButton, posterButton);
        }
        // Reached only through a break. For example, if back_button and iv_background are found
        // but iv_poster is not, id still holds R.id.iv_poster, and the message ends with that id's
        // full resource name, the package followed by :id/iv_poster.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
