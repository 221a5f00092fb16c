/*
 * Shows one chapter taken from the fragment arguments: a heading of name and title, a section
 * count, the intro and the poster image, plus a horizontal list of its rewards. The start button
 * logs an event and opens the chapter detail screen. All binding happens in bindChapter, called
 * from onActivityCreated after the view exists.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.ui.activity.ChapterDetailActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.ui.binding.DetailListBinding;
import app.ui.adapter.ChapterRewardAdapter;
import app.viewmodel.ChapterViewModel;
import app.network.secure.EventTracker;
import app.network.secure.ImageLoader;

public class ChapterFragment extends BaseFragment {

    public Chapter chapter;

    public DetailListBinding binding;

    public ChapterRewardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the chapter stays null and bindChapter shows nothing.
            chapter = (Chapter) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailListBinding.inflate(inflater, container, false);
        return binding.getRootLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindChapter();
        ChapterViewModel viewModel = getActivityViewModel(ChapterViewModel.class);
    }

    /**
     * Returns without touching the view when there is no chapter, so the layout keeps its default
     * content and the button gets no listener.
     */
    public final void bindChapter() {
        if (chapter == null) {
            return;
        }
        binding.contentView.setText(chapter.getName() + " " + chapter.getTitle());
        // The count text wraps the chapter's child count in a fixed prefix and suffix, for example
        // 5 becomes "共5节".
        binding.priceView.setText("共" + chapter.getChildrenCount() + "节");
        binding.titleView.setText(chapter.getIntro());
        ImageLoader.loadImage(activity, binding.iconImage, chapter.getPoster());

        // The adapter is kept, and it is attached to the list only when the list does not already
        // hold it, so a recreated view gets the layout manager and adapter set again.
        if (adapter == null) {
            adapter = new ChapterRewardAdapter(activity);
        }
        if (binding.recyclerView.getAdapter() != adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        }
        // The rewards are replaced and the list redrawn every time the chapter is bound.
        adapter.setRewards(chapter.getRewards());
        adapter.notifyDataSetChanged();
        binding.actionButton.setOnClickListener(v -> onStartClick(v));
    }

    /**
     * The event is logged before the detail screen is opened for the same chapter.
     */
    private void onStartClick(View v) {
        EventTracker.onEvent("ttzb_risk_chapters_start_cli");
        ChapterDetailActivity.start(activity, chapter);
    }
}
