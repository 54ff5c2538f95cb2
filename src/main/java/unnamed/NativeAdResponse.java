package unnamed;

/**
 * 一次原生广告展示的收益。
 */
public class NativeAdResponse extends EventRecord {

    private final String adUnitName;
    private final String placement;

    public NativeAdResponse(String adType, double revenue, String adUnitName, String placement, String network,
                            String appVersion) {
        super(adType, revenue, network, appVersion);
        this.adUnitName = adUnitName;
        this.placement = placement;
    }

    public String getAdUnitName() { return adUnitName; }

    public double getRevenue() { return value; }

    public String getPlacement() { return placement; }
}
