/*
 * Lists outfit suits, each with a caption naming the suit, a grid of its items and a price panel.
 * The grid's height is set by hand from the item count, and the grid is filled by a FittingAdapter
 * with no listener, so taps on grid cells report nothing. The price panel is hidden once the suit
 * is owned; otherwise it shows the plain or discounted price, which some price types replace with
 * a label or mark with an icon. A row tap reports the position and suit to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.DressSuit;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;

import app.ui.binding.SuitAdapterBinding;

import java.util.List;

public class SuitAdapter extends RecyclerView.Adapter<SuitAdapter.SuitViewHolder> {

    public class SuitViewHolder extends RecyclerView.ViewHolder {
        public SuitAdapterBinding binding;
        public SuitViewHolder(SuitAdapterBinding i) {
            super(i.getRoot());
            binding = i;
        }
    }

    public Context context;
    public List<DressSuit> suits;
    public SuitClickListener listener;

    public SuitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SuitViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        SuitAdapterBinding binding = SuitAdapterBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SuitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SuitViewHolder holder, int position) {
        // Turns off the utility library's screen adaptation on these resources at the start of
        // each bind.
        AdaptScreenUtils.closeAdapt(context.getResources());

        DressSuit suit = suits.get(position);
        // The string resource takes the suit name as its format argument.
        holder.binding.secondText.setText(
                String.format(context.getResources().getString(R.string.female_suit_include), suit.getName()));
        // A null or empty item list collapses the grid and clears its adapter.
        if (!CollectionUtils.isEmpty(suit.getDressItems())) {
            ViewGroup.LayoutParams layoutParams = holder.binding.gridView.getLayoutParams();
            // four items per row
            int rows = (suit.getDressItems().size() - 1) / 4 + 1;
            // The row count is a ceiling division: 4 items give 3/4+1 = 1 row, 5 give 4/4+1 = 2,
            // and each row gets 80pt converted to pixels.
            layoutParams.height = (rows * AdaptScreenUtils.pt2Px(80));
            holder.binding.gridView.setLayoutParams(layoutParams);

            // A new adapter is built per bind with no listener set, so its cell taps are dropped.
            FittingAdapter adapter = new FittingAdapter(context);
            adapter.setFittings(suit.getDressItems());
            holder.binding.gridView.setAdapter(adapter);
        } else {
            ViewGroup.LayoutParams layoutParams = holder.binding.gridView.getLayoutParams();
            // Zero height hides the grid, and removing the adapter keeps the previous suit's items
            // out of a reused row.
            layoutParams.height = 0;
            holder.binding.gridView.setLayoutParams(layoutParams);
            holder.binding.gridView.setAdapter(null);
        }
        // Without a buy item the panel's visibility is left as it was.
        if (suit.getBuyItem() != null) {
            if (suit.isGot()) {
                holder.binding.panelLayout.setVisibility(View.GONE);
            } else {
                holder.binding.panelLayout.setVisibility(View.VISIBLE);
                // The discounted price wins when the discount is enabled.
                if (suit.getBuyItem().isDiscountEnable()) {
                    holder.binding.firstText.setText(String.valueOf(suit.getBuyItem().getDiscountPrice()));
                } else {
                    holder.binding.firstText.setText(String.valueOf(suit.getBuyItem().getPrice()));
                }
                // The icon starts hidden each time; only types 2 and 3 show it beside the number,
                // types 1, 5 and 6 replace the number with a label, and other types keep the
                // number with no icon.
                holder.binding.imageView.setVisibility(View.GONE);
                switch (suit.getBuyItem().getPriceType()) {
                case 1:
                    holder.binding.firstText.setText(context.getString(R.string.label_draw_free));
                    break;
                case 2:
                    holder.binding.imageView.setVisibility(View.VISIBLE);
                    holder.binding.imageView.setImageResource(R.drawable.ic_hair_diamond);
                    break;
                case 3:
                    holder.binding.imageView.setVisibility(View.VISIBLE);
                    holder.binding.imageView.setImageResource(R.drawable.ic_action_cat);
                    break;
                case 5:
                    holder.binding.firstText.setText(context.getString(R.string.label_watch_ad));
                    break;
                case 6:
                    holder.binding.firstText.setText(context.getString(R.string.label_gold_diamond));
                    break;
                default:
                    break;
                }
            }
        }
        holder.itemView.setOnClickListener(v -> onSuitClick(position, suit, v));
    }

    @Override
    public int getItemCount() {
        return suits == null ? 0 : suits.size();
    }

    private void onSuitClick(int position, DressSuit suit, View view) {
        if (listener != null) {
            listener.onSuitSelected(position, suit);
        }
    }

    public void setSuits(List<DressSuit> suits) {
        this.suits = suits;
    }

    public void setListener(SuitClickListener listener) {
        this.listener = listener;
    }

    public interface SuitClickListener {
        void onSuitSelected(int position, DressSuit suit);
    }
}
