package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The scanning overlay as the feature screens add it: its progress runs to 100 %, then it calls back once. */
@RunWith(RobolectricTestRunner.class)
public class RunningScanFragmentTest {

    @Test
    public void progressRunsToTheEndThenCallsBackOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger completed = new AtomicInteger();
        RunningScanFragment overlay = RunningScanFragment.Companion.newInstance(RunningScanFragment.Companion.getTYPE_JUNK());
        overlay.setOnScanCompleteListener(() -> {
            completed.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, overlay).commitNow();

        TextView progress = activity.findViewById(R.id.scan_progress);
        assertEquals("0%", progress.getText().toString());
        assertEquals(0, completed.get());

        for (int i = 0; i < 40 && completed.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertEquals("100%", progress.getText().toString());
        assertEquals(1, completed.get());
        assertEquals(activity.getString(R.string.pn), ((TextView) activity.findViewById(R.id.scan_title)).getText().toString());
    }

    /** A configured app (an interstitial unit in its remote ad config): the overlay's view is made again before the end. */
    @Test
    public void viewMadeAgainCallsBackOnceAfterTheAd() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try (ConfiguredInterstitial configured = new ConfiguredInterstitial(activity)) {
            AdManager.preloadInterstitial(activity);
            shadowOf(Looper.getMainLooper()).idle();
            AtomicInteger completed = new AtomicInteger();
            RunningScanFragment overlay = RunningScanFragment.Companion.newInstance(RunningScanFragment.Companion.getTYPE_JUNK());
            overlay.setOnScanCompleteListener(() -> {
                completed.incrementAndGet();
                return kotlin.Unit.INSTANCE;
            });
            FragmentManager fragments = activity.getSupportFragmentManager();
            fragments.beginTransaction().replace(android.R.id.content, overlay).commitNow();
            // its view goes and is made again before its progress has run
            fragments.beginTransaction().detach(overlay).commitNow();
            fragments.beginTransaction().attach(overlay).commitNow();

            // the ad shows at the new view's 100 %, and the callback follows it, once
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(20);
            }
            assertEquals("100%", ((TextView) activity.findViewById(R.id.scan_progress)).getText().toString());
            assertEquals(1, completed.get());
        }
    }
}
