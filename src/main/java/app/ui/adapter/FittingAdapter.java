/*
 * BaseAdapter that fills a grid of fitting icons, reusing each cell's binding through the view's
 * tag. A cell is highlighted when its position equals selectedPosition and shows a match badge
 * when the fitting is flagged as a match. A tap reports the fitting and its index in the list to
 * the listener, if one is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Fitting;

import app.ui.binding.FittingItemBinding;
import app.network.secure.ImageLoader;

import java.util.List;

public class FittingAdapter extends BaseAdapter {
    public class FittingViewHolder {
        public FittingItemBinding binding;
        public FittingViewHolder(FittingItemBinding i) {
            binding = i;
        }
    }

    public Context context;
    public List<Fitting> fittings;
    /**
     * -1 highlights no cell; getView compares it with each position.
     */
    public int selectedPosition = -1;
    public FittingClickListener listener;

    public FittingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return fittings == null ? 0 : fittings.size();
    }

    @Override
    public Fitting getItem(int position) {
        // Positions past the end give null instead of throwing; the list itself must have been
        // set, since size() is called on it.
        return fittings.size() > position ?
                fittings.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FittingViewHolder holder = null;
        // A new cell is inflated only when there is no view to reuse; its holder rides in the tag
        // so later calls skip inflation.
        if (view == null) {
            FittingItemBinding fittingItemBinding =
                    FittingItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);
            holder = new FittingViewHolder(fittingItemBinding);
            view = fittingItemBinding.getRoot();
            view.setTag(holder);
        }
        else {
            holder = (FittingViewHolder) view.getTag();
        }

        final Fitting fitting = getItem(position);
        if (fitting != null) {
            ImageLoader.loadImage(context, holder.binding.iconImage,
                    fitting.getIcon());
        }
        if (selectedPosition == position) {
            holder.binding.getRoot().setBackgroundResource(R.drawable.item_highlight_bg);
        }
        else {
            // Both branches set a background, so a reused cell never keeps a previous highlight.
            holder.binding.getRoot().setBackgroundResource(R.drawable.item_normal_bg);
        }

        if (fitting.isMatch()) {
            holder.binding.matchBadge.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.matchBadge.setVisibility(View.GONE);
        }

        holder.binding.getRoot().setOnClickListener(v -> onFittingClick(fitting, v));
        return view;
    }

    private void onFittingClick(Fitting fitting, View v) {
        if (listener != null) {
            // indexOf finds the first equal fitting, so duplicates report the earliest index
            // rather than the tapped position.
            listener.onFittingSelected(fittings.indexOf(fitting), fitting);
        }
    }

    public void setFittings(List<Fitting> fittings) {
        this.fittings = fittings;
    }

    public interface FittingClickListener {
        void onFittingSelected(int position, Fitting fitting);
    }
}
