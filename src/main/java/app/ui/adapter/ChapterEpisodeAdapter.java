/*
 * Lists the episodes of a chapter, each row showing name and title, a star image chosen by the
 * episode's rate score, a horizontal strip of dress-style tags, and either the max score or a
 * fixed notice for disabled episodes. Only episodes whose challenge is enabled get a click
 * handler, which reports the position and episode to the OnEpisodeClickListener. Episodes and
 * listener are set by the owner, and setEpisodes does not notify.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.ChapterEpisode;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import app.ui.binding.HeaderListBinding;

import java.util.List;

public class ChapterEpisodeAdapter extends RecyclerView.Adapter<ChapterEpisodeAdapter.EpisodeViewHolder> {

    public List<ChapterEpisode> episodes;

    public Context context;
    public OnEpisodeClickListener listener;

    public ChapterEpisodeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HeaderListBinding binding = HeaderListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        AdaptScreenUtils.closeAdapt(context.getResources());

        ChapterEpisode episode = this.episodes.get(position);

        holder.binding.subtitleView.setText(episode.getName() + " " + episode.getTitle());

        // Looks up the star drawable by name from the episode's rate score; for example, a score
        // of 3 gives ic_chapter_star_v2_3. getIdentifier returns 0 when no such drawable exists in
        // the package AppUtils.getAppPackageName() names.
        int drawableId = context.getResources().getIdentifier("ic_chapter_star_v2_" + episode.getMyRateScore(), "drawable", AppUtils.getAppPackageName());
        holder.binding.leftImage.setImageResource(drawableId);

        // A new StringListAdapter and layout manager are built on every bind, so the tag strip
        // never reuses state from the episode a recycled row showed before.
        StringListAdapter adapter = new StringListAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.binding.recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(episode.getDressStyleTags());
        holder.binding.recyclerView.setAdapter(adapter);

        if (episode.isChallengeEnable()) {
            // The position is captured at bind time; if items shift without a rebind, the reported
            // position is the one from the last bind.
            holder.itemView.setOnClickListener(v -> this.onEpisodeClick(position, episode, v));

            holder.binding.titleView.setTextColor(context.getResources().getColor(R.color.secondary_text));
            holder.binding.subtitleView.setTextColor(context.getResources().getColor(R.color.secondary_text));
            holder.binding.rightImage.setVisibility(View.INVISIBLE);
            // A max score of 0 counts as no result: fixed text replaces the score and the star
            // image is hidden. For example, a score of 85 shows the score label with 85 and keeps
            // the star visible.
            if (episode.getMyMaxScore() == 0) {
                holder.binding.titleView.setText("暂无成绩");
                holder.binding.leftImage.setVisibility(View.GONE);
            } else {
                holder.binding.leftImage.setVisibility(View.VISIBLE);
                holder.binding.titleView.setText("最好成绩: " + episode.getMyMaxScore() + "分");
            }
        } else {
            holder.binding.rightImage.setVisibility(View.VISIBLE);
            holder.binding.leftImage.setVisibility(View.GONE);
            holder.binding.titleView.setText("完成上一关才可解锁哦~");
            // Removing the listener matters because a recycled row may still carry the handler
            // from an enabled episode.
            holder.itemView.setOnClickListener(null);

            // Disabled rows set both text colors, as enabled rows do, so colors from the row's
            // previous episode never carry over.
            holder.binding.titleView.setTextColor(context.getResources().getColor(R.color.grey_a));
            holder.binding.subtitleView.setTextColor(context.getResources().getColor(R.color.grey_a));
        }
    }

    private void onEpisodeClick(int position, ChapterEpisode item, View view) {
        if (this.listener != null) {
            this.listener.onSelect(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    public void setEpisodes(List<ChapterEpisode> episodes) {
        this.episodes = episodes;
    }

    public void setListener(OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public HeaderListBinding binding;

        public EpisodeViewHolder(HeaderListBinding binding) {
            // getRootLayout supplies the view that RecyclerView treats as this row's itemView,
            // which is the view that receives the click handler.
            super(binding.getRootLayout());

            this.binding = binding;
        }
    }

    public interface OnEpisodeClickListener {
        void onSelect(int position, ChapterEpisode episode);
    }
}
