package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 事件上报：页面事件与广告收益记录交给 AppLog；收益记录也存入 ExperimentStore，供转化规则统计。
 */
public class EventTracker {

    private static EventTracker instance;
    private final Context context;

    private EventTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker(context);
        }
        return instance;
    }

    /** 上报一个事件，可带一个值 */
    public static void onEvent(Context context, String eventName, String value) {
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(value)) {
            params.putString("value", value);
        }
        AppLog.onEventV3(eventName, params);
    }

    /** 记录并上报一条收益记录 */
    public void track(Object event) {
        if (!(event instanceof EventRecord)) {
            return;
        }
        EventRecord record = (EventRecord) event;
        ExperimentStore.getInstance(context).insert(record);
        Bundle params = new Bundle();
        try {
            JSONObject json = record.toJson();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.putString(key, String.valueOf(json.get(key)));
            }
        } catch (Exception e) {
            Logger.error("EventTracker", "" + e);
        }
        AppLog.onEventV3(record.getEventName(), params);
    }
}
