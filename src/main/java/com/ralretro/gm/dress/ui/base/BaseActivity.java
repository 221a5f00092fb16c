/*
 * Base activity for the app's screens. It lazily creates an activity-scoped and an
 * application-scoped ViewModelProvider, registers with EventBus and with the IM message manager in
 * onCreate, and removes both in onDestroy. Sticky NotifyEvents and incoming text messages are
 * shown as Snackbar banners pinned to the top of rootView. Share results reach shareListener
 * through onActivityResult, which records the request code that shareListener checks before
 * posting a ShareResultEvent. Each resume applies the status bar color and may show the teeny
 * screen or dialog based on MMKV flags, and finish opens MainActivity instead of closing when
 * MainActivity is missing from the stack and privacy was agreed.
 */
package com.ralretro.gm.dress.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.DressApplication;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.ui.activity.ChatActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.TeenyActivity;
import com.ralretro.gm.dress.ui.view.TeenyDialog;

import app.dress.module.core.databinding.NotifyBannerBinding;
import app.dress.module.core.event.NotifyEvent;
import app.dress.module.core.event.ShareResultEvent;
import app.viewmodel.UserViewModel;

import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * viewModelFactory is scoped to this activity; appViewModelFactory uses the application as
     * store, so its models are shared by every activity.
     */
    public ViewModelProvider viewModelFactory, appViewModelFactory;
    public UserViewModel appViewModel;
    public View rootView;
    /**
     * The request code from the most recent onActivityResult; shareListener reads it to decide
     * whether to post.
     */
    public int requestCode;
    /**
     * Kept so onDestroy can remove exactly the listener this instance added; it stays null if
     * registration threw.
     */
    private V2TIMAdvancedMsgListener messageListener;

    // 10103 / 10104: request codes answered through the share callback
    public com.tencent.tauth.IUiListener shareListener = new com.tencent.tauth.DefaultUiListener() {
        @Override
        public void onError(com.tencent.tauth.UiError error) {
            // Errors and cancels post a ShareResultEvent with 1, while completion posts one with
            // 0.
            if (requestCode == 10103
                    || requestCode == 10104) {
                ShareResultEvent resultEvent = new ShareResultEvent(1);
                EventBus.getDefault().post(resultEvent);
            }
        }

        @Override
        public void onComplete(Object response) {
            if (requestCode == 10103
                    || requestCode == 10104) {
                ShareResultEvent resultEvent = new ShareResultEvent(0);
                EventBus.getDefault().post(resultEvent);
            }
        }

        @Override
        public void onCancel() {
            if (requestCode == 10103
                    || requestCode == 10104) {
                ShareResultEvent resultEvent = new ShareResultEvent(1);
                EventBus.getDefault().post(resultEvent);
            }
        }
    };

    /**
     * Created once per activity; the same model class returns the same instance for this activity,
     * including across configuration changes.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        if (viewModelFactory == null) {
            viewModelFactory = new ViewModelProvider(this);
        }
        return viewModelFactory.get(modelClass);

    }

    /**
     * Throws IllegalStateException when the activity has no Application yet.
     */
    public final Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel "
                    + "before onCreate call.");
        }
        return application;
    }

    public final ViewModelProvider.Factory createFactory(Activity activity) {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication(activity));
    }

    @Override
    public void finish() {
        // decodeBool returns false when the key is missing, so without a stored agreement this
        // always finishes normally.
        boolean agreePrivacy = MMKV.defaultMMKV().decodeBool("agreePrivacy");
        // When this branch runs, MainActivity is launched and super.finish is not called, so this
        // activity stays open.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class) && agreePrivacy) {
            MainActivity.launch(this);
        } else {
            super.finish();
        }
    }

    public <T extends ViewModel> T getAppViewModel(Class<T> modelClass) {
        if (appViewModelFactory == null) {
            // The cast requires the application context to be a DressApplication; using it as the
            // ViewModelStoreOwner makes these models live as long as the application store.
            appViewModelFactory = new ViewModelProvider((DressApplication) getApplicationContext(), createFactory(this));
        }
        return appViewModelFactory.get(modelClass);

    }

    public com.tencent.tauth.IUiListener getShareCallback() {
        return shareListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appViewModel = getAppViewModel(UserViewModel.class);
        rootView = getWindow().getDecorView().getRootView();
        // Registration happens on every create and is undone in onDestroy, so each live instance
        // receives events.
        EventBus.getDefault().register(this);
        try {
            // Any exception from registering the IM listener is ignored, leaving messageListener
            // null.
            registerMessageListener();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (messageListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        }
    }

    /**
     * Nothing happens unless "showGuide" is stored as true. With teeny mode on, TeenyActivity
     * starts only when the local hour is 0 to 5, e.g. at 05:59 the hour is 5 and it starts, at
     * 06:00 it does not; because this runs on every resume, it can start again on each resume in
     * that window.
     */
    public void showTeenyIfNeeded() {
        boolean showGuide = MMKV.defaultMMKV().decodeBool("showGuide");
        if (!showGuide) {
            return;
        }
        boolean isOpen = MMKV.defaultMMKV().decodeBool("isTeenyOpen", false);
        if (isOpen) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 6) {
                TeenyActivity.start(this);
            }
        } else {
            // the dialog is shown at most once per day
            String str = MMKV.defaultMMKV().decodeString("teenyDialogShowAt");
            // A missing stored value comes back as null, which never equals the current date
            // string, so the dialog shows and the date is saved.
            String cur = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
            if (!TextUtils.equals(str, cur)) {
                new TeenyDialog().show(this);
                MMKV.defaultMMKV().encode("teenyDialogShowAt", cur);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; subclasses that override onResume call super first and then apply
        // their own settings.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(2131099969);
        statusBar.init();
        showTeenyIfNeeded();
    }

    public void showToast(String text) {
        ToastUtils toast = ToastUtils.make();
        toast.setBgColor(getResources().getColor(2131099708));
        toast.setTextColor(getResources().getColor(2131099969));
        toast.setTextSize(14);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show(text);
    }

    public void showProgress() {
        CommonProgressDialog.showProgressDialog(this);
    }

    public void dismissProgress() {
        CommonProgressDialog.dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recorded for every result, before the check, so shareListener sees the code of the
        // result being handled.
        this.requestCode = requestCode;
        if (requestCode == 10103
                || requestCode == 10104) {
            // Only codes 10103 and 10104 are passed to the share SDK, which reports back through
            // shareListener.
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }

    }


    private void openNotificationLink(NotifyEvent event, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(event.notification.getIntentUri()));
        startActivity(intent);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered; BACKGROUND
     * delivery runs off the main thread, which lets future.get block while Glide loads the icon.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onNotifyEvent(NotifyEvent event) {
        RequestBuilder<Bitmap> res = Glide.with(this).asBitmap().load(event.notification.getIcon());
        Future<Bitmap> future = res.submit();
        try {
            com.blankj.utilcode.util.AdaptScreenUtils.closeAdapt(getResources());
            // Blocks until the icon is loaded; if loading or any later step throws, no banner
            // appears, but the sticky event is still removed below.
            Bitmap bitmap = future.get();
            NotifyBannerBinding banner = NotifyBannerBinding.inflate(LayoutInflater.from(this), null, false);
            banner.titleText.setText(event.notification.getTitle());
            banner.contentText.setText(event.notification.getContent());
            banner.iconView.setImageBitmap(bitmap);

            // The banner lasts 3000 ms and is pinned to the top. It is 75 tall with margins of 15
            // on the left, 40 on top and 15 on the bottom, all in units passed to AdaptScreenUtils.pt2Px.
            Snackbar bar = Snackbar.make(rootView, null, 3000);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) bar.getView();
            layout.setPadding(com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F), 0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F), 0);
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(bar.getView().getLayoutParams().width, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(75.0F));
            lp.gravity = Gravity.TOP;
            lp.setMargins(com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F), com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(40.0F), 0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F));
            bar.getView().setLayoutParams(lp);
            bar.getView().setBackground(null);
            layout.addView(banner.getRoot(), 0);
            // Tapping the banner opens the notification's intent URI with ACTION_VIEW.
            banner.getRoot().setOnClickListener(view -> openNotificationLink(event, view));
            bar.show();
        } catch (Exception e) {

        }
        // Removing the sticky event stops activities that register later from receiving it again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void openChat(V2TIMMessage message, View view) {
        Author friend = new Author();
        // sender ids may carry a "ttd" prefix before the numeric id
        if (message.getSender().startsWith("ttd")) {
            // Long.valueOf throws NumberFormatException for a non-numeric id, e.g. "ttd42" gives
            // 42 while "ttdx" throws.
            friend.setId(Long.valueOf(message.getSender().substring(3)));
        } else {
            friend.setId(Long.valueOf(message.getSender()));
        }
        friend.setNickname(message.getNickName());
        ChatActivity.start(this, friend);

    }

    /**
     * Each BaseActivity instance adds its own listener, so every instance not yet destroyed gets
     * its own callback for each new message.
     */
    public void registerMessageListener() {
        V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
        messageListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                // Destroyed activities show nothing, and only text messages produce a banner; all
                // other element types are ignored.
                if (BaseActivity.this.isDestroyed()) return;
                com.blankj.utilcode.util.AdaptScreenUtils.closeAdapt(getResources());
                if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    NotifyBannerBinding banner = NotifyBannerBinding.inflate(LayoutInflater.from(BaseActivity.this), null, false);
                    banner.titleText.setText(String.format("%s有新消息", v2TIMMessage.getNickName()));
                    banner.contentText.setText(v2TIMMessage.getTextElem().getText());

                    // The placeholder is used while loading; onResourceReady only fires when a
                    // bitmap is ready, so if the avatar never loads, no banner is shown.
                    RequestBuilder<Bitmap> res = Glide.with(BaseActivity.this).asBitmap().load(v2TIMMessage.getFaceUrl())
                            .placeholder(2131231078).fitCenter();
                    res.into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Checked again because the image loads asynchronously and the
                            // activity may be destroyed by then.
                            if (BaseActivity.this.isDestroyed()) return;
                            androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                            drawable.setCircular(true);
                            banner.iconView.setImageDrawable(drawable);

                            Snackbar bar = Snackbar.make(rootView, null, 3000);
                            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) bar.getView();
                            layout.setPadding(com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F), 0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F), 0);
                            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(bar.getView().getLayoutParams().width, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(75.0F));
                            lp.gravity = Gravity.TOP;
                            lp.setMargins(com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F), com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(40.0F), 0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(15.0F));
                            bar.getView().setLayoutParams(lp);
                            bar.getView().setBackground(null);
                            layout.addView(banner.getRoot(), 0);
                            // Tapping the banner opens a chat with the message's sender.
                            banner.getRoot().setOnClickListener(view -> openChat(v2TIMMessage, view));
                            bar.show();
                        }
                    });
                }
            }
        };
        messageManager.addAdvancedMsgListener(messageListener);
    }
}
