package unnamed;

/** Caps the splash ad of a launch from a notification to one a day. */
public final class ConsentUtils {
    private static final String KEY_SHOWN = "splash_ad_shown";

    private ConsentUtils() {
    }

    /** Whether that ad may show: not shown yet today. */
    public static boolean isAllowed() {
        return !PreferenceStore.getInstance().getDatedBoolean(KEY_SHOWN, false);
    }

    public static void recordShown() {
        PreferenceStore.getInstance().putDatedBoolean(KEY_SHOWN, true);
    }
}
