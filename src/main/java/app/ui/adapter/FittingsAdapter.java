/*
 * Lists fitting groups, and each row holds a title and a four-column grid of that group's items.
 * onBindViewHolder formats the group title, sizes the grid to fit all of its item rows, and gives
 * it a new FittingItemGridAdapter whose selection callback is passed up with the group position
 * added. A group with an empty item list gets a zero-height grid and no adapter. getItemCount
 * reports zero until setFittings supplies a list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;

import app.ui.binding.FittingGroupBinding;

import java.util.List;

public class FittingsAdapter extends RecyclerView.Adapter<FittingsAdapter.FittingsViewHolder> {

    public Context context;
    public List<MyDressFittingsResponse> fittings;
    public FittingSelectListener listener;

    public FittingsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FittingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FittingGroupBinding binding = FittingGroupBinding.inflate(inflater, parent, false);
        return new FittingsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FittingsViewHolder holder, int position) {
        // Runs on every bind, before the title string and the pixel height below are taken from
        // these same resources.
        AdaptScreenUtils.closeAdapt(context.getResources());
        MyDressFittingsResponse fitting = fittings.get(position);
        // The group title string resource is used as a format pattern, with the group's title as
        // its argument.
        holder.binding.title.setText(String.format(context.getResources().getString(R.string.group_title_text), fitting.getTitle()));

        // When CollectionUtils.isEmpty returns true for the list, the grid is emptied and collapsed so a reused
        // holder shows nothing from its previous group.
        if (!CollectionUtils.isEmpty(fitting.getItemList())) {
            // 计算列表高度，4列
            ViewGroup.LayoutParams params = holder.binding.itemGrid.getLayoutParams();
            // Row count is the ceiling of size/4 via integer division. 9 items gives (8/4)+1 = 3
            // rows and 4 items gives 1 row. Height is rows times AdaptScreenUtils.pt2Px(80.0F).
            params.height = ((fitting.getItemList().size() - 1) / 4 + 1) * AdaptScreenUtils.pt2Px(80.0F);
            // Setting the params back on the grid is what applies the new height. Changing the
            // params object alone does not.
            holder.binding.itemGrid.setLayoutParams(params);

            // A new item adapter is built on every bind, so a grid's selected cell lasts only
            // until its group row is rebound.
            FittingItemGridAdapter itemAdapter = new FittingItemGridAdapter(context);
            itemAdapter.setItems(fitting.getItemList());
            holder.binding.itemGrid.setAdapter(itemAdapter);

            // The lambda captures this row's group position, so a grid tap reports both the group
            // and the cell to onFittingItemClick. subPosition is -1 when the tap deselected a
            // cell.
            itemAdapter.setListener((subPosition, item) -> {
                onFittingItemClick(position, subPosition, item);
            });
        } else {
            ViewGroup.LayoutParams params = holder.binding.itemGrid.getLayoutParams();
            params.height = 0;
            holder.binding.itemGrid.setLayoutParams(params);
            // Removing the adapter also drops the previous group's cells and click listener from a
            // reused holder.
            holder.binding.itemGrid.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return fittings == null ? 0 : fittings.size();
    }

    public void setFittings(List<MyDressFittingsResponse> fittings) {
        this.fittings = fittings;
    }

    public void setListener(FittingSelectListener listener) {
        this.listener = listener;
    }

    private void onFittingItemClick(int position, int subPosition, MyDressFittingsResponse.Item item) {
        // The event is dropped when no listener is set.
        if (listener != null) {
            listener.onFittingSelected(position, subPosition, item);
        }
    }

    public class FittingsViewHolder extends RecyclerView.ViewHolder {
        public FittingGroupBinding binding;

        public FittingsViewHolder(FittingGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface FittingSelectListener {
        void onFittingSelected(int position, int subPosition, MyDressFittingsResponse.Item item);
    }
}
