/*
 * Store grid of items, each row showing a poster, a tag icon, an optional countdown for
 * time-limited items, and a price button styled by price type and by whether the item is got. The
 * author field switches modes: with an author set, setItems filters the list and got items still
 * show their price; without one, got items show the got label. Each holder owns one
 * CountDownTimer, cancelled on every rebind, and the same timers are also recorded in a sparse
 * array keyed by item id. Taps on the poster and on the buy button go to separate listener
 * callbacks.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.StoreItem;

import app.ui.binding.StoreItemBinding;
import app.network.secure.ImageLoader;
import app.network.secure.TimeFormatter;

import com.blankj.utilcode.util.AdaptScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreItemAdapter2 extends RecyclerView.Adapter<StoreItemAdapter2.StoreItemViewHolder> {

    public List<StoreItem> items;
    public Context context;
    public OnStoreItemClickListener listener;
    public Author author;
    /**
     * Keyed by the item id cast to int; each bind that starts a timer puts it here, replacing any
     * earlier timer under the same key.
     */
    public SparseArray<CountDownTimer> timers = new SparseArray<>();

    public StoreItemAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public StoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreItemBinding binding = StoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoreItemViewHolder holder, int position) {
        AdaptScreenUtils.closeAdapt(context.getResources());

        StoreItem item = items.get(position);

        ImageLoader.loadImage(context, holder.binding.posterView, item.getPoster());
        ImageLoader.loadImage(context, holder.binding.tagIconView, item.getTagIcon());

        // Hidden up front; only the discount branch below shows it again.
        holder.binding.originalPriceText.setVisibility(View.GONE);

        // Otherwise the holder's earlier timer would keep ticking and write the old item's
        // countdown into this row.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Counts down only for items with time left that are not got. For example, with 90000 ms
        // left it ticks about once a second, each tick reformatting the label through
        // TimeFormatter, until onFinish hides the text.
        if (item.getTimeLeft() > 0 && !item.isGot()) {
            holder.binding.timerLayout.setVisibility(View.VISIBLE);
            holder.binding.timerText.setVisibility(View.VISIBLE);
            holder.binding.timerText.setText(String.format(context.getResources().getString(R.string.goods_time_label), TimeFormatter.formatDuration(item.getTimeLeft())));
            holder.timer = new CountDownTimer(item.getTimeLeft(), 1000) {

                public void onTick(long millisUntilFinished) {
                    holder.binding.timerText.setText(String.format(context.getResources().getString(R.string.goods_time_label), TimeFormatter.formatDuration(millisUntilFinished)));
                }

                public void onFinish() {
                    // Only the text is hidden; timerLayout stays visible until the row is rebound.
                    holder.binding.timerText.setVisibility(View.GONE);
                }
            }.start();

            this.timers.put((int) item.getId(), holder.timer);
        } else {
            holder.binding.timerLayout.setVisibility(View.GONE);
        }

        // The price is drawn when there is a buy item and either the item is not got or an author
        // is set. Got items without an author skip this block and get the got styling below.
        if (item.getBuyItem() != null && (!item.isGot() || this.author != null)) {
            if (item.getBuyItem().isDiscountEnable()) {
                // The strike-through flag is OR'd onto the existing paint flags, leaving the other
                // flags intact.
                holder.binding.originalPriceText.setPaintFlags(holder.binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.binding.originalPriceText.setVisibility(View.VISIBLE);
                holder.binding.originalPriceText.setText(String.valueOf(item.getBuyItem().getPrice()));
                holder.binding.priceText.setText(String.valueOf(item.getBuyItem().getDiscountPrice()));
            } else {
                holder.binding.originalPriceText.setVisibility(View.GONE);
                holder.binding.priceText.setText(String.valueOf(item.getBuyItem().getPrice()));
            }

            holder.binding.priceIconView.setVisibility(View.GONE);
            // Types 1, 5 and 6 replace the number with fixed text on a dark button. Types 2 and 3
            // keep the number, show the gem or coin icon, and switch to the free text when the
            // price is 0. Other types show the number with no icon.
            switch (item.getBuyItem().getPriceType()) {
                case 1:
                    holder.binding.priceIconView.setVisibility(View.GONE);
                    holder.binding.priceText.setText(context.getString(R.string.store_item_free_title));
                    holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.text_grown));
                    holder.binding.buyButton.setBackgroundResource(R.drawable.button_dark_radius_53);
                    break;
                case 2:
                    holder.binding.priceIconView.setVisibility(View.VISIBLE);
                    holder.binding.priceIconView.setImageResource(R.drawable.store_item_gem_icon);
                    holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.primary_text));
                    holder.binding.buyButton.setBackgroundResource(R.drawable.button_secondary_radius_53);
                    if (item.getBuyItem().getPrice() == 0) {
                        holder.binding.priceText.setText(context.getString(R.string.common_free_title));
                    }
                    break;
                case 3:
                    holder.binding.priceIconView.setVisibility(View.VISIBLE);
                    holder.binding.priceIconView.setImageResource(R.drawable.store_item_goldcoin_icon);
                    holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.primary_text));
                    holder.binding.buyButton.setBackgroundResource(R.drawable.button_secondary_radius_53);
                    if (item.getBuyItem().getPrice() == 0) {
                        holder.binding.priceText.setText(context.getString(R.string.common_free_title));
                    }
                    break;
                case 5:
                    holder.binding.priceIconView.setVisibility(View.GONE);
                    holder.binding.priceText.setText(context.getString(R.string.store_item_add_title));
                    holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.text_grown));
                    holder.binding.buyButton.setBackgroundResource(R.drawable.button_dark_radius_53);
                    break;
                case 6:
                    holder.binding.priceIconView.setVisibility(View.GONE);
                    holder.binding.priceText.setText(context.getString(R.string.goods_upload_icon));
                    holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.text_grown));
                    holder.binding.buyButton.setBackgroundResource(R.drawable.button_dark_radius_53);
                    break;
            }
        }

        // Runs after the price block and only without an author, so it decides the final look of
        // got items.
        if (item.isGot() && this.author == null) {
            holder.binding.priceIconView.setVisibility(View.GONE);
            holder.binding.priceText.setText(R.string.store_item_got_title);
            holder.binding.priceText.setTextColor(context.getResources().getColor(R.color.text_grown));
            holder.binding.buyButton.setBackgroundResource(R.drawable.button_grey_radius_53);
        }

        // Poster taps go to onItemClick and buy-button taps go to onBuyClick; the position is the
        // one from this bind.
        holder.binding.posterView.setOnClickListener(view -> this.onItemClick(position, item, view));
        holder.binding.buyButton.setOnClickListener(view -> this.onBuyClick(position, item, view));
    }

    private void onItemClick(int position, StoreItem item, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(position, item);
        }
    }

    private void onBuyClick(int position, StoreItem item, View view) {
        if (this.listener != null) {
            this.listener.onBuyClick(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(OnStoreItemClickListener listener) {
        this.listener = listener;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    /**
     * Reads author at call time, so setAuthor has to come first for the filter to apply. For
     * example, items with price types 1, 2, 3 and 5 keep only the 2 and 3 items, and items with no
     * buy item are dropped too. Without an author the list is stored by reference, null included,
     * and getItemCount treats null as empty.
     */
    public void setItems(List<StoreItem> items) {
        if (this.author == null) {
            this.items = items;
        } else {
            // with an author set, keep only items priced with type 2 or 3
            List<StoreItem> newItems = new ArrayList<>();
            for (StoreItem item : items) {
                if (item.getBuyItem() != null) {
                    if (item.getBuyItem().getPriceType() == 3 || item.getBuyItem().getPriceType() == 2) {
                        newItems.add(item);
                    }
                }
            }

            this.items = newItems;
        }
    }

    public class StoreItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The countdown this row started last; the next bind cancels it before a new one is made.
         */
        public CountDownTimer timer;
        public StoreItemBinding binding;

        public StoreItemViewHolder(StoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnStoreItemClickListener {
        void onItemClick(int position, StoreItem item);

        void onBuyClick(int position, StoreItem item);
    }
}
