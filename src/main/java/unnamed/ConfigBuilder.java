/*
 * Declares an abstract builder derived from BaseType whose setters for options, an enabled flag
 * and a listener each return a ConfigBuilder, so calls can be chained.
 */
package unnamed;

public abstract class ConfigBuilder extends BaseType {
    private ConfigBuilder() {
        super(null);
    }

    // The marker argument only selects this public constructor.
    public ConfigBuilder(ConstructorMarker marker) {
        // Delegates to the private constructor, which passes null to the BaseType constructor.
        this();
    }

    public abstract ConfigBuilder setOptions(ConfigOptions options);

    public abstract ConfigBuilder setEnabled(boolean enabled);

    public abstract ConfigBuilder setListener(ConfigListener listener);

    @Override
    public final ConfigBuilder self() {
        return this;
    }
}
