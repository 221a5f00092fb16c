/*
 * Shows a present ranking in which each row has a rank badge, user name, circular avatar, gift
 * icon and score, and a tap opens that user's profile. Ranks are zero-based: values below 3 pick a
 * drawable by name, and higher values print rank plus one as text. The gift icon depends on the
 * request given to setRequest. Each holder keeps its avatar target so the next bind can cancel the
 * previous load.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.ralretro.gm.dress.entity.PresentRank;
import com.ralretro.gm.dress.entity.request.RequestPresentRank;
import com.ralretro.gm.dress.ui.activity.UserActivity;

import app.ui.binding.ItemPresentRankBinding;

import util.PackageUtils;

import java.util.List;

public class PresentRankAdapter extends RecyclerView.Adapter<PresentRankAdapter.RankViewHolder> {
    public List<PresentRank> ranks;
    public Context ctx;
    public RequestPresentRank request;

    public PresentRankAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPresentRankBinding binding = ItemPresentRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RankViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        PresentRank rank = ranks.get(position);
        // Example: rank 0 loads ic_present_rank1 and rank 2 loads ic_present_rank3, while rank 3
        // shows the text 4.
        if(rank.getRank()<3){
            // Both badge views get their visibility set in each branch because holders are
            // recycled.
            holder.binding.rankText.setVisibility(View.GONE);
            holder.binding.rankIcon.setVisibility(View.VISIBLE);
            int resId = ctx.getResources().getIdentifier("ic_present_rank"+(rank.getRank()+1), "drawable", PackageUtils.getPackageName());
            holder.binding.rankIcon.setImageResource(resId);
        }else {
            holder.binding.rankText.setVisibility(View.VISIBLE);
            holder.binding.rankIcon.setVisibility(View.GONE);
            holder.binding.rankText.setText(String.valueOf(rank.getRank()+1));
        }
        holder.binding.userName.setText(rank.getUserName());
        // Cancels the load started by this holder's previous bind, so a slow earlier avatar cannot
        // land on this row; on the first bind avatarTarget is still null.
        Glide.with(ctx).clear(holder.avatarTarget);
        // The SimpleTarget is not tied to the ImageView, so the bitmap reaches the view only
        // through onResourceReady below.
        holder.avatarTarget = Glide.with(ctx).asBitmap().load(rank.getUserIcon()).placeholder(R.drawable.app_circle_background).fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Nothing is set once the screen is destroyed; ctx must be an Activity for
                        // this cast.
                        if(((Activity)ctx).isDestroyed()){
                            return;
                        }
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ctx.getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        holder.binding.avatar.setImageDrawable(roundedBitmapDrawable);
                    }
                });
        // The RECEIVE action shows the receive icon; any other action, or no request, shows the
        // send icon.
        if (request != null && request.getAction().equals("RECEIVE")) {
            holder.binding.giftIcon.setImageResource(R.drawable.recieve_gift);
        } else {
            holder.binding.giftIcon.setImageResource(R.drawable.send_gift);
        }
        // The score is shown as its plain decimal value.
        holder.binding.score.setText(String.valueOf(rank.getScore()));
        holder.binding.getRoot().setOnClickListener(v -> openUserProfile(rank,v));
    }

    private void openUserProfile(PresentRank rank, View v) {
        // Opens the ranked user's profile by uid from the adapter's context.
        UserActivity.start(ctx,rank.getUid());
    }

    public void setRanks(List<PresentRank> ranks) {
        this.ranks = ranks;
    }

    public void setRequest(RequestPresentRank request) {
        this.request = request;
    }

    @Override
    public int getItemCount() {
        return ranks == null ? 0 : ranks.size();
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {
        public ItemPresentRankBinding binding;
        /**
         * The last Glide target started for this holder, kept so the next bind can clear it; it is
         * null before the first bind.
         */
        SimpleTarget<Bitmap> avatarTarget;

        public RankViewHolder(ItemPresentRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
