/*
 * Lists the props of the serialized MessageDialogPropData argument in a grid and lets the user
 * collect them as a rank reward. initView reads the arguments and fills the grid before creating
 * the BlogViewModel and observing its reward LiveData. A tap on the action button shows a
 * LoadingDialog and requests collection. The result handler credits each coin or gem reward to
 * UserManager, notifies the FinishListener and closes both dialogs. The rank button opens a fixed
 * web page in WebViewActivity.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.MessagePropDialogBinding;
import app.manager.UserManager;
import app.ui.adapter.GiftAdapter;
import app.viewmodel.BlogViewModel;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.MessageDialogPropData;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows data's props in a two-column grid. The action button sends data's id through
 * viewModel.collectRankReward, and the reward list comes back through getRewardsData.
 */
public class MessagePropDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = MessagePropDialog.class.getSimpleName();

    public interface FinishListener {
        void finish();
    }

    public MessagePropDialogBinding binding;
    public MessageDialogPropData data;
    public FinishListener listener;
    public BlogViewModel viewModel;
    public LoadingDialog loadingDialog;

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        binding = MessagePropDialogBinding.bind(root);
        binding.btnAction.setOnClickListener(this);
        binding.btnRank.setOnClickListener(this);
        loadArguments();
        updateView();
        // updateView does not use the view model, so creating it afterwards is fine; the observer
        // is in place before any tap can call collectRankReward.
        viewModel = new ViewModelProvider(this).get(BlogViewModel.class);
        loadingDialog = new LoadingDialog();
        viewModel.getRewardsData().observe(this, this::handleResult);
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public int getLayoutId() {
        return 2131493055;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public final void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            data = (MessageDialogPropData) args.getSerializable("data");
        }
    }

    public final void updateView() {
        if (data == null) {
            return;
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // An odd last item spans both columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 5 props, position 4 returns 2 and positions 0 to 3 return 1, giving two
                // full rows and one full-width item; with 4 props every position returns 1.
                return data.getProps().size() - 1 == position && data.getProps().size() % 2 == 1 ? 2 : 1;
            }
        });
        binding.rvProps.setLayoutManager(manager);
        GiftAdapter adapter = new GiftAdapter(getContext());
        adapter.setLayoutType(1);
        List<Gift> ls = new ArrayList<>();
        // Each gift's type is set to 0 on the objects getProps returns, before they go into a
        // fresh list for the adapter.
        for (Gift gift : data.getProps()) {
            gift.setType(0);
            ls.add(gift);
        }
        adapter.setGifts(ls);
        binding.rvProps.setAdapter(adapter);
        binding.btnAction.setText(data.getTab());
        binding.tvTitle.setText(data.getTitle());
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_action) {
            loadingDialog.show(getActivity());
            viewModel.collectRankReward(data.getId());
        } else if (id == R.id.btn_rank) {
            // Needs no data, so this button works even when no arguments were passed.
            WebViewActivity.start(getActivity(), "https://static.app.example/dress/app/index.html#/topic/rank");
        }
    }

    private void handleResult(DataResult result) {
        if (result.isSuccess()) {
            // The payload is cast unchecked to a Reward list; type 2 adds coins, type 1 adds gems,
            // and other types are ignored. For example, rewards of type 2 count 50 and type 1
            // count 3 add 50 coins and 3 gems.
            List<Reward> list = (List<Reward>) result.getResult();
            for (Reward reward : list) {
                if (reward.getType() == 2) {
                    UserManager.getInstance().addCoins(reward.getCount());
                } else if (reward.getType() == 1) {
                    UserManager.getInstance().addGems(reward.getCount());
                }
            }
            // The listener hears of success before either dialog closes.
            if (listener != null) {
                listener.finish();
            }
            loadingDialog.dismiss();
            dismiss();
            showToast("奖励领取成功");
        } else {
            // On failure this dialog stays open, the loading dialog closes and a toast is shown.
            loadingDialog.dismiss();
            showToast("领取失败，请稍后重试");
        }
    }
}
