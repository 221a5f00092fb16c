package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout order_item.xml.
 */
public final class OrderItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final TextView mediumInfo;

    @NonNull
    public final TextView moneyInfo;

    @NonNull
    public final Button statusButton;

    private OrderItemBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView orderId,
                            @NonNull TextView mediumInfo,
                            @NonNull TextView moneyInfo,
                            @NonNull Button statusButton) {
        this.rootView = rootView;
        this.orderId = orderId;
        this.mediumInfo = mediumInfo;
        this.moneyInfo = moneyInfo;
        this.statusButton = statusButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View rootView) {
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
