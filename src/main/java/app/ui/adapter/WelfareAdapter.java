/*
 * Binds welfare cells with an icon. Opened cells show "+" plus the count, have the cover hidden
 * and cannot be tapped. Unopened cells show the cover and pass taps to a WelfareClickListener.
 * setWelfares only assigns the field, so the caller must request a rebind after the list changes.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.Welfare;

import app.ui.binding.WelfareItemBinding;
import common.util.ScreenUtils;

import java.util.List;

public class WelfareAdapter extends RecyclerView.Adapter<WelfareAdapter.WelfareHolder> {

    public Context context;

    public List<Welfare> welfares;

    /**
     * May be null; taps on unopened cells are then ignored.
     */
    public WelfareClickListener listener;

    public WelfareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public WelfareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WelfareItemBinding binding = WelfareItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new WelfareHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WelfareHolder holder, int position) {
        Resources resources = context.getResources();
        ScreenUtils.closeAdapt(resources);

        Welfare welfare = welfares.get(position);
        Glide.with(context).load(welfare.getIcon()).into(holder.binding.icon);

        // Each branch sets both views' visibility and the click listener, so a recycled cell
        // carries nothing over from its previous item.
        if (welfare.isOpened()) {
            holder.binding.countText.setVisibility(View.VISIBLE);
            holder.binding.cover.setVisibility(View.GONE);
            holder.binding.countText.setText("+" + welfare.getCount());
            // Clears the listener that a reused holder may still hold from an unopened item.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.binding.countText.setVisibility(View.GONE);
            holder.binding.cover.setVisibility(View.VISIBLE);
            // The position is captured at bind time and passed with the welfare to the listener.
            holder.itemView.setOnClickListener(v -> onWelfareClick(position, welfare, v));
        }
    }

    private void onWelfareClick(int position, Welfare welfare, View v) {
        if (listener != null) {
            listener.onItemClick(position, welfare);
        }
    }

    public void setWelfares(List<Welfare> welfares) {
        this.welfares = welfares;
    }

    public void setOnWelfareClickListener(WelfareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return welfares == null ? 0 : welfares.size();
    }

    public class WelfareHolder extends RecyclerView.ViewHolder {

        public WelfareItemBinding binding;

        public WelfareHolder(@NonNull WelfareItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    public interface WelfareClickListener {
        void onItemClick(int position, Welfare welfare);
    }

}
