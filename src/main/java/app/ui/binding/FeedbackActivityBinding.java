/*
 * Binds the toolbar_list layout: an action button, a text input, a RecyclerView and a toolbar
 * inside a LinearLayout root. inflateDefault inflates the layout with no parent and passes it to
 * bind. bind resolves btn_action, et_content, toolbar_list_recycler_view and toolbar in order and
 * throws a NullPointerException naming the first ID it cannot find, so every NonNull field does
 * hold a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout toolbar_list.xml that FeedbackActivity reads.
 */
public final class FeedbackActivityBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from btn_action, the same ID that EmailDialogBinding reads as its action button.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull EditText contentInput, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentInput = contentInput;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root carries no container-derived layout parameters and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static FeedbackActivityBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.toolbar_list, null, false));
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.btn_action;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText contentInput = rootView.findViewById(id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.toolbar_list_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // toolbar is the last lookup; if it alone is missing, the three earlier views are
            // found and then discarded when the exception is thrown.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FeedbackActivityBinding((LinearLayout) rootView, confirmButton, contentInput, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
