/*
 * Shows lucky packs in a RecyclerView, picking each pack's picture and overlays from its status
 * and reporting taps, with the position and pack, to the OnPackClickListener. Packs and listener
 * are set by the owner, and setPacks does not notify.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.response.LuckyResponse;

import app.ui.binding.PackItemBinding;

import java.util.List;

public class LuckyPackAdapter extends RecyclerView.Adapter<LuckyPackAdapter.PackViewHolder> {

    public List<LuckyResponse.Pack> packs;
    public OnPackClickListener listener;
    public Context context;

    public LuckyPackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PackItemBinding binding = PackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PackViewHolder holder, int position) {
        LuckyResponse.Pack pack = this.packs.get(position);

        // Status 1 loads the pack image with the lock shown and the notice hidden; 2 and 3 both
        // load the opened image, hide the lock and show the notice text. Any other status matches
        // no case and leaves the recycled row's image and views as they were.
        switch (pack.getStatus()) {
            case 1:
                // Glide ties the load to the context, and into() on an ImageView replaces any
                // earlier request for that view, so a recycled row does not receive the previous
                // pack's image.
                Glide.with(context).load(pack.getPackImg()).into(holder.binding.packImageView);
                holder.binding.lockView.setVisibility(View.VISIBLE);
                holder.binding.noticeText.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                Glide.with(context).load(pack.getOpenedImg()).into(holder.binding.packImageView);
                holder.binding.lockView.setVisibility(View.GONE);
                holder.binding.noticeText.setVisibility(View.VISIBLE);
                holder.binding.noticeText.setText(pack.getNotice());
                break;
        }

        // The captured position is the one from this bind.
        holder.itemView.setOnClickListener(view -> this.onPackClick(position, pack, view));
    }

    private void onPackClick(int position, LuckyResponse.Pack item, View view) {
        if (this.listener != null) {
            this.listener.onSelect(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return packs == null ? 0 : packs.size();
    }

    public void setListener(OnPackClickListener listener) {
        this.listener = listener;
    }

    public void setPacks(List<LuckyResponse.Pack> packs) {
        this.packs = packs;
    }

    public interface OnPackClickListener {
        void onSelect(int position, LuckyResponse.Pack pack);
    }

    public class PackViewHolder extends RecyclerView.ViewHolder {
        public PackItemBinding binding;

        public PackViewHolder(PackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
