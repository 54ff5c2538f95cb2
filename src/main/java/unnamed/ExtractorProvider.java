package unnamed;

public interface ExtractorProvider {

    AdCallback createSniffer(AdSource controller);
    AdCallback2 getSource();

    boolean matches(String sourceType, String sourceName);
}
