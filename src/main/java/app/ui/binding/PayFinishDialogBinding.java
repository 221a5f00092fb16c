/*
 * Collects a finish dialog's content text, increment text and done button behind one object. As
 * with the other dialog binding, the caller inflates the layout and passes its root to bind. bind
 * fills the fields only after all three lookups succeed; otherwise it throws, naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout pay_finish_dialog.xml.
 */
public final class PayFinishDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvIncrement;
    public final Button btnDone;

    private PayFinishDialogBinding(LinearLayout rootView, TextView tvContent, TextView tvIncrement,
            Button btnDone) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvIncrement = tvIncrement;
        this.btnDone = btnDone;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is content, increment, done, so when several views are absent the message
     * reports tv_content before the others.
     */
    public static PayFinishDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_increment;
            TextView tvIncrement = rootView.findViewById(id);
            if (tvIncrement == null) {
                break missingId;
            }
            id = R.id.btn_done;
            Button btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PayFinishDialogBinding((LinearLayout) rootView, tvContent, tvIncrement, btnDone);
        }
        // getResourceName gives the id as a package, type and entry name, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
