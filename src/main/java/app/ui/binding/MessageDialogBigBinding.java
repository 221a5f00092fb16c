/*
 * Binds the entry image, action button and close image of the big message dialog layout to final
 * fields. bind checks each one in turn and throws when one is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_dialog_big.xml.
 */
public final class MessageDialogBigBinding {
    public final LinearLayout rootView;
    public final ImageView ivEntry;
    public final Button btnAction;
    /**
     * Typed as ImageView despite the btn prefix, so code that assigns it to a Button will not
     * compile.
     */
    public final ImageView btnClose;

    private MessageDialogBigBinding(LinearLayout rootView, ImageView ivEntry, Button btnAction,
            ImageView btnClose) {
        this.rootView = rootView;
        this.ivEntry = ivEntry;
        this.btnAction = btnAction;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks iv_entry, then btn_action, then btn_close. An error naming btn_close therefore means
     * the first two were found, while the root cast below is only reached when all three are
     * present.
     */
    public static MessageDialogBigBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.iv_entry;
            ImageView ivEntry = rootView.findViewById(id);
            if (ivEntry == null) {
                break missingId;
            }
            id = R.id.btn_action;
            Button btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new MessageDialogBigBinding((LinearLayout) rootView, ivEntry, btnAction, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
