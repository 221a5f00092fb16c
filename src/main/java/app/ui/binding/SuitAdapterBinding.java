/*
 * Wraps the suit adapter layout's root and its five required children in one object, so an adapter
 * row can be filled without searching the tree again. inflate builds the tree from
 * R.layout.suit_adapter and passes it to bind. bind resolves the children in alphabetical order of
 * their field names and fails on the first one that is missing. The @NonNull marks on every field
 * are enforced at runtime by those null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout suit_adapter.xml that SuitAdapter reads.
 */
public final class SuitAdapterBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final TextView secondText;

    private SuitAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull GridView gridView, @NonNull ImageView imageView, @NonNull LinearLayout panelLayout, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.gridView = gridView;
        this.imageView = imageView;
        this.panelLayout = panelLayout;
        this.secondText = secondText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is created detached and added by addView only on request, so a null parent is fine
     * while attachToParent is false.
     */
    @NonNull
    public static SuitAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.suit_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the whole subtree, so the children may be nested at any depth under
     * rootView.
     */
    @NonNull
    public static SuitAdapterBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.first_text;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            // A view with this id that is not a GridView makes the assignment throw
            // ClassCastException rather than report a missing view.
            id = R.id.grid_view;
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.panel_layout;
            LinearLayout panelLayout = rootView.findViewById(id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SuitAdapterBinding((LinearLayout) rootView, firstText, gridView, imageView, panelLayout, secondText);
        }
        // id here is the last id assigned before the break. For example, if first_text is found
        // but grid_view is not, the message names grid_view and nothing later is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
