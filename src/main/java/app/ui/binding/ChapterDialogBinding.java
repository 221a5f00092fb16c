/*
 * Exposes the single RecyclerView of the chapter dialog layout from a root that the caller has
 * already inflated. bind either returns a binding with that list set or throws a
 * NullPointerException naming recycler_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class ChapterDialogBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    private ChapterDialogBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ChapterDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout; another type throws ClassCastException here.
            return new ChapterDialogBinding((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
