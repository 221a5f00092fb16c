/*
 * Wraps the login layout and exposes only its LinearLayout root. bind does no lookups, and a root
 * of another type throws ClassCastException.
 */
package app.module.common.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout login.xml.
 */
public final class LoginBinding {
    public final LinearLayout rootView;

    private LoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's own layout_ attributes are not applied.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.login, null, false));
    }

    public static LoginBinding bind(View rootView) {
        return new LoginBinding((LinearLayout) rootView);
    }
}
