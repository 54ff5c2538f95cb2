package unnamed;

/** Remote feature switches: see {@link FeatureFlags}. */
public final class FlagUtils extends FeatureFlags {
}
