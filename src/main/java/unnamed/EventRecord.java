package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 一条广告收益记录：事件名与金额，存入 ExperimentStore，也交给分析。
 */
public class EventRecord extends TimedEvent {

    private final String recordId = UUID.randomUUID().toString();
    protected String eventName;
    protected double value;
    protected String platform;
    protected String appVersion;
    protected String adId;

    public EventRecord(String eventName, double value, String platform, String appVersion) {
        this.eventName = eventName;
        this.value = value;
        this.platform = platform;
        this.appVersion = appVersion;
    }

    public void setAdId(String adId) { this.adId = adId; }

    public String getRecordId() { return recordId; }

    public String getSeriesGroup() { return platform; }

    public String getSeriesId() { return adId; }

    public int getCount() { return 1; }

    public String getEventParam() { return adId; }

    public String getAndroidId() { return null; }

    public double getValue() { return value; }

    public String getPlatform() { return platform; }

    public String getAppVersion() { return appVersion; }

    public int getAppVersionCode() { return 0; }

    public String getOsVersion() { return Build.VERSION.RELEASE; }

    @Override
    public String getEventName() { return eventName; }

    @Override
    public boolean isValid() { return value >= 0; }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("event", eventName);
        json.put("value", value);
        json.put("platform", platform);
        json.put("app_version", appVersion);
        json.put("ad_id", adId);
        return json;
    }
}
