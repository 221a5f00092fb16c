/*
 * Wraps a LinearLayout root containing a TextView and a view named v, both required and both
 * stored. inflate builds the layout, attaches it when asked and hands the root to bind for the
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.client.android.R;

public final class TextOverlayBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View v;

    public TextOverlayBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
                              @NonNull View v) {
        this.rootView = rootView;
        this.textView = textView;
        this.v = v;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // bind receives the inflated view, not the parent. parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(2131493120, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131297248;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // v is a named constant while the text view uses a numeric literal. Both go through
            // the same null check and break.
            id = R.id.v;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            // The cast is attempted only after both lookups succeed.
            return new TextOverlayBinding((LinearLayout) rootView, textView, v);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
