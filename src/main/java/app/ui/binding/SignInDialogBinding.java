package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout sign_in_dialog.xml.
 */
public final class SignInDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView signInRecycler;

    @NonNull
    public final ImageView signInImage;

    private SignInDialogBinding(@NonNull LinearLayout rootView,
                               @NonNull RecyclerView signInRecycler,
                               @NonNull ImageView signInImage) {
        this.rootView = rootView;
        this.signInRecycler = signInRecycler;
        this.signInImage = signInImage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.sign_in_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignInDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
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

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SignInDialogBinding((LinearLayout) rootView, signInRecycler, signInImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
