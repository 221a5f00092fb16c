/*
 * Shows the user's paintings in a two-column staggered grid and reloads them from
 * PaintingViewModel on every resume. Tapping an owned painting opens PaintingFillActivity
 * directly. Tapping one not yet owned opens BuyPaintingDialog, which either buys it, marking it
 * owned and reloading the list, or starts a trial once a reward is granted.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.PaintingFillActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.BuyPaintingDialog;

import app.ui.binding.PaintingListFragmentBinding;
import app.ui.adapter.PaintingAdapter;
import app.viewmodel.PaintingViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaintingListFragment extends BaseFragment {
    public PaintingListFragmentBinding binding;
    public PaintingViewModel viewModel;
    public List<Painting> paintings = new ArrayList<>();
    public PaintingAdapter paintingAdapter;

    public static PaintingListFragment newInstance() {
        PaintingListFragment fragment = new PaintingListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaintingListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = getViewModel(PaintingViewModel.class);

        paintingAdapter = new PaintingAdapter(activity);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.paintingList.setLayoutManager(staggeredGridLayoutManager);
        binding.paintingList.setAdapter(paintingAdapter);
        paintingAdapter.setOnPaintingClickListener((position, painting) -> onPaintingClicked(position, painting));

        // Each result replaces the whole list, so repeated reloads from onResume never duplicate
        // entries.
        viewModel.getPaintingList().observe(getViewLifecycleOwner(), result -> {
            handlePaintingsResult(result);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so the list has no separate initial load.
        viewModel.loadPaintings();
    }

    private void onPaintingClicked(int position, Painting painting) {
        if (painting.isGot()) {
            // start painting activity
            PaintingFillActivity.start(activity, painting);
        } else {
            BuyPaintingDialog dialog = new BuyPaintingDialog();

            Bundle bundle = new Bundle();
            bundle.putBoolean("showTry", true);
            bundle.putSerializable("data", painting);
            dialog.setArguments(bundle);
            dialog.setCallback(new BuyPaintingDialog.BuyCallback() {
                @Override
                public void onBuySuccess(BuyResponse info) {
                    // The painting is marked as got locally, so the instance handed to
                    // PaintingFillActivity already carries the flag without waiting for the reload.
                    painting.setGot(true);
                    dialog.dismiss();

                    viewModel.loadPaintings();

                    // start painting activity
                    PaintingFillActivity.start(activity, painting);
                    showToast("购买成功");
                }

                @Override
                public void onRewardGranted() {
                    showToast("开始体验");

                    // start trial of painting
                    PaintingFillActivity.start(activity, painting);
                }
            });
            dialog.show(activity);
        }
    }

    /**
     * On success the fragment's list is cleared and refilled, and the adapter receives that same
     * instance. On failure the previous items stay on screen under a toast.
     */
    public final void handlePaintingsResult(DataResult<List<Painting>> dataResult) {
        if (dataResult.isSuccess()) {
            paintings.clear();
            paintings.addAll(dataResult.getResult());
            paintingAdapter.setPaintings(paintings);
            paintingAdapter.notifyDataSetChanged();
        } else {
            showToast("网络请求失败，请稍后重试");
        }
    }
}
