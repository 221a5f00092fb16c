/*
 * Binds rewards into fixed-size cells that show "x" plus the count, the name and an icon. Each
 * cell is 76 by 100 dp. Every cell has an 8 dp right margin except every fourth one, which ends a
 * row.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.Reward;

import app.ui.binding.RewardItemBinding;
import common.util.AppContext;
import common.util.ScreenUtils;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardHolder> {

    /**
     * Stored but not used when binding; icon loads and resources use AppContext instead.
     */
    public Context context;

    public List<Reward> rewards;

    public RewardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RewardAdapter.RewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RewardItemBinding b = RewardItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new RewardHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardAdapter.RewardHolder holder, int position) {
        Reward r = rewards.get(position);
        holder.binding.count.setText("x" + String.valueOf(r.getCount()));
        holder.binding.name.setText(r.getName());

        // Glide is started with the application context, so the load is tied to the application
        // rather than to a screen.
        Glide.with(AppContext.getContext()).load(r.getIcon()).into(holder.binding.icon);
        Resources resources = AppContext.getContext().getResources();
        ScreenUtils.closeAdapt(resources);

        // Every fourth item ends a row and gets no right margin
        int pos = position + 1;
        if (pos % 4 == 0) {
            // New layout params are set on each bind, so a recycled cell always gets the margin
            // for its current position.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ScreenUtils.dpToPx(76), ScreenUtils.dpToPx(100)
            );
            lp.rightMargin = 0;
            holder.itemView.setLayoutParams(lp);
        } else {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ScreenUtils.dpToPx(76), ScreenUtils.dpToPx(100)
            );
            lp.rightMargin = ScreenUtils.dpToPx(8);
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return rewards == null ? 0 : rewards.size();
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public class RewardHolder extends RecyclerView.ViewHolder {

        public RewardItemBinding binding;

        public RewardHolder(@NonNull RewardItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
