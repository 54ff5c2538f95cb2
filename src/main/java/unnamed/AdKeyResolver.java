package unnamed;

import android.content.Context;

/**
 * 广告位标识到广告配置键的解析：键即广告位标识。
 */
public class AdKeyResolver {

    private static AdKeyResolver instance;

    public static synchronized AdKeyResolver getInstance(Context context) {
        if (instance == null) {
            instance = new AdKeyResolver();
        }
        return instance;
    }

    public String resolveKey(String position, boolean create) {
        return position;
    }

    public void release() {
    }

    public void trackAdEvent(String eventName) {
    }
}
