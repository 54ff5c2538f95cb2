package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次展示的收益（AppLovin MAX 报告的）。
 */
public class AdRevenueEvent extends EventRecord {

    private final String adUnitId;
    private final String format;
    private final String defaultId;
    private final String networkPlacement;
    private final String precision;
    private final String placement;
    private String countryCode;

    public AdRevenueEvent(String adType, double revenue, String adUnitId, String format, String defaultId,
                          String appVersion, String network, String networkPlacement, String precision, String adId) {
        super(adType, revenue, network, appVersion);
        this.adUnitId = adUnitId;
        this.format = format;
        this.defaultId = defaultId;
        this.networkPlacement = networkPlacement;
        this.precision = precision;
        this.placement = adId;
        setAdId(adId);
    }

    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    public String getAdUnitName() { return defaultId; }

    public double getRevenue() { return value; }

    public String getPlacement() { return placement; }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("ad_unit_id", adUnitId).put("format", format).put("network_placement", networkPlacement)
                .put("precision", precision).put("country", countryCode);
    }
}
