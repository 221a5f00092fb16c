/*
 * Holds typed references to the four child views of the item_email layout plus its LinearLayout
 * root. inflate builds the tree, optionally attaches it to the parent, and passes the root to
 * bind. bind checks status_mark, icon, title and time in that order and stops at the first one
 * absent, throwing a NullPointerException that names it.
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
 * Binds the views of layout item_email.xml.
 */
public final class ItemEmailBinding {
    public final LinearLayout rootView;
    /**
     * Declared as plain View, so any view type with the status_mark id is accepted; the other
     * children must match their declared widget types.
     */
    public final View statusMark;
    public final ImageView icon;
    public final TextView title;
    public final TextView time;

    private ItemEmailBinding(LinearLayout rootView, View statusMark, ImageView icon, TextView title,
            TextView time) {
        this.rootView = rootView;
        this.statusMark = statusMark;
        this.icon = icon;
        this.title = title;
        this.time = time;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a layout holding status_mark and icon but no title fails on the third lookup; id
     * then holds R.id.title, so the message names title even if time is absent as well.
     */
    public static ItemEmailBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.status_mark;
            View statusMark = rootView.findViewById(id);
            if (statusMark == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemEmailBinding((LinearLayout) rootView, statusMark, icon, title, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, so fixing one layout error can reveal the next on
        // the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
