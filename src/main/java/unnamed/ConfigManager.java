package unnamed;

/** The app's flags that screens set and read: the settings of {@link PrefsManager}. */
public final class ConfigManager extends PrefsManager {

    private ConfigManager() {
    }
}
