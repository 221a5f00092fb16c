package app.dress.core.base.databinding;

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
 * Binds the views of layout nickname.xml.
 */
public final class NicknameBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText nicknameEdit;

    @NonNull
    public final Button saveButton;

    private NicknameBinding(@NonNull LinearLayout rootView,
                           @NonNull EditText nicknameEdit,
                           @NonNull Button saveButton) {
        this.rootView = rootView;
        this.nicknameEdit = nicknameEdit;
        this.saveButton = saveButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NicknameBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.nickname_edit;
            EditText nicknameEdit = rootView.findViewById(id);
            if (nicknameEdit == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new NicknameBinding((LinearLayout) rootView, nicknameEdit, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
