/*
 * Binds a fitting_group block, a title text and a GridView under a LinearLayout root. inflate
 * creates the block and hands it to bind, which requires both children and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class FittingGroupBinding {
    public final LinearLayout rootView;
    public final TextView title;
    /**
     * The GridView found under item_grid; the binding sets no adapter, so filling the grid is up
     * to the caller.
     */
    public final GridView itemGrid;
    private FittingGroupBinding(LinearLayout rootView, TextView title, GridView itemGrid) {
        this.rootView = rootView;
        this.title = title;
        this.itemGrid = itemGrid;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FittingGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.fitting_group, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FittingGroupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.item_grid;
            // The lookup is typed by assignment, so a non-GridView view under item_grid throws
            // ClassCastException instead of being reported as missing.
            GridView itemGrid = rootView.findViewById(id);
            if (itemGrid == null) {
                break missingId;
            }
            return new FittingGroupBinding((LinearLayout) rootView, title, itemGrid);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
