package com.ralretro.gm.dress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: runs the main looper while the app waits on the
 * server stand-in, reads what a screen shows and saves a picture of it.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * The next activity the app started, waiting for it while the looper runs. The system's permission
     * requests (MainActivity asks at run time, at a moment of its own) are the system's, not a screen.
     */
    public static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    /** The user's start: the launcher, agree in the privacy dialog, then the main screen it opens. */
    public static com.ralretro.gm.dress.ui.activity.MainActivity agreeAndOpenMain() {
        return agreeAndStartMain().get();
    }

    /** As agreeAndOpenMain, with the main screen's controller (to pause and resume it). */
    public static org.robolectric.android.controller.ActivityController<com.ralretro.gm.dress.ui.activity.MainActivity> agreeAndStartMain() {
        newProcess();
        com.ralretro.gm.dress.ui.activity.SplashActivity splash =
                org.robolectric.Robolectric.buildActivity(com.ralretro.gm.dress.ui.activity.SplashActivity.class).setup().get();
        idleUntil(() -> dialog(splash, com.ralretro.gm.dress.ui.view.PrivacyDialog.TAG) != null);
        ((com.ralretro.gm.dress.ui.view.PrivacyDialog) dialog(splash, com.ralretro.gm.dress.ui.view.PrivacyDialog.TAG)).binding.btnAgree.performClick();
        return org.robolectric.Robolectric.buildActivity(com.ralretro.gm.dress.ui.activity.MainActivity.class, nextStartedActivity()).setup();
    }

    /** Opens the next activity the app started, as the system would, once its class is the given one. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent[] next = new Intent[1];
        boolean found = idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName()));
        return found ? org.robolectric.Robolectric.buildActivity(type, next[0]).setup().get() : null;
    }

    /** A first start: the splash, agree in its privacy dialog; the intent it goes on to (the main tabs, guest session). */
    public static Intent agreeAndStart() {
        try { // a fresh app process: no signed-in user left over from an earlier test in this JVM
            java.lang.reflect.Field instance = app.manager.UserManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.ralretro.gm.dress.manager.DressDatabase.instance = null; // nor the database of an earlier test's data folder
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        com.ralretro.gm.dress.ui.activity.SplashActivity splash =
                org.robolectric.Robolectric.buildActivity(com.ralretro.gm.dress.ui.activity.SplashActivity.class).setup().get();
        idleUntil(() -> dialog(splash, com.ralretro.gm.dress.ui.view.PrivacyDialog.TAG) != null);
        ((com.ralretro.gm.dress.ui.view.PrivacyDialog) dialog(splash, com.ralretro.gm.dress.ui.view.PrivacyDialog.TAG))
                .binding.btnAgree.performClick();
        return nextStartedActivity();
    }

    /** A start with the privacy consent already kept (MMKV agreePrivacy): the splash signs the guest in and opens the main tabs. */
    public static com.ralretro.gm.dress.ui.activity.MainActivity openMainAgreed() {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("agreePrivacy", true);
        org.robolectric.Robolectric.buildActivity(com.ralretro.gm.dress.ui.activity.SplashActivity.class).setup();
        return openStarted(com.ralretro.gm.dress.ui.activity.MainActivity.class);
    }

    /** What a new process of the app starts without: the signed-in user and sticky events of an earlier test in this JVM. */
    public static void newProcess() {
        app.manager.UserManager.getInstance().setUser(null);
        com.ralretro.gm.dress.manager.DressDatabase.instance = null;
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /** SMS login as the login screen hands over to it: the code screen for the phone, a code typed, submit; true once logged in. */
    public static boolean smsLogin(String phone) {
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), com.ralretro.gm.dress.ui.activity.SmsActivity.class).putExtra("data", phone);
        com.ralretro.gm.dress.ui.activity.SmsActivity screen =
                org.robolectric.Robolectric.buildActivity(com.ralretro.gm.dress.ui.activity.SmsActivity.class, sms).setup().get();
        screen.binding.etCode.setText("1234");
        screen.binding.btnSubmit.performClick();
        return idleUntil(() -> app.manager.UserManager.getInstance().isLoggedIn());
    }

    /** The first added fragment of the given class in the activity, nested ones included, if any. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, also when it shows a custom view (ToastUtils). */
    public static String latestToastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return toast.getView() == null || (text != null && !text.isEmpty()) ? text : String.join("", visibleOrNot(toast.getView()));
    }

    private static List<String> visibleOrNot(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleOrNot(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** True when the view shows, with a size and whole, inside its parents and its window. */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** The texts on screen in the dialog fragment's window. */
    public static List<String> dialogTexts(DialogFragment dialog) {
        return visibleTexts(dialog.getDialog().getWindow().getDecorView());
    }

    /** A finger put on the middle of the view and drawn dy pixels down (up when negative), then lifted. */
    public static void drag(View view, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Waits until no API call is in flight and the main looper is idle, so no answer reaches a later test. */
    public static void settle() {
        okhttp3.Dispatcher calls = app.network.secure.HttpClientHolder.getInstance().getClient().dispatcher();
        idleUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** WeChat's answer, sent as WeChat sends it to the app's entry screen (".wxapi." + entry), which is then opened. */
    public static void wechatAnswers(String entry, com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi." + entry;
        args.bundle = answer;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent sent = nextStartedActivity();
        try {
            org.robolectric.Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no " + sent.getComponent().getClassName());
        }
    }

    /** The dialog fragment shown by the activity under the given tag, if any. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    /** The texts of the text views under a view that are on screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints what the activity shows, and what its dialog shows over it. */
    public static void show(String name, Activity activity, Dialog dialog) {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + visibleTexts(root));
        save(name, root);
        if (dialog != null && dialog.getWindow() != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("== " + name + " dialog: " + visibleTexts(dialogRoot));
            save(name + "-dialog", dialogRoot);
        }
    }

    /** Draws the view into target/screens/NAME.png (Robolectric's native graphics). */
    public static void save(String name, View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("screenshot " + name + " failed: " + e);
        }
    }
}
