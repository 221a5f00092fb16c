/*
 * Holds the root LinearLayout of layout fragment_teeny_open and its open button, which bind looks
 * up by id.
 */
package app.dress.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class FragmentTeenyOpenBinding {
    public final LinearLayout rootView;
    public final Button openButton;
    private FragmentTeenyOpenBinding(LinearLayout rootView, Button openButton) {
        this.rootView = rootView;
        this.openButton = openButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FragmentTeenyOpenBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflation skips attaching, so the view is attached once, below, and only when
        // attachToParent is true and a parent is given.
        View v = layoutInflater.inflate(R.layout.fragment_teeny_open, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentTeenyOpenBinding bind(View rootView) {
        int id;
        missingId: {
            // With one view to find, id is always open_button when the block breaks, and the
            // exception names it.
            id = R.id.open_button;
            Button openButton = rootView.findViewById(id);
            if (openButton == null) {
                break missingId;
            }
            return new FragmentTeenyOpenBinding((LinearLayout) rootView, openButton);
        }
        // Reached only when the button is absent; a found button returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
