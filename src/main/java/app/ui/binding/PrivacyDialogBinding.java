/*
 * Holds typed references to the views of an already inflated privacy dialog layout: a watermark
 * image, a content text and two buttons. bind is the only way to get an instance. The constructor
 * is private and there is no inflate method, so the caller inflates the layout itself and passes
 * its root. bind looks up each child in a fixed order and either returns a fully populated binding
 * or throws on the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout privacy_dialog.xml.
 */
public final class PrivacyDialogBinding {
    public final LinearLayout rootView;
    public final ImageView iconWatermark;
    public final TextView contentInfo;
    public final Button btnAgree;
    public final Button btnQuit;

    private PrivacyDialogBinding(LinearLayout rootView, ImageView iconWatermark,
            TextView contentInfo, Button btnAgree, Button btnQuit) {
        this.rootView = rootView;
        this.iconWatermark = iconWatermark;
        this.contentInfo = contentInfo;
        this.btnAgree = btnAgree;
        this.btnQuit = btnQuit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each findViewById call searches rootView and its descendants and returns null when no view
     * has the id. A non-null view of the wrong class fails with ClassCastException at the
     * assignment.
     */
    public static PrivacyDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.icon_watermark;
            ImageView iconWatermark = rootView.findViewById(id);
            if (iconWatermark == null) {
                break missingId;
            }
            id = R.id.content_info;
            TextView contentInfo = rootView.findViewById(id);
            if (contentInfo == null) {
                break missingId;
            }
            id = R.id.btn_agree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }
            id = R.id.btn_quit;
            Button btnQuit = rootView.findViewById(id);
            if (btnQuit == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PrivacyDialogBinding((LinearLayout) rootView, iconWatermark, contentInfo, btnAgree, btnQuit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
