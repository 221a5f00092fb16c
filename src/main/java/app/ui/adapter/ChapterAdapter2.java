/*
 * Shows a list of chapters with one highlighted entry. selectedPosition picks the row that gets
 * the selected background and white text, and every other row gets the lock background and
 * color_44 text. A row click goes through dispatchClick to the optional OnChapterClickListener
 * with the row's position and chapter. setChapters and setSelectedPosition only store values, so
 * the caller must trigger a redraw for a change to appear.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Chapter;

import app.ui.binding.ChapterItemBinding;

import common.util.ScreenUtils;

import java.util.List;

public class ChapterAdapter2 extends RecyclerView.Adapter<ChapterAdapter2.ChapterViewHolder> {

    public Context context;
    public List<Chapter> chapters;
    public OnChapterClickListener clickListener;
    /**
     * -1 matches no row, so every chapter is drawn unselected until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public ChapterAdapter2(Context context) {
        this.context = context;
    }

    public void setOnChapterClickListener(OnChapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The view argument is not passed on, and a null listener turns the click into a no-op.
     */
    private void dispatchClick(int position, Chapter chapter, View v) {
        if (clickListener != null) {
            clickListener.onChapterClick(position, chapter);
        }
    }

    @Override
    public ChapterAdapter2.ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChapterItemBinding itemBinding = ChapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ChapterViewHolder viewHolder = new ChapterViewHolder(itemBinding);
        return viewHolder;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    @Override
    public void onBindViewHolder(ChapterAdapter2.ChapterViewHolder holder, int position) {
        // Runs ScreenUtils.closeAdapt on the context's resources at every bind, before the colors
        // below are looked up from those resources.
        ScreenUtils.closeAdapt(context.getResources());

        Chapter chapter = this.chapters.get(position);
        holder.binding.nameText.setText(chapter.getName());
        holder.binding.titleText.setText(chapter.getTitle());

        // Both branches set the background and both text colors, so a recycled holder never
        // carries the selected look to another position.
        if (selectedPosition == position) {
            holder.binding.getRoot().setBackgroundResource(R.drawable.round_bg_chapter_selected);
            holder.binding.nameText.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.binding.getRoot().setBackgroundResource(R.drawable.round_bg_chapter_lock);
            holder.binding.nameText.setTextColor(context.getResources().getColor(R.color.color_44));
            holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.color_44));
        }


        // The lambda captures the position from bind time. If rows shift without a rebind, the
        // listener receives that earlier index.
        holder.itemView.setOnClickListener(v -> {
            dispatchClick(position, chapter, v);
        });
    }

    @Override
    public int getItemCount() {
        if (this.chapters == null)
            return 0;
        return this.chapters.size();
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        public ChapterItemBinding binding;

        public ChapterViewHolder(ChapterItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public interface OnChapterClickListener {
        void onChapterClick(int position, Chapter Chapter);
    }
}
