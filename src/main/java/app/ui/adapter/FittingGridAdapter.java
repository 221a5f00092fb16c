/*
 * Shows fittings in a RecyclerView grid with an icon, an optional price strip and a border marking
 * fittings currently worn. Owned fittings hide the price; others show it according to the buy
 * item's price type. The border depends on whether the fitting's id is among the values of the map
 * given to setSelectedIds. Taps forward the bind-time position and fitting to the listener; the
 * adapter itself keeps no selection.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.Fitting;

import app.binding.FittingGridItemBinding;
import app.network.secure.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class FittingGridAdapter extends RecyclerView.Adapter<FittingGridAdapter.FittingGridViewHolder> {

    public class FittingGridViewHolder extends RecyclerView.ViewHolder {
        public FittingGridItemBinding binding;
        public FittingGridViewHolder(FittingGridItemBinding i) {
            super(i.getRoot());
            binding = i;
        }
    }

    public Context context;
    public List<Fitting> fittings;
    public FittingSelectListener listener;
    /**
     * Only the values are read, as fitting ids; the keys play no part here, and null means nothing
     * is marked.
     */
    public HashMap<Integer, Long> selectedIds;

    public FittingGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FittingGridViewHolder holder, int position) {
        final Fitting fitting = fittings.get(position);
        ImageLoader.loadImage(context, holder.binding.iconImage, fitting.getIcon());
        if (fitting.isGot()) {
            holder.binding.priceLayout.setVisibility(View.GONE);
        }
        else {
            holder.binding.priceLayout.setVisibility(View.VISIBLE);
            // Cleared first so a reused cell does not show an old price when the type sets no
            // text.
            holder.binding.priceText.setText(null);
            BuyItem item = fitting.getBuyItem();
            // Without a buy item there is nothing to price, so the strip is hidden.
            if (item == null) {
                holder.binding.priceLayout.setVisibility(View.GONE);
            }
            else {
                // Types 1, 5 and 6 show the icon and a paid/total counter, types 2 and 3 the icon
                // only; any other type leaves the strip visible with empty text and the icon
                // unchanged.
                switch (item.getPriceType()) {
                    case 1:
                    case 5:
                    case 6:
                        // icon plus paid/total counter
                        ImageLoader.loadImage(context, holder.binding.priceIcon,
                                item.getIcon());
                        // Example: pricePaid 2 and price 5 give "2/5".
                        String price = item.getPricePaid()+"/"+item.getPrice();
                        holder.binding.priceText.setText(price);
                        break;
                    case 2:
                    case 3:
                        ImageLoader.loadImage(context, holder.binding.priceIcon,
                                item.getIcon());
                        break;
                    default:
                        break;
                }
            }
        }

        // containsValue scans every entry, so the cost grows with the map's size.
        if (selectedIds != null && selectedIds.containsValue(fitting.getId())) {
            holder.itemView.setBackgroundResource(R.drawable.dressed_item_border);
        }
        else {
            holder.itemView.setBackgroundResource(R.drawable.dress_item_border);
        }
        holder.itemView.setOnClickListener(v -> onFittingClick(position, fitting, v));
    }

    @Override
    public FittingGridViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        FittingGridItemBinding binding = FittingGridItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new FittingGridViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return fittings == null ? 0 : fittings.size();
    }

    private void onFittingClick(int position, Fitting fitting, View v) {
        if (listener != null) {
            listener.onFittingSelected(position, fitting);
        }
    }

    public void setFittings(List<Fitting> fittings) {
        this.fittings = fittings;
    }

    public void setListener(FittingSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIds(HashMap<Integer, Long> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public interface FittingSelectListener {
        void onFittingSelected(int position, Fitting fitting);
    }
}
