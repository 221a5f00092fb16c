/*
 * Holds the root LinearLayout of layout fragment_teeny_set_pwd with a hint text and a
 * PasswordInputView. bind finds each by id, hint_text first, and throws naming the first one
 * absent.
 */
package app.dress.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.view.PasswordInputView;

public final class FragmentTeenySetPwdBinding {
    public final LinearLayout rootView;
    public final TextView hintText;
    public final PasswordInputView passwordInput;
    private FragmentTeenySetPwdBinding(LinearLayout rootView, TextView hintText, PasswordInputView passwordInput) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.passwordInput = passwordInput;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FragmentTeenySetPwdBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Nothing is attached during inflation; parent supplies layout params and receives the
        // view below only when attachToParent is true.
        View v = layoutInflater.inflate(R.layout.fragment_teeny_set_pwd, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentTeenySetPwdBinding bind(View rootView) {
        int id;
        // Each break leaves id at the view that failed, and getResourceName turns it into the
        // message.
        missingId: {
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.password_input;
            PasswordInputView passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }
            // Casts the root to LinearLayout and throws ClassCastException for any other root
            // type.
            return new FragmentTeenySetPwdBinding((LinearLayout) rootView, hintText, passwordInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
