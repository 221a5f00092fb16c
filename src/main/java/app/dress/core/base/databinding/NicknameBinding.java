/*
 * Gives typed access to the nickname layout: a LinearLayout root with the EditText nickname_edit
 * and the Button save_button. inflate builds the tree and passes it to bind. bind fetches both
 * views by id and, if either is absent, throws NullPointerException naming the first absent one
 * instead of returning a binding.
 */
package app.dress.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout nickname.xml.
 */
public final class NicknameBinding {
    public final LinearLayout rootView;
    public final EditText nicknameEdit;
    public final Button saveButton;

    private NicknameBinding(LinearLayout rootView, EditText nicknameEdit, Button saveButton) {
        this.rootView = rootView;
        this.nicknameEdit = nicknameEdit;
        this.saveButton = saveButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated against parent but not attached, so it gets layout params from parent.
     * addView then attaches it only on request.
     */
    public static NicknameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NicknameBinding bind(View rootView) {
        int id;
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
            return new NicknameBinding((LinearLayout) rootView, nicknameEdit, saveButton);
        }
        // id holds the id of the failed lookup, for example save_button when nickname_edit was
        // found but the button was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
