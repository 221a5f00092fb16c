/*
 * Binds sign_in_dialog's root LinearLayout, a RecyclerView and an ImageView from a view tree the
 * caller has already inflated, since bind is the only way to create this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout sign_in_dialog.xml.
 */
public final class SignInDialogBinding {
    public final LinearLayout rootView;
    public final RecyclerView signInRecycler;
    public final ImageView signInImage;

    private SignInDialogBinding(LinearLayout rootView, RecyclerView signInRecycler,
            ImageView signInImage) {
        this.rootView = rootView;
        this.signInRecycler = signInRecycler;
        this.signInImage = signInImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignInDialogBinding bind(View rootView) {
        // The labelled block lets each failed lookup jump to one shared error path; id names the
        // view that failed, with sign_in_recycler checked before sign_in_image.
        int id;
        missingId: {
            id = R.id.sign_in_recycler;
            RecyclerView signInRecycler = rootView.findViewById(id);
            if (signInRecycler == null) {
                break missingId;
            }
            id = R.id.sign_in_image;
            ImageView signInImage = rootView.findViewById(id);
            if (signInImage == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException.
            return new SignInDialogBinding((LinearLayout) rootView, signInRecycler, signInImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
