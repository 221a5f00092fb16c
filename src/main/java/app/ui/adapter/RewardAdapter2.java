/*
 * Displays rewards as icon-and-label cells: each Reward's type picks a bundled icon or a remote
 * one, and the label shows its count with a plus sign. The list is set with setRewards and read on
 * each bind; a null list yields no cells.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.secure.ImageLoader;
import app.ui.binding.ImageTextItemBinding;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Reward;

import com.blankj.utilcode.util.AdaptScreenUtils;

import java.util.List;

public class RewardAdapter2 extends RecyclerView.Adapter<RewardAdapter2.RewardViewHolder> {

    public class RewardViewHolder extends RecyclerView.ViewHolder {

        public ImageTextItemBinding binding;

        public RewardViewHolder(@NonNull ImageTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Context context;

    public List<Reward> rewards;

    public RewardAdapter2(Context context) {
        this.context = context;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        // Turns off blankj screen adaptation on the context's resources before the cell is bound.
        AdaptScreenUtils.closeAdapt(context.getResources());
        Reward reward = rewards.get(position);
        // Type 1 maps to the diamond drawable and type 2 to the fire drawable; any other type
        // loads the reward's own icon through ImageLoader.
        if (1 == reward.getType()) {
            holder.binding.icon.setImageResource(R.drawable.reward_diamond);
        } else if (2 == reward.getType()) {
            holder.binding.icon.setImageResource(R.drawable.reward_fire);
        } else {
            ImageLoader.loadImage(context, holder.binding.icon, reward.getIcon());
        }
        // The count is concatenated after a plus sign, so a count of 30 gives the label "+30".
        holder.binding.label.setText("+" + reward.getCount());
    }

    @Override
    public int getItemCount() {
        return rewards == null ? 0 : rewards.size();
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new RewardViewHolder(binding);
    }
}
