/*
 * Gives typed access to the select-dress screen: a Toolbar and a RecyclerView inside a
 * LinearLayout root. inflate builds the tree with no parent and passes it to bind, which requires
 * both toolbar and recycler_view to be present before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout select_dress.xml.
 */
public final class SelectDressBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private SelectDressBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The returned root is not attached to any parent, so nothing shows until the caller adds
     * getRoot() to a window or a view.
     */
    public static SelectDressBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.select_dress, null, false));
    }

    public static SelectDressBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new SelectDressBinding((LinearLayout) rootView, toolbar, recyclerView);
        }
        // For example, with toolbar found but recycler_view missing, id holds R.id.recycler_view
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
