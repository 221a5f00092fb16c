/*
 * Lays chapters out as a vertical list of rows, where each row is a horizontal RecyclerView driven
 * by its own ChapterAdapter. groupChapters turns a flat chapter list into chapterRows, in chunks
 * of three. onBindViewHolder then gives each row a new ChapterAdapter and LinearLayoutManager.
 * groupChapters does not notify, so the caller must call it and then notify before the rows can
 * appear.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Chapter;

import common.util.ScreenUtils;
import app.ui.binding.RecyclerPanelBinding;

import java.util.ArrayList;
import java.util.List;

public class ChapterGroupAdapter extends RecyclerView.Adapter<ChapterGroupAdapter.ChapterGroupViewHolder> {

    /**
     * Each inner list is one row of up to three chapters; only groupChapters fills it.
     */
    public List<List<Chapter>> chapterRows = new ArrayList<>();
    public Context context;

    public ChapterGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterGroupViewHolder holder, int position) {
        ScreenUtils.closeAdapt(context.getResources());
        List<Chapter> chapters = this.chapterRows.get(position);
        // A new inner adapter and layout manager are built on every bind, so a recycled row view
        // drops the adapter of the row it showed before.
        ChapterAdapter adapter = new ChapterAdapter(this.context);
        adapter.setChapters(chapters);

        // HORIZONTAL with reverseLayout false lays the row's chapters left to right in list order.
        LinearLayoutManager layout = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.binding.list.setLayoutManager(layout);
        holder.binding.list.setAdapter(adapter);
    }

    @NonNull
    @Override
    public ChapterGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerPanelBinding binding = RecyclerPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChapterGroupViewHolder(binding);
    }

    // Splits the chapters into rows of three
    public void groupChapters(List<Chapter> chapters) {
        // Clearing first makes a repeated call replace the rows instead of appending to them.
        this.chapterRows.clear();
        List<Chapter> chapterGroup = new ArrayList<>();
        int i = 0;
        for(Chapter chapter : chapters) {
            // A row is flushed before every chapter whose index is a nonzero multiple of three;
            // with 7 chapters the flushes happen at i=3 and i=6, giving rows [0..2], [3..5] and
            // [6].
            if(i != 0 && i % 3 == 0) {
                this.chapterRows.add(chapterGroup);
                chapterGroup = new ArrayList<>();
            }
            chapterGroup.add(chapter);
            // The last chapter always flushes the row it was added to, full or partial; without
            // this step the final row would be lost. An empty input never enters the loop and
            // leaves no rows.
            if(i == chapters.size() - 1) {
                this.chapterRows.add(chapterGroup);
                chapterGroup = new ArrayList<>();
            }
            i++;
        }
    }

    @Override
    public int getItemCount() {
        return this.chapterRows == null ? 0 : this.chapterRows.size();
    }

    public class ChapterGroupViewHolder extends RecyclerView.ViewHolder {

        public RecyclerPanelBinding binding;

        public ChapterGroupViewHolder(RecyclerPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
