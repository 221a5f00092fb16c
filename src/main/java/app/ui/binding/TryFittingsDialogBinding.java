/*
 * Groups the root of the try-fittings dialog with its list and two image buttons. bind checks the
 * three children in order and builds the holder only when all are present. The caller inflates the
 * layout and passes its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout try_fittings_dialog.xml.
 */
public final class TryFittingsDialogBinding {
    public final LinearLayout rootView;
    public final RecyclerView fittingRv;
    public final ImageView confirmIv;
    /**
     * Holds the view whose id is closeIv, because bind looks that id up and passes the result
     * here. There is no cancelIv id lookup.
     */
    public final ImageView cancelIv;

    private TryFittingsDialogBinding(LinearLayout rootView, RecyclerView fittingRv,
            ImageView confirmIv, ImageView cancelIv) {
        this.rootView = rootView;
        this.fittingRv = fittingRv;
        this.confirmIv = confirmIv;
        this.cancelIv = cancelIv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TryFittingsDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.fittingRv;
            RecyclerView fittingRv = rootView.findViewById(id);
            if (fittingRv == null) {
                break missingId;
            }
            id = R.id.confirmIv;
            ImageView confirmIv = rootView.findViewById(id);
            if (confirmIv == null) {
                break missingId;
            }
            // A missing view here is reported under closeIv, not under the field name cancelIv.
            id = R.id.closeIv;
            ImageView cancelIv = rootView.findViewById(id);
            if (cancelIv == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new TryFittingsDialogBinding((LinearLayout) rootView, fittingRv, confirmIv, cancelIv);
        }
        // id names the first lookup that returned null. For example, with fittingRv absent the
        // message names fittingRv and the two image views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
