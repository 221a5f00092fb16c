/*
 * Holds the root LinearLayout of layout fragment_teeny_edit_pwd with a hint text, a
 * PasswordInputView and a forget-password button. bind checks the three ids in that order and
 * stops at the first missing one.
 */
package app.dress.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.view.PasswordInputView;

public final class FragmentTeenyEditPwdBinding {
    public final LinearLayout rootView;
    public final TextView hintText;
    public final PasswordInputView passwordInput;
    public final Button forgetPwdButton;
    private FragmentTeenyEditPwdBinding(LinearLayout rootView, TextView hintText, PasswordInputView passwordInput, Button forgetPwdButton) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.passwordInput = passwordInput;
        this.forgetPwdButton = forgetPwdButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FragmentTeenyEditPwdBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without the view being attached; addView below attaches
        // only when asked and needs parent to be non-null.
        View v = layoutInflater.inflate(R.layout.fragment_teeny_edit_pwd, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentTeenyEditPwdBinding bind(View rootView) {
        int id;
        // On each failed lookup the break leaves id pointing at that view, so the thrown message
        // names it rather than a later one.
        missingId: {
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.password_input;
            // Typed by assignment, this lookup throws ClassCastException if the view with this id
            // is not a PasswordInputView.
            PasswordInputView passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.forget_pwd_button;
            Button forgetPwdButton = rootView.findViewById(id);
            if (forgetPwdButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, and the cast throws if the layout root is another
            // type.
            return new FragmentTeenyEditPwdBinding((LinearLayout) rootView, hintText, passwordInput, forgetPwdButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
