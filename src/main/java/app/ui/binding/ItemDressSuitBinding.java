/*
 * Holds typed references to the views of the item_dress_suit layout, checked once when bind runs.
 * inflate creates the view tree, attaches it itself when asked, and passes the root to bind. bind
 * queries four ids in order and either builds the binding or throws a NullPointerException naming
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout item_dress_suit.xml.
 */
public final class ItemDressSuitBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView name;
    /**
     * Typed as plain View, so a widget of any type carrying the lock id satisfies the lookup; only
     * its presence is checked.
     */
    public final View lock;
    public final View indicator;

    private ItemDressSuitBinding(LinearLayout rootView, ImageView icon, TextView name, View lock,
            View indicator) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.lock = lock;
        this.indicator = indicator;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDressSuitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_dress_suit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With icon and name present but lock absent, the third lookup sets id to R.id.lock and breaks
     * out, so indicator is never queried and the message names lock.
     */
    public static ItemDressSuitBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = R.id.lock;
            View lock = rootView.findViewById(id);
            if (lock == null) {
                break missingId;
            }
            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemDressSuitBinding((LinearLayout) rootView, icon, name, lock, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This exception reports a layout that lacks a required id, not a null argument; a null
        // rootView instead fails earlier, at its first findViewById call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
