/*
 * Lists one user's productions in a two-column grid, paged by cursor through the activity-scoped
 * DressViewModel. The user id comes from the argument set in newInstance. onActivityCreated
 * observes the productions data and requests the first page at cursor 0. Each result is appended
 * to productions and updates isLast and cursorId, and the load-more listener asks for the next
 * page until isLast is set. Tapping an item opens ProductionActivity for it.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralretro.gm.dress.entity.Production;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.activity.ProductionActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.ui.binding.UserProductionFragmentBinding;
import app.manager.UserManager;
import app.ui.adapter.ProductionAdapter;
import app.viewmodel.DressViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserProductionFragment extends BaseFragment {

    public List<Production> productions = new ArrayList<>();
    public UserProductionFragmentBinding binding;
    public long userId;
    public DressViewModel viewModel;
    public ProductionAdapter adapter;
    /**
     * True when the listed user is the logged-in user, which lets onResume follow a change of
     * account.
     */
    public boolean isSelf;
    /**
     * Cursor for the next page to request; 0 starts from the first page.
     */
    public int cursorId;
    public boolean isLast;

    public static UserProductionFragment newInstance(long userId) {
        UserProductionFragment fragment = new UserProductionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("data", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserProductionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userId = getArguments().getLong("data");
        isSelf = (userId == UserManager.getInstance().getUserId());
        viewModel = getActivityViewModel(DressViewModel.class);
        // Observing with the view lifecycle removes the observer when the view is destroyed.
        viewModel.getProductionsData().observe(getViewLifecycleOwner(), this::onProductionsLoaded);
        viewModel.loadProductions(userId, cursorId);
    }

    public SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (!isLast) {
                viewModel.loadProductions(userId, cursorId);
            }
        }
    };

    /**
     * A position beyond the loaded list is ignored.
     */
    private void openProduction(int position){
        if(productions.size() > position){
            ProductionActivity.start(activity,productions.get(position),userId);
        }
    }

    public final void onProductionsLoaded(DataResult<PageResult<List<Production>>> result) {
        // The adapter is built again when it is missing or the list no longer has one, for example
        // after the view is recreated. It is then wired for load-more and item clicks.
        if (null == adapter || null == binding.recyclerList.getAdapter()) {
            adapter = new ProductionAdapter(activity);
            GridLayoutManager ll = new GridLayoutManager(activity, 2);
            binding.recyclerList.setLayoutManager(ll);
            binding.recyclerList.setAdapter(adapter);
            binding.recyclerList.setLoadMoreListener(loadMoreListener);
            adapter.setListener(position -> {
                openProduction(position);
            });
        }
        // A failed page leaves the loaded items, cursor and isLast unchanged, so the next
        // load-more asks for the same cursor again.
        if (result.getRetCd() != 0 || result.getResult().getResult() == null) {
            showToast("作品获取失败~");
        } else {
            this.productions.addAll(result.getResult().getResult());
            isLast = result.getResult().isLast();
            cursorId = result.getResult().getCursorId();
        }
        // The first argument tells the list whether the data is empty; the second tells it whether
        // more pages remain.
        binding.recyclerList.loadMoreFinish(productions.size() == 0, !isLast);
        if (productions.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerList.setVisibility(View.VISIBLE);
        }
        adapter.setProductions(productions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies only to the user's own list. If the logged-in account changed while the screen
        // was away, the list is cleared and reloaded from cursor 0 for the new id.
        if (isSelf && userId != UserManager.getInstance().getUserId()) {
            userId = UserManager.getInstance().getUserId();
            productions.clear();
            cursorId = 0;
            viewModel.loadProductions(userId,cursorId);
        }
    }
}
