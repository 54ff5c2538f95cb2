package unnamed;

/**
 * The app's hider of its own strings. The strings stay hidden: each call returns its argument unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String of(String s) {
        return s;
    }
}
