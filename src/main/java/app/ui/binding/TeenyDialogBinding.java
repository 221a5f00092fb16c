/*
 * Holds the root and three image views of the small dialog layout. bind looks them up in order and
 * returns an instance, or throws on the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout teeny_dialog.xml.
 */
public final class TeenyDialogBinding {
    public final LinearLayout rootView;
    public final ImageView yesIv;
    /**
     * Filled from the constructor parameter noIv, which bind sets to the view with id confirmIv.
     */
    public final ImageView confirmIv;
    public final ImageView closeIv;

    private TeenyDialogBinding(LinearLayout rootView, ImageView yesIv, ImageView noIv,
            ImageView closeIv) {
        this.rootView = rootView;
        this.yesIv = yesIv;
        this.confirmIv = noIv;
        this.closeIv = closeIv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TeenyDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.yesIv;
            ImageView yesIv = rootView.findViewById(id);
            if (yesIv == null) {
                break missingId;
            }
            // The lookup uses id confirmIv, but the local name is noIv. If the view is absent, the
            // error names confirmIv.
            id = R.id.confirmIv;
            ImageView noIv = rootView.findViewById(id);
            if (noIv == null) {
                break missingId;
            }
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new TeenyDialogBinding((LinearLayout) rootView, yesIv, noIv, closeIv);
        }
        // id is the one whose lookup failed. If yesIv and closeIv are both missing, only yesIv is
        // reported, because the block exits on the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
