/*
 * Collects the icon, info text, count label and action button of the message dialog layout from an
 * inflated root. bind walks the four IDs in order and returns a binding only when all of them
 * resolve; otherwise it throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_dialog.xml.
 */
public final class MessageDialogBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvInfo;
    public final TextView tvCountLabel;
    public final Button btnAction;

    private MessageDialogBinding(LinearLayout rootView, ImageView ivIcon, TextView tvInfo,
            TextView tvCountLabel, Button btnAction) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
        this.tvCountLabel = tvCountLabel;
        this.btnAction = btnAction;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each step sets id before its lookup and leaves the block on null, so after a break id
     * identifies exactly one view. For example, a missing tv_count_label yields a message ending
     * in id/tv_count_label, even though iv_icon and tv_info were found.
     */
    public static MessageDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_count_label;
            TextView tvCountLabel = rootView.findViewById(id);
            if (tvCountLabel == null) {
                break missingId;
            }
            id = R.id.btn_action;
            Button btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new MessageDialogBinding((LinearLayout) rootView, ivIcon, tvInfo, tvCountLabel, btnAction);
        }
        // Converts the numeric ID back to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
