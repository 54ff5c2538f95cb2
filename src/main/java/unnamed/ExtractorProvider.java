package unnamed;

public interface ExtractorProvider {

    ExtractorSniffer createSniffer(AdController2 controller);
    AdCallback2 getSource();

    boolean matches(String sourceType, String sourceName);
}
