/*
 * Wraps the inflated store layout so callers get its root LinearLayout and back button as fields.
 * inflate builds the views with no parent and passes them to bind. bind looks up the button and
 * stops at once if it is missing.
 */
package dress.lib.app.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout store.xml.
 */
public final class StoreBinding {
    public final LinearLayout rootView;
    public final Button backButton;

    private StoreBinding(LinearLayout rootView, Button backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static StoreBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.store, null, false));
    }

    public static StoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                // When the button is missing, control leaves the labelled block. The button's
                // resource name then goes into the thrown exception's message.
                break missingId;
            }
            return new StoreBinding((LinearLayout) rootView, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
