package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_dialog_big.xml.
 */
public final class MessageDialogBigBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivEntry;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView btnClose;

    private MessageDialogBigBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivEntry,
                                   @NonNull Button btnAction,
                                   @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.ivEntry = ivEntry;
        this.btnAction = btnAction;
        this.btnClose = btnClose;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.message_dialog_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBigBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.iv_entry;
            ImageView ivEntry = rootView.findViewById(id);
            if (ivEntry == null) {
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
            return new MessageDialogBigBinding((LinearLayout) rootView, ivEntry, btnAction, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
