/*
 * Shows the saved works for one painting in a two-column grid, paged through PaintingViewModel
 * with a cursor. The painting id comes from the arguments written by newInstance, and the first
 * page is requested in onActivityCreated. Each page result appends to works and advances cursor
 * and lastPage, and the load-more listener asks for further pages until lastPage is set. Deleting
 * a work goes through a confirmation dialog, and a successful delete clears the list and reloads
 * it from cursor 0.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.entity.PaintingWork;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.activity.PaintingFillActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.ui.binding.PaintingWorkGridFragmentBinding;
import app.ui.adapter.LabelInfo;
import app.ui.adapter.PaintingWorkAdapter;
import app.viewmodel.PaintingViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaintingWorkGridFragment extends BaseFragment {
    public PaintingWorkGridFragmentBinding binding;
    public PaintingViewModel viewModel;
    public PaintingWorkAdapter workAdapter;
    public List<PaintingWork> works = new ArrayList<>();
    /**
     * Set by each successful page; while it is true, the load-more listener sends no requests.
     */
    public boolean lastPage;
    /**
     * 0 requests the first page, and afterwards it holds the cursorId returned with the last
     * successful page.
     */
    public int cursor = 0;
    public int paintingId;

    public SwipeRecyclerView.LoadMoreListener loadMoreListener =
            new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Stops scrolling at the end of the list from requesting again after the last
                    // page has arrived.
                    if (!lastPage) {
                        viewModel.loadPagedWorks(paintingId, cursor);
                    }
                }
            };

    /**
     * The painting id travels in the arguments under "data", so it survives fragment recreation,
     * and onActivityCreated reads it back.
     */
    public static PaintingWorkGridFragment newInstance(int paintingId) {
        PaintingWorkGridFragment fragment = new PaintingWorkGridFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", paintingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaintingWorkGridFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        paintingId = getArguments().getInt("data");

        viewModel = getViewModel(PaintingViewModel.class);
        viewModel.loadPagedWorks(paintingId, cursor);
        viewModel.getPagedWorks().observe(getViewLifecycleOwner(), result -> handleWorksResult(result));
        viewModel.getDeleteWorkResult().observe(getViewLifecycleOwner(), result -> handleDeleteResult(result));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The adapter and its listeners are built on the first result, whether it failed or not, so
     * the grid is wired even when the first page fails.
     */
    public final void handleWorksResult(DataResult<PageResult<List<PaintingWork>>> dataResult) {

        if (workAdapter == null) {
            workAdapter = new PaintingWorkAdapter(activity);

            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            binding.workList.setLayoutManager(layoutManager);
            binding.workList.setAdapter(workAdapter);
            binding.workList.setLoadMoreListener(loadMoreListener);
            workAdapter.setEditMode(paintingId);
            workAdapter.setOnWorkListener(new PaintingWorkAdapter.PaintingWorkActionListener() {
                @Override
                public void onWorkOpen(int position, PaintingWork work) {
                    Painting painting = work.getPainting();
                    // Works without a painting do nothing on open. Otherwise the painting opens with
                    // its own json: the work's production URL is the saved picture, not outlines.
                    if (painting != null) {
                        // start painting filling activity
                        PaintingFillActivity.start(activity, painting);
                    }

                }

                @Override
                public void delete(int position, PaintingWork work) {
                    TwoBtnDialog dialog = new TwoBtnDialog();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", new LabelInfo(
                            "删除线稿",
                            "线稿删除后将不可找回，\n确认删除该作品吗？",
                            "我再想想",
                            "确认删除"));
                    dialog.setArguments(bundle);
                    dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            showLoading();

                            // The reply comes through getDeleteWorkResult into
                            // handleDeleteResult, which also clears the loading indicator.
                            viewModel.deletePaintingWork(work.getId());
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show(activity);
                }
            });
        }

        // A page counts only when retCd is 0 and its list is non-null. Otherwise works, cursor and
        // lastPage keep their previous values.
        if (dataResult.getRetCd() == 0 && dataResult.getResult().getResult() != null ) {
            works.addAll(dataResult.getResult().getResult());
            lastPage = dataResult.getResult().isLast();
            cursor = dataResult.getResult().getCursorId();
        } else {
            showToast("作品获取失败~");
        }

        // dataEmpty is true while nothing has been loaded, and hasMore is the inverse of lastPage.
        // For example, a first page that fails leaves works empty and lastPage false, which gives
        // true and true.
        binding.workList.loadMoreFinish(works.size() == 0, !lastPage);

        // The empty view replaces the grid only while no works are held, so a failed later page
        // keeps the existing works visible.
        if (works.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.workList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.workList.setVisibility(View.VISIBLE);
        }

        // The adapter receives the same works list on every call and is refreshed in full.
        workAdapter.setWorks(works);
        workAdapter.notifyDataSetChanged();
    }

    /**
     * Always dismisses the loading indicator shown by the delete dialog. On success the list
     * restarts from cursor 0. This direct request bypasses the lastPage guard in loadMoreListener,
     * and its reply resets lastPage and cursor when it arrives.
     */
    public final void handleDeleteResult(DataResult<PaintingWork> workDataResult) {
        dismissLoading();

        if (workDataResult.isSuccess()) {
            // reload works
            works.clear();
            cursor = 0;
            viewModel.loadPagedWorks(paintingId, cursor);
        } else {
            showToast("删除失败，请稍后重试");
        }
    }
}
