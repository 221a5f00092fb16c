/*
 * Shows the user's owned dress fittings in a vertical list and lets them open the dress screen for
 * the fitting they picked. onCreate inflates the layout, obtains two activity-scoped view models,
 * observes the fittings result, wires the views and only then starts the load. On each successful
 * result, showDresses builds the adapter once, replaces its data and reattaches a selection
 * listener, then switches between list and empty view. The listener stores the chosen item in
 * FittingViewModel, and openDress reads it back from there to launch DressActivity.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.manager.UserManager;
import app.dress.module.core.databinding.WardrobeBinding;
import app.ui.adapter.FittingsAdapter;
import app.viewmodel.DressViewModel;
import app.viewmodel.FittingViewModel;

import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class WardrobeActivity extends BaseActivity {

    public WardrobeBinding binding;
    public FittingViewModel selectionViewModel;
    public FittingsAdapter adapter;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, since starting an activity
     * from a non-activity context needs a new task. Any exception is caught and ignored, so a
     * failed launch just does nothing.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, WardrobeActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {

        }

    }

    public DressViewModel wardrobeViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WardrobeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Holds the currently selected fitting between the adapter callback and openDress.
        selectionViewModel = getViewModel(FittingViewModel.class);

        wardrobeViewModel = getViewModel(DressViewModel.class);
        // The observer is registered before loadMyFittings runs, so the first result reaches
        // showDresses; with this activity as owner, delivery stops once it is destroyed.
        wardrobeViewModel.getMyFittingsData().observe(this, this::onDataLoaded);
        initViews();
        wardrobeViewModel.loadMyFittings();
    }

    @Override
    public void onResume() {
        // super.onResume runs first and applies BaseActivity's status bar setup and teeny check;
        // the settings below then take its place on every resume.
        super.onResume();
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(2131099728);
        statusBar.navigationBarColor(2131099730);
        statusBar.init();
    }

    private void onDressClick(View view) {
        openDress();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Does nothing until a fitting has been selected; the selected item's group id and item id are
     * passed along with request code 103.
     */
    public final void openDress() {
        if (selectionViewModel.getFittingItem() != null) {
            DressActivity.launchForTarget(this, 103,
                    selectionViewModel
                            .getFittingItem().getDressGroupId(), selectionViewModel
                            .getFittingItem().getDressItemId());
        }
    }

    public final void initViews() {
        binding.dressButton.setOnClickListener(this::onDressClick);
        // The title is set only when a user is present, otherwise the layout's own text stays; the
        // dress count is appended in parentheses, e.g. a count of 5 gives the title followed by "
        // (5)".
        if (UserManager.getInstance().getUser() != null){
            binding.titleText.setText("我的服饰 (" + UserManager.getInstance().getUser().getCountDressItem() + ")");
        }
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onDataLoaded(DataResult<List<MyDressFittingsResponse>> response) {
        showDresses(response);
    }

    public final void showDresses(DataResult<List<MyDressFittingsResponse>> rsp) {
        // A return code of 0 counts as success; any other code only hides the list and leaves the
        // empty view and adapter as they were.
        if (rsp.getRetCd() == 0) {
            // The adapter and layout manager are created on the first successful result only;
            // later results reuse the same adapter.
            if (adapter == null) {
                adapter = new FittingsAdapter(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
            }

            adapter.setFittings(rsp.getResult());
            adapter.notifyDataSetChanged();
            // A new listener replaces the previous one on every successful result.
            adapter.setListener(new FittingsAdapter.FittingSelectListener() {
                @Override
                public void onFittingSelected(int groupIndex, int position,
                                              MyDressFittingsResponse.Item item) {
                    // A position of -1 or below hides the dress button, but the item is still
                    // stored, so openDress sees whatever the adapter passes with that position.
                    if (position > -1) {
                        binding.dressButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.dressButton.setVisibility(View.GONE);
                    }
                    selectionViewModel.setFittingItem(item);
                }
            });
            // CollectionUtils.isEmpty is true for both a null and an empty result list, and either
            // case shows the empty view.
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(rsp.getResult())) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }

    }
}
