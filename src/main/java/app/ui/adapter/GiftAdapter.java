/*
 * A RecyclerView adapter that shows a list of Gift entities, giving each row one of two layouts
 * chosen from the gift's own type. The caller supplies the data, the size mode and the bottom
 * margin through setters. None of the setters notifies the RecyclerView, so the caller must
 * refresh the list for a change to reach rows that are already bound. Each bind loads the gift
 * image through ImageLoader, dims type-2 gifts to half opacity and, for layout types 1 to 3,
 * replaces the row's layout params with a fixed square size.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Gift;

import app.network.secure.ImageLoader;
import app.ui.binding.ItemGiftImageBinding;
import app.ui.binding.ItemGiftBinding;
import common.util.ScreenUtils;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; null counts as an empty list because getItemCount then
     * returns 0.
     */
    public List<Gift> gifts;
    /**
     * Values other than 1, 2 or 3, including the default 0, leave the inflated layout params of
     * each row untouched.
     */
    public int layoutType = 0;
    /**
     * In dp, converted to pixels with ScreenUtils.dpToPx at bind time for layout types 1 to 3
     * only.
     */
    public int bottomMargin;
    public Context context;

    public GiftAdapter(Context context){
        this.context = context;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return (gifts == null) ? 0 : gifts.size();
    }

    // Type 1 gifts are shown as a plain image (view type 10), all others with their count (view type 0)
    @Override
    public int getItemViewType(int position) {
        // Assumes gifts is non-null; RecyclerView only asks for positions below getItemCount,
        // which is 0 while gifts is null.
        Gift portrait = gifts.get(position);
        if (portrait.getType() == 1){
            return  10;
        }else {
            return  0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScreenUtils.closeAdapt(context.getResources());
        Gift item = gifts.get(position);
        // The casts below rely on onCreateViewHolder pairing view type 0 with GiftViewHolder and
        // view type 10 with GiftImageViewHolder.
        switch (getItemViewType(position)){
            case 0:
                GiftViewHolder giftViewHolder = (GiftViewHolder)holder;
                ImageLoader.loadImage(context, giftViewHolder.binding.image, item.getUrl());
                giftViewHolder.binding.count.setText(String.format(context.getResources().getString(2131755159), item.getNum()));
                // Both branches set visibility because holders are recycled, and a row may keep a
                // visible marker from an earlier gift.
                if(item.getMultiply() > 1) {
                    giftViewHolder.binding.multiply.setVisibility(View.VISIBLE);
                }else{
                    giftViewHolder.binding.multiply.setVisibility(View.GONE);
                }
                break;
            case 10:
                GiftImageViewHolder portraitHolder = (GiftImageViewHolder)holder;
                ImageLoader.loadImage(context, portraitHolder.binding.image, item.getUrl());
                break;
        }

        // Alpha is reset to 1 explicitly so that a recycled row that last showed a type-2 gift
        // does not stay dimmed.
        if(item.getType() == 2){
            holder.itemView.setAlpha(0.5f);
        }else{
            holder.itemView.setAlpha(1f);
        }

        // Example: with layoutType 1 and bottomMargin 8, the row becomes a 62dp by 62dp square
        // with 5dp left and right margins and an 8dp bottom margin, each converted to pixels.
        if(layoutType == 1) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ScreenUtils.dpToPx(62f),
                    ScreenUtils.dpToPx(62f));
            params.leftMargin = ScreenUtils.dpToPx(5f);
            params.rightMargin = ScreenUtils.dpToPx(5f);
            params.bottomMargin = ScreenUtils.dpToPx(bottomMargin);
            holder.itemView.setLayoutParams(params);
        }else if(layoutType == 2) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ScreenUtils.dpToPx(49f),
                    ScreenUtils.dpToPx(49f));
            params.leftMargin = ScreenUtils.dpToPx(5f);
            params.rightMargin = ScreenUtils.dpToPx(5f);
            params.bottomMargin = ScreenUtils.dpToPx(bottomMargin);
            holder.itemView.setLayoutParams(params);
        }else if(layoutType == 3) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ScreenUtils.dpToPx(53f),
                    ScreenUtils.dpToPx(53f));
            params.leftMargin = ScreenUtils.dpToPx(10f);
            params.rightMargin = ScreenUtils.dpToPx(10f);
            params.bottomMargin = ScreenUtils.dpToPx(bottomMargin);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                ItemGiftBinding binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new GiftViewHolder(binding);
                break;
            case 10:
                ItemGiftImageBinding binding2 = ItemGiftImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new GiftImageViewHolder(binding2);
                break;
            // getItemViewType only ever returns 0 or 10, so this branch is not reached through
            // this adapter's own view types.
            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    /**
     * Inner (non-static) holder that keeps the generated binding so that bind can reach the image,
     * count and multiply views without lookups.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder{
        public ItemGiftBinding binding;
        public GiftViewHolder(ItemGiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class GiftImageViewHolder extends RecyclerView.ViewHolder{
        public ItemGiftImageBinding binding;
        public GiftImageViewHolder(ItemGiftImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
