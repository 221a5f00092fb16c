/*
 * Binds a LinearLayout row holding a RelativeLayout, a SwitchButton and a TextView, all required,
 * and keeps the root and the switch. inflate creates the row and passes it to bind, and bind can
 * also wrap a row built elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.suke.widget.SwitchButton;

public final class SwitchItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchButton switchButton;

    /**
     * layout and titleView are required by bind, but only rootView and switchButton are stored.
     */
    public SwitchItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layout,
                             @NonNull SwitchButton switchButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.switchButton = switchButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(2131493159, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RelativeLayout is checked first, so a row missing both it and the switch is
            // reported under the RelativeLayout's name.
            id = 2131297020;
            RelativeLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = 2131297081;
            SwitchButton switchButton = rootView.findViewById(id);
            if (switchButton == null) {
                break missingId;
            }

            id = 2131297348;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The given root must be a LinearLayout, or ClassCastException is thrown after all
            // three lookups succeed.
            return new SwitchItemBinding((LinearLayout) rootView, layout, switchButton, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
