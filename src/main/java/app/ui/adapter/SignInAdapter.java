/*
 * Shows a list of sign-in days and picks one of three row layouts from each day's gifts.
 * getItemViewType maps a day to type 0 for a single gift of gift type 0, to 20 for a single gift
 * of any other type, to 10 for several gifts, and to -1 when there are no gifts or the position is
 * out of range. onCreateViewHolder inflates the matching layout and onBindViewHolder casts the
 * holder by the same type, so the three switches must use the same values. Days with several gifts
 * get a nested horizontal list driven by GiftAdapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.SignInDay;

import common.util.ListUtils;
import app.network.secure.ImageLoader;

import app.ui.binding.GiftItemBinding;
import app.ui.binding.MultiGiftItemBinding;
import app.ui.binding.SingleGiftItemBinding;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Days in display order; null counts as empty, and setSignInDays only stores the reference.
     */
    public List<SignInDay> signInDays;

    public SignInAdapter(Context context) {
        this.context = context;
    }

    public void setSignInDays(List<SignInDay> days) {
        this.signInDays = days;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SignInDay signInDay = signInDays.get(position);
        List<Gift> giftList = signInDay.getGifts();
        // A day without gifts gets type -1 and a bare view, so there is nothing to bind.
        if (ListUtils.isEmpty(giftList)) {
            return;
        }

        // The first gift feeds the single-gift layouts; the several-gift layout ignores it and
        // passes the whole list to GiftAdapter.
        Gift gift = giftList.get(0);
        // Reading the type again for the same position gives the type the holder was built for,
        // which keeps the casts below valid.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                SingleGiftViewHolder singleGiftViewHolder = (SingleGiftViewHolder) holder;
                ImageLoader.loadImage(context, singleGiftViewHolder.binding.image, gift.getUrl());
                singleGiftViewHolder.binding.countText.setText(String.format(context.getResources().getString(2131755159), gift.getNum()));
                // Prize types 1 and 0 each show the badge with their own image; any other prize
                // type leaves the badge as this holder last had it.
                if (signInDay.getPrizeType() == 1) {
                    singleGiftViewHolder.binding.vipBadge.setVisibility(View.VISIBLE);
                    singleGiftViewHolder.binding.vipBadge.setImageResource(2131231264);
                } else if (signInDay.getPrizeType() == 0) {
                    singleGiftViewHolder.binding.vipBadge.setVisibility(View.VISIBLE);
                    singleGiftViewHolder.binding.vipBadge.setImageResource(2131231263);
                }

                // The label shows only for a multiplier above 1, so 2 shows it while 1 or 0 hides
                // it.
                if (gift.getMultiply() > 1) {
                    singleGiftViewHolder.binding.multiplyLabel.setVisibility(View.VISIBLE);
                } else {
                    singleGiftViewHolder.binding.multiplyLabel.setVisibility(View.GONE);
                }

                singleGiftViewHolder.binding.dayText.setText(String.format(context.getResources().getString(2131755517), signInDay.getDay()));

                break;
            case 10:
                MultiGiftViewHolder multiGiftViewHolder = (MultiGiftViewHolder)holder;
                multiGiftViewHolder.binding.dayText.setText(String.format(context.getResources().getString(2131755519), signInDay.getDay()));
                multiGiftViewHolder.binding.descriptionText.setText(String.format(context.getResources().getString(2131755518), signInDay.getDay()));

                // A new layout manager and GiftAdapter are created on every bind, so the nested
                // list always shows this day's gifts even when the holder is recycled from another
                // day.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                multiGiftViewHolder.binding.giftList.setLayoutManager(linearLayoutManager);
                GiftAdapter giftAdapter = new GiftAdapter(context);
                giftAdapter.setLayoutType(1);
                giftAdapter.setGifts(signInDay.getGifts());
                multiGiftViewHolder.binding.giftList.setAdapter(giftAdapter);

                break;
            case 20:
                GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
                // The type-20 row shows only the gift image and the day label, with no count,
                // badge or multiplier.
                ImageLoader.loadImage(context, giftViewHolder.binding.image, gift.getUrl());
                giftViewHolder.binding.dayText.setText(String.format(context.getResources().getString(2131755517),
                        signInDay.getDay()));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result stays -1 when the list is empty, the position is past its end or the day has
        // no gifts; for example three gifts give 10, one gift of type 0 gives 0, and one gift of
        // type 2 gives 20.
        int type = -1;

        if (!ListUtils.isEmpty(signInDays) && signInDays.size() > position) {
            SignInDay signInDay = signInDays.get(position);
            if (signInDay.getGifts().size() > 1) {
                type =  10;
            } else if (signInDay.getGifts().size() == 1) {
                Gift gift = signInDay.getGifts().get(0);

                if (gift.getType() == 0) {
                    type = 0;
                } else {
                    type = 20;
                }
            }
        }

        return type;
    }

    /**
     * Layout holders exist for types 0, 10 and 20, and these must match the values from
     * getItemViewType. Any other type gets an empty view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                SingleGiftItemBinding singleGiftItemBinding = SingleGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SingleGiftViewHolder(singleGiftItemBinding);
                break;
            case 10:
                MultiGiftItemBinding multiGiftItemBinding = MultiGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new MultiGiftViewHolder(multiGiftItemBinding);
                break;
            case 20:
                GiftItemBinding giftItemBinding = GiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new GiftViewHolder(giftItemBinding);
                break;
            default:
                // A bare View still hands RecyclerView a non-null holder; the -1 rows that reach
                // binding are days without gifts, which return before any cast.
                viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return signInDays == null ? 0 : signInDays.size();
    }

    /**
     * Holder for type 0; its binding carries the image, count, badge, multiply label and day text.
     */
    public class SingleGiftViewHolder extends RecyclerView.ViewHolder {
        public SingleGiftItemBinding binding;
        public SingleGiftViewHolder(SingleGiftItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Holder for type 10, whose binding holds the nested gift list.
     */
    public class MultiGiftViewHolder extends RecyclerView.ViewHolder {
        public MultiGiftItemBinding binding;
        public MultiGiftViewHolder(MultiGiftItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }


    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public GiftItemBinding binding;
        public GiftViewHolder(GiftItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
