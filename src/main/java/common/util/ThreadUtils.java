package common.util;

import java.util.concurrent.TimeUnit;

/**
 * Delayed work: a task in the background, or a runnable on the main thread.
 */
public class ThreadUtils {

    public static <T> void executeDelayed(BackgroundTask<T> task, long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.executeByCachedWithDelay(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    public abstract static class BackgroundTask<T> extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<T> {
    }
}
