package unnamed;

/**
 * The app's hider of its own strings and keys. They stay hidden: each call returns its argument unchanged.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }
}
