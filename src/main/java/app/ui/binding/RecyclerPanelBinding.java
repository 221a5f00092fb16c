/*
 * Wraps a layout whose root is a FrameLayout and which contains a single RecyclerView. inflate
 * creates the tree, and bind resolves the list or throws an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    public RecyclerPanelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach stays false so bind gets the layout root, not the parent; the addView below needs
        // a non-null parent.
        View root = inflater.inflate(2131492941, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        id = 2131297040;
        RecyclerView list = rootView.findViewById(id);
        // With only one required view, a single early exit replaces the nested chain; the
        // exception carries the resource name of the list's ID.
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the list is found, so a root that is not a FrameLayout throws
        // ClassCastException here.
        return new RecyclerPanelBinding((FrameLayout) rootView, list);
    }
}
