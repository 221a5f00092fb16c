package app.network.secure;

import d.b.a.b.i0;

public class TimeFormatter {

    public static String formatDate(long time) {
        if (i0.e(time)) {
            return i0.g(time, "HH:mm");
        }

        return i0.g(time, "yyyy-MM-dd");
    }

    public static String formatDuration(long ms) {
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
