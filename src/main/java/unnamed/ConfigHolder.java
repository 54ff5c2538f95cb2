package unnamed;

/** Holds the installed {@link ConfigProvider}, if any. */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    private ConfigProvider provider;

    private ConfigHolder() {
    }

    public ConfigProvider getProvider() {
        return provider;
    }

    public void setProvider(ConfigProvider provider) {
        this.provider = provider;
    }
}
