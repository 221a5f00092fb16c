/*
 * Formats timestamps and durations for display: a date shows only its time when it falls today,
 * and a duration becomes days plus zero-padded hours, minutes and seconds.
 */
package app.network.secure;

import com.blankj.utilcode.util.TimeUtils;

public class TimeFormatter {

    public static String formatDate(long time) {
        if (TimeUtils.isToday(time)) {
            return TimeUtils.millis2String(time, "HH:mm");
        }

        return TimeUtils.millis2String(time, "yyyy-MM-dd");
    }

    public static String formatDuration(long ms) {
        // Each unit comes from the remainder left by the larger ones: 90061000 ms is 1 day, 1
        // hour, 1 minute and 1 second, printed as "1天01:01:01"; days are not padded.
        long d = (ms / (1000L * 3600L * 24L));
        long h = (ms % (1000L * 3600L * 24L)) / (1000L * 3600L);
        long m = ((ms % (1000L * 3600L * 24L)) % (1000L * 3600L)) / (1000L * 60L);
        long s = (((ms % (1000L * 3600L * 24L)) % (1000L * 3600L)) % (1000L * 60L)) / 1000L;

        StringBuilder sb = new StringBuilder();
        sb.append(d);
        sb.append("天");

        if (h < 10) {
            sb.append("0");
        }
        sb.append(h);
        sb.append(":");
        if (m < 10) {
            sb.append("0");
        }
        sb.append(m);
        sb.append(":");
        if (s < 10) {
            sb.append("0");
        }
        sb.append(s);

        return sb.toString();
    }
}
