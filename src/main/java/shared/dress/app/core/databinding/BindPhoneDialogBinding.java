/*
 * Typed references to the bind-phone dialog's confirm button and close icon, under a LinearLayout
 * root. bind checks the confirm button first and then the close icon, and its NullPointerException
 * names whichever of them it finds missing first.
 */
package shared.dress.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class BindPhoneDialogBinding {
    public final LinearLayout rootView;
    public final Button btnConfirm;
    public final ImageView ivClose;
    private BindPhoneDialogBinding(LinearLayout rootView, Button btnConfirm, ImageView ivClose) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static BindPhoneDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            // Both views were found; the cast still fails with ClassCastException if the root is
            // not a LinearLayout.
            return new BindPhoneDialogBinding((LinearLayout) rootView, btnConfirm, ivClose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
