/*
 * Runs the settings screen inside SettingActivity. Most entries set the activity title and push a
 * child fragment; the others launch activities, share, or change stored flags. onActivityCreated
 * binds views and listeners, observes four LiveData results, and reads the teeny flag from MMKV.
 * Results come back through the observers: null values are skipped, and three of the handlers set
 * their holder back to null after use so the same value is not handled twice. The notify switch is
 * reloaded from server config on every resume and saved through saveConfig; the dress-background
 * switch is stored locally and offers a restart.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.UserConfig;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.UserConfigResponse;
import com.ralretro.gm.dress.ui.activity.LoginActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.activity.WebViewActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;

import app.binding.SettingBinding;
import app.share.ShareManager;
import app.ui.adapter.ItemInfo;
import app.viewmodel.UserConfigViewModel;
import app.manager.UserManager;
import app.network.secure.MarketLauncher;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    public UserConfigViewModel viewModel;
    public SettingBinding binding;
    /**
     * Cast from the host activity, so this fragment must be hosted by SettingActivity or the cast
     * throws. Child pages are pushed through it.
     */
    public SettingActivity settingActivity;

    /**
     * Read once at setup from MMKV key "isTeenyOpen", false when the key is absent; it picks the
     * status text and which guide page the teeny entry opens.
     */
    public boolean isTeenyOpen;

    /**
     * Set when the user confirms the dialog. The user refresh holder is shared, so only a result
     * after this confirm is handled.
     */
    public boolean confirmed;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getActivityViewModel(UserConfigViewModel.class);
        settingActivity = (SettingActivity) getActivity();
        bindSettings();
        viewModel.getConfigResult().observe(getViewLifecycleOwner(), this::onConfigLoaded);
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), result -> handleNotifyResult(result));
        // A logout result goes to handleCancelAccountResult, and a refreshed-user result goes to
        // handleLogoutResult.
        appViewModel.getLogoutResult().observe(getViewLifecycleOwner(), result -> handleCancelAccountResult(result));
        appViewModel.getRefreshUserResult().observe(getViewLifecycleOwner(), result -> handleLogoutResult(result));

        isTeenyOpen = MMKV.defaultMMKV().decodeBool("isTeenyOpen",false);
        //开关状态
        if(isTeenyOpen){
            binding.teenyStatusText.setText("已开启");
        }else{
            binding.teenyStatusText.setText("未开启");
        }

        // The teeny entry has its own handler instead of a case in onClick.
        binding.teenyEntry.setOnClickListener(this::onTeenyClicked);
    }

    /**
     * Shows a toast only on success, with its text chosen by the switch's current state. Failures
     * stay silent.
     */
    private void handleNotifyResult(DataResult result) {
        if (result == null) {
            return;
        }
        if (result.getRetCd() == 0) {
            if (binding.notifySwitch.isChecked()) {
                showToast(getString(2131755361));
            } else {
                showToast(getString(2131755360));
            }
        }
        // Clearing the holder stops LiveData from delivering the same result again to a new
        // observer, for example when the view is recreated.
        viewModel.getSaveResult().setValue(null);
    }

    /**
     * Ends the loading state started by logout(). On success the main activity opens; on failure
     * an error toast shows.
     */
    private void handleCancelAccountResult(DataResult result) {
        if (result == null) {
            return;
        }
        dismissLoading();
        if (result.getRetCd() == 0) {
            MainActivity.launch(activity);
        } else {
            showToast(getString(2131755219));
        }
        appViewModel.getLogoutResult().setValue(null);
    }

    /**
     * Reacts only after showConfirmDialog has set confirmed. Success opens login with source
     * "logout"; failure shows a toast.
     */
    private void handleLogoutResult(DataResult result) {
        if (result == null || !confirmed) {
            return;
        }
        dismissLoading();
        if (result.getRetCd() == 0) {
            LoginActivity.launchWithSource(activity, "logout");
        } else {
            showToast(getString(2131755218));
        }
        appViewModel.getRefreshUserResult().setValue(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The config is requested on each resume, so the notify switch follows the server value
        // after returning from any child page.
        viewModel.loadUserConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rate_entry:
                // Opens the app market page for this app's own package name.
                MarketLauncher.openMarket(AppUtils.getAppPackageName());
                break;
            case R.id.feedback_entry:
                openFeedback();
                break;
            case R.id.invite_entry:
                // 邀请
                openInvite();
                break;
            case R.id.orders_entry:
                openOrders();
                break;
            case R.id.smart_recommend_entry:
                // The title is set before the child fragment is pushed; the other push paths here
                // keep the same order.
                settingActivity.setTitle("智能推荐设置");
                settingActivity.pushFragment(SettingNotifyFragment.newInstance());
                break;
            case R.id.logout_button:
                logout();
                break;
            case R.id.privacy_entry:
                WebViewActivity.start(activity, "http://www.sample-host.example/app_privacy_policy.html");
                break;
            case R.id.service_entry:
                WebViewActivity.start(activity, "http://www.sample-host.example/app_service_policy.html");
                break;
            case R.id.login_entry:
                showConfirmDialog();
                break;
            case R.id.share_entry:
                ShareDetail shareDetail = new ShareDetail();
                shareDetail.setTitle("天天装扮");
                shareDetail.setTxt("少女们最爱的装扮游戏，超多美丽套装等您来穿戴哟~");
                shareDetail.setUrl("https://static.download-host.example/web/download/app_26.html?qqpkg=com.example.dressapp" +
                        "&huawei_appid=HUAWEI_APP_ID");
                // Sharing runs only when the share manager's API reports its app installed;
                // otherwise a toast explains why nothing happens.
                if (ShareManager.getInstance().getWxApi().isWXAppInstalled()) {
                    ShareManager.getInstance().share(0, shareDetail);
                } else {
                    showToast("您未安装微信不支持分享哦");
                }
                break;
            case R.id.user_detail_entry:
                openUserDetail();
                break;
        }
    }

    /**
     * A user object and logged-in state are both required; otherwise login opens with source
     * "invite". The invite page opens only when StringUtils.isEmpty is true for the invite code; otherwise the
     * existing code is shown.
     */
    public final void openInvite() {
        User user = UserManager.getInstance().getUser();
        if (user != null && UserManager.getInstance().isLoggedIn()) {
            if (StringUtils.isEmpty(user.getInviteCode())) {
                settingActivity.setTitle(getString(2131755203));
                settingActivity.pushFragment(InviteFragment.newInstance());
            } else {
                showToast("您已填写过邀请码：" + user.getInviteCode());
            }
        } else {
            LoginActivity.launchWithSource(activity, "invite");
        }
    }

    public final void openFeedback() {
        settingActivity.setTitle(getString(2131755139));
        settingActivity.pushFragment(FeedbackFragment.newInstance());
    }

    public final void openOrders() {
        settingActivity.setTitle(getString(2131755349));
        settingActivity.pushFragment(OrderFragment.newInstance());
    }

    /**
     * Logged-in users see the account row, orders and user-detail entries and the avatar;
     * logged-out users have them hidden. The listeners are set in both cases, and hidden views
     * just cannot be clicked.
     */
    public final void bindSettings() {
        if (UserManager.getInstance().isLoggedIn()) {
            binding.loggedInRow.setVisibility(View.VISIBLE);
            binding.ordersEntry.setVisibility(View.VISIBLE);
            binding.userDetailEntry.setVisibility(View.VISIBLE);
            Glide.with(activity).load(UserManager.getInstance().getUser().getAvatar()).into(binding.avatarImage);
        } else {
            binding.loggedInRow.setVisibility(View.GONE);
            binding.ordersEntry.setVisibility(View.GONE);
            binding.userDetailEntry.setVisibility(View.GONE);
        }
        binding.userDetailEntry.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.rateEntry.setOnClickListener(this);
        binding.feedbackEntry.setOnClickListener(this);
        binding.inviteEntry.setOnClickListener(this);
        binding.ordersEntry.setOnClickListener(this);
        binding.loggedInRow.setOnClickListener(this);
        binding.smartRecommendEntry.setOnClickListener(this);
        binding.shareEntry.setOnClickListener(this);
        binding.privacyEntry.setOnClickListener(this);
        binding.serviceEntry.setOnClickListener(this);
        binding.loginEntry.setOnClickListener(this);
        binding.notifySwitch.setOnCheckedChangeListener(this::saveNotifySetting);
        // The dress-background flag defaults to true when the key is absent.
        boolean dressBgSet = MMKV.defaultMMKV().decodeBool("dressBgSetHome", true);
        binding.dressBgSwitch.setChecked(dressBgSet);
        // This listener is attached after the initial setChecked, so loading the stored state
        // cannot open the restart dialog.
        binding.dressBgSwitch.setOnCheckedChangeListener(this::showRestartDialog);
        User user = UserManager.getInstance().getUser();
        // The filled-in invite code is shown after the label only for a logged-in user whose code
        // is not empty.
        if (user != null && UserManager.getInstance().isLoggedIn() && !StringUtils.isEmpty(user.getInviteCode())) {
            binding.inviteCodeText.setText(getString(2131755924) + " (已填写: " + user.getInviteCode() + ")");
        }
    }

    /**
     * Saves a config named "notify" with "1" for on and "0" for off; applyConfig reads back the
     * same name and values.
     */
    private void saveNotifySetting(SwitchButton sb, boolean isChecked) {
        UserConfig config = new UserConfig();
        config.setName("notify");
        config.setValue(isChecked ? "1" : "0");
        viewModel.saveConfig(config);
    }

    /**
     * The new value is written to MMKV before the dialog opens, so it stays saved even if the user
     * closes the dialog without restarting.
     */
    private void showRestartDialog(SwitchButton sb, boolean isChecked) {
        MMKV.defaultMMKV().encode("dressBgSetHome", isChecked);
        final OneBtnDialog dialog = new OneBtnDialog();
        Bundle bundle = new Bundle();
        ItemInfo item = new ItemInfo("配置更新", "重新启动后配置才能生效哦~", "立即重启");
        bundle.putSerializable("data", item);
        dialog.setArguments(bundle);
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                restartApp();
            }

            @Override
            public void close() {

            }
        });
        dialog.show(activity);
    }

    /**
     * Starts the app's launch intent from the application context with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public final void restartApp() {
        Intent in = Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName());
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Utils.getApp().startActivity(in);
    }

    /**
     * On confirm the dialog closes, loading starts, confirmed is set, and a user refresh is
     * requested; the result arrives at handleLogoutResult, which acts only because confirmed is
     * now true.
     */
    public final void showConfirmDialog() {
        final OneBtnDialog dialog = new OneBtnDialog();
        Bundle bundle = new Bundle();
        ItemInfo item = new ItemInfo(getString(2131755035), getString(2131755217), getString(2131755778));
        bundle.putSerializable("data", item);
        dialog.setArguments(bundle);
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                showLoading();
                confirmed = true;
                appViewModel.refreshUser();
            }

            @Override
            public void close() {

            }
        });
        dialog.show(activity);
    }

    public final void openUserDetail() {
        settingActivity.setTitle(getString(2131755914));
        settingActivity.pushFragment(UserDetailFragment.newInstance());
    }

    /**
     * The loading shown here is dismissed in handleCancelAccountResult when the logout result
     * arrives.
     */
    public final void logout() {
        showLoading();
        appViewModel.logout();
    }

    private void onConfigLoaded(DataResult result) {
        if (result == null) {
            return;
        }
        applyConfig(result);
    }

    /**
     * Skips results with a non-zero code or a missing body or item list. The first "notify" item
     * decides: value "1" gives on, "0" gives off, and no "notify" item leaves the default of on.
     */
    public final void applyConfig(DataResult<UserConfigResponse> result) {
        if (result.getRetCd() != 0 || result.getResult() == null || result.getResult().getConfigItems() == null) {
            return;
        }
        List<UserConfig> configs = result.getResult().getConfigItems();
        boolean isChecked = true;
        for (UserConfig config : configs) {
            if ("notify".equals(config.getName())) {
                isChecked = "1".equals(config.getValue());
                break;
            }
        }
        // The switch's effect is turned off only around this programmatic setChecked and turned
        // back on after it.
        binding.notifySwitch.setEnableEffect(false);
        binding.notifySwitch.setChecked(isChecked);
        binding.notifySwitch.setEnableEffect(true);
    }

    /**
     * Uses isTeenyOpen as read at setup: when it is true the close guide is pushed, otherwise the
     * open guide, each with its own title.
     */
    private void onTeenyClicked(View v) {
        //开关状态
        if(isTeenyOpen){
            //关闭引导页
            settingActivity.setTitle(getResources().getString(2131755781));
            settingActivity.pushFragment(TeenyCloseFragment.newInstance());
        }else{
            //开启引导页
            settingActivity.setTitle(getResources().getString(2131755780));
            settingActivity.pushFragment(TeenyOpenFragment.newInstance());
        }
    }

}
