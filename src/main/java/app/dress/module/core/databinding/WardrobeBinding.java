/*
 * Binds the toolbar, title, list, empty view and dress button of the wardrobe layout, all of which
 * are required. inflate builds the layout with no parent and passes it to bind. bind checks the
 * five ids in a fixed order and fails at the first one missing, so a caller either gets a binding
 * with every field set or an exception.
 */
package app.dress.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout wardrobe.xml.
 */
public final class WardrobeBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final Button dressButton;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * already checked for null.
     */
    private WardrobeBinding(LinearLayout rootView, Toolbar toolbar, TextView titleText,
            RecyclerView recyclerView, TextView emptyView, Button dressButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.dressButton = dressButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WardrobeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root of wardrobe.xml get no
        // LayoutParams, so whatever container later adds the root decides its size. Nothing is
        // attached here.
        return bind(inflater.inflate(R.layout.wardrobe, null, false));
    }

    /**
     * Works on any view whose subtree holds these ids, not only on one made by inflate.
     * findViewById also matches the root itself.
     */
    public static WardrobeBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.dress_button;
            Button dressButton = rootView.findViewById(id);
            if (dressButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new WardrobeBinding((LinearLayout) rootView, toolbar, titleText, recyclerView, emptyView, dressButton);
        }
        // For example, if the layout lacks the empty view, id is R.id.empty_view and the name is
        // package:id/empty_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
