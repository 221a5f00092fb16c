/*
 * Holds typed references to the coin and diamond count text views of the painting_tab_fragment
 * layout, whose root is a LinearLayout. inflate builds the tree and passes it to bind. bind looks
 * up each view and throws before construction if any is absent, so a returned binding has no null
 * field.
 */
package app.common.core.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout painting_tab_fragment.xml.
 */
public final class PaintingTabFragmentBinding {
    public final LinearLayout rootView;
    public final TextView coinCountText;
    public final TextView diamondCountText;

    private PaintingTabFragmentBinding(LinearLayout rootView, TextView coinCountText,
            TextView diamondCountText) {
        this.rootView = rootView;
        this.coinCountText = coinCountText;
        this.diamondCountText = diamondCountText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout params here. Attaching is done by hand afterwards, so a true
     * flag needs a non-null parent.
     */
    public static PaintingTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.painting_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaintingTabFragmentBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out while id still holds that view's id. The message below
        // therefore names the first missing view, for example coin_count_text when both are gone.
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
            return new PaintingTabFragmentBinding((LinearLayout) rootView, coinCountText, diamondCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
