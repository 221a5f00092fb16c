/*
 * Lists dress suits with icon, name and a lock on suits the user does not own. Only an owned suit
 * at selectedPosition gets the highlighted look: yellow name, bold border and selected indicator.
 * Every other row is reset to the plain look, which matters because holders are recycled. Taps on
 * any row, locked or not, go to the optional listener with position and suit. The adapter never
 * changes selectedPosition itself, so the caller sets it and notifies the adapter.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.DressSuit;

import app.network.secure.ImageLoader;
import app.ui.binding.ItemDressSuitBinding;

import java.util.List;

public class DressSuitAdapter extends RecyclerView.Adapter<DressSuitAdapter.SuitViewHolder> {
    public List<DressSuit> suits;
    public OnSuitClickListener listener;
    public Context ctx;
    /**
     * -1 means no row is highlighted, because no position equals it.
     */
    public int selectedPosition = -1;

    public DressSuitAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Only stores the value; rows change only after the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public DressSuitAdapter.SuitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDressSuitBinding binding = ItemDressSuitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DressSuitAdapter.SuitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DressSuitAdapter.SuitViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DressSuit suit = suits.get(position);
        ImageLoader.loadImage(ctx, holder.binding.icon, suit.getIcon());
        holder.binding.name.setText(suit.getName());
        // An unowned suit is never highlighted, even when its position is the selected one.
        if (suit.isGot()) {
            holder.binding.lock.setVisibility(View.GONE);
            if (position == selectedPosition) {
                holder.binding.name.setTextColor(ctx.getResources().getColor(R.color.yellow));
                holder.itemView.setBackgroundResource(R.drawable.border_yellow_bold);
                holder.binding.indicator.setBackgroundResource(R.drawable.circle_page_indicator_selected);
            } else {
                holder.binding.name.setTextColor(ctx.getResources().getColor(R.color.white_gray));
                holder.binding.indicator.setBackgroundResource(R.drawable.circle_page_indicator_normal);
                // Removing the background undoes the border a recycled holder may carry from a
                // selected row.
                holder.itemView.setBackground(null);
            }
        } else {
            holder.binding.lock.setVisibility(View.VISIBLE);
            holder.binding.name.setTextColor(ctx.getResources().getColor(R.color.gray_light));
            holder.binding.indicator.setBackgroundResource(R.drawable.circle_page_indicator_normal);
            holder.itemView.setBackground(null);
        }
        holder.itemView.setOnClickListener(view -> onSuitClick(position, suit, view));
    }

    private void onSuitClick(int position, DressSuit suit, View view) {
        // Without a listener a tap does nothing.
        if(listener!=null){
            listener.onSuitClick(position,suit);
        }
    }

    public void setSuits(List<DressSuit> suits) {
        this.suits = suits;
    }

    public void setOnSuitClickListener(OnSuitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suits == null ? 0 : suits.size();
    }

    public static interface OnSuitClickListener {
        public void onSuitClick(int position, DressSuit suit);
    }

    public class SuitViewHolder extends RecyclerView.ViewHolder {
        public ItemDressSuitBinding binding;

        public SuitViewHolder(ItemDressSuitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
