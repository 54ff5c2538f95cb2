package unnamed;

/**
 * The app's hider of its own strings under an obfuscated name. The strings stay hidden: it returns its argument unchanged.
 */
public final class gn4 {

    private gn4() {
    }

    public static String l1ili1l1il1il1il1i(String s) {
        return s;
    }
}
