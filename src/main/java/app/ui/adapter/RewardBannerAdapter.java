/*
 * Feeds a youth banner with pages of rewards, where each page's data is a whole List of Reward.
 * Each page shows its list in its own RecyclerView as a four-column grid backed by RewardAdapter.
 * The page lists are handed to the BannerAdapter superclass in the constructor, and the context is
 * kept for the inner adapters and layout managers.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RewardBannerItemBinding;

import com.ralretro.gm.dress.entity.Reward;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RewardBannerAdapter extends BannerAdapter<List<Reward>, RewardBannerAdapter.RewardPagerHolder> {

    public Context context;

    public RewardBannerAdapter(List<List<Reward>> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(@NonNull RewardPagerHolder holder, List<Reward> data, int position, int size) {
        // A new inner adapter and layout manager are created on every bind, so a reused page
        // holder is fully rebuilt with the current page's rewards.
        RewardAdapter adapter = new RewardAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        adapter.setRewards(data);
        holder.binding.recyclerView.setLayoutManager(layoutManager);
        holder.binding.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RewardPagerHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        RewardBannerItemBinding binding = RewardBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new RewardPagerHolder(binding);
    }

    public class RewardPagerHolder extends RecyclerView.ViewHolder {

        public RewardBannerItemBinding binding;

        public RewardPagerHolder(@NonNull RewardBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
