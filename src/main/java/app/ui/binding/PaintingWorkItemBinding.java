/*
 * Holds typed references to one painting work row and the five views inside it, found once so
 * callers need not search the view tree again. inflate builds the row without attaching it, adds
 * it to the parent only when asked, and hands the root to bind. bind looks up the icon, the two
 * texts and the two buttons in a fixed order and stops at the first one that is absent, turning
 * that id into a readable name for the exception. So a binding object exists only when every view
 * was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout painting_work_item.xml.
 */
public final class PaintingWorkItemBinding {
    /**
     * The row's top-level view, which getRoot returns; the five fields below are found under it by
     * id.
     */
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView name;
    public final TextView time;
    public final Button openButton;
    public final Button deleteButton;

    private PaintingWorkItemBinding(LinearLayout rootView, ImageView icon, TextView name,
            TextView time, Button openButton, Button deleteButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.time = time;
        this.openButton = openButton;
        this.deleteButton = deleteButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to the inflater lets the parent supply only layout parameters; adding the view
     * is left to the explicit addView step below.
     */
    public static PaintingWorkItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.painting_work_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run icon, name, time, open, delete, and this order decides which id the exception
     * names when several are missing.
     */
    public static PaintingWorkItemBinding bind(View rootView) {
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
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }
            id = R.id.open_button;
            Button openButton = rootView.findViewById(id);
            if (openButton == null) {
                break missingId;
            }
            id = R.id.delete_button;
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PaintingWorkItemBinding((LinearLayout) rootView, icon, name, time, openButton, deleteButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
