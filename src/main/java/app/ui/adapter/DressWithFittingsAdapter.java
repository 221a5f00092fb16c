/*
 * Renders each dress as a pair of images: a background taken from the dress's fittings, when a
 * stored preference allows it, and the dress poster sized to itemWidth by itemHeight in dp. The
 * preference is read from the default MMKV store on every bind under key dressBgSetHome and
 * defaults to true. When the row at selectedPosition has a fitting with an animation config, the
 * whole row fades to alpha 0 after 300 ms; other rows are set back to full alpha.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;

import app.network.secure.ImageLoader;
import app.ui.binding.ImagePairBinding;

import common.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import common.util.ThreadUtils;

import java.util.List;

public class DressWithFittingsAdapter extends RecyclerView.Adapter<DressWithFittingsAdapter.DressViewHolder> {
    public List<DressWithFittings> items;
    public Context ctx;
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    /**
     * Sizes are in dp and converted to pixels on each bind; both stay 0 until their setters run,
     * which gives the poster a zero size.
     */
    public int itemWidth;
    public int itemHeight;

    public DressWithFittingsAdapter(Context ctx) {
        this.ctx = ctx;
    }

    public List<DressWithFittings> getItems() {
        return items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public DressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImagePairBinding binding = ImagePairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DressViewHolder holder, int position) {
        DressWithFittings currentItem = items.get(position);
        ScreenUtils.closeAdapt(ctx.getResources());
        Dress dress = currentItem.dress;
        boolean isBgSet = MMKV.defaultMMKV().decodeBool("dressBgSetHome", true);
        List<Fitting> fittingList = currentItem.fittingList;
        String bg = null;
        boolean fittingImageSet = false;
        // With no fittings or the preference turned off, the background is cleared so a recycled
        // row does not keep an old image.
        if (fittingList != null && isBgSet) {
            // If several fittings are backgrounds the last one wins; the loop runs to the end
            // because it also looks for any fitting with an animation config.
            for (Fitting f : fittingList) {
                if (f.isBg()) {
                    bg = f.getSource();
                }
                if (f.getAnimateConfig() != null) {
                    fittingImageSet = true;
                }
            }
            // A fitting list with no background source falls back to default_bg.
            if (StringUtils.isEmpty(bg)) {
                holder.binding.firstImage.setImageResource(R.drawable.default_bg);
            } else {
                ImageLoader.loadImage(ctx, holder.binding.firstImage, bg);
            }
        } else {
            holder.binding.firstImage.setImageDrawable(null);
        }
        ImageLoader.loadImage(ctx, holder.binding.secondImage, dress.getPoster());
        ViewGroup.LayoutParams layoutParams = holder.binding.secondImage.getLayoutParams();
        layoutParams.width = ScreenUtils.dpToPx(itemWidth);
        layoutParams.height = ScreenUtils.dpToPx(itemHeight);
        holder.binding.secondImage.setLayoutParams(layoutParams);
        // the selected item with an animated fitting is hidden after a short delay
        if (selectedPosition == position && fittingImageSet) {
            ThreadUtils.runDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay because the holder may have been rebound to
                    // another position, or the selection may have moved, in the meantime; the row
                    // is hidden only if both still match.
                    if (holder.getAdapterPosition() == position && selectedPosition == position) {
                        holder.itemView.setAlpha(0f);
                    }
                }
            }, 300);
        } else {
            // Resets alpha because a recycled holder may have been hidden while it showed the
            // selected row.
            holder.itemView.setAlpha(1f);
        }

    }

    public void setItems(List<DressWithFittings> items) {
        this.items = items;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class DressViewHolder extends RecyclerView.ViewHolder {
        public ImagePairBinding binding;

        public DressViewHolder(ImagePairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
