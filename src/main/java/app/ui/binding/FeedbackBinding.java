/*
 * Binds the feedback layout: a RecyclerView, a text input and two buttons, linkView and
 * submitButton, under a LinearLayout root. inflate creates the layout against parent and attaches
 * it only on request. bind then looks up recycler_view, content_input, link_view and submit_button
 * in that order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class FeedbackBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final EditText contentInput;
    public final Button linkView;
    public final Button submitButton;
    private FeedbackBinding(LinearLayout rootView, RecyclerView recyclerView, EditText contentInput, Button linkView, Button submitButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.contentInput = contentInput;
        this.linkView = linkView;
        this.submitButton = submitButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Passing attachToParent true requires a non-null parent, because attachment is an explicit
     * addView after inflation.
     */
    public static FeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.feedback, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FeedbackBinding bind(View rootView) {
        int id;
        // Breaking out leaves id on the failed lookup: with recycler_view present and
        // content_input missing, the message names content_input.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.content_input;
            EditText contentInput = rootView.findViewById(id);
            if (contentInput == null) {
                break missingId;
            }
            id = R.id.link_view;
            Button linkView = rootView.findViewById(id);
            if (linkView == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of feedback is not a LinearLayout.
            return new FeedbackBinding((LinearLayout) rootView, recyclerView, contentInput, linkView, submitButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
