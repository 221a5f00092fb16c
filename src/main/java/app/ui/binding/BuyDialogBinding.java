/*
 * Binds the six children of the buy dialog layout to final fields: the buy and close controls, an
 * icon and three text lines. Only bind is offered, so the caller inflates the layout itself and
 * passes the resulting root. That root must be a LinearLayout that contains every listed ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class BuyDialogBinding {
    public final LinearLayout rootView;
    /**
     * buyView and closeView keep their IDs' exact names, while the other four fields are
     * camel-case forms of icon_view, title_text, subtitle_text and action_text.
     */
    public final TextView buyView;
    public final ImageView closeView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    private BuyDialogBinding(LinearLayout rootView, TextView buyView, ImageView closeView, ImageView iconView, TextView titleText, TextView subtitleText, TextView actionText) {
        this.rootView = rootView;
        this.buyView = buyView;
        this.closeView = closeView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Lookups run in field order and stop at the first null. If rootView holds every view except
     * action_text, five lookups succeed, id ends as R.id.action_text, and the thrown message names
     * that resource.
     */
    public static BuyDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buyView;
            TextView buyView = rootView.findViewById(id);
            if (buyView == null) {
                break missingId;
            }
            id = R.id.closeView;
            ImageView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.action_text;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }
            return new BuyDialogBinding((LinearLayout) rootView, buyView, closeView, iconView, titleText, subtitleText, actionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
