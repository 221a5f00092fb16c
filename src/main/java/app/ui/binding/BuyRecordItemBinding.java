/*
 * Caches the icon, name, count and time views of one buy record row so they can be filled without
 * further lookups. inflate builds the row from its layout and hands it to bind. bind returns a
 * binding only when all four children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class BuyRecordItemBinding {
    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView countText;
    public final TextView timeText;
    private BuyRecordItemBinding(LinearLayout rootView, ImageView iconImage, TextView nameText, TextView countText, TextView timeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The inflater is never told to attach; attaching happens here instead, so bind always
     * receives the inflated row itself rather than the parent.
     */
    public static BuyRecordItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.buy_record_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * findViewById searches rootView and all its descendants, so the four views may sit at any
     * depth.
     */
    public static BuyRecordItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails at this cast even when all four children
            // were found.
            return new BuyRecordItemBinding((LinearLayout) rootView, iconImage, nameText, countText, timeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
