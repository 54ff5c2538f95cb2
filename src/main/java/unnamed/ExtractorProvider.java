/*
 * Supplies a load callback for a source and a slot callback, and tests a source type and name.
 */
package unnamed;

public interface ExtractorProvider {

    AdCallback getLoadCallback(AdSource source);
    AdSlotCallback getSlotCallback();

    boolean matches(String sourceType, String sourceName);
}
