/*
 * Shows the chapter list alongside a count read from UserManager, with a rules dialog behind the
 * icon. When the activity is created, it fills the header, requests chapters from the activity's
 * ChapterViewModel and observes the result for as long as the view lives. Each successful result
 * is regrouped into a single adapter that the fragment keeps. A failed result shows only a toast
 * and leaves any list already on screen unchanged.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;

import app.network.secure.EventTracker;
import app.ui.binding.RecyclerListBinding;
import app.ui.adapter.ChapterGroupAdapter;
import app.ui.adapter.ItemInfo;
import app.viewmodel.ChapterViewModel;
import app.manager.UserManager;

import java.util.List;

public class ChapterTabFragment extends BaseFragment {

    public RecyclerListBinding binding;
    public ChapterViewModel viewModel;
    public ChapterGroupAdapter adapter;

    public ChapterTabFragment() {
    }

    public static ChapterTabFragment newInstance() {
        return new ChapterTabFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from BaseFragment's activity-level lookup, so it is tied to the
        // host activity rather than to this fragment.
        viewModel = getActivityViewModel(ChapterViewModel.class);

        // initViews touches binding, so it must run after onCreateView has inflated the layout,
        // which onActivityCreated guarantees.
        initViews();

        viewModel.loadChapters();

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is registered again when the view is rebuilt.
        viewModel.getChaptersData().observe(getViewLifecycleOwner(), this::onChaptersLoaded);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public final void initViews() {
        binding.caption.setText(String.valueOf(UserManager.getInstance().getTicketCount()));

        binding.icon.setOnClickListener(v -> {
            showRuleDialog(v);
        });
    }

    public final void onChaptersLoaded(DataResult<List<Chapter>> result) {
        if (!result.isSuccess()) {
            showToast("数据请求失败，请稍后重试");
            return;
        }

        // The adapter is created on the first successful result only; later results reuse it.
        // Layout manager and adapter are attached to each new list view.
        if (adapter == null) {
            adapter = new ChapterGroupAdapter(getContext());
        }

        // An identity check: a freshly inflated list has no adapter and gets wired up, while later
        // results on the same list skip this so the existing layout manager and scroll state stay
        // in place.
        if (binding.list.getAdapter() != adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.list.setLayoutManager(layoutManager);
            binding.list.setAdapter(adapter);
        }

        // The whole result list is handed to the adapter, and notifyDataSetChanged then redraws
        // every row rather than animating individual changes.
        adapter.groupChapters(result.getResult());
        adapter.notifyDataSetChanged();
    }

    private void showRuleDialog(View view) {
        OneBtnDialog dialog = new OneBtnDialog();
        Bundle bundle = new Bundle();
        ItemInfo itemInfo = new ItemInfo("规则说明",
                "1、章可随意切换，章内小节需按顺序" +
                        "\n完成\n2、满分完成整章所有关卡，可获得通\n关奖励，未满分只有关卡奖励，不" +
                        "\n" +
                        "获得通关奖励",
                "我知道了");
        // putSerializable only accepts a Serializable, so ItemInfo must stay Serializable for this
        // bundle to compile.
        bundle.putSerializable("data", itemInfo);
        dialog.setArguments(bundle);
        // Confirm dismisses the dialog; the close callback does nothing here.
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void close() {

            }
        });
        dialog.show(getContext());
        // The tracking event fires on every open, after show has been called.
        EventTracker.onEvent("ttzb_risk_chapters_qa_cli");
    }


}
