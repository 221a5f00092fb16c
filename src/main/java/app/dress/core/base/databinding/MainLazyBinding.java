package app.dress.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout main_lazy.xml.
 */
public final class MainLazyBinding {
    @NonNull
    public final FrameLayout rootView;

    private MainLazyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLazyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLazyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.main_lazy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLazyBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new MainLazyBinding((FrameLayout) rootView);
    }
}
