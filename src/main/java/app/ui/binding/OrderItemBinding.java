/*
 * Inflates or binds an order row that holds order ID, medium info and money info texts and a
 * status button. inflate inflates the layout against the parent to get layout parameters, attaches
 * it on request, and then calls bind. bind resolves the four IDs in order and throws on the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout order_item.xml.
 */
public final class OrderItemBinding {
    public final LinearLayout rootView;
    public final TextView orderId;
    public final TextView mediumInfo;
    public final TextView moneyInfo;
    public final Button statusButton;

    private OrderItemBinding(LinearLayout rootView, TextView orderId, TextView mediumInfo,
            TextView moneyInfo, Button statusButton) {
        this.rootView = rootView;
        this.orderId = orderId;
        this.mediumInfo = mediumInfo;
        this.moneyInfo = moneyInfo;
        this.statusButton = statusButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, parent may be null, and the row then gets no parent-based layout
     * parameters.
     */
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding's getRoot returns the inflated row, whether or not it was attached.
        return bind(root);
    }

    /**
     * If order_id is missing, the message names order_id and the three later views are never
     * checked. The TextView cast of the found views happens at each assignment.
     */
    public static OrderItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.order_id;
            TextView orderId = rootView.findViewById(id);
            if (orderId == null) {
                break missingId;
            }
            id = R.id.medium_info;
            TextView mediumInfo = rootView.findViewById(id);
            if (mediumInfo == null) {
                break missingId;
            }
            id = R.id.money_info;
            TextView moneyInfo = rootView.findViewById(id);
            if (moneyInfo == null) {
                break missingId;
            }
            id = R.id.status_button;
            Button statusButton = rootView.findViewById(id);
            if (statusButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new OrderItemBinding((LinearLayout) rootView, orderId, mediumInfo, moneyInfo, statusButton);
        }
        // Only reached on a failed lookup; id is the ID of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
