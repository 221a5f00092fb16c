/*
 * Shows each ChapterReward as a row with a remote icon, a count and a collected mark. The icon is
 * loaded through ImageLoader with the adapter's context. rewards stays null until setRewards
 * stores the caller's list, and getItemCount reports 0 meanwhile. setRewards does not notify the
 * RecyclerView.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.ChapterReward;

import common.util.ScreenUtils;
import app.network.secure.ImageLoader;
import app.ui.binding.RewardItemBinding;

import java.util.List;

public class ChapterRewardAdapter extends RecyclerView.Adapter<ChapterRewardAdapter.RewardViewHolder> {

    public Context context;
    /**
     * Null until setRewards is called; getItemCount treats null as zero rows.
     */
    public List<ChapterReward> rewards;

    public ChapterRewardAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        ScreenUtils.closeAdapt(context.getResources());
        ChapterReward rewardItem = this.rewards.get(position);
        ImageLoader.loadImage(this.context, holder.binding.icon, rewardItem.getIcon());
        // Prefixes the count with "x", so a count of 3 reads "x3".
        holder.binding.countText.setText("x" + rewardItem.getCount());
        // Both branches set the visibility because holders are recycled; otherwise a mark left by
        // a collected reward would stay on an uncollected one.
        if(rewardItem.isCollected()) {
            holder.binding.collectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.binding.collectedMark.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RewardItemBinding binding = RewardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RewardViewHolder(binding);
    }

    public void setRewards(List<ChapterReward> rewards) {
        this.rewards = rewards;
    }

    @Override
    public int getItemCount() {
        return this.rewards == null ? 0 : this.rewards.size();
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {

        public RewardItemBinding binding;

        public RewardViewHolder(RewardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
