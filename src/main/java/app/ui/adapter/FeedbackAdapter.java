/*
 * Presents feedback categories as a single-choice list in which each row shows a title and a
 * checked or unchecked icon. The adapter keeps the chosen row in selectedPosition. A tap stores
 * the new position, rebinds every row so only that row shows the checked icon, and then tells the
 * ItemSelectListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FeedbackItemBinding;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.FeedbackItem;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

    public interface ItemSelectListener {
        void onItemSelected(int position, FeedbackItem item);
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {

        public FeedbackItemBinding binding;

        public FeedbackViewHolder(@NonNull FeedbackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ItemSelectListener listener;

    public Context context;

    public List<FeedbackItem> items;

    /**
     * -1 matches no row, so nothing is checked until the first tap; setItems does not reset it
     * when the list is swapped.
     */
    public int selectedPosition = -1;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FeedbackItem> items) {
        this.items = items;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        FeedbackItem item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        // With selectedPosition 2, row 2 gets menu_checked and rows 0, 1 and 3 get menu_unchecked;
        // both branches set an icon, so a reused row never keeps a stale one.
        if (selectedPosition == position) {
            holder.binding.icon.setImageResource(R.drawable.menu_checked);
        } else {
            holder.binding.icon.setImageResource(R.drawable.menu_unchecked);
        }
        holder.binding.getRoot().setOnClickListener((v) -> onItemSelected(position, item, v));
    }

    /**
     * The selection is stored and all rows are rebound before the listener is called, so the check
     * mark moves even when no listener is set.
     */
    private void onItemSelected(int position, FeedbackItem item, View view) {
        this.selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(position, item);
        }
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FeedbackItemBinding binding = FeedbackItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new FeedbackViewHolder(binding);
    }
}
