/*
 * Lists StoreGroup entries as a selectable menu. The row at selectedPosition gets a background
 * colour, its own title colour and the active icon; the other rows get the normal icon and no
 * background. A tap calls the listener, moves the selection and rebinds all rows so only one row
 * stays highlighted.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.StoreGroup;

import app.ui.binding.ItemStoreGroupBinding;
import app.network.secure.ImageLoader;

import java.util.List;

public class StoreGroupAdapter extends RecyclerView.Adapter<StoreGroupAdapter.GroupViewHolder> {

    public Context context;
    public List<StoreGroup> groups;
    public OnGroupClickListener listener;
    /**
     * Starts at 0, so the first group appears selected before any tap. It is never checked against
     * the list size.
     */
    public int selectedPosition = 0;

    public StoreGroupAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemStoreGroupBinding binding;
        binding = ItemStoreGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        GroupViewHolder viewHolder = new GroupViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder viewHolder, int position) {

        StoreGroup group = groups.get(position);
        viewHolder.binding.tvTitle.setText(group.getTitle());

        // Each branch sets the title colour, the background and its own icon, so a recycled row
        // never keeps the other state.
        if (selectedPosition == position) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(2131099969));
            viewHolder.binding.tvTitle.setTextColor(context.getResources().getColor(2131099934));

            ImageLoader.loadImage(context, viewHolder.binding.ivIcon, group.getTitleIconActive());

        } else {
            viewHolder.binding.tvTitle.setTextColor(context.getResources().getColor(2131099947));
            viewHolder.itemView.setBackground(null);

            ImageLoader.loadImage(context, viewHolder.binding.ivIcon, group.getTitleIcon());
        }

        viewHolder.itemView.setOnClickListener((view) -> {
            onGroupItemClick(position, group, view);
        });
    }

    private void onGroupItemClick(int position, StoreGroup group, View view) {

        // The selection moves only when a listener is set; without one, taps change nothing. The
        // listener runs before selectedPosition is updated. notifyDataSetChanged then rebinds
        // every row, so the previously selected row loses its highlight.
        if (listener != null) {
            listener.onGroupClick(position, group);
            selectedPosition = position;

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public void setGroups(List<StoreGroup> groups) {
        this.groups = groups;
    }

    public interface OnGroupClickListener {

        void onGroupClick(int position, StoreGroup storeGroup);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public ItemStoreGroupBinding binding;

        public GroupViewHolder(ItemStoreGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }
}
