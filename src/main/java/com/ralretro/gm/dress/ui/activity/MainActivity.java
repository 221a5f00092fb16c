/*
 * Runs the tabbed home screen: a ViewPager2 with swiping off, tied to a TabLayout whose tabs come
 * from TabViewModel. onCreate wires four LiveData observers. A new tab list rebuilds the pager
 * through setupTabs. Unread counts from message groups and V2TIMManager set the badge on the tab
 * whose fragment id is 6. Movable and message results open sign-in, gift and message dialogs.
 * currentTab holds a fragment id rather than a position, and MMKV keeps the timestamps and flags
 * that limit how often the comment dialog, the permission request and the sign-in dialog appear.
 */
package com.ralretro.gm.dress.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.MessageDialogBigData;
import com.ralretro.gm.dress.entity.MessageDialogData;
import com.ralretro.gm.dress.entity.MessageDialogPropData;
import com.ralretro.gm.dress.entity.MessageGroup;
import com.ralretro.gm.dress.entity.Movable;
import com.ralretro.gm.dress.entity.TabDetail;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MessageResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.fragment.MainLazyFragment;
import com.ralretro.gm.dress.ui.view.BindPhoneDialog;
import com.ralretro.gm.dress.ui.view.CommentDialog;
import com.ralretro.gm.dress.ui.view.MessageDialog;
import com.ralretro.gm.dress.ui.view.MessageDialogBig;
import com.ralretro.gm.dress.ui.view.MessagePropDialog;
import com.ralretro.gm.dress.ui.view.NewUserGiftDialog;
import com.ralretro.gm.dress.ui.view.SignInDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;

