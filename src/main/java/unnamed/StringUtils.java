package unnamed;

import android.text.TextUtils;

public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
