/*
 * Runs a lucky-wheel screen where draws, pack claims and doublings are started from reward videos
 * opened through ACTION_VIEW intents. loadLuckyInfo fills the horizontal pack list and the wheel.
 * A successful sticky RewardEvent after a video drives the next ViewModel call, and its LiveData
 * result lands in onWheelResult, onRedPacketReward or onDoubleReward. The fields wheel,
 * wheelResult, packList and selectedPack carry state between these asynchronous steps, so a spin
 * result must be stored before its doubling and a pack must be looked up before its claim dialog
 * reopens a video.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.RewardVideoSchema;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.LuckyResponse;
import com.ralretro.gm.dress.entity.response.LuckyWheelResponse;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.RewardDialog;
import com.ralretro.gm.dress.wheelfortune.WheelFortuneView;

import com.blankj.utilcode.util.StringUtils;

import app.ui.binding.WheelFortuneBinding;
import app.event.RewardEvent;
import app.manager.UserManager;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LuckyPackAdapter;
import app.viewmodel.LuckyViewModel;
import app.dress.core.base.wheel.WheelItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LuckyWheelFragment extends BaseFragment {

    public WheelFortuneBinding binding;
    public LuckyViewModel luckyWheelViewModel;
    public List<LuckyResponse.Pack> packList;
    public LuckyPackAdapter packAdapter;
    /**
     * Pack last looked up by handlePackStatus, or null when the id was not found; the claim
     * dialog's doubling button reads it.
     */
    public LuckyResponse.Pack selectedPack;
    /**
     * Latest wheel from loadLuckyInfo, null until the first result; onStart and onWheelResult read
     * it at call time.
     */
    public LuckyResponse.Wheel wheel;
    public int luckyIndex = 0;
    /**
     * Last successful spin: onFinish credits and shows its reward, and a wheel doubling event
     * sends its luckyItemId.
     */
    public DataResult<LuckyWheelResponse> wheelResult;

    public static LuckyWheelFragment newInstance() {
        LuckyWheelFragment fragment = new LuckyWheelFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WheelFortuneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        luckyWheelViewModel = getViewModel(LuckyViewModel.class);
        // EventBus throws when one object registers twice, so the check covers this callback
        // running again for the same instance; as onRewardEvent is sticky, registering also
        // delivers the last posted RewardEvent at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        luckyWheelViewModel.loadLuckyInfo();
        // Each stream is observed with the view lifecycle owner and routes to one handler below,
        // so results stop arriving once the view is gone.
        luckyWheelViewModel.getLuckyResult().observe(getViewLifecycleOwner(), dataResultDataResult -> {
            onLuckyInfoResult(dataResultDataResult);
        });
        luckyWheelViewModel.getRewardResult().observe(getViewLifecycleOwner(), dataResultDataResult -> {
            onRedPacketReward(dataResultDataResult);
        });
        luckyWheelViewModel.getLuckyRewardResult().observe(getViewLifecycleOwner(), dataResultDataResult -> {
            onDoubleReward(dataResultDataResult);
        });

        luckyWheelViewModel.getLuckyWheelResult().observe(getViewLifecycleOwner(), dataResultDataResult -> {
            onWheelResult(dataResultDataResult);
        });
        binding.closeImage.setOnClickListener(this::onCloseClick);
        binding.rightImage.setOnClickListener(this::showRulesDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(binding.wheelView != null) {
            binding.wheelView.release();
        }
    }

    private void onCloseClick(View view) {
        activity.finish();
    }

    private void showRulesDialog(View view) {
        OneBtnDialog dialog = new OneBtnDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", new ItemInfo("游戏规则", "1、当日游戏次数用完之后，会在第二天更新次数 \n" +
                "2、一个账号每天只参与一轮游戏 \n" +
                "3、游戏次数每日更新一次 ", "我知道了", false));
        dialog.setArguments(args);
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void close() {

            }
        });
        dialog.show(activity);
    }

    /**
     * Packs are shown before the wheel from the same response; a failure only shows a toast and
     * keeps the current packs and wheel.
     */
    public final void onLuckyInfoResult(DataResult<LuckyResponse> dataResult) {
        if (dataResult.isSuccess()) {
            showPacks(dataResult.getResult().getDrawInfoPackItems());
            showWheel(dataResult.getResult().getDrawInfoLucky());
        } else {
            showToast("网络异常，请稍后重试");
        }
    }

    public final void showWheel(LuckyResponse.Wheel luckyWheel) {
        binding.titleView.setText("剩余次数：" + luckyWheel.getHasLuckyCount() + "/" + luckyWheel.getCanLuckyCount());
        // Slices are built only from the first wheel. Later refreshes from loadLuckyInfo update
        // the count, draw flag and cool time but keep the slices. onWheelResult maps the won item
        // to a slice by its position in the latest wheel's item list, so that order must match the
        // order added here.
        if (wheel == null) {
            binding.wheelView.clearItems();
            for (LuckyResponse.Wheel.Item item : luckyWheel.getLuckyItem()) {
                WheelItem fortune = new WheelItem(item.getIcon(), item.getMediumCount());
                binding.wheelView.addItem(fortune);
            }
        }
        binding.wheelView.setCanDraw(luckyWheel.isCanDraw());
        binding.wheelView.setCoolTime(luckyWheel.getCoolTime());
        wheel = luckyWheel;
        // The listener is replaced on every refresh, but its callbacks read the wheel and
        // wheelResult fields when they run, so they see the latest values.
        binding.wheelView.setListener(new WheelFortuneView.WheelListener() {
            @Override
            public void onFinish(WheelItem fortune) {
                // Reloading after a spin refreshes count and canDraw; the type picks the local
                // balance, e.g. type 2 with count 50 calls addCoins(50), 1 adds gems, and any
                // other type is shown without crediting.
                luckyWheelViewModel.loadLuckyInfo();
                if (wheelResult != null) {
                    Reward reward = wheelResult.getResult().getDressReward();
                    if (reward.getType() == 2) {
                        UserManager.getInstance().addCoins(reward.getCount());
                    } else if (reward.getType() == 1) {
                        UserManager.getInstance().addGems(reward.getCount());
                    }
                    RewardDialog dialog = new RewardDialog();
                    Bundle args = new Bundle();
                    ArrayList<Reward> rewards = new ArrayList<>();
                    rewards.add(reward);
                    args.putSerializable("data", rewards);
                    args.putBoolean("double", true);
                    dialog.setArguments(args);
                    dialog.setListener(new RewardDialog.RewardListener() {
                        @Override
                        public void onClaim() {
                            // 领取
                            dialog.dismiss();
                        }

                        // Opens a wheel video tagged with the won item id; onRewardEvent tells it
                        // from a draw video by an event id above -1 and then sends wheelResult's
                        // luckyItemId.
                        @Override
                        public void onDouble() {
                            // 翻倍
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(RewardVideoSchema.getSchema(wheelResult.getResult().getLuckyItemId(), 2)));
                            activity.startActivity(intent);
                        }
                    });
                    dialog.show(activity);
                }
            }

            @Override
            public void onCancel() {
                luckyWheelViewModel.loadLuckyInfo();
            }

            @Override
            public void onStart() {
                if (wheel.isCanDraw()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(RewardVideoSchema.getSchema(-1, 2)));
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Stores the result, then finds the won item's position in the current wheel's items and
     * rotates there; e.g. ids 7, 9, 12 with won id 9 give index 1 and rotateTo(1). With no match
     * the result is still stored but nothing rotates.
     */
    public final void onWheelResult(DataResult<LuckyWheelResponse> dataResult) {
        dismissLoading();
        if (dataResult.isSuccess()) {
            wheelResult = dataResult;
            int index = 0;
            for (LuckyResponse.Wheel.Item item : wheel.getLuckyItem()) {
                if (item.getLuckyItemId() == dataResult.getResult().getLuckyItemId()) {
                    luckyIndex = index;
                    binding.wheelView.rotateTo(luckyIndex);
                }
                index++;
            }
        } else {
            if(StringUtils.isEmpty(dataResult.getErrorMessage())) {
                showToast("网络请求异常，请稍后重试");
            } else {
                showToast(dataResult.getErrorMessage());
            }
        }
    }

    public final void showPacks(List<LuckyResponse.Pack> packList) {
        // Adapter, layout manager and click listener are set up on the first call only; later
        // calls swap in the new list and redraw all rows.
        if (packAdapter == null) {
            packAdapter = new LuckyPackAdapter(activity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setAdapter(packAdapter);
            packAdapter.setListener((index, item) -> {
                openPackVideo(index, item);
            });
        }
        this.packList = packList;
        packAdapter.setPacks(packList);
        packAdapter.notifyDataSetChanged();
    }

    private void openPackVideo(int index, LuckyResponse.Pack item) {
        // Only status 1 opens a pack video (second argument 1, the pack type in onRewardEvent);
        // status 2 is reached through the claim dialog's doubling button.
        if (item.getStatus() == 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(RewardVideoSchema.getSchema(item.getPackId(), 1)));
            activity.startActivity(intent);
        }
    }

    /**
     * Linear search over the last list given to showPacks; null before the first load or when no
     * pack has the id.
     */
    public LuckyResponse.Pack findPackById(long id) {
        if (packList != null) {
            for (LuckyResponse.Pack pack : packList) {
                if (pack.getPackId() == id) {
                    return pack;
                }
            }
        }
        return null;
    }

    /**
     * Status 1 claims the pack, answered in onRedPacketReward; status 2 doubles it with type 1,
     * answered in onDoubleReward. Other statuses send nothing.
     */
    public final void handlePackStatus(long id) {
        LuckyResponse.Pack pack = findPackById(id);
        selectedPack = pack;
        if (selectedPack == null) {
            return;
        }
        switch (selectedPack.getStatus()) {
            case 1:
                showLoading();
                luckyWheelViewModel.claimReward(selectedPack.getPackId());
                break;
            case 2:
                showLoading();
                luckyWheelViewModel.doubleReward(selectedPack.getPackId(), 1);
                break;
        }
    }

    public final void onRedPacketReward(DataResult<Reward> dataResult) {
        dismissLoading();
        if (dataResult.isSuccess()) {
            luckyWheelViewModel.loadLuckyInfo();
            if (dataResult.getResult().getType() == 2) {
                UserManager.getInstance().addCoins(dataResult.getResult().getCount());
            } else if (dataResult.getResult().getType() == 1) {
                UserManager.getInstance().addGems(dataResult.getResult().getCount());
            }
            RewardDialog dialog = new RewardDialog();
            Bundle args = new Bundle();
            ArrayList<Reward> rewards = new ArrayList<>();
            rewards.add(dataResult.getResult());
            args.putSerializable("data", rewards);
            args.putBoolean("double", true);
            dialog.setArguments(args);
            dialog.setListener(new RewardDialog.RewardListener() {
                @Override
                public void onClaim() {
                    // 领取
                    dialog.dismiss();
                }

                @Override
                public void onDouble() {
                    // 翻倍
                    dialog.dismiss();
                    // Setting status 2 first makes handlePackStatus choose doubleReward when the
                    // video's event comes back and it finds this pack.
                    if (selectedPack != null) {
                        selectedPack.setStatus(2);
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(RewardVideoSchema.getSchema(selectedPack.getPackId(), 1)));
                        activity.startActivity(intent);
                    }
                }
            });
            dialog.show(activity);
        } else {
            showToast("红包奖励领取失败");
        }
    }

    /**
     * Answers doubling for both packs and the wheel; it reloads and credits like the claim handler
     * but passes double false, and both buttons only dismiss.
     */
    public final void onDoubleReward(DataResult<Reward> dataResult) {
        dismissLoading();
        if (dataResult.isSuccess()) {
            luckyWheelViewModel.loadLuckyInfo();
            if (dataResult.getResult().getType() == 2) {
                UserManager.getInstance().addCoins(dataResult.getResult().getCount());
            } else if (dataResult.getResult().getType() == 1) {
                UserManager.getInstance().addGems(dataResult.getResult().getCount());
            }
            RewardDialog dialog = new RewardDialog();
            Bundle args = new Bundle();
            ArrayList<Reward> rewards = new ArrayList<>();
            rewards.add(dataResult.getResult());
            args.putSerializable("data", rewards);
            args.putBoolean("double", false);
            dialog.setArguments(args);
            dialog.setListener(new RewardDialog.RewardListener() {
                @Override
                public void onClaim() {
                    // 领取
                    dialog.dismiss();
                }

                @Override
                public void onDouble() {
                    // 翻倍
                    dialog.dismiss();
                }
            });
            dialog.show(activity);
        } else {
            showToast("翻倍失败");
        }
    }

    /**
     * Sticky delivery means a result posted while unregistered still arrives on registering; the
     * guard drops it once the activity is destroyed or the fragment detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRewardEvent(RewardEvent rewardEvent) {
        if (activity.isDestroyed() || !isAdded()) {
            return;
        }
        if (rewardEvent.success) {
            // type 1: red packet video, type 2: lucky wheel video
            switch (rewardEvent.type) {
                case 1:
                    handlePackStatus(rewardEvent.id);
                    break;
                case 2:
                    showLoading();
                    // An id above -1 marks a doubling video, which doubles the stored spin's item
                    // with type 2; otherwise a spin is requested. onWheelResult or onDoubleReward
                    // dismiss the loading.
                    if (rewardEvent.id > -1) {
                        luckyWheelViewModel.doubleReward(wheelResult.getResult().getLuckyItemId(), 2);
                    } else {
                        luckyWheelViewModel.spinLuckyWheel();
                    }
                    break;
            }
        } else {
            showToast("未完成激励视频奖励哟");
        }
    }
}
