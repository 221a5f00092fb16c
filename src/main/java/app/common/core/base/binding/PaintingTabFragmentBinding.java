package app.common.core.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout painting_tab_fragment.xml.
 */
public final class PaintingTabFragmentBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView coinCountText;

    @NonNull
    public final TextView diamondCountText;

    private PaintingTabFragmentBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView coinCountText,
                                      @NonNull TextView diamondCountText) {
        this.rootView = rootView;
        this.coinCountText = coinCountText;
        this.diamondCountText = diamondCountText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintingTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.painting_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.coin_count_text;
            TextView coinCountText = rootView.findViewById(id);
            if (coinCountText == null) {
                break missingId;
            }

            id = R.id.diamond_count_text;
            TextView diamondCountText = rootView.findViewById(id);
            if (diamondCountText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PaintingTabFragmentBinding((LinearLayout) rootView, coinCountText, diamondCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
