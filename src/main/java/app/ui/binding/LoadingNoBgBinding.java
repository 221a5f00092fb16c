package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.ui.view.LoadingView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout loading_no_bg.xml.
 */
public final class LoadingNoBgBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    private LoadingNoBgBinding(@NonNull LinearLayout rootView,
                              @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingNoBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingNoBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.loading_no_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingNoBgBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LoadingNoBgBinding((LinearLayout) rootView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
