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
 * Binds the views of layout try_fittings_dialog.xml.
 */
public final class TryFittingsDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView fittingRv;

    @NonNull
    public final ImageView confirmIv;

    @NonNull
    public final ImageView cancelIv;

    private TryFittingsDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull RecyclerView fittingRv,
                                    @NonNull ImageView confirmIv,
                                    @NonNull ImageView cancelIv) {
        this.rootView = rootView;
        this.fittingRv = fittingRv;
        this.confirmIv = confirmIv;
        this.cancelIv = cancelIv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TryFittingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TryFittingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.try_fittings_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TryFittingsDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.fittingRv;
            RecyclerView fittingRv = rootView.findViewById(id);
            if (fittingRv == null) {
                break missingId;
            }

            id = R.id.confirmIv;
            ImageView confirmIv = rootView.findViewById(id);
            if (confirmIv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView cancelIv = rootView.findViewById(id);
            if (cancelIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TryFittingsDialogBinding((LinearLayout) rootView, fittingRv, confirmIv, cancelIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
