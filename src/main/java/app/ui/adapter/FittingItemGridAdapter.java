/*
 * Fills a grid view with fitting item icons and lets the user toggle one selected cell. getView
 * reuses the holder stored in a recycled view's tag, loads the item's icon, sets one background
 * for the selected cell and another for the rest, and wires the click. A tap on the selected cell
 * clears the selection to -1, and a tap elsewhere selects that cell. Either way every cell is
 * redrawn and the listener receives the new selected position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse.Item;

import app.ui.binding.FittingItemBinding;
import app.network.secure.ImageLoader;

import java.util.List;

public class FittingItemGridAdapter extends BaseAdapter {

    public Context context;
    public List<Item> items;
    /**
     * -1 means no cell is selected. It is also the value sent to the listener when a tap deselects
     * a cell.
     */
    public int selectedPosition = -1;
    public ItemSelectListener listener;

    public FittingItemGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Item getItem(int position) {
        // Returns null for a position at or past the end instead of throwing, and getView then
        // skips the icon load for that cell.
        if (items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGridViewHolder holder;
        // A null convertView means there is no recycled cell, so a new binding is inflated and its
        // holder is stored in the root's tag. Later calls read the holder back from the tag
        // instead of inflating again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            FittingItemBinding binding = FittingItemBinding.inflate(inflater, parent, false);
            holder = new ItemGridViewHolder(binding);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ItemGridViewHolder) convertView.getTag();
        }

        Item item = getItem(position);
        if (item != null) {
            ImageLoader.loadImage(context, holder.binding.icon, item.getDressIcon());
        }

        // 显示选中状态
        if (selectedPosition == position) {
            holder.binding.getRoot().setBackgroundResource(R.drawable.bg_25);
        } else {
            holder.binding.getRoot().setBackgroundResource(R.drawable.bg_23);
        }

        // 点击事件
        holder.binding.getRoot().setOnClickListener(v -> onItemClick(position, item, v));

        return convertView;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    private void onItemClick(int position, Item item, View view) {
        // 如果点击已选中项，则取消选中
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        // Redraws every cell so the old and new selected positions swap backgrounds.
        notifyDataSetChanged();

        if (listener != null) {
            // Passes selectedPosition after the toggle. Example: tapping position 2 twice reports
            // 2 and then -1, with the same item both times.
            listener.onItemSelected(selectedPosition, item);
        }
    }

    public class ItemGridViewHolder {
        public FittingItemBinding binding;

        public ItemGridViewHolder(FittingItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(int position, Item item);
    }
}
