/*
 * Exposes the Toolbar and title TextView of the toolbar container layout under a LinearLayout
 * root. inflateDefault inflates that layout with no parent and passes it to bind. bind resolves
 * toolbar, then tv_title, and builds the binding only if both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout toolbar_container.xml that SettingActivity reads.
 */
public final class SettingActivityBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the layout_* attributes on the root are not turned into layout
     * params.
     */
    @NonNull
    public static SettingActivityBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.toolbar_container, null, false));
    }

    @NonNull
    public static SettingActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SettingActivityBinding((LinearLayout) rootView, toolbar, tvTitle);
        }
        // If toolbar is found but tv_title is not, id holds R.id.tv_title and the message names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
