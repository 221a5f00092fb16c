/*
 * Binds a list of Dress items into one of three row layouts, chosen by each dress's own type
 * value. It marks the row at selectedPosition with a different background and, in poster rows, a
 * different text color, and passes taps to a DressClickListener. Detail rows also load the first
 * background fitting image as a rounded bitmap through Glide, and keep that request on the holder
 * so the next bind can cancel it. setDresses and setSelectedPosition only assign fields and call
 * no notify method, so rows change on screen only after the caller asks RecyclerView to rebind.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.Fitting;

import app.network.secure.ImageLoader;
import app.ui.binding.DressDetailItemBinding;
import app.ui.binding.DressPosterItemBinding;
import app.ui.binding.DressTagItemBinding;
import common.util.ListUtils;
import common.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class DressAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter position drawn as selected. It starts at 0, so the first row is highlighted before
     * any call to setSelectedPosition.
     */
    public int selectedPosition = 0;

    /**
     * Used for colors, drawables and image loads, and cast to Activity in the fitting callback, so
     * detail rows need an Activity here.
     */
    public Context context;
    /**
     * Null until setDresses is called; the caller's list is stored as the same reference.
     */
    public List<Dress> dresses;

    /**
     * May be null, in which case taps are ignored.
     */
    public DressClickListener listener;

    public DressAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dresses == null ? 0 : dresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the dress's own type, which onCreateViewHolder maps to a layout (0 poster, 1
        // detail, 2 tag); returns -1 for an empty list or a position past its end.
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

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setDresses(List<Dress> dresses) {
        this.dresses = dresses;
    }

    public void setOnDressClickListener(DressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the dress type, decides which branch binds the row.
        Dress dress = this.dresses.get(position);
        if (holder instanceof DressPosterHolder) {
            DressPosterHolder h = (DressPosterHolder) holder;
            ImageLoader.loadImage(context, h.binding.poster, dress.getPoster());
            // Both branches set the text color and the background, so a reused holder never keeps
            // the look of the row it showed before.
            if (selectedPosition == position) {
                h.binding.nameText.setTextColor(context.getResources().getColor(R.color.gm));
                h.binding.background.setBackgroundResource(R.drawable.dress_tab_selected);
            } else {
                h.binding.nameText.setTextColor(context.getResources().getColor(R.color.primary_color));
                h.binding.background.setBackgroundResource(R.drawable.dress_tab);
            }
        } else if (holder instanceof DressDetailHolder) {
            DressDetailHolder h = (DressDetailHolder) holder;
            ImageLoader.loadImage(context, h.binding.poster, dress.getPoster());
            h.binding.nameText.setText(dress.getName());

            // Detail rows that are not selected get the locked background instead of the plain tab
            // one.
            if (selectedPosition == position) {
                h.binding.background.setBackgroundResource(R.drawable.dress_tab_selected);
            } else {
                h.binding.background.setBackgroundResource(R.drawable.dress_tab_locked);
            }

            // Cancels any fitting load still pending from this holder's previous bind, so a late
            // bitmap for another dress cannot land in this row.
            Glide.with(context).clear(h.fittingTarget);
            h.fittingTarget = null;
            List<Fitting> items = dress.getFittingItems();
            if (items != null) {
                // Uses the source of the first fitting whose isBg is true and ignores later ones.
                // For example, fittings [A not bg, B bg "x", C bg "y"] give target "x".
                String target = null;
                for (Fitting item : items) {
                    if (item.isBg()) {
                        target = item.getSource();
                        break;
                    }
                }

                // With no background fitting, or an empty source, the image is cleared so a
                // recycled row shows nothing stale.
                if (StringUtils.isEmpty(target)) {
                    h.binding.fittingImage.setImageDrawable(null);
                } else {
                    Resources resources = context.getResources();
                    ScreenUtils.closeAdapt(resources);
                    // Glide decodes the bitmap at 97 by 130 pixels with fitCenter. The returned
                    // target is stored on the holder so the next bind can clear it.
                    h.fittingTarget = Glide.with(context)
                            .asBitmap()
                            .override(97, 130)
                            .load(target)
                            .fitCenter()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(
                                        @NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition
                                ) {
                                    // The host activity may be gone by the time the bitmap arrives
                                    if (((Activity) context).isDestroyed()) {
                                        return;
                                    }

                                    // Wraps the bitmap in a drawable with an 8 dp corner radius,
                                    // converted to pixels.
                                    RoundedBitmapDrawable dr =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    dr.setCornerRadius(ScreenUtils.dpToPx(8));
                                    h.binding.fittingImage.setImageDrawable(dr);
                                }
                            });
                }
            } else {
                h.binding.fittingImage.setImageDrawable(null);
            }
        } else if (holder instanceof DressTagHolder) {
            DressTagHolder h = (DressTagHolder) holder;
            ImageLoader.loadImage(context, h.binding.poster, dress.getPoster());
            h.binding.nameText.setText(dress.getName());
        }
        // Set after all three branches so every layout is tappable; the position is captured at
        // bind time.
        holder.itemView.setOnClickListener(v -> onDressClick(position, dress, v));
    }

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
        // These cases must match the type values returned by getItemViewType.
        switch (viewType) {
            case 0: {
                DressPosterItemBinding b = DressPosterItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                return new DressPosterHolder(b);
            }
            case 1: {
                DressDetailItemBinding b = DressDetailItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                return new DressDetailHolder(b);
            }
            case 2: {
                DressTagItemBinding b = DressTagItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                return new DressTagHolder(b);
            }
            default: {
                return null;
            }
        }
    }

    public class DressPosterHolder extends RecyclerView.ViewHolder {

        public DressPosterItemBinding binding;

        public DressPosterHolder(@NonNull DressPosterItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    public class DressDetailHolder extends RecyclerView.ViewHolder {

        public DressDetailItemBinding binding;

        /**
         * Pending Glide request for this row's fitting image, or null when none was started.
         */
        private SimpleTarget<Bitmap> fittingTarget;

        public DressDetailHolder(DressDetailItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    public class DressTagHolder extends RecyclerView.ViewHolder {

        public DressTagItemBinding binding;

        public DressTagHolder(@NonNull DressTagItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Receives the adapter position and the dress that was tapped.
     */
    public interface DressClickListener {
        void onItemClick(int position, Dress dress);
    }
}
