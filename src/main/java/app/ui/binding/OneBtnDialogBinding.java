/*
 * Binds the title, content text, single action button and close image of the one-button dialog
 * layout to final fields. bind resolves them in that order from an inflated root and throws a
 * NullPointerException that names the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout one_btn_dialog.xml.
 */
public final class OneBtnDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button btnAction;
    /**
     * Declared as ImageView, so the view with ID btn_close must be an ImageView or a subclass of
     * it.
     */
    public final ImageView btnClose;

    private OneBtnDialogBinding(LinearLayout rootView, TextView tvTitle, TextView tvContent,
            Button btnAction, ImageView btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnAction = btnAction;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The rootView passed in must already contain the one_btn_dialog views and be a LinearLayout.
     * Otherwise a lookup fails and the method throws, or the cast below throws ClassCastException.
     */
    public static OneBtnDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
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
            return new OneBtnDialogBinding((LinearLayout) rootView, tvTitle, tvContent, btnAction, btnClose);
        }
        // id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