import app.manager.UserManager;
import app.ui.binding.ConstraintTabPagerBinding;
import app.dress.module.core.event.NotifyEvent;
import app.module.common.core.init.Initializer;
import app.ui.adapter.MainTabAdapter;
import app.viewmodel.TabViewModel;
import app.network.secure.EventTracker;
import app.network.secure.MarketLauncher;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {
    public MainTabAdapter adapter;
    public TabViewModel viewModel;
    /**
     * True means the next back press that skips the comment dialog only shows a toast. onResume
     * sets it back to true.
     */
    public boolean backPressedOnce = true;
    /**
     * A TabDetail fragment id, not a pager position. It is read from the "mainTab" extra with a
     * default of 1.
     */
    public int currentTab = 1;
    public ConstraintTabPagerBinding binding;
    /**
     * The same list the view model holds. refreshTabViews and updateUnreadCount index it by tab
     * position, so it must follow the tab order.
     */
    public List<TabDetail> tabs;
    /**
     * Kept so setupTabs can detach the old mediator and unregister the old page callback before
     * creating new ones. Without this, each rebuild would stack another callback on the pager.
     */
    private TabLayoutMediator mediator;
    private ViewPager2.OnPageChangeCallback pageCallback;
    /**
     * Checked by hasAllPermissions and requested by requestPermissionsDelayed.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE};

    /**
     * Fired by the tabs LiveData. The list argument goes unused because setupTabs reads the
     * current value itself.
     */
    private void onTabListChanged(List<TabDetail> tabs) {
        setupTabs();
    }

    private void onMovablesResult(DataResult<List<Movable>> result) {
        handleMovables(result);
    }

    /**
     * A failed result shows nothing.
     */
    private void onMessagesResult(DataResult<List<MessageResult>> result) {
        if (result.isSuccess()) {
            showMessageDialogs(result.getResult());
        }
    }

    private void selectTab(int index) {
        // Reached through a post from selectTabByFragment, after the mediator has built the tabs.
        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(index);
        tabAt.select();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The mediator calls this once per tab. Positions past the end of tabs get no custom view, and
     * any exception becomes a toast carrying its message.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        try {
            if (tabs.size() > position) {
                tab.setCustomView(adapter.createTabView(position));
            }
        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }

    /**
     * Runs each time the tab list changes. The first call creates the adapter, turns off swiping
     * and keeps every page in memory; later calls give the new list to the same adapter. It then
     * marks the position whose fragment id equals currentTab. For example, ids [1, 6, 4] with
     * currentTab 6 give position 1.
     */
    public final void setupTabs() {
        tabs = viewModel.getTabs().getValue();
        if (adapter == null) {
            adapter = new MainTabAdapter(this);
            adapter.setTabs(tabs);
            binding.pager.setAdapter(adapter);
            binding.pager.setUserInputEnabled(false);
            binding.pager.setOffscreenPageLimit(tabs.size());
        } else {
            adapter.setTabs(tabs);
            adapter.notifyDataSetChanged();
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getFragment() == currentTab) {
                adapter.setCurrentPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // A TabLayoutMediator cannot be attached twice, so a rebuild detaches the old one and
        // builds a new one over the same views. The two flags are autoRefresh true and
        // smoothScroll false.
        if (mediator != null) {
            mediator.detach();
        }
        mediator = new TabLayoutMediator(binding.tabLayout, binding.pager, true, false, (tab, position) -> configureTab(tab, position));
        mediator.attach();
        if (pageCallback != null) {
            binding.pager.unregisterOnPageChangeCallback(pageCallback);
        }
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                adapter.setCurrentPosition(position);
                refreshTabViews(position);
                // Page-view events follow pager position, not fragment id. Position 0 logs
                // nothing, and the event names depend on the tab order.
                switch (position) {
                    case 1:
                        EventTracker.onEvent("ttzb_msg_page_show");
                        break;
                    case 2:
                        EventTracker.onEvent("ttzb_blog_page_show");
                        break;
                    case 3:
                        EventTracker.onEvent("ttzb_web_page_show");
                        break;
                    case 4:
                        EventTracker.onEvent("ttzb_mine_page_show");
                        break;
                }
                // Lazy fragments draw their content only once their page is selected.
                Fragment fragment = adapter.getFragmentAt(position);
                if (fragment instanceof MainLazyFragment) {
                    ((MainLazyFragment) fragment).showContent();
                }
            }
        };
        binding.pager.registerOnPageChangeCallback(pageCallback);
        // Posted so that selection runs after the tab layout has taken in the mediator's new tabs.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                selectTabByFragment(currentTab);
            }
        });
        // The result reaches onUnreadCountResult through the tab group observer, which then
        // refreshes the badge.
        viewModel.loadMessageGroups();
    }

    public final void showNewUserGiftDialog() {
        NewUserGiftDialog dialog = new NewUserGiftDialog();
        // Both listener callbacks are empty, so the dialog's actions have no effect here.
        dialog.setListener(new NewUserGiftDialog.GiftListener() {
            @Override
            public void success() {

            }

            @Override
            public void onConfirm() {

            }
        });
        dialog.show(this);
    }

    public final void showSignInDialog() {
        new SignInDialog().show(this);
    }

    /**
     * Takes a fragment id and selects the first tab that has that id. An id with no matching tab
     * does nothing.
     */
    public void selectTabByFragment(int fragment) {
        // Returns early until setupTabs has created the adapter, or when CollectionUtils.isEmpty(tabs) holds.
        if (adapter == null || CollectionUtils.isEmpty(tabs)) {
            return;
        }
        int index = 0;
        for (TabDetail tab : tabs) {
            if (tab.getFragment() == fragment) {
                int tabIndex = index;
                binding.tabLayout.post(() -> selectTab(tabIndex));
                return;
            }
            index++;
        }
    }

    public final void showMessageDialogs(List<MessageResult> resultList) {
        // Dialogs appear only once "showGuide" is stored as true in MMKV; a missing key reads as
        // false.
        if (!MMKV.defaultMMKV().decodeBool("showGuide")) {
            return;
        }
        // Each result opens its own dialog, so several results show several dialogs in turn. The
        // payload is cast to the data class for its type, and types other than 1 to 4 are skipped.
        for (MessageResult result : resultList) {
            switch (result.getType()) {
                case 1:
                    MessageDialog dialog = new MessageDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (MessageDialogData) result.getResult());
                    dialog.setArguments(bundle);
                    dialog.show(this);
                    break;
                case 2:
                    MessageDialogBig big = new MessageDialogBig();
                    Bundle bigBundle = new Bundle();
                    bigBundle.putSerializable("data", (MessageDialogBigData) result.getResult());
                    big.setArguments(bigBundle);
                    big.show(this);
                    break;
                case 3:
                    MessagePropDialog propDialog = new MessagePropDialog();
                    Bundle propBundle = new Bundle();
                    propBundle.putSerializable("data", (MessageDialogPropData) result.getResult());
                    propDialog.setArguments(propBundle);
                    propDialog.show(this);
                    break;
                case 4:
                    new BindPhoneDialog().show(this);
                    break;
                default:
                    break;
            }
        }
    }

    public final void handleMovables(DataResult<List<Movable>> result) {
        // Any non-zero retCd shows nothing.
        if (result.getRetCd() != 0) {
            return;
        }
        boolean hasSignIn = false;
        boolean hasNewUserGift = false;
        // Each type 1 entry opens a gift dialog at once, so two such entries open two dialogs.
        for (Movable movable : result.getResult()) {
            switch (movable.getType()) {
                case 0:
                    hasSignIn = true;
                    break;
                case 1:
                    showNewUserGiftDialog();
                    hasNewUserGift = true;
                    break;
                default:
                    break;
            }
        }
        // The sign-in dialog shows only when three things hold: a type 0 entry was seen, no gift
        // dialog opened, and the stored "signInDate" differs from today's yyyyMMdd string. A
        // missing value is null and never equal, so the dialog shows.
        String dateString = MMKV.defaultMMKV().decodeString("signInDate");
        if (hasSignIn && !hasNewUserGift) {
            Date date = new Date();
            String currentString = TimeUtils.date2String(date, "yyyyMMdd");
            if (!currentString.equals(dateString)) {
                showSignInDialog();
            }
        }
    }

    public void updateUnreadCount(int count) {
        // Asks V2TIMManager for the total unread count and adds count to it. For example, count 2
        // plus 3 unread IM messages sets the badge to 5. Only the tab with fragment id 6 is
        // updated, and on error all badges stay as they were.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                for (int position = 0; position < binding.tabLayout.getTabCount(); position++) {
                    View root = binding.tabLayout.getTabAt(position).getCustomView();
                    // Stops at the first tab without a custom view, leaving later tabs untouched.
                    if (root == null) {
                        return;
                    }
                    TextView textView = root.findViewById(R.id.itemCountTv);
                    TabDetail tabDetail = tabs.get(position);
                    if (tabDetail.getFragment() == 6) {
                        EventTracker.onEvent("ttzb_msg_tab_red_show");
                        // The long sum is cast to int before it is stored.
                        tabDetail.setBadgeNumber((int) (count + aLong));
                        if (tabDetail.getBadgeNumber() > 0) {
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Sums unread counts over all groups; groups with 2 and 3 give 5. A failed result still
     * refreshes the badge, using 0 plus the IM count.
     */
    public final void onUnreadCountResult(DataResult<List<MessageGroup>> result) {
        int count = 0;
        if (result.isSuccess()) {
            for (MessageGroup group : result.getResult()) {
                count += group.getUnreadCount();
            }
        }
        updateUnreadCount(count);
    }

    /**
     * Restyles every tab. Badge visibility comes from the tab's stored number. The selected
     * position gets the active icon and text color, and every other tab gets the normal ones.
     */
    public final void refreshTabViews(int position) {
        for (int index = 0; index < binding.tabLayout.getTabCount(); index++) {
            View root = binding.tabLayout.getTabAt(index).getCustomView();
            // Same early stop as in updateUnreadCount: tabs after the first one without a custom
            // view keep their old look.
            if (root == null) {
                return;
            }
            ImageView icon = root.findViewById(R.id.iconImg);
            TextView textView = root.findViewById(R.id.nameTv);
            TextView badgeNumberTv = root.findViewById(R.id.itemCountTv);
            TabDetail item = tabs.get(index);
            if (item.getBadgeNumber() > 0) {
                badgeNumberTv.setVisibility(View.VISIBLE);
            } else {
                badgeNumberTv.setVisibility(View.GONE);
            }
            if (index == position) {
                // Tab click events are logged only for fragment ids 6 and 4.
                if (item.getFragment() == 6) {
                    EventTracker.onEvent("ttzb_msg_tab_cli");
                } else if (item.getFragment() == 4) {
                    EventTracker.onEvent("ttzb_journal_tab_cli");
                }
                // An icon value starting with "http" is loaded as a URL. Any other value is looked
                // up as a drawable name in this app's package.
                if (item.getActiveIcon().startsWith("http")) {
                    Glide.with(this).load(item.getActiveIcon()).into(icon);
                } else {
                    icon.setImageResource(getResources().getIdentifier(item.getActiveIcon(), "drawable", AppUtils.getAppPackageName()));
                }
                // A tab view may lack a name view, so the color is set only when that view exists.
                if (textView != null) {
                    textView.setTextColor(Color.parseColor(item.getActiveTextColor()));
                }
            } else {
                if (item.getIcon().startsWith("http")) {
                    Glide.with(this).load(item.getIcon()).into(icon);
                } else {
                    icon.setImageResource(getResources().getIdentifier(item.getIcon(), "drawable", AppUtils.getAppPackageName()));
                }
                if (textView != null) {
                    textView.setTextColor(Color.parseColor(item.getTextColor()));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the result code is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String result = data.getStringExtra("data");
                if (!StringUtils.isEmpty(result)) {
                    // This value selects the tab with fragment id 2.
                    if (result.equals("mainOpenStoreFragment")) {
                        selectTabByFragment(2);
                    }
                }
            }
            // Request 105 is handled separately from the "data" check above. It records that the
            // dress guide was used and opens DressActivity with request code 100.
            if (requestCode == 105) {
                HashMap<String, String> attr = new HashMap<>();
                attr.put("source", "guide");
                EventTracker.trackEvent("ttzb_main_dress_cli", attr);
                MMKV.defaultMMKV().encode("dressGuideFitting", true);
                DressActivity.launchForResult(this, 100);
            }
        }
    }

    //处理点击退出
    @Override
    public void onBackPressed() {
        // The time the comment dialog was last shown. A missing key reads 0, so the first back
        // press shows the dialog.
        long dialog = MMKV.defaultMMKV().decodeLong("commentDialogAt");
        // Three days in milliseconds is 259,200,000, well inside int range. Within that window the
        // dialog is skipped and the two-press exit applies instead.
        if (System.currentTimeMillis() - dialog > 3 * 24 * 60 * 60 * 1000) {
            // Stored before the dialog is shown, so it counts as shown however it is dismissed.
            MMKV.defaultMMKV().encode("commentDialogAt", System.currentTimeMillis());
            CommentDialog commentDialog = new CommentDialog();
            commentDialog.setListener(new CommentDialog.OnCommentActionListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.startWithData(MainActivity.this, "FEEDBACK");
                }

                @Override
                public void onCancel() {
                    MarketLauncher.openMarket(AppUtils.getAppPackageName());
                }
            });
            commentDialog.show(this);
        } else {
            // The first press only shows a toast. The second sends the task to the back instead of
            // finishing, so the activity stays alive.
            if (backPressedOnce) {
                backPressedOnce = false;
                showToast(getString(2131755135));
            } else {
                try {
                    moveTaskToBack(true);
                } catch (Exception ignore) {
                    // Falls back to normal back handling if moving the task fails.
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Set before super.onCreate, so the timings logged in onResume include all of onCreate.
     */
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        binding = ConstraintTabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
        if (null != getIntent()) {
            currentTab = getIntent().getIntExtra("mainTab", 1);
        }
        // Each observer below delivers values while the activity is at least started; setupTabs is
        // reached through the tabs observer.
        viewModel = getViewModel(TabViewModel.class);
        viewModel.getTabs().observe(this, tabList -> onTabListChanged(tabList));
        viewModel.getTabGroupResult().observe(this, res -> onUnreadCountResult(res));
        viewModel.getMovableResult().observe(this, res -> onMovablesResult(res));
        viewModel.getMessageResult().observe(this, res -> onMessagesResult(res));
        viewModel.loadMessages();
        // Any failure here is swallowed so the screen still opens.
        try {
            Initializer.init();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's "mainTab" value replaces currentTab, again defaulting to 1.
        currentTab = intent.getIntExtra("mainTab", 1);
        selectTabByFragment(currentTab);
        // A login comes back here: IM follows the user signed in now.
        try {
            Initializer.init();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNotifyEvent(NotifyEvent event) {
        super.onNotifyEvent(event);
        // Runs the badge refresh on the UI thread, adding 1 to the IM unread total.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUnreadCount(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the two-press exit each time the screen comes back.
        backPressedOnce = true;
        // The result reaches handleMovables, so the sign-in and gift checks run on every resume.
        viewModel.loadMovables();
        // The clipboard is read on a background thread 800 ms after resume. Any exception it
        // throws goes to the empty onFail.
        ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                //执行粘切板
                handleClipboard();
                return null;
            }

            @Override
            public void onFail(Throwable throwable) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        }, 800, TimeUnit.MILLISECONDS);
        LogUtils.dTag("FWFW", "main create:" + (System.currentTimeMillis() - startTime));
        // Runs after the work already queued on the main thread, then logs the elapsed time from a
        // background thread.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        LogUtils.dTag("FWFW", "main load cost:" + (System.currentTimeMillis() - startTime));
                        return null;
                    }

                    @Override
                    public void onFail(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        //延时获取权限
        long timestamp = MMKV.defaultMMKV().decodeLong("lastShowPermission", 0L);
        // Requests at most once per 24 hours (86,400,000 ms), and only while one of the
        // permissions is missing. A missing timestamp reads 0.
        if (!hasAllPermissions() && System.currentTimeMillis() - timestamp > 1000 * 60 * 60 * 24) {
            requestPermissionsDelayed();
        }
    }

    public final void handleClipboard() {
        //粘切板
        String text = ClipboardUtils.getText().toString();
        // Acts only for logged-in users, on text wrapped in "TTD" at both ends. For example,
        // "TTDab12TTD" passes "ab12" to bindInviteCode.
        if (!StringUtils.isEmpty(text)) {
            if (!UserManager.getInstance().isLoggedIn()) {
                return;
            }
            if (text.startsWith("TTD") && text.endsWith("TTD")) {
                // Cuts three characters from each end, so "TTDTTD" passes an empty code.
                String action = text.substring(3, text.length() - 3);
                appViewModel.bindInviteCode(action);
            }
        }
    }

    public void requestPermissionsDelayed() {
        // The time is stored before the request, so the 24-hour wait starts even if no request is
        // made.
        MMKV.defaultMMKV().encode("lastShowPermission", System.currentTimeMillis());
        ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Before Android M, permissions are granted at install time, so nothing is
                // requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    List<String> mPermissionList = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    for (String key : permissions) {
                        if (checkSelfPermission(key) != PackageManager.PERMISSION_GRANTED) {
                            mPermissionList.add(key);
                            sb.append(key).append(";");
                        }
                    }
                    if (mPermissionList.size() > 0) {
                        // Only the permissions not yet granted are requested, under request code
                        // 200.
                        requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 200);
                    }
                }
                return null;
            }

            @Override
            public void onFail(Throwable throwable) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    public boolean hasAllPermissions() {
        // Below Android M this always returns true. From M on, it returns false as soon as any of
        // the five permissions is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mPermissionList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            for (String key : permissions) {
                if (checkSelfPermission(key) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(key);
                    sb.append(key).append(";");
                }
            }
            if (mPermissionList.size() > 0) {
                return false;
            }
        }
        return true;
    }
}
