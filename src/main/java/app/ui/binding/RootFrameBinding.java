/*
 * Wraps a layout that is only a FrameLayout with no required children. bind just checks for null
 * and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RootFrameBinding {
    @NonNull
    public final FrameLayout rootView;

    public RootFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating detached and then attaching by hand keeps root as the inflated FrameLayout,
        // which bind casts. parent must not be null when attachToParent is true.
        View root = inflater.inflate(2131493252, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootFrameBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView, before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout root = (FrameLayout) rootView;
        return new RootFrameBinding(root, root);
    }
}
