/*
 * Shows dress posters in a RecyclerView and tracks one selected row with a visible indicator. For
 * dresses of type 1 the background image comes from the first fitting flagged as background; other
 * types show a fixed empty-background drawable. Tapping a row hands the listener the position, the
 * dress, its poster and the background source found at bind time, then moves the selection and
 * rebinds every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;

import com.blankj.utilcode.util.StringUtils;

import app.binding.DressItemBinding;
import app.network.secure.ImageLoader;

import java.util.List;

public class DressAdapter extends RecyclerView.Adapter<DressAdapter.DressViewHolder> {
    public class DressViewHolder extends RecyclerView.ViewHolder {
        public DressItemBinding binding;
        public DressViewHolder(DressItemBinding vb) {
            super(vb.getRoot());
            binding = vb;
        }
    }

    public Context context;
    public List<DressWithFittings> dressList;
    /**
     * -1 means no row is selected; only the row equal to it shows the indicator.
     */
    public int selectedPosition = -1;
    public DressClickListener listener;

    public DressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DressViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        DressItemBinding binding = DressItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new DressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DressViewHolder holder, int position) {
        final DressWithFittings dressWithFittings = dressList.get(position);
        // Only type 1 looks for a background among its fittings; any other type gets the fixed
        // drawable and a null background.
        int type = dressWithFittings.dress.getType();

        // Final so the click lambda can capture the value chosen in whichever branch runs.
        final String background;
        if (type == 1) {
            if (dressWithFittings.fittingList != null) {
                String bg = null;
                // the first fitting marked as background supplies the image
                for (Fitting f : dressWithFittings.fittingList) {
                    if (f.isBg()) {
                        bg = f.getSource();
                        break;
                    }
                }
                background = bg;
                // Null and empty both clear the image, so a reused row does not keep another
                // dress's background.
                if (StringUtils.isEmpty(bg)) {
                    holder.binding.backgroundImage.setImageDrawable(null);
                } else {
                    ImageLoader.loadImage(context,
                            holder.binding.backgroundImage, bg);
                }
            } else {
                background = null;
                holder.binding.backgroundImage.setImageDrawable(null);
            }
        }
        else {
            background = null;
            holder.binding.backgroundImage.setImageResource(R.drawable.ic_empty_bg);
        }

        if (selectedPosition == position) {
            holder.binding.selectedIndicator.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.selectedIndicator.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(context, holder.binding.posterImage, dressWithFittings.dress.getPoster());
        // The lambda carries the bind-time background so the listener gets the same source the row
        // displays.
        holder.itemView.setOnClickListener(v -> onDressClick(position, dressWithFittings, background, v));
    }

    @Override
    public int getItemCount() {
        return dressList == null ? 0 : dressList.size();
    }

    /**
     * The listener runs before the selection moves. Example: selection at 2, tap on 5: the
     * listener gets position 5, selectedPosition becomes 5 and the full rebind hides the indicator
     * on 2 and shows it on 5. Tapping the selected row again reports it again.
     */
    private void onDressClick(int position, DressWithFittings dressWithFittings, String background, View view) {
        if (listener != null) {
            listener.onDressSelected(position, dressWithFittings,
                    dressWithFittings.dress.getPoster(), background);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Held by reference; this setter does not notify the adapter.
     */
    public void setDresses(List<DressWithFittings> dresses) {
        this.dressList = dresses;
    }

    public void setListener(DressClickListener listener) {
        this.listener = listener;
    }

    public interface DressClickListener {
        void onDressSelected(int position, DressWithFittings dressWithFittings, String poster, String background);
    }
}
