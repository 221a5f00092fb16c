/*
 * Exposes the views of the recycler_page layout: a confirm button, a content layout, an
 * empty-state layout, a SwipeRecyclerView and a toolbar, all under a LinearLayout root.
 * inflateDetached creates the layout with no parent and hands it to bind, which resolves the five
 * children in order and throws a NullPointerException naming the first ID not found. Every field
 * is annotated NonNull, and bind upholds this by returning only after all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of layout recycler_page.xml that EmailActivity reads.
 */
public final class EmailActivityBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * The lookup is typed by assignment, so if a view of another class carries
     * recycler_page_recycler_view, the assignment throws ClassCastException rather than reporting
     * the view as missing.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private EmailActivityBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout, @NonNull SwipeRecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root comes back unattached and receives no layout parameters from a
     * container, so attaching it is left to the caller.
     */
    @NonNull
    public static EmailActivityBinding inflateDetached(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.recycler_page, null, false));
    }

    @NonNull
    public static EmailActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.confirm_button;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.layout_center;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.recycler_page_recycler_view;
            SwipeRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new EmailActivityBinding((LinearLayout) rootView, confirmButton, contentLayout, emptyLayout, recyclerView, toolbar);
        }
        // The message names the ID in the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
