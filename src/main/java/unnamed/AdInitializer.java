package unnamed;

import android.content.Context;

/**
 * 初始化广告配置与广告 SDK（AppLovin MAX；TradPlus 在其广告源创建时初始化）。
 */
public class AdInitializer {

    private static AdInitializer instance;
    private final Context context;

    private AdInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new AdInitializer(context);
        }
        return instance;
    }

    public void initialize() {
        AdIdentity.getInstance(context);
        MaxAdsAdapter.initialize(context);
    }
}
