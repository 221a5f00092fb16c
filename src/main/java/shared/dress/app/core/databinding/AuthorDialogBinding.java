/*
 * Holds typed references to the author dialog's views under a LinearLayout root: a close icon,
 * five buttons and three text views. bind looks up each id in a fixed order and stops at the first
 * one it cannot find, so a layout that lacks several of these views reports only the earliest in
 * that order. The only way to get an instance is through bind.
 */
package shared.dress.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class AuthorDialogBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final Button btnCancel;
    public final Button btnFollow;
    public final TextView tvCopyId;
    public final Button btnSendPublic;
    public final Button btnReport;
    public final Button btnBlock;
    public final TextView tvNickname;
    public final TextView tvId;
    private AuthorDialogBinding(LinearLayout rootView, ImageView ivClose, Button btnCancel, Button btnFollow, TextView tvCopyId, Button btnSendPublic, Button btnReport, Button btnBlock, TextView tvNickname, TextView tvId) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.btnCancel = btnCancel;
        this.btnFollow = btnFollow;
        this.tvCopyId = tvCopyId;
        this.btnSendPublic = btnSendPublic;
        this.btnReport = btnReport;
        this.btnBlock = btnBlock;
        this.tvNickname = tvNickname;
        this.tvId = tvId;
    }
    /**
     * Returns the same object as the public rootView field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
    public static AuthorDialogBinding bind(View rootView) {
        // id is set before each lookup, so once the labelled block is left it still holds the id
        // that failed, and the exception names that view.
        int id;
        // A break skips the return and falls through to the throw; only a run in which all nine
        // lookups succeed returns from inside the block.
        missingId: {
            id = R.id.iv_close;
            // findViewById searches the root and all its descendants, so these views can sit at
            // any depth of the layout.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_follow;
            Button btnFollow = rootView.findViewById(id);
            if (btnFollow == null) {
                break missingId;
            }
            id = R.id.tv_copy_id;
            TextView tvCopyId = rootView.findViewById(id);
            if (tvCopyId == null) {
                break missingId;
            }
            id = R.id.btn_send_public;
            Button btnSendPublic = rootView.findViewById(id);
            if (btnSendPublic == null) {
                break missingId;
            }
            id = R.id.btn_report;
            Button btnReport = rootView.findViewById(id);
            if (btnReport == null) {
                break missingId;
            }
            id = R.id.btn_block;
            Button btnBlock = rootView.findViewById(id);
            if (btnBlock == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_id;
            TextView tvId = rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child view was found.
            return new AuthorDialogBinding((LinearLayout) rootView, ivClose, btnCancel, btnFollow, tvCopyId, btnSendPublic, btnReport, btnBlock, tvNickname, tvId);
        }
        // getResourceName turns the id into its package:type/name form, ending for example in
        // id/btn_report; an id unknown to the resources would make it throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
