/*
 * Drives one on/off switch for the personalized push setting, which is stored as the user config
 * entry named "recommend". Configs loaded through the activity-scoped view model set the switch
 * without its animation. User flips are saved back through the same view model, and switching off
 * is saved only after confirmation in a dialog. Save results raise a toast that matches the switch
 * state and are then cleared to null. The binding created in onCreateView must exist before
 * onActivityCreated wires the observers and the listener.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.suke.widget.SwitchButton;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.UserConfig;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.UserConfigResponse;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;

import app.ui.adapter.ItemInfo;
import app.ui.binding.SwitchItemBinding;
import app.viewmodel.UserConfigViewModel;

import java.util.Iterator;
import java.util.List;

public class SettingNotifyFragment extends BaseFragment {
    public SwitchItemBinding binding;
    public UserConfigViewModel configViewModel;
    // Set when the switch is flipped back in code, so the resulting callback is ignored.
    public boolean ignoreCheckChange = false;
    public String pendingConfigName;

    /**
     * Turning the switch on saves "1" at once. Turning it off only opens a dialog, and the "0" is
     * saved from onConfirm.
     */
    private void onToggleChanged(SwitchButton switchButton, boolean checked) {
        if (this.ignoreCheckChange) {
            this.ignoreCheckChange = false;
            return;
        }
        if (checked) {
            UserConfig config = new UserConfig();
            config.setName("recommend");
            config.setValue(checked ? "1" : "0");
            this.configViewModel.saveConfig(config);
            return;
        }
        final OneBtnDialog dialog = new OneBtnDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", new ItemInfo("关闭个性化推送通知", "关闭后您收到的推送信息与装扮作品的关联度会下降，确定要关闭吗", getString(R.string.know)));
        dialog.setArguments(args);
        dialog.setListener(new OneBtnDialog.ButtonListener() {

            @Override
            public void onConfirm() {
                UserConfig config = new UserConfig();
                config.setName("recommend");
                SettingNotifyFragment.this.pendingConfigName = "recommend";
                config.setValue(checked ? "1" : "0");
                SettingNotifyFragment.this.configViewModel.saveConfig(config);
                dialog.dismiss();
            }

            @Override
            public void close() {
                // Setting the flag before setChecked makes the callback that this flip triggers
                // return early, so restoring the switch neither saves nor reopens the dialog.
                SettingNotifyFragment.this.ignoreCheckChange = true;
                SettingNotifyFragment.this.binding.switchButton.setChecked(!SettingNotifyFragment.this.binding.switchButton.isChecked());
            }
        });
        dialog.show(this.activity);
    }

    public static SettingNotifyFragment newInstance() {
        return new SettingNotifyFragment();
    }

    private void onConfigLoaded(DataResult<UserConfigResponse> result) {
        applyUserConfig(result);
    }

    /**
     * The null value comes from the reset at the end of this method, and returning here keeps that
     * reset from producing another toast.
     */
    private void onConfigUpdated(DataResult result) {
        if (result == null) {
            return;
        }
        // A retCd of 0 counts as success. The toast wording is chosen from the switch's current
        // position rather than from the saved value.
        if (result.getRetCd() == 0) {
            if (this.binding.switchButton.isChecked()) {
                showToast("个性化推送通知已开启");
            } else {
                showToast("个性化推送通知已关闭");
            }
        }
        // Clearing the stored value keeps LiveData from handing the same result to an observer
        // that attaches later, such as one on a recreated view.
        this.configViewModel.getSaveResult().setValue(null);
    }

    /**
     * Makes no change on a non-zero retCd or missing items. The loop stops at the first item named
     * "notify" or "recommend". Only a "recommend" value of "1" turns the switch on, and any other
     * "recommend" value turns it off. With no match, or with "notify" found first, the switch
     * stays on. For example, [recommend=0] gives off, while [notify=1, recommend=0] gives on.
     */
    public final void applyUserConfig(DataResult<UserConfigResponse> result) {
        if (result.getRetCd() != 0 || result.getResult() == null || result.getResult().getConfigItems() == null) {
            return;
        }
        List<UserConfig> items = result.getResult().getConfigItems();
        boolean recommendOpen = true;
        final Iterator<UserConfig> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            final UserConfig item = it.next();
            if ("notify".equals(item.getName())) {
                item.getValue();
                break;
            } else if ("recommend".equals(item.getName())) {
                recommendOpen = "1".equals(item.getValue());
                break;
            }
        }
        // Disabling the effect around setChecked shows the loaded state without the switch
        // animation.
        this.binding.switchButton.setEnableEffect(false);
        this.binding.switchButton.setChecked(recommendOpen);
        this.binding.switchButton.setEnableEffect(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity means config loads and save results come from the instance the
        // host activity shares.
        this.configViewModel = getActivityViewModel(UserConfigViewModel.class);
        this.configViewModel.getConfigResult().observe(getViewLifecycleOwner(), result -> onConfigLoaded(result));
        this.configViewModel.getSaveResult().observe(getViewLifecycleOwner(), result -> onConfigUpdated(result));
        this.binding.switchButton.setOnCheckedChangeListener((switchButton, checked) -> onToggleChanged(switchButton, checked));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SwitchItemBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }
}
