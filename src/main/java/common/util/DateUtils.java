package common.util;

import com.blankj.utilcode.util.TimeUtils;

public class DateUtils {

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    /** How long ago the time was, e.g. "5分钟前". */
    public static String formatTimeSpan(long millis) {
        return TimeUtils.getFriendlyTimeSpanByNow(millis);
    }
}
