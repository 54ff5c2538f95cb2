package unnamed;

/** The reminder switches of the settings screen, on unless turned off. */
public final class SettingsManager {

    private SettingsManager() {
    }

    public static Boolean load(String key) {
        return PrefsManager.getInstance().getBoolean(key, true);
    }

    public static void save(String key, Boolean value) {
        PrefsManager.getInstance().putBoolean(key, value);
    }
}
