package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Byte counts for people: 1024-based units, at most two decimals, rounded half up ("1.5 MB", "2 GB"). */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    /** The number and the unit apart: {"1.5", "MB"}. */
    public static String[] formatParts(long bytes) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        DecimalFormat format = new DecimalFormat("#.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return new String[]{format.format(value), UNITS[unit]};
    }

    public static String format(long bytes) {
        String[] parts = formatParts(bytes);
        return parts[0] + " " + parts[1];
    }

    /** {@code part} as a whole percentage of {@code total}, 0 when the total is unknown. */
    public static int percentOf(long part, long total) {
        return total <= 0 ? 0 : (int) (part * 100 / total);
    }

    public static String getAvailableMemory(ActivityManager.MemoryInfo info) {
        return format(info.availMem);
    }

    /** The memory in use. */
    public static String formatMemory(Context context, ActivityManager.MemoryInfo info) {
        return info == null ? "" : format(info.totalMem - info.availMem);
    }
}
