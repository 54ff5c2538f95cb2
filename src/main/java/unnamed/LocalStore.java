package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 最近的广告收益记录，按广告 ID 保存，点击时取出。
 */
public class LocalStore {

    private static LocalStore instance;
    private final Map<String, String> events = new ConcurrentHashMap<>();

    public static synchronized LocalStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStore();
        }
        return instance;
    }

    public void storeEvent(Object event) {
        if (event instanceof EventRecord && ((EventRecord) event).getSeriesId() != null) {
            try {
                events.put(((EventRecord) event).getSeriesId(), ((EventRecord) event).toJson().toString());
            } catch (Exception ignored) {
            }
        }
    }

    public void removeEvent(String adId) {
        if (adId != null) {
            events.remove(adId);
        }
    }

    public String getValue(String adId) {
        return adId != null ? events.get(adId) : null;
    }
}
