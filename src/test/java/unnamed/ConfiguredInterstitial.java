package unnamed;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

/**
 * A configured app: its remote ad config (an asset of the app) holds an interstitial unit and the MAX SDK key. Closing
 * it puts the config back and forgets the units loaded meanwhile.
 */
final class ConfiguredInterstitial implements AutoCloseable {
    private final Context context;
    private final Field source;
    private final Object before;

    ConfiguredInterstitial(Context context) throws Exception {
        this.context = context;
        AdConfig interstitial = new AdConfig();
        interstitial.setId(AdManager.FORMAT_INTERSTITIAL);
        interstitial.setType(StringDecoder.decode(""));
        interstitial.setContent(StringDecoder.decode(""));
        interstitial.setPlacement("interstitial-1");
        AdConfigStore remote = new AdConfigStore();
        remote.setConfigs(Collections.singletonList(interstitial));
        remote.setSecondaryMappings(Collections.singletonMap("", Collections.singletonMap("", "test-sdk-key")));
        source = AdIdentity.class.getDeclaredField("remoteSource");
        source.setAccessible(true);
        before = source.get(AdIdentity.getInstance(context));
        source.set(AdIdentity.getInstance(context), remote);
    }

    @Override
    public void close() throws Exception {
        source.set(AdIdentity.getInstance(context), before);
        Field table = AdManager.class.getDeclaredField("adUnits");
        table.setAccessible(true);
        ((Map<?, ?>) table.get(AdManager.getInstance(context))).clear();
    }
}
