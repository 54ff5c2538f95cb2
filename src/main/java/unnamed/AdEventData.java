package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次展示的收益（TradPlus 报告的 eCPM）。
 */
public class AdEventData extends EventRecord {

    private final String placement;
    private final String name;
    private final String unitId;
    private final String precision;
    private final String sceneId;

    public AdEventData(String adType, double ecpm, String placement, String format, String name, String appVersion,
                       String source, String unitId, String precision, String sceneId) {
        super(adType, ecpm, source, appVersion);
        this.placement = placement;
        this.name = name;
        this.unitId = unitId;
        this.precision = precision;
        this.sceneId = sceneId;
    }

    public String getAdUnitName() { return name; }

    public double getRevenue() { return value; }

    public String getPlacement() { return placement; }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("placement", placement).put("unit_id", unitId).put("precision", precision)
                .put("scene_id", sceneId);
    }
}
