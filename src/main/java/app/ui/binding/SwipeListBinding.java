/*
 * Binds a layout whose root is a FrameLayout and keeps a LinearLayout and a swipe-enabled list.
 * inflate builds the tree, and bind finds both views or throws with the name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class SwipeListBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Filled from the constructor's header argument, which bind takes from its first lookup.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final SwipeRecyclerView swipeList;

    public SwipeListBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout header,
            @NonNull SwipeRecyclerView swipeList
    ) {
        this.rootView = rootView;
        this.emptyLayout = header;
        this.swipeList = swipeList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so that bind receives the layout root; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(2131493241, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296809;
        LinearLayout header = rootView.findViewById(id);
        if (header != null) {
            id = 2131297159;
            // Assigned to SwipeRecyclerView, so the view at this ID must be that class or a
            // subclass, or the assignment throws ClassCastException.
            SwipeRecyclerView swipeList = rootView.findViewById(id);
            if (swipeList != null) {
                // The FrameLayout cast runs only after both lookups succeed.
                return new SwipeListBinding((FrameLayout) rootView, header, swipeList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
