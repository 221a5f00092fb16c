/*
 * Creates or binds a gift row layout made of a day text, a description text and a nested gift
 * list. inflate inflates the layout against the parent to get layout parameters, optionally adds
 * the row to the parent, and hands the root to bind. bind checks the three IDs in order and throws
 * on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout multi_gift_item.xml.
 */
public final class MultiGiftItemBinding {
    public final LinearLayout rootView;
    public final TextView dayText;
    public final TextView descriptionText;
    public final RecyclerView giftList;

    private MultiGiftItemBinding(LinearLayout rootView, TextView dayText, TextView descriptionText,
            RecyclerView giftList) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.descriptionText = descriptionText;
        this.giftList = giftList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, the returned root carries parent-derived layout parameters but
     * has no parent, so the caller can attach it later.
     */
    public static MultiGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.multi_gift_item, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater's attachToRoot keeps the inflated
            // row, not parent, as the view that inflate returns and bind receives.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires day_text, description_text and gift_list somewhere under rootView, and rootView
     * must itself be a LinearLayout for the cast below.
     */
    public static MultiGiftItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.day_text;
            TextView dayText = rootView.findViewById(id);
            if (dayText == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.gift_list;
            RecyclerView giftList = rootView.findViewById(id);
            if (giftList == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new MultiGiftItemBinding((LinearLayout) rootView, dayText, descriptionText, giftList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
