package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.bytedance.applog.AppLog;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Ads load through the app's glue (AdUnit over the AppLovin MAX and TradPlus providers) and show in the app's
 * layouts; their impressions' revenue and the screens' events reach the analytics stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AdGlueTest {

    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    private final AdCallback recorder = new AdCallback() {
        @Override
        public void onAdLoaded(String position, String source) { events.add("loaded"); }

        @Override
        public void onError(String position, String message) { events.add("error " + message); }

        @Override
        public void onAdImpression(String position, String source) { events.add("impression"); }

        @Override
        public void onAdShown(String position, String source, String adType) { events.add("shown"); }

        @Override
        public void onAdClosed(String position, String source) { events.add("closed"); }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // as at the app's start: the foreground activity is tracked, and the MAX SDK key is stored where the glue reads it
        CurrentActivityTracker.getCurrentActivity(app);
        AppUtils.putStringPref(app, StringDecoder.decode(""), "test-sdk-key");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** A unit whose type and source are the ones the glue's (hidden) names stand for. */
    private static AdConfig config() {
        AdConfig config = new AdConfig();
        config.setId("home");
        config.setType(StringDecoder.decode(""));
        config.setContent(StringDecoder.decode(""));
        config.setName("unit");
        config.setPlacement("placement-1");
        config.setUrl("app-key");
        return config;
    }

    private AdUnit unit() {
        AdUnit unit = new AdUnit(activity);
        unit.setRequest(config());
        unit.init();
        unit.setListener(recorder);
        return unit;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppLog.Event lastLogged() {
        List<AppLog.Event> logged = AppLog.getEvents();
        return logged.get(logged.size() - 1);
    }

    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdShowsItsTitleAndCallToActionInTheAppLayoutAndReportsItsRevenue() {
        List<Map<String, ?>> impressions = new ArrayList<>();
        AdRevenueTracker.INSTANCE.setListener(impressions::add);
        AdUnit unit = unit();
        AdRequestParams params = new AdRequestParams(new NativeAdConfig(1));
        unit.onResponse(params);
        idle();
        assertTrue(unit.canDisplayBanner());

        unit.showInContainer(container, params);
        assertEquals(Arrays.asList("loaded", "impression", "shown"), events);
        assertEquals(MaxAd.TITLE, text(R.id.resource_id_slot_g));
        assertEquals(MaxAd.CALL_TO_ACTION, text(R.id.resource_id_slot_base));
        assertEquals(String.valueOf(MaxAd.REVENUE), lastLogged().params.getString("value"));
        assertEquals(1, impressions.size());
        assertEquals(MaxAd.REVENUE, (Double) impressions.get(0).get("ecpm"), 0);
    }

    @Test
    public void bannerLoadsAndShowsInTheContainer() {
        MaxAdsAdapter banner = new MaxAdsAdapter();
        banner.init(activity, config());
        banner.loadBannerAd(1000);
        idle();
        assertTrue(banner.hasBannerAd());

        int logged = AppLog.getEvents().size();
        banner.showAd(container);
        assertTrue(container.getChildAt(0) instanceof MaxAdView);
        TextView title = (TextView) ((MaxAdView) container.getChildAt(0)).getChildAt(1);
        assertEquals(MaxAd.TITLE, title.getText().toString());
        assertEquals(logged + 1, AppLog.getEvents().size());
    }

    @Test
    public void interstitialReportsShownThenClosed() {
        AdUnit unit = unit();
        unit.displayInActivity(activity);
        idle();
        assertTrue(unit.isLoaded());

        unit.checkAd("home");
        idle();
        assertEquals(Arrays.asList("loaded", "impression", "shown", "closed"), events);
    }

    @Test
    public void tradPlusNativeAdShowsInItsLayoutAndReportsItsRevenue() {
        TradPlusAdapter tradPlus = new TradPlusAdapter();
        tradPlus.init(activity, config());
        NativeAdConfig layout = new NativeAdConfig(1);
        tradPlus.loadNativeAd(layout);
        idle();
        assertTrue(tradPlus.hasNativeAd());

        tradPlus.renderNativeAd(container, layout);
        assertEquals("Test ad", text(R.id.native_ad_title));
        assertEquals("Open", text(R.id.native_ad_call_to_action));
        assertEquals("2.0", lastLogged().params.getString("value"));
    }

    @Test
    public void screenEventsReachTheAnalyticsLog() {
        Tracker.INSTANCE.trackPage(activity, "result");
        assertEquals("result", lastLogged().name);
        Analytics.logEvent(activity, "clean", "42");
        assertEquals("clean", lastLogged().name);
        assertEquals("42", lastLogged().params.getString("value"));
    }
}
