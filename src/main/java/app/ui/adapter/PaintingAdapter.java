/*
 * Lists paintings behind one fixed entry at position 0. Tapping the entry opens the painting work
 * list. Every later position shows one Painting, with its icon, badge and name, and either an
 * owned panel or a price panel. Because of the extra entry, adapter positions are one greater than
 * list indexes. Each place that reads the list or reports a click subtracts one.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.ui.activity.PaintingWorkListActivity;

import app.ui.binding.ContactItemBinding;
import app.ui.binding.LinearRootBinding;

import java.util.List;

public class PaintingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Painting> paintings;

    public PaintingClickListener listener;

    public PaintingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the entry at position 0
        int totalCount = 1;
        if (paintings != null) {
            totalCount += paintings.size();
        }
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 1, the fixed entry; all other positions are painting rows.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setPaintings(List<Painting> paintings) {
        this.paintings = paintings;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 uses LinearRootBinding for the entry; any other type gets a painting row.
        if (viewType == 1) {
            LinearRootBinding binding = LinearRootBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new AddPaintingHolder(binding);
        } else {
            ContactItemBinding binding = ContactItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new PaintingHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddPaintingHolder) {
            // The entry row only opens the work list and binds no data.
            holder.itemView.setOnClickListener(this::openWorkList);
        } else {
            // Shifts back by one for the fixed entry; for example, adapter position 3 reads
            // paintings[2].
            Painting painting = paintings.get(position - 1);
            PaintingHolder h = (PaintingHolder) holder;
            Glide.with(context).load(painting.getIcon()).into(h.binding.photo);
            Glide.with(context).load(painting.getTag()).into(h.binding.badge);

            h.binding.nameText.setText(painting.getName());
            // Owned paintings show only the right panel. Others show the left panel with price
            // details.
            if (painting.isGot()) {
                h.binding.leftPanel.setVisibility(View.GONE);
                h.binding.rightPanel.setVisibility(View.VISIBLE);
            } else {
                h.binding.leftPanel.setVisibility(View.VISIBLE);
                h.binding.rightPanel.setVisibility(View.GONE);

                if (painting.getBuyItem() != null) {
                    // The price text comes from the buy item. Price type 2 shows the ad drawable,
                    // type 3 the card drawable, and any other type loads the buy item's own icon.
                    // Java matches case labels by value, so type 3 still reaches its own case
                    // although default appears before it.
                    h.binding.detailText.setText(String.valueOf(painting.getBuyItem().getPrice()));
                    switch (painting.getBuyItem().getPriceType()) {
                        case 2: {
                            h.binding.avatar.setVisibility(View.VISIBLE);
                            h.binding.avatar.setImageResource(R.drawable.ad_small);
                            break;
                        }
                        default: {
                            h.binding.avatar.setVisibility(View.VISIBLE);
                            Glide.with(context).load(painting.getBuyItem().getIcon()).into(h.binding.avatar);
                            break;
                        }
                        case 3: {
                            h.binding.avatar.setVisibility(View.VISIBLE);
                            h.binding.avatar.setImageResource(R.drawable.ic_card);
                            break;
                        }
                    }
                } else {
                    // With no buy item, the price text is cleared and the icon hidden, so a
                    // recycled row shows no old price.
                    h.binding.detailText.setText("");
                    h.binding.avatar.setVisibility(View.GONE);
                }
            }

            h.itemView.setOnClickListener(v -> onPaintingClick(position, painting, v));
        }
    }

    private void onPaintingClick(int position, Painting painting, View v) {
        if (listener != null) {
            // Reports the list index rather than the adapter position; for example, a tap on
            // adapter position 1 reports 0.
            listener.onItemClick(position - 1, painting);
        }
    }

    /**
     * Starts the work-list screen from the adapter's context and ignores the clicked view.
     */
    private void openWorkList(View v) {
        PaintingWorkListActivity.start(context);
    }

    public void setOnPaintingClickListener(PaintingClickListener listener) {
        this.listener = listener;
    }

    /**
     * Needs no binding field because the entry row shows no per-item data.
     */
    public class AddPaintingHolder extends RecyclerView.ViewHolder {

        public AddPaintingHolder(@NonNull LinearRootBinding binding) {
            super(binding.getRoot());
        }
    }

    public class PaintingHolder extends RecyclerView.ViewHolder {

        public ContactItemBinding binding;

        public PaintingHolder(@NonNull ContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface PaintingClickListener {
        void onItemClick(int position, Painting painting);
    }
}
