/*
 * Typed references to the blog comment dialog's close icon and its copy, delete and report
 * buttons, under a LinearLayout root. bind fetches them in that order and stops at the first
 * missing id, whose resource name goes into the NullPointerException it throws.
 */
package shared.dress.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class BlogCommentDialogBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final Button btnCopy;
    public final Button btnDelete;
    public final Button btnReport;
    private BlogCommentDialogBinding(LinearLayout rootView, ImageView ivClose, Button btnCopy, Button btnDelete, Button btnReport) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
        this.btnReport = btnReport;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static BlogCommentDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup sets id first, and the throw below reads the last value set, which is
            // the id that came back null.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.btn_copy;
            Button btnCopy = rootView.findViewById(id);
            if (btnCopy == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btn_report;
            Button btnReport = rootView.findViewById(id);
            if (btnReport == null) {
                break missingId;
            }
            // All four views were found, so casting the root to LinearLayout is the only step left
            // that can fail.
            return new BlogCommentDialogBinding((LinearLayout) rootView, ivClose, btnCopy, btnDelete, btnReport);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
