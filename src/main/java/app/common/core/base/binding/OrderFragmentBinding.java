/*
 * Gives the order fragment typed handles to its root and nine child views: two tabs, each with an
 * icon and a text, two swipe lists, and a panel. inflate builds the layout detached, optionally
 * attaches it, then calls bind. bind looks up each child in a fixed order and throws on the first
 * id not found. The binding is built only when all nine are present.
 */
package app.common.core.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout order_fragment.xml.
 */
public final class OrderFragmentBinding {
    public final LinearLayout rootView;
    public final LinearLayout ordersTab;
    public final ImageView ordersTabIcon;
    public final TextView ordersTabText;
    public final LinearLayout recordsTab;
    public final ImageView recordsTabIcon;
    public final TextView recordsTabText;
    /**
     * Both lists are SwipeRecyclerView from com.yanzhenjie.recyclerview, so their layout elements
     * must use that class.
     */
    public final SwipeRecyclerView ordersList;
    public final FrameLayout recordsPanel;
    public final SwipeRecyclerView recordsList;

    /**
     * Private: reached only from bind, after all nine views passed their null checks.
     */
    private OrderFragmentBinding(LinearLayout rootView, LinearLayout ordersTab,
            ImageView ordersTabIcon, TextView ordersTabText, LinearLayout recordsTab,
            ImageView recordsTabIcon, TextView recordsTabText, SwipeRecyclerView ordersList,
            FrameLayout recordsPanel, SwipeRecyclerView recordsList) {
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

    /**
     * Returns the same reference as the public rootView field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any root that contains all nine ids works; findViewById searches the root's whole subtree.
     */
    public static OrderFragmentBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            // The tab ids carry a layout_ prefix that the field names drop, so searching the
            // layout by field name will not find them.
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
            // recordsPanel is fetched as a FrameLayout, so its element in the layout must be a
            // FrameLayout or a subclass.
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
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // gives its full package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
