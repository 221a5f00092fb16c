/*
 * Binds a list of Chapter entities to RecyclerView rows showing name, title and a section count,
 * and opens ChapterDetailActivity when a row is tapped. setChapters swaps in the caller's list
 * reference and does not notify, so the caller must call a notify method afterwards. Each bind
 * calls ScreenUtils.closeAdapt on the context's resources before it fills the row's views.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.ui.activity.ChapterDetailActivity;

import common.util.ScreenUtils;
import app.ui.binding.ChapterItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    public Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before setChapters runs; it can still
     * become null through setChapters, which the count check allows for.
     */
    public List<Chapter> chapters = new ArrayList<>();

    public ChapterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Launches the detail screen with the adapter's stored context rather than the clicked view's
     * context.
     */
    private void openChapter(Chapter chapter, View view) {
        ChapterDetailActivity.start(this.context, chapter);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        ScreenUtils.closeAdapt(context.getResources());
        Chapter chapterItem = this.chapters.get(position);

        holder.binding.nameText.setText(chapterItem.getName());
        holder.binding.titleText.setText(chapterItem.getTitle());
        // Wraps the child count in the "共…节" template, so a chapter with 5 children shows "共5节".
        holder.binding.countText.setText("共" + chapterItem.getChildrenCount() + "节");
        // The listener is replaced on every bind, so a recycled holder always opens the chapter it
        // currently shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            this.openChapter(chapterItem, v);
        });
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChapterItemBinding binding = ChapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChapterViewHolder(binding);
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setChapters(null), counts as empty instead of throwing.
        return this.chapters == null ? 0 : this.chapters.size();
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {

        public ChapterItemBinding binding;

        public ChapterViewHolder(ChapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
