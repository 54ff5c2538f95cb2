package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The scanning overlay as the feature screens add it: its progress runs to 100 %, then it calls back once. */
@RunWith(RobolectricTestRunner.class)
public class RunningScanFragTest {

    @Test
    public void progressRunsToTheEndThenCallsBackOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger completed = new AtomicInteger();
        RunningScanFrag overlay = RunningScanFrag.Companion.newInstance(RunningScanFrag.Companion.getTYPE_JUNK());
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
}
