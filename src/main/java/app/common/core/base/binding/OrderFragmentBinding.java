package app.common.core.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout order_fragment.xml.
 */
public final class OrderFragmentBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout ordersTab;

    @NonNull
    public final ImageView ordersTabIcon;

    @NonNull
    public final TextView ordersTabText;

    @NonNull
    public final LinearLayout recordsTab;

    @NonNull
    public final ImageView recordsTabIcon;

    @NonNull
    public final TextView recordsTabText;

    @NonNull
    public final SwipeRecyclerView ordersList;

    @NonNull
    public final FrameLayout recordsPanel;

    @NonNull
    public final SwipeRecyclerView recordsList;

    private OrderFragmentBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout ordersTab,
                                @NonNull ImageView ordersTabIcon,
                                @NonNull TextView ordersTabText,
                                @NonNull LinearLayout recordsTab,
                                @NonNull ImageView recordsTabIcon,
                                @NonNull TextView recordsTabText,
                                @NonNull SwipeRecyclerView ordersList,
                                @NonNull FrameLayout recordsPanel,
                                @NonNull SwipeRecyclerView recordsList) {
        this.rootView = rootView;
        this.ordersTab = ordersTab;
        this.ordersTabIcon = ordersTabIcon;
        this.ordersTabText = ordersTabText;
        this.recordsTab = recordsTab;
        this.recordsTabIcon = recordsTabIcon;
        this.recordsTabText = recordsTabText;
        this.ordersList = ordersList;
        this.recordsPanel = recordsPanel;
        this.recordsList = recordsList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.layout_orders_tab;
            LinearLayout ordersTab = rootView.findViewById(id);
            if (ordersTab == null) {
                break missingId;
            }

            id = R.id.orders_tab_icon;
            ImageView ordersTabIcon = rootView.findViewById(id);
            if (ordersTabIcon == null) {
                break missingId;
            }

            id = R.id.orders_tab_text;
            TextView ordersTabText = rootView.findViewById(id);
            if (ordersTabText == null) {
                break missingId;
            }

            id = R.id.layout_records_tab;
            LinearLayout recordsTab = rootView.findViewById(id);
            if (recordsTab == null) {
                break missingId;
            }

            id = R.id.records_tab_icon;
            ImageView recordsTabIcon = rootView.findViewById(id);
            if (recordsTabIcon == null) {
                break missingId;
            }

            id = R.id.records_tab_text;
            TextView recordsTabText = rootView.findViewById(id);
            if (recordsTabText == null) {
                break missingId;
            }

            id = R.id.orders_list;
            SwipeRecyclerView ordersList = rootView.findViewById(id);
            if (ordersList == null) {
                break missingId;
            }

            id = R.id.records_panel;
            FrameLayout recordsPanel = rootView.findViewById(id);
            if (recordsPanel == null) {
                break missingId;
            }

            id = R.id.records_list;
            SwipeRecyclerView recordsList = rootView.findViewById(id);
            if (recordsList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new OrderFragmentBinding((LinearLayout) rootView, ordersTab, ordersTabIcon, ordersTabText, recordsTab, recordsTabIcon, recordsTabText, ordersList, recordsPanel, recordsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
