/*
 * Lists presents with an icon, a name, the cost icon and count from the present's consume entry,
 * and a popularity line built from its hot value. One row at a time is selected and expanded with
 * a highlighted background. Selecting takes two taps: the first moves the selection, the second on
 * the same row calls the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Consume;
import com.ralretro.gm.dress.entity.Present;

import app.ui.binding.ItemNameBinding2;

import java.util.List;

public class PresentAdapter extends RecyclerView.Adapter<PresentAdapter.PresentViewHolder> {

    public class PresentViewHolder extends RecyclerView.ViewHolder {
        public ItemNameBinding2 binding;
        public PresentViewHolder(ItemNameBinding2 i) {
            super(i.getRoot());
            binding = i;
        }
    }

    public Context context;
    public List<Present> presents;
    /**
     * -1 means none is selected, so the first tap on any row only selects it.
     */
    public int selectedPosition = -1;
    public PresentClickListener listener;

    public PresentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and so change whenever the list order changes.
        return position;
    }

    @Override
    public PresentViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ItemNameBinding2 binding = ItemNameBinding2.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PresentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PresentViewHolder holder, int position) {
        final Present present = presents.get(position);
        // Every present needs a non-null consume entry; its icon and count are read without a
        // check.
        final Consume c = present.getConsume();
        Glide.with(context).load(present.getIcon()).into(holder.binding.avatarImage);
        holder.binding.nameText.setText(present.getName());
        Glide.with(context).load(c.getIcon()).into(holder.binding.badgeImage);
        holder.binding.detailText.setText(String.valueOf(c.getCount()));
        // A fixed prefix followed by the hot value, so hot 10 shows the prefix then "10".
        holder.binding.titleText.setText("人气值+"+present.getHot());
        // Only the selected row shows the content layout; the rest collapse it, and both branches
        // reset the background for reused rows.
        if (position == selectedPosition) {
            holder.binding.contentLayout.setVisibility(View.VISIBLE);
            holder.binding.getRoot().setBackgroundResource(R.drawable.present_selected_bg);
        }
        else {
            holder.binding.contentLayout.setVisibility(View.GONE);
            holder.binding.getRoot().setBackgroundResource(R.drawable.item_bg);
        }
        holder.binding.getRoot().setOnClickListener(v -> onPresentClick(position, present, v));
    }

    @Override
    public int getItemCount() {
        return presents == null ? 0 : presents.size();
    }

    // first tap selects the item, a second tap on the selected item confirms it
    private void onPresentClick(int position, Present present, View v) {
        // Example: selection -1, tap row 3: row 3 becomes selected and all rows rebind, with no
        // callback; tap row 3 again: the listener gets position 3. A tap on row 4 then only moves
        // the selection.
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onPresentSelected(position, present);
            }
        }
        else {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setListener(PresentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Held by reference; this setter does not notify the adapter.
     */
    public void setPresents(List<Present> presents) {
        this.presents = presents;
    }

    public interface PresentClickListener {
        void onPresentSelected(int position, Present present);
    }
}
