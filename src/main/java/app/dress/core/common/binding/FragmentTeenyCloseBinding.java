/*
 * Holds the root LinearLayout of layout fragment_teeny_close with its close and change-password
 * buttons. bind looks each up by id in turn and throws on the first one missing.
 */
package app.dress.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class FragmentTeenyCloseBinding {
    public final LinearLayout rootView;
    public final Button closeButton;
    public final Button changePwdButton;
    private FragmentTeenyCloseBinding(LinearLayout rootView, Button closeButton, Button changePwdButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.changePwdButton = changePwdButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FragmentTeenyCloseBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached from parent, which only provides layout params, then added to it when
        // attachToParent is set.
        View v = layoutInflater.inflate(R.layout.fragment_teeny_close, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentTeenyCloseBinding bind(View rootView) {
        int id;
        // Breaking out of this block with id still holding the failed lookup lets the message name
        // that view; close_button is checked before change_pwd_button.
        missingId: {
            id = R.id.close_button;
            Button closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.change_pwd_button;
            Button changePwdButton = rootView.findViewById(id);
            if (changePwdButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws.
            return new FragmentTeenyCloseBinding((LinearLayout) rootView, closeButton, changePwdButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
