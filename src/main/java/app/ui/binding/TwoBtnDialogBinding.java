/*
 * Wraps the two-button dialog's root, its two buttons, a close image and two text views. bind
 * checks the children in alphabetical order of their field names and throws on the first missing
 * one. The caller supplies an already inflated root, because there is no inflate method. The
 * @NonNull fields hold because the constructor is reached only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout two_btn_dialog.xml that TwoBtnDialog reads.
 */
public final class TwoBtnDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Button confirmBtn;

    /**
     * Set from the constructor parameter logoIv, which bind fills with the view whose id is
     * tv_content.
     */
    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The fifth parameter is named logoIv but is stored in contentTv. Callers must pass arguments
     * in declaration order, because two pairs share a type: two Buttons and two TextViews.
     */
    private TwoBtnDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn, @NonNull ImageView closeIv, @NonNull Button confirmBtn, @NonNull TextView logoIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.contentTv = logoIv;
        this.titleTv = titleTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Any inflated tree is accepted, as long as its root is a LinearLayout and all five ids
     * resolve to views of the declared types.
     */
    @NonNull
    public static TwoBtnDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.cancelBtn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The id tv_content does not follow the field's name. If the view is missing, the
            // message names tv_content, not contentTv.
            id = R.id.tv_content;
            TextView logoIv = rootView.findViewById(id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TwoBtnDialogBinding((LinearLayout) rootView, cancelBtn, closeIv, confirmBtn, logoIv, titleTv);
        }
        // For example, if cancelBtn is present but closeIv is not, the message names closeIv and
        // the other three ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
