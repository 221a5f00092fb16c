/*
 * Gives typed access to the ticket dialog's root, three text views and two image views. bind
 * resolves the five children in order and either builds the holder or throws NullPointerException
 * with the name of the first missing id. Callers inflate the layout themselves, since there is no
 * inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout ticket_dialog.xml.
 */
public final class TicketDialogBinding {
    /**
     * bind casts the given root to this type, so a different root type throws ClassCastException.
     */
    public final LinearLayout rootView;
    public final TextView ticketTitleTv;
    public final TextView buyPriceTv;
    public final TextView buyNoTv;
    public final ImageView buyIv;
    public final ImageView closeIv;

    private TicketDialogBinding(LinearLayout rootView, TextView ticketTitleTv, TextView buyPriceTv,
            TextView buyNoTv, ImageView buyIv, ImageView closeIv) {
        this.rootView = rootView;
        this.ticketTitleTv = ticketTitleTv;
        this.buyPriceTv = buyPriceTv;
        this.buyNoTv = buyNoTv;
        this.buyIv = buyIv;
        this.closeIv = closeIv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups search the whole subtree below rootView. Another layout may also use an id named
     * closeIv without clashing, because each binding searches only its own root.
     */
    public static TicketDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.ticketTitleTv;
            TextView ticketTitleTv = rootView.findViewById(id);
            if (ticketTitleTv == null) {
                break missingId;
            }
            id = R.id.buyPriceTv;
            TextView buyPriceTv = rootView.findViewById(id);
            if (buyPriceTv == null) {
                break missingId;
            }
            id = R.id.buyNoTv;
            TextView buyNoTv = rootView.findViewById(id);
            if (buyNoTv == null) {
                break missingId;
            }
            id = R.id.buyIv;
            ImageView buyIv = rootView.findViewById(id);
            if (buyIv == null) {
                break missingId;
            }
            // Checked last, so it is reported only when all four earlier views were found.
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new TicketDialogBinding((LinearLayout) rootView, ticketTitleTv, buyPriceTv, buyNoTv, buyIv, closeIv);
        }
        // Reached only through a break. For example, with buyPriceTv absent the message names
        // buyPriceTv, and buyNoTv, buyIv and closeIv are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
