/*
 * Binds Dress items as tabs in three layouts picked by each dress's type: 0 is a poster tab, 1 is
 * a name row with an icon, and 2 is a plain tab. Types 0 and 1 change color and background when
 * their position equals selectedPosition; plain tabs look the same either way. Taps go to a
 * DressTabClickListener. The setters only assign fields, so the caller must request a rebind after
 * changing the list or the selection.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Dress;

import app.network.secure.ImageLoader;
import app.ui.binding.DressPosterItemBinding;
import app.ui.binding.DressTabPlainItemBinding;
import app.ui.binding.ItemNameBinding;
import common.util.ListUtils;

import java.util.List;

public class DressTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 0, so the first tab is drawn as selected until the caller changes it.
     */
    public int selectedPosition = 0;

    public Context context;
    /**
     * Null until setDresses is called; getItemCount treats null as zero rows.
     */
    public List<Dress> dresses;

    public DressTabClickListener listener;

    public DressTabAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setDresses(List<Dress> dresses) {
        this.dresses = dresses;
    }

    public void setOnDressClickListener(DressTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dresses == null ? 0 : dresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 for an empty list or a position past its end; otherwise the type from the
        // dress decides the layout.
        if (ListUtils.isEmpty(dresses)) {
            return -1;
        }
        if (dresses.size() > position) {
            Dress dress = dresses.get(position);
            return dress.getType();
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The dress is read by position, and the branch is chosen by the holder's class.
        Dress dress = this.dresses.get(position);
        if (holder instanceof TabSelectedHolder) {
            TabSelectedHolder h = (TabSelectedHolder) holder;
            ImageLoader.loadImage(context, h.binding.poster, dress.getPoster());
            h.binding.nameText.setText(dress.getName());
            // Selected poster tabs get the gm text color and the selected background. Others are
            // reset to the primary color and the plain tab, because holders are reused.
            if (selectedPosition == position) {
                h.binding.nameText.setTextColor(context.getResources().getColor(R.color.gm));
                h.binding.background.setBackgroundResource(R.drawable.dress_tab_selected);
            } else {
                h.binding.nameText.setTextColor(context.getResources().getColor(R.color.primary_color));
                h.binding.background.setBackgroundResource(R.drawable.dress_tab);
            }
        } else if (holder instanceof TabSelectableHolder) {
            TabSelectableHolder h = (TabSelectableHolder) holder;
            ImageLoader.loadImage(context, h.binding.ivIcon, dress.getPoster());
            h.binding.tvName.setText(dress.getName());
            // Icon rows switch both the name color and the start panel drawable: panel 0 when
            // selected, panel 1 otherwise.
            if (selectedPosition == position) {
                h.binding.tvName.setTextColor(context.getResources().getColor(R.color.gm));
                h.binding.layoutStart.setBackgroundResource(R.drawable.start_panel_0);
            } else {
                h.binding.tvName.setTextColor(context.getResources().getColor(R.color.style_text_primary_color));
                h.binding.layoutStart.setBackgroundResource(R.drawable.start_panel_1);
            }
        } else if (holder instanceof TabPlainHolder) {
            // Plain tabs set only the poster and the name, with no selection styling.
            TabPlainHolder h = (TabPlainHolder) holder;
            ImageLoader.loadImage(context, h.binding.poster, dress.getPoster());
            h.binding.nameText.setText(dress.getName());
        }
        // Every layout forwards taps; the position is fixed when the row is bound.
        holder.itemView.setOnClickListener(v -> onDressClick(position, dress, v));
    }

    /**
     * Ignored when no listener has been set.
     */
    private void onDressClick(int position, Dress dress, View v) {
        if (listener != null) {
            listener.onItemClick(position, dress);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // Types 0, 1 and 2 pick the layouts bound above and must agree with the values
        // Dress.getType returns.
        switch (viewType) {
            case 0: {
                DressPosterItemBinding b = DressPosterItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                return new TabSelectedHolder(b);
            }
            case 1: {
                ItemNameBinding b = ItemNameBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                return new TabSelectableHolder(b);
            }
            case 2: {
                DressTabPlainItemBinding b = DressTabPlainItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                return new TabPlainHolder(b);
            }
            default: {
                return null;
            }
        }
    }

    public class TabSelectedHolder extends RecyclerView.ViewHolder {

        public DressPosterItemBinding binding;

        public TabSelectedHolder(@NonNull DressPosterItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Holds the name-row layout used for type 1.
     */
    public class TabSelectableHolder extends RecyclerView.ViewHolder {

        public ItemNameBinding binding;

        public TabSelectableHolder(ItemNameBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    public class TabPlainHolder extends RecyclerView.ViewHolder {

        public DressTabPlainItemBinding binding;

        public TabPlainHolder(@NonNull DressTabPlainItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Receives the adapter position and the tapped dress.
     */
    public interface DressTabClickListener {
        void onItemClick(int position, Dress dress);
    }
}
