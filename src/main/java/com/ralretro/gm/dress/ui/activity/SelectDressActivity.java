/*
 * Lets the user pick a dress from a three-column grid and returns the choice to the calling screen
 * through setResult. DressViewModel loads the list, and each update replaces the adapter's
 * contents. Choosing an item puts the poster, the poster background and, when there are any, the
 * fitting ids into the result intent, then closes. Analytics events are sent when the screen shows
 * and when a dress is selected.
 */
package com.ralretro.gm.dress.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.blankj.utilcode.util.CollectionUtils;
import app.ui.binding.SelectDressBinding;
import app.ui.adapter.DressAdapter;
import app.viewmodel.DressViewModel;
import app.network.secure.EventTracker;

import java.util.List;

public class SelectDressActivity extends BaseActivity {

    public DressViewModel viewModel;

    public SelectDressBinding binding;

    public DressAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectDressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = getViewModel(DressViewModel.class);
        // Runs before the observer is registered, because updateDresses relies on adapter already
        // existing.
        setupAdapter();
        viewModel.loadDresses();
        viewModel.getDressesList()
                .observe(this, this::updateDresses);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this screen counts as another show event.
        EventTracker.onEvent("ttzb_dy_add_choose_role_show");
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(2131099969);
        immersionBar.navigationBarColor(2131099730);
        immersionBar.init();
    }

    public final void setupAdapter() {
        adapter = new DressAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this::onDressSelected);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    public final void updateDresses(List<DressWithFittings> dresses) {
        adapter.setDresses(dresses);
        adapter.notifyDataSetChanged();
    }

    /**
     * This is the only place that sets RESULT_OK. Leaving through the back button keeps the
     * default canceled result with no data.
     */
    private void onDressSelected(int position, DressWithFittings dress, String poster, String posterBg) {
        Intent intent = new Intent();
        intent.putExtra("poster", poster);
        intent.putExtra("posterBg", posterBg);
        // fittingIds is added only when CollectionUtils.isNotEmpty passes on the list, so callers must handle its
        // absence. Ids keep the list order: fittings 7 and 9 give {7, 9}.
        if (CollectionUtils.isNotEmpty(dress.fittingList)) {
            long[] fittingIds = new long[dress.fittingList.size()];
            for (int i = 0; i < dress.fittingList.size(); i++) {
                fittingIds[i] = dress.fittingList.get(i)
                        .getId();
            }
            intent.putExtra("fittingIds", fittingIds);
        }
        setResult(RESULT_OK, intent);
        EventTracker.onEvent("ttzb_dy_add_role_selected");
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }
}
