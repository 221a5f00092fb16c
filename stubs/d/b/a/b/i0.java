// Obfuscated name of com.blankj.utilcode.util.TimeUtils: the short names the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public final class i0 {

    public static String a(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    public static boolean e(long millis) {
        return TimeUtils.isToday(millis);
    }

    public static String g(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
