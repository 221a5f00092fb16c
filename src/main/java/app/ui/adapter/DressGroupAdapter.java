/*
 * Shows a row of DressGroup icons. The group at selectedPosition loads its active icon, and every
 * other group loads its normal icon. Taps go to a DressGroupClickListener. The list and the
 * selection are plain fields set without notifying RecyclerView, so the caller must request a
 * rebind to see a change.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.DressGroup;

import app.network.secure.ImageLoader;
import app.ui.binding.DressGroupItemBinding;

import java.util.List;

public class DressGroupAdapter extends RecyclerView.Adapter<DressGroupAdapter.DressGroupHolder> {

    public Context context;

    /**
     * -1 matches no position, so every group shows its normal icon until a selection is set.
     */
    public int selectedPosition = -1;

    public List<DressGroup> dressGroups;

    public DressGroupClickListener listener;

    public DressGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DressGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DressGroupItemBinding binding = DressGroupItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new DressGroupHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DressGroupHolder holder, int position) {
        // Only runs when getItemCount is above zero, which needs a non-null list.
        DressGroup group = dressGroups.get(position);
        // Both branches load an icon, so a recycled holder always has its image replaced.
        if (selectedPosition == position) {
            ImageLoader.loadImage(context, holder.binding.icon, group.getIconActive());
        } else {
            ImageLoader.loadImage(context, holder.binding.icon, group.getIcon());
        }

        // The position is captured when the row is bound, not read when it is tapped.
        holder.itemView.setOnClickListener(v -> onGroupClick(position, group, v));
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void onGroupClick(int position, DressGroup group, View v) {
        if (listener != null) {
            listener.onItemClick(position, group);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setDressGroups(List<DressGroup> dressGroups) {
        this.dressGroups = dressGroups;
    }

    public void setOnGroupClickListener(DressGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dressGroups == null ? 0 : dressGroups.size();
    }

    public class DressGroupHolder extends RecyclerView.ViewHolder {

        public DressGroupItemBinding binding;

        public DressGroupHolder(@NonNull DressGroupItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    public interface DressGroupClickListener {
        void onItemClick(int position, DressGroup group);
    }
}
