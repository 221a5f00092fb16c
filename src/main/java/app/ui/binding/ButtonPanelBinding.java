/*
 * Binds a FrameLayout root with a button and two LinearLayout panels. The one-argument inflate
 * builds a detached view with no parent, and the three-argument form may attach it. Both end in
 * bind, which checks each child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ButtonPanelBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout leftPanel;

    /**
     * Only rootView, button and leftPanel become fields. rightPanel is still required by bind
     * before construction.
     */
    public ButtonPanelBinding(@NonNull FrameLayout rootView, @NonNull Button button,
                              @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel) {
        this.rootView = rootView;
        this.button = button;
        this.leftPanel = leftPanel;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no container to build layout parameters for the root,
        // and with attach set to false nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(2131493201, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296365;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = 2131296770;
            LinearLayout leftPanel = rootView.findViewById(id);
            if (leftPanel == null) {
                break missingId;
            }

            id = 2131296828;
            LinearLayout rightPanel = rootView.findViewById(id);
            if (rightPanel == null) {
                break missingId;
            }

            return new ButtonPanelBinding((FrameLayout) rootView, button, leftPanel, rightPanel);
        }
        // Example: if the button is found but the left panel is not, the block breaks with id at
        // the left panel's value and the message carries its resource name. The right panel is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
