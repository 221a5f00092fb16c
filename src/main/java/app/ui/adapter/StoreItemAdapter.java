/*
 * A RecyclerView adapter that lists StoreItem entries, each with a poster, a tag icon, an optional
 * countdown and a buy button whose look depends on the item's price type and whether it is already
 * owned. Each holder owns at most one CountDownTimer: bind cancels the old one, may start a new
 * one, and also records it in countDownTimers under the item id. The author field does two jobs.
 * setStoreItems filters the list by it at the time of the call, so setAuthor has to come first,
 * and bind reads it to decide between the owned look and the price look. Taps on the poster and
 * the buy button are passed to an optional OnItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.StoreItem;

import app.network.secure.ImageLoader;
import app.network.secure.TimeFormatter;
import app.ui.binding.ItemStoreBinding;
import common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreItemAdapter extends RecyclerView.Adapter<StoreItemAdapter.StoreItemViewHolder> {
    /**
     * Held by reference when no author is set; null counts as empty in getItemCount.
     */
    public List<StoreItem> storeItems;
    /**
     * Keyed by item id cast to int, so a later bind of the same item replaces the entry; this
     * class only ever adds entries.
     */
    public SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public Context context;
    public Author author;
    
    public StoreItemAdapter(Context context){
        this.context = context;
    }

    @Override
    public StoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemStoreBinding binding = ItemStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoreItemAdapter.StoreItemViewHolder holder, int position) {
        ScreenUtils.closeAdapt(context.getResources());
        StoreItem item = storeItems.get(position);

        ImageLoader.loadImage(context, holder.binding.poster, item.getPoster());
        ImageLoader.loadImage(context, holder.binding.tagIcon, item.getTagIcon());

        // A recycled holder may still run a timer for the item it showed before; without
        // cancelling it, that timer would keep writing its countdown into this row.
        if(holder.timer != null){
            holder.timer.cancel();
        }

        final CountDownTimer itemTimer;
        // The countdown appears only for items that still have time left and are not owned.
        // timeText is made visible again because an earlier timer's onFinish may have hidden it in
        // this recycled row.
        if(item.getTimeLeft() > 0 && !item.isGot()) {
            holder.binding.timeLayout.setVisibility(View.VISIBLE);
            holder.binding.timeText.setVisibility(View.VISIBLE);

            // The text is set right away so the row does not show stale text before the timer's
            // first tick.
            holder.binding.timeText.setText(String.format(context.getResources()
                            .getString(2131755785),
                    TimeFormatter.formatDuration(item.getTimeLeft())));

            // The timer runs for the item's remaining milliseconds and ticks every 1000 ms. For
            // example, 90000 ms left gives about ninety ticks, each formatting the milliseconds
            // still remaining through TimeFormatter.formatDuration.
            itemTimer = new CountDownTimer(item.getTimeLeft(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The static getContext helper returns the same context field that the initial
                    // text used.
                    holder.binding.timeText.setText(String.format(getContext(StoreItemAdapter.this)
                                    .getResources()
                                    .getString(2131755785),
                            TimeFormatter.formatDuration(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    // Only the text is hidden; timeLayout stays visible until the next bind
                    // decides again.
                    holder.binding.timeText.setVisibility(View.GONE);
                }
            };
            itemTimer.start();

            // Stored on the holder so that the next bind of this holder can cancel it.
            holder.timer = itemTimer;
            countDownTimers.put((int) item.getId(), holder.timer);
        }else{
            holder.binding.timeLayout.setVisibility(View.GONE);
        }
        // Hidden by default; only price types 1, 5 and 6 show it again below.
        holder.binding.badgeLayout.setVisibility(View.GONE);

        if(item.getBuyItem() != null){
            holder.binding.priceText.setText(String.format(
                    context.getString(2131755363),
                    item.getBuyItem().getPricePaid(),
                    item.getBuyItem().getPrice()));

            // With an author set, the price-type styling applies even to owned items; without one,
            // it applies only to items not yet owned.
            if(!item.isGot() || author != null) {
                holder.binding.buyButton.setBackgroundResource(2131230928);
                holder.binding.buyText.setTextColor(
                        context.getResources().getColor(2131099969));
                // Types 2 and 3 show a currency icon and the discount price when a discount is
                // enabled, or the normal price otherwise. Types 1, 5 and 6 show a badge and a
                // fixed label with the alternate button style. Any other type keeps the default
                // button style and leaves buyText unchanged.
                switch (item.getBuyItem().getPriceType()) {
                    case 1:
                        Glide.with(context).load(
                                        2131231293).
                                diskCacheStrategy(DiskCacheStrategy.ALL).
                                into(holder.binding.badgeImage);
                        holder.binding.badgeLayout.setVisibility(View.VISIBLE);
                        holder.binding.priceIcon.setVisibility(View.GONE);
                        holder.binding.buyText.setText(2131755224);
                        holder.binding.buyText.setTextColor(
                                context.getResources().getColor(2131099729));
                        holder.binding.buyButton.setBackgroundResource(2131230929);
                        break;
                    case 2:
                        holder.binding.priceIcon.setVisibility(View.VISIBLE);
                        holder.binding.priceIcon.setImageResource(2131231134);
                        if (item.getBuyItem().isDiscountEnable()) {
                            holder.binding.buyText.setText(String.valueOf(item.getBuyItem().getDiscountPrice()));
                        } else {
                            holder.binding.buyText.setText(String.valueOf(item.getBuyItem().getPrice()));
                        }
                        break;
                    case 3:
                        holder.binding.priceIcon.setVisibility(View.VISIBLE);
                        holder.binding.priceIcon.setImageResource(2131231120);
                        if (item.getBuyItem().isDiscountEnable()) {
                            holder.binding.buyText.setText(String.valueOf(item.getBuyItem().getDiscountPrice()));
                        } else {
                            holder.binding.buyText.setText(String.valueOf(item.getBuyItem().getPrice()));
                        }
                        break;
                    case 5:
                        holder.binding.badgeLayout.setVisibility(View.VISIBLE);
                        Glide.with(context).load(
                                        2131231254).
                                diskCacheStrategy(DiskCacheStrategy.ALL).
                                into(holder.binding.badgeImage);
                        holder.binding.priceIcon.setVisibility(View.GONE);
                        holder.binding.buyText.setText(2131755513);
                        holder.binding.buyText.setTextColor(
                                context.getResources().getColor(2131099729));
                        holder.binding.buyButton.setBackgroundResource(2131230929);
                        break;
                    case 6:
                        holder.binding.badgeLayout.setVisibility(View.VISIBLE);
                        Glide.with(context).load(
                                        2131231179).
                                diskCacheStrategy(DiskCacheStrategy.ALL).
                                into(holder.binding.badgeImage);
                        holder.binding.priceIcon.setVisibility(View.GONE);
                        holder.binding.buyText.setText(2131755201);
                        holder.binding.buyText.setTextColor(
                                context.getResources().getColor(2131099729));
                        holder.binding.buyButton.setBackgroundResource(2131230929);
                        break;
                }
            }
        }

        // This runs after the price block, so for owned items with no author it overrides the
        // label, colour and background set there.
        if (item.isGot() && author == null){
            holder.binding.priceIcon.setVisibility(View.GONE);
            holder.binding.buyText.setText(2131755129);
            holder.binding.buyText.setTextColor(
                    context.getResources().getColor(2131099729));
            holder.binding.buyButton.setBackgroundResource(2131230939);
        }

        // Each bind sets new listeners that capture the position and item of that bind.
        holder.binding.poster.setOnClickListener(v -> {
            handleItemClick(position, item, v);
        });

        holder.binding.buyButton.setOnClickListener(v -> {
            handleBuyClick(position, item, v);
        });
    }


    @Override
    public int getItemCount() {
        return (storeItems == null) ? 0 : storeItems.size();
    }

    public OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position, StoreItem t);
        /**
         * A default no-op, so an implementer only has to provide onItemClick.
         */
        default void onBuyClick(int post, StoreItem  t) {}
    }

    /**
     * A null listener means taps are ignored.
     */
    private void handleItemClick(int index, StoreItem item, View view){
        if(listener != null) {
            listener.onItemClick(index, item);
        }
    }
    
    private void handleBuyClick(int index, StoreItem item, View view){
        if(listener != null) {
            listener.onBuyClick(index, item);
        }
    }
    
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class StoreItemViewHolder extends RecyclerView.ViewHolder  {
        public ItemStoreBinding binding;
        /**
         * The timer started by the latest bind of this holder, or null if none has been started
         * yet.
         */
        public CountDownTimer timer;
        public StoreItemViewHolder(ItemStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A static accessor for the adapter's context, used by the anonymous timer above.
     */
    public static Context getContext(StoreItemAdapter adapter){
        return adapter.context;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    // With an author set, only items of price type 2 or 3 are listed
    public void setStoreItems(List<StoreItem> storeItems) {
        // Example: with an author set and items whose price types are 1, 2 and 3, plus one item
        // with no buy item, only the type-2 and type-3 items are kept. They go into a new list, so
        // the caller's list is not changed. Setting the author later does not filter again.
        if(author == null) {
            this.storeItems = storeItems;
        }else{
            List<StoreItem> temp = new ArrayList<>();
            for(StoreItem item : storeItems){
                if(item.getBuyItem() != null){
                    if(item.getBuyItem().getPriceType() == 3 ||  item.getBuyItem().getPriceType() == 2){
                        temp.add(item);
                    }
                }
            }
            this.storeItems = temp;
        }
    }
}
