/*
 * Resolves the LinearLayout root of button_input and its text field and button once, at bind time.
 * The field comes from R.id.et_content and the button from R.id.btn_action, so the Java names
 * differ from the layout IDs. inflate and bind run the same checks, since inflate always finishes
 * by calling bind on the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout button_input.xml that InviteFragment reads.
 */
public final class InviteFragmentBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final Button submitButton;

    private InviteFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the new view itself. When attachToParent is true it is added
        // to parent explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.button_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_content;
            EditText inputField = rootView.findViewById(id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.btn_action;
            // The view at btn_action must be a Button, or this assignment throws
            // ClassCastException, not the NullPointerException used for a missing view.
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            return new InviteFragmentBinding((LinearLayout) rootView, inputField, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
