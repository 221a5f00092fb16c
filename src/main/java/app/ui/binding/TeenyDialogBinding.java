package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout teeny_dialog.xml.
 */
public final class TeenyDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView yesIv;

    @NonNull
    public final ImageView noIv;

    @NonNull
    public final ImageView closeIv;

    private TeenyDialogBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView yesIv,
                              @NonNull ImageView noIv,
                              @NonNull ImageView closeIv) {
        this.rootView = rootView;
        this.yesIv = yesIv;
        this.noIv = noIv;
        this.closeIv = closeIv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeenyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.teeny_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeenyDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.yesIv;
            ImageView yesIv = rootView.findViewById(id);
            if (yesIv == null) {
                break missingId;
            }

            id = R.id.confirmIv;
            ImageView noIv = rootView.findViewById(id);
            if (noIv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TeenyDialogBinding((LinearLayout) rootView, yesIv, noIv, closeIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
