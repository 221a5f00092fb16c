// Stands in for com.blankj.utilcode.util.ThreadUtils under the obfuscated package: the short names the code calls.
package d.b.a.b;

import java.util.concurrent.TimeUnit;

public final class ThreadUtils {

    public static <T> void g(SimpleTask<T> task, long delay, TimeUnit unit) {
        g0.g(task, delay, unit);
    }

    /** The same task type as g0.e_2. */
    public abstract static class SimpleTask<T> extends g0.e_2<T> {
    }
}
