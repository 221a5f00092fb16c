/*
 * Shows order rows with medium info, the order number and amount text, plus a status button whose
 * text, text color and background depend on the order's status code. Codes 1 and 2 share one
 * style, and codes 3, 4 and 5 each have their own. Tapping the status button, not the row, sends
 * the position and order to the listener. getItemCount reports zero until setOrders supplies a
 * list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.OrderDetail;

import app.ui.binding.OrderItemBinding;

import java.util.List;

public class OrderDetailAdapter2 extends RecyclerView.Adapter<OrderDetailAdapter2.OrderViewHolder> {

    public Context context;
    public List<OrderDetail> orders;
    public OrderClickListener listener;

    public OrderDetailAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OrderItemBinding binding = OrderItemBinding.inflate(inflater, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // Reads the order list directly, so it relies on the list set by setOrders and on position
        // being within its size.
        OrderDetail order = orders.get(position);
        
        holder.binding.mediumInfo.setText(order.getMediumInfo());
        // The order number follows a fixed label in the format string.
        holder.binding.orderId.setText(String.format("订单编号：%s", order.getOrderId()));
        holder.binding.moneyInfo.setText(order.getMoneyInfo());

        // 设置状态按钮
        switch (order.getStatus()) {
            case 1:
            case 2:
                holder.binding.statusButton.setText(context.getString(R.string.pay_immediately));
                holder.binding.statusButton.setTextColor(context.getResources().getColor(R.color.white1));
                holder.binding.statusButton.setBackgroundResource(R.drawable.bg_11);
                break;
                
            case 3:
                holder.binding.statusButton.setText(context.getString(R.string.check_print));
                holder.binding.statusButton.setTextColor(context.getResources().getColor(R.color.white1));
                // Passing null removes any background left on a recycled button from a status 1, 2
                // or 4 row.
                holder.binding.statusButton.setBackground(null);
                break;
                
            case 4:
                holder.binding.statusButton.setText(context.getString(R.string.print_abnormal));
                // Status 4 uses the white color resource, while the other cases use white1.
                holder.binding.statusButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.binding.statusButton.setBackgroundResource(R.drawable.bg_17);
                break;
                
            case 5:
                holder.binding.statusButton.setText(context.getString(R.string.finish_order));
                holder.binding.statusButton.setTextColor(context.getResources().getColor(R.color.white1));
                holder.binding.statusButton.setBackground(null);
                break;
        }

        // 点击事件
        holder.binding.statusButton.setOnClickListener(view -> onOrderItemClick(position, order, view));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public void setOrders(List<OrderDetail> orders) {
        this.orders = orders;
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    private void onOrderItemClick(int position, OrderDetail order, View view) {
        // The click is dropped when no listener is set.
        if (listener != null) {
            listener.onOrderClick(position, order);
        }
    }

    public interface OrderClickListener {
        void onOrderClick(int position, OrderDetail order);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderItemBinding binding;
        
        public OrderViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
