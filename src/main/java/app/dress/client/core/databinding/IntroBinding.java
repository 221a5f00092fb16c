/*
 * Gives typed access to the intro layout: a LinearLayout root holding the intro_input text field
 * and its save button. inflate creates the view tree and passes it to bind, which finds both views
 * and builds the binding only when both exist.
 */
package app.dress.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout intro.xml.
 */
public final class IntroBinding {
    public final LinearLayout rootView;
    public final EditText introInput;
    public final Button saveButton;

    private IntroBinding(LinearLayout rootView, EditText introInput, Button saveButton) {
        this.rootView = rootView;
        this.introInput = introInput;
        this.saveButton = saveButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating against parent without attaching lets the root take layout params from it. The
     * root is then added by hand only when asked.
     */
    public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IntroBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.intro_input;
            EditText introInput = rootView.findViewById(id);
            if (introInput == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            return new IntroBinding((LinearLayout) rootView, introInput, saveButton);
        }
        // Reached only by a break. getResourceName turns the missing id into its resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
