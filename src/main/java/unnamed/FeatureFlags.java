package unnamed;

/**
 * Remote feature switches: what the installed config provider allows ({@link ConfigResolver#isAllowed}), on while no
 * provider is installed.
 */
public class FeatureFlags {

    public static boolean isEnabled(String key) {
        return ConfigResolver.isAllowed(key);
    }
}
