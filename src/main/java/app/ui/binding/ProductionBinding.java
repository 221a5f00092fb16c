package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout production.xml.
 */
public final class ProductionBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final TextView tvStickTop;

    @NonNull
    public final Button stickTopButton;

    @NonNull
    public final Button posterButton;

    private ProductionBinding(@NonNull LinearLayout rootView,
                             @NonNull Button backButton,
                             @NonNull ImageView ivBackground,
                             @NonNull ImageView ivPoster,
                             @NonNull TextView tvStickTop,
                             @NonNull Button stickTopButton,
                             @NonNull Button posterButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ivBackground = ivBackground;
        this.ivPoster = ivPoster;
        this.tvStickTop = tvStickTop;
        this.stickTopButton = stickTopButton;
        this.posterButton = posterButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.production, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductionBinding bind(@NonNull View rootView) {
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
