/*
 * Binds one reward item layout: an icon, a name, a count, a count text and a collected mark inside
 * a LinearLayout root. inflate takes a parent so the root's layout params can be built from it. It
 * attaches the root only when asked, then bind resolves the five children in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout reward_item.xml.
 */
public final class RewardItemBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView name;
    public final TextView count;
    public final TextView countText;
    /**
     * Typed only as View, so any view class under collected_mark is accepted without a cast
     * failure.
     */
    public final View collectedMark;

    private RewardItemBinding(LinearLayout rootView, ImageView icon, TextView name, TextView count,
            TextView countText, View collectedMark) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.count = count;
        this.countText = countText;
        this.collectedMark = collectedMark;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent even when attachToParent is false lets the inflater build the root's layout
     * params from it. The root is added to parent only when attachToParent is true.
     */
    public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.reward_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a child is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    public static RewardItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.collected_mark;
            View collectedMark = rootView.findViewById(id);
            if (collectedMark == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new RewardItemBinding((LinearLayout) rootView, icon, name, count, countText, collectedMark);
        }
        // Only the first missing id is reported; once a lookup fails, the later ids are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
