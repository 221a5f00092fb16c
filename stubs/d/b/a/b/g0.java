// Obfuscated name of com.blankj.utilcode.util.ThreadUtils: the short names the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public final class g0 {

    public static <T> void f(ThreadUtils.Task<T> task) {
        ThreadUtils.executeByCached(task);
    }

    public static <T> void g(ThreadUtils.Task<T> task, long delay, TimeUnit unit) {
        ThreadUtils.executeByCachedWithDelay(task, delay, unit);
    }

    public static <T> void h(ThreadUtils.Task<T> task) {
        ThreadUtils.executeByIo(task);
    }

    public static void n(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void o(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    /** ThreadUtils.SimpleTask under its short names: d runs in the background, i and h are told the outcome. */
    public abstract static class e_2<T> extends ThreadUtils.SimpleTask<T> {

        public abstract T d() throws Throwable;

        public abstract void i(T result);

        public abstract void h(Throwable t);

        @Override
        public T doInBackground() throws Throwable {
            return d();
        }

        @Override
        public void onSuccess(T result) {
            i(result);
        }

        @Override
        public void onFail(Throwable t) {
            h(t);
        }
    }
}
