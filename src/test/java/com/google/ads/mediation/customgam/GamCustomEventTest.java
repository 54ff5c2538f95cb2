package com.google.ads.mediation.customgam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

/** Each GAM custom-event adapter, loaded as Google Mobile Ads loads it, delivers its ad to the mediation callback. */
@RunWith(RobolectricTestRunner.class)
public class GamCustomEventTest {

    private Activity activity;
    private Adapter adapter;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = GmaHost.adapter(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerIsDeliveredCountsItsImpressionAndStillReportsClicksAfterTheUserCameBackFromOne() {
        GmaHost.Delivery<MediationBannerAd, MediationBannerAdCallback> delivery = new GmaHost.Delivery<>();
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, GmaHost.serverParameters("/6499/banner"),
                AdSize.BANNER), delivery);
        idle();

        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        slot.addView(delivery.ad.getView());
        TextView title = (TextView) ((ViewGroup) delivery.ad.getView()).getChildAt(0);
        assertEquals(NativeAd.TITLE, title.getText().toString());
        assertEquals(Arrays.asList("impression"), delivery.events);

        // as the SDK calls the banner's listener: a click opens the ad, the user comes back, then clicks again
        GamCustomBanner banner = (GamCustomBanner) delivery.ad;
        banner.onAdClicked();
        banner.onAdOpened();
        banner.onAdClosed();
        banner.onAdClicked();
        assertEquals(Arrays.asList("impression", "clicked", "opened", "closed", "clicked"), delivery.events);
    }

    @Test
    public void interstitialIsDeliveredThenShownAndClosed() {
        GmaHost.Delivery<MediationInterstitialAd, MediationInterstitialAdCallback> delivery = new GmaHost.Delivery<>();
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity,
                GmaHost.serverParameters("/6499/interstitial")), delivery);
        idle();

        delivery.ad.showAd(activity);
        idle();
        assertEquals(Arrays.asList("opened", "impression", "closed"), delivery.events);
    }

    @Test
    public void nativeAdIsDeliveredAsAMapperWithItsTextsAndKeepsEveryViewOfTheLayoutItTracks() {
        GmaHost.Delivery<UnifiedNativeAdMapper, MediationNativeAdCallback> delivery = new GmaHost.Delivery<>();
        adapter.loadNativeAd(new MediationNativeAdConfiguration(activity, GmaHost.serverParameters("/6499/native"),
                new NativeAdOptions()), delivery);
        idle();

        assertEquals(NativeAd.TITLE, delivery.ad.getHeadline());
        assertEquals(NativeAd.CALL_TO_ACTION, delivery.ad.getCallToAction());
        assertEquals(1, delivery.ad.getImages().size());
        assertTrue(delivery.events.isEmpty());

        FrameLayout layout = new FrameLayout(activity);
        layout.addView(new TextView(activity));
        layout.addView(new TextView(activity));
        delivery.ad.trackViews(layout, new HashMap<>(), new HashMap<>());
        assertEquals(1, layout.getChildCount());
        assertEquals(2, ((ViewGroup) layout.getChildAt(0)).getChildCount());
    }

    @Test
    public void nativeAdWithoutAnIconIsMappedWithoutOne() {
        GamNativeAdMapper mapper = new GamNativeAdMapper(activity, new NativeAd() {
            @Override
            public Image getIcon() {
                return null;
            }
        });
        assertEquals(NativeAd.TITLE, mapper.getHeadline());
        assertNull(mapper.getIcon());
    }

    @Test
    public void rewardedAdIsDeliveredAndItsRewardReachesTheCallback() {
        GmaHost.Delivery<MediationRewardedAd, MediationRewardedAdCallback> delivery = new GmaHost.Delivery<>();
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity,
                GmaHost.serverParameters("/6499/rewarded")), delivery);
        idle();

        delivery.ad.showAd(activity);
        idle();
        assertTrue(delivery.events.toString(), delivery.events.contains("reward 1"));
        assertEquals("closed", delivery.events.get(delivery.events.size() - 1));
    }

    @Test
    public void anAdUnitMissingFromTheServerParametersIsRefused() {
        GmaHost.Delivery<MediationInterstitialAd, MediationInterstitialAdCallback> delivery = new GmaHost.Delivery<>();
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, new Bundle()), delivery);
        idle();
        assertEquals(null, delivery.ad);
        assertEquals(1, delivery.events.size());
    }
}
