/*
 * Shows store items as banner rows followed by one footer row that opens the store screen.
 * getItemCount, getItemViewType and onCreateViewHolder agree on two view types: 0 for an item and
 * 1 for the footer, which sits at index items.size(). Tapping an item forwards its position and
 * StoreItem to ItemClickListener; tapping the footer starts StoreActivity.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.secure.ImageLoader;
import app.ui.binding.ConstraintRootBinding;
import app.ui.binding.StoreItemBinding;

import com.ralretro.gm.dress.entity.StoreItem;
import com.ralretro.gm.dress.ui.activity.StoreActivity;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position, StoreItem item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public StoreItemBinding binding;

        public ItemViewHolder(@NonNull StoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds only the inflated root and binds no data; its click handler is attached in
     * onBindViewHolder.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull ConstraintRootBinding binding) {
            super(binding.getRoot());
        }
    }

    public List<StoreItem> items;

    public ItemClickListener listener;

    public Context context;

    public StoreAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<StoreItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer: 3 items give 4 rows, positions 0 to 2 are items and 3 is
        // the footer. A null list gives 0 rows and no footer, so getItemViewType never reads
        // size() on null.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last item is the footer.
        if (position == items.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen in onCreateViewHolder from the view type, decides the branch,
        // so items.get is reached only for positions below items.size().
        if (holder instanceof StoreAdapter.ItemViewHolder) {
            StoreItem item = items.get(position);
            StoreAdapter.ItemViewHolder viewHolder = (StoreAdapter.ItemViewHolder) holder;
            ImageLoader.loadImage(context, viewHolder.binding.banner, item.getBanner());
            viewHolder.itemView.setOnClickListener((v) -> onItemClick(position, item, v));
        } else if (holder instanceof StoreAdapter.FooterViewHolder) {
            holder.itemView.setOnClickListener((v) -> openStore(v));
        }
    }

    private void onItemClick(int position, StoreItem item, View view) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    private void openStore(View view) {
        StoreActivity.start(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                ConstraintRootBinding footerBinding = ConstraintRootBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StoreAdapter.FooterViewHolder(footerBinding);
                break;
            // Any view type other than 1 falls through to default and is built as an item row.
            case 0:
            default:
                StoreItemBinding itemBinding = StoreItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                viewHolder = new StoreAdapter.ItemViewHolder(itemBinding);
        }
        return viewHolder;
    }
}
