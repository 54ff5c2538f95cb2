package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.jaldevex.file.utils.ATTUtil;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the screens rest on: sizes for people, flags, settings under shared keys, background work, access checks. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void sizesUse1024BasedUnitsAndRoundHalfUpToTwoDecimals() {
        assertEquals("0 B", SizeFormatter.format(0));
        assertEquals("1023 B", SizeFormatter.format(1023));
        assertEquals("1 KB", SizeFormatter.format(1024));
        assertEquals("1.01 KB", SizeFormatter.format(1034));
        assertEquals("1.5 MB", SizeFormatter.format(3L << 19));
        assertEquals("2 GB", SizeFormatter.format(2L << 30));
        assertEquals("1024 TB", SizeFormatter.format(1L << 50));
        assertArrayEquals(new String[]{"1.5", "MB"}, SizeFormatter.formatParts(3L << 19));
        assertEquals(33, SizeFormatter.percentOf(1, 3));
        assertEquals(0, SizeFormatter.percentOf(1, 0));
    }

    @Test
    public void flagsAreOnWhileNoConfigProviderIsInstalled() {
        assertTrue(FeatureFlags.isEnabled(StringDecoder.decode("")));
        assertTrue(ATTUtil.isAttEnabledDefault());
        assertFalse(ATTUtil.isAttributionReady());
    }

    @Test
    public void settingsReadTheDefaultForAMissingKeyOrAValueOfAnotherType() {
        PrefsManager prefs = PrefsManager.getInstance();
        assertEquals(7, prefs.getInt("missing", 7));
        assertTrue(SettingsManager.load("missing"));
        String shared = StringDecoder.decode("");
        prefs.putString(shared, "2024-05-01");
        assertTrue(prefs.getBoolean(shared, true));
        assertEquals(3, prefs.getInt(shared, 3));
        assertEquals(9L, Prefs.getLong(shared, 9L));
        assertEquals("2024-05-01", prefs.getString(shared, ""));
    }

    @Test
    public void aBackgroundTaskRunsOffTheMainThreadAndDeliversOnIt() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> receiver = new AtomicReference<>();
        BackgroundTask.create(emitter -> {
            worker.set(Thread.currentThread());
            emitter.onNext(1);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(value -> receiver.set(Thread.currentThread()));
        for (int i = 0; i < 200 && receiver.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper().getThread(), receiver.get());
    }

    @Test
    public void aLazySetAskedWhileItIsStillFillingWaitsForEveryInstance() throws Exception {
        CountDownLatch entered = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        InstanceProvider<String> slow = () -> {
            entered.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "instance";
        };
        LazySetProvider<String> set = new LazySetProvider<>(Collections.singleton(slow));
        new Thread(set::get).start();
        entered.await();

        FutureTask<Set<String>> second = new FutureTask<>(() -> new HashSet<>(set.get()));
        Thread secondThread = new Thread(second);
        secondThread.start();
        while (!second.isDone() && secondThread.getState() != Thread.State.BLOCKED) {
            Thread.sleep(1);
        }
        release.countDown();
        assertEquals(Collections.singleton("instance"), second.get());
    }

    @Test
    public void notificationAccessIsWhatSettingsListsAsEnabledListeners() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(NotificationAccess.isEnabled(context));
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.jaldevex.file.app.service.NotificationListener");
        assertTrue(NotificationAccess.isEnabled(context));
    }
}
