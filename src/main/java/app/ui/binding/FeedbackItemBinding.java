/*
 * Binds a feedback_item row, an icon image and a title text under a LinearLayout root. inflate
 * creates the row and optionally attaches it. bind then requires both children and throws a
 * NullPointerException naming whichever of icon or title is checked first and missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class FeedbackItemBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    private FeedbackItemBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FeedbackItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.feedback_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * icon is checked before title, so when both are absent the error names icon.
     */
    public static FeedbackItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException for a non-LinearLayout root.
            return new FeedbackItemBinding((LinearLayout) rootView, icon, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
