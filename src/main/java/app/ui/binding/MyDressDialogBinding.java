/*
 * Pulls the dress list, two buttons and a close image out of an inflated dress dialog root into
 * final fields. bind is the only factory: it resolves the four IDs in order and throws with the
 * name of the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout my_dress_dialog.xml.
 */
public final class MyDressDialogBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvDresses;
    public final Button btnFirst;
    public final Button btnSecond;
    /**
     * An ImageView, not a Button, although it carries the btn prefix; any listener is set through
     * the ImageView.
     */
    public final ImageView btnClose;

    private MyDressDialogBinding(LinearLayout rootView, RecyclerView rvDresses, Button btnFirst,
            Button btnSecond, ImageView btnClose) {
        this.rootView = rootView;
        this.rvDresses = rvDresses;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Order is rv_dresses, btn_first, btn_second, btn_close, so a missing rv_dresses is reported
     * before any button is checked. Only when all four resolve is the root cast and the binding
     * built.
     */
    public static MyDressDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.rv_dresses;
            RecyclerView rvDresses = rootView.findViewById(id);
            if (rvDresses == null) {
                break missingId;
            }
            id = R.id.btn_first;
            Button btnFirst = rootView.findViewById(id);
            if (btnFirst == null) {
                break missingId;
            }
            id = R.id.btn_second;
            Button btnSecond = rootView.findViewById(id);
            if (btnSecond == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new MyDressDialogBinding((LinearLayout) rootView, rvDresses, btnFirst, btnSecond, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
