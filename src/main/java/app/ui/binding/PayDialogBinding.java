/*
 * Wraps a dialog's root view together with the two texts and two buttons inside it, so dialog code
 * can fill in and react to them through fields. There is no inflate here: the caller inflates the
 * layout itself and passes its root to bind. bind checks each view in turn and either returns a
 * complete binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout pay_dialog.xml.
 */
public final class PayDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvMoney;
    public final Button btnConfirm;
    public final Button btnCancel;

    private PayDialogBinding(LinearLayout rootView, TextView tvName, TextView tvMoney,
            Button btnConfirm, Button btnCancel) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvMoney = tvMoney;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Call only after the layout has been inflated; views are searched under rootView, so a tree
     * lacking any of the four ids ends in the missing-id exception rather than a partly filled
     * binding.
     */
    public static PayDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PayDialogBinding((LinearLayout) rootView, tvName, tvMoney, btnConfirm, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
