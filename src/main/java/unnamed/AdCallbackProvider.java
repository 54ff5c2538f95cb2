package unnamed;

public interface AdCallbackProvider {

    AdCallback getLoadCallback(AdSource source);
    AdSlotCallback getSlotCallback();

    boolean matches(String sourceType, String sourceName);
}
