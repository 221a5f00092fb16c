/*
 * Shows order details grouped by the day they were created. setOrders drops details with status 0
 * and sorts the rest into an insertion-ordered map keyed by a yyyy-MM-dd string. Each outer row
 * shows the day as its title above a nested vertical list run by a new OrderDetailAdapter2. Clicks
 * in a nested list go up through dispatchClick to the optional OnOrderDetailClickListener.
 * setOrders calls no notify method, so callers must refresh the RecyclerView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.OrderDetail;

import app.ui.binding.ListWithTitleBinding;

import common.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderGroupViewHolder> {

    public Context context;
    /**
     * Keys follow the order in which days first appear in the input, and the map is cleared on
     * every setOrders call.
     */
    public LinkedHashMap<String, List<OrderDetail>> dateGroups = new LinkedHashMap<>();
    public OnOrderDetailClickListener listener;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnOrderDetailClickListener(OnOrderDetailClickListener listener) {
        this.listener = listener;
    }

    private void dispatchClick(int position, OrderDetail detail) {
        if (listener != null) {
            listener.onOrderDetailClick(position, detail);
        }
    }

    @Override
    public OrderGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListWithTitleBinding itemBinding = ListWithTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        OrderGroupViewHolder viewHolder = new OrderGroupViewHolder(itemBinding);
        return viewHolder;
    }

    public void setOrders(List<OrderDetail> details) {
        this.dateGroups.clear();

        for (OrderDetail orderDetail : details) {
            // Details with status 0 never enter any group, so a day whose details all have status
            // 0 gets no row. Example: three details on one day with statuses 0, 1 and 2 give one
            // group holding two details.
            if (orderDetail.getStatus() == 0)
                continue;

            final String dateKey = DateUtils.format(orderDetail.getTimeCreate(), "yyyy-MM-dd");
            if (this.dateGroups.containsKey(dateKey)) {
                List<OrderDetail> OrderDetailList = this.dateGroups.get(dateKey);
                OrderDetailList.add(orderDetail);
            } else {
                List<OrderDetail> OrderDetailList = new ArrayList<>();
                OrderDetailList.add(orderDetail);
                this.dateGroups.put(dateKey, OrderDetailList);
            }
        }
    }

    @Override
    public void onBindViewHolder(OrderDetailAdapter.OrderGroupViewHolder holder, int position) {
        // position picks the position-th day in insertion order. All keys are copied into an array
        // on each bind.
        String groupTitle = (String) this.dateGroups.keySet().toArray()[position];
        List<OrderDetail> OrderDetailList = this.dateGroups.get(groupTitle);
        holder.binding.titleView.setText(groupTitle);

        // Each bind sets a new nested adapter and layout manager, replacing the ones left on a
        // recycled holder.
        OrderDetailAdapter2 adapter = new OrderDetailAdapter2(context);
        adapter.setOrders(OrderDetailList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.binding.recyclerView.setLayoutManager(layoutManager);
        holder.binding.recyclerView.setAdapter(adapter);

        // position1 is the index within this day's list, not across all orders.
        adapter.setListener((position1, orderDetail) -> {
            dispatchClick(position1, orderDetail);
        });
    }

    @Override
    public int getItemCount() {
        if (this.dateGroups == null)
            return 0;
        return this.dateGroups.size();
    }

    public interface OnOrderDetailClickListener {
        void onOrderDetailClick(int position, OrderDetail orderDetail);
    }

    public class OrderGroupViewHolder extends RecyclerView.ViewHolder {
        public ListWithTitleBinding binding;

        public OrderGroupViewHolder(ListWithTitleBinding itemBinding) {
            super(itemBinding.getRootLayout());
            binding = itemBinding;
        }
    }
}
