package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout ticket_dialog.xml.
 */
public final class TicketDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ticketTitleTv;

    @NonNull
    public final TextView buyPriceTv;

    @NonNull
    public final TextView buyNoTv;

    @NonNull
    public final ImageView buyIv;

    @NonNull
    public final ImageView closeIv;

    private TicketDialogBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView ticketTitleTv,
                               @NonNull TextView buyPriceTv,
                               @NonNull TextView buyNoTv,
                               @NonNull ImageView buyIv,
                               @NonNull ImageView closeIv) {
        this.rootView = rootView;
        this.ticketTitleTv = ticketTitleTv;
        this.buyPriceTv = buyPriceTv;
        this.buyNoTv = buyNoTv;
        this.buyIv = buyIv;
        this.closeIv = closeIv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.ticket_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketDialogBinding bind(@NonNull View rootView) {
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

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TicketDialogBinding((LinearLayout) rootView, ticketTitleTv, buyPriceTv, buyNoTv, buyIv, closeIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
