/*
 * Shows color swatches in a RecyclerView and keeps one selected index. onBindViewHolder tints each
 * row's overlay background with its color and shows the check image only on the row whose position
 * equals selectedIndex. A tap moves selectedIndex, rebinds every row, then reports the position
 * and color to the listener. getItemCount reports zero while colors is null, so no row is bound
 * until setColors supplies a list.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ColorPickerAdapterBinding;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    public Context context;
    public List<Integer> colors;
    /**
     * Starts at 0, so the first swatch shows as selected until setSelectedIndex or a tap changes
     * it. setSelectedIndex does not redraw rows by itself; the caller must refresh the adapter.
     */
    public int selectedIndex = 0;
    public ColorSelectListener listener;

    public ColorPickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ColorPickerAdapterBinding binding = ColorPickerAdapterBinding.inflate(inflater, parent, false);
        return new ColorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        int color = colors.get(position);
        // mutate() gives this row's drawable its own state, so setting one swatch's color does not
        // tint other views that share the same background resource.
        GradientDrawable overlay = (GradientDrawable) holder.binding.overlayView.getBackground().mutate();
        overlay.setColor(color);;

        // 显示选中状态
        if (position == selectedIndex) {
            holder.binding.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imageView.setVisibility(View.GONE);
        }

        // 点击事件
        holder.itemView.setOnClickListener(v -> onColorClick(position, color, v));
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    private void onColorClick(int position, int color, View view) {
        selectedIndex = position;
        // Rebinding every row hides the check image on the previously selected swatch and shows it
        // on the new one.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onColorSelected(position, color);
        }
    }

    public interface ColorSelectListener {
        void onColorSelected(int position, int color);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorPickerAdapterBinding binding;

        public ColorViewHolder(ColorPickerAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
