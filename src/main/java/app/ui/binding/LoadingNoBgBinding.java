/*
 * Wraps a loading_no_bg view tree inflated elsewhere, exposing its LinearLayout root and its
 * LoadingView child. There is no inflate method, so bind is the only way in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.ui.view.LoadingView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout loading_no_bg.xml.
 */
public final class LoadingNoBgBinding {
    public final LinearLayout rootView;
    public final LoadingView loadingView;

    private LoadingNoBgBinding(LinearLayout rootView, LoadingView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoadingNoBgBinding bind(View rootView) {
        int id;
        missingId: {
            // A missing loading_view ends in a NullPointerException naming that ID. A root that is
            // not a LinearLayout fails at the cast instead.
            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            return new LoadingNoBgBinding((LinearLayout) rootView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
