package unnamed;

/** Remote feature switches: see {@link FeatureFlags}. */
public final class FeatureSwitch extends FeatureFlags {
}
