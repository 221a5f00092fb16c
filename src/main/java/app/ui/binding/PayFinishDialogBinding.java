package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout pay_finish_dialog.xml.
 */
public final class PayFinishDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvIncrement;

    @NonNull
    public final Button btnDone;

    private PayFinishDialogBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView tvContent,
                                  @NonNull TextView tvIncrement,
                                  @NonNull Button btnDone) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvIncrement = tvIncrement;
        this.btnDone = btnDone;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayFinishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.pay_finish_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayFinishDialogBinding bind(@NonNull View rootView) {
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
