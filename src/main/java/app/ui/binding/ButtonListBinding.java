/*
 * Binds a ConstraintLayout root containing a button, a RecyclerView and two text views into one
 * object whose fields are all set. Callers use inflate for a fresh view or bind for one already
 * built, and either way bind does the checks and the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

public final class ButtonListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleView;

    public ButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                             @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout parameters from the
        // parent without adding the view. The explicit addView that follows keeps the returned
        // value the inflated root.
        View root = inflater.inflate(2131493200, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break carries the failing id out of the
        // block. The label and the later String can share a name because labels have their own
        // namespace.
        missingId: {
            id = 2131296365;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = 2131297352;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297360;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a ConstraintLayout.
            return new ButtonListBinding((ConstraintLayout) rootView, button, recyclerView, textView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
