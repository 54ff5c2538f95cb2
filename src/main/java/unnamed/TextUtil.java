package unnamed;

import java.util.Locale;

public final class TextUtil {

    private TextUtil() {
    }

    /** An extension as the types compare it: lower case, "" for none. */
    public static String normalize(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
