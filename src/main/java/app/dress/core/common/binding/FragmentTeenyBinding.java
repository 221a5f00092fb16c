/*
 * Holds the root LinearLayout of layout fragment_teeny and its close button, which bind finds by
 * id.
 */
package app.dress.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class FragmentTeenyBinding {
    public final LinearLayout rootView;
    public final Button closeButton;
    private FragmentTeenyBinding(LinearLayout rootView, Button closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FragmentTeenyBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added to it below when asked,
        // so attachToParent true needs a parent.
        View v = layoutInflater.inflate(R.layout.fragment_teeny, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentTeenyBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that the exception after the block can name the
            // missing view.
            id = R.id.close_button;
            Button closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException when it is another view type.
            return new FragmentTeenyBinding((LinearLayout) rootView, closeButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
