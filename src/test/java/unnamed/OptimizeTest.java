package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.arrange.go.activity.JMOptimizeActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** The one-tap optimize screen scans the storage for junk, lists it with its total, and deletes exactly it. */
@RunWith(RobolectricTestRunner.class)
public class OptimizeTest {

    private Application app;
    private File storage;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        // the all-files access that the screen asks for is granted (on the device's storage, which Robolectric lists empty)
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private File file(String path, int bytes) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Runs the main looper (and lets the scan's and the clean's background work go on) until {@code done}. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen as MainActivity starts it from a shortcut or a notification. */
    private ActivityController<JMOptimizeActivity> start() {
        Intent intent = new Intent();
        intent.setClass(app, JMOptimizeActivity.class);
        intent.putExtra(StringDecoder.decode(""), "");
        intent.putExtra(StringDecoder.decode(""), "");
        return Robolectric.buildActivity(JMOptimizeActivity.class, intent).setup();
    }

    @Test
    public void scansListsAndCleansTheJunk() throws Exception {
        List<File> junk = Arrays.asList(file("Download/old.apk", 3000), file("logs/app.log", 200),
                file("Documents/x.tmp", 50), file("DCIM/.thumbnails/t1.jpg", 700),
                new File(storage, "Android/data/com.gone.app"),
                file("Android/data/" + app.getPackageName() + "/cache/c.bin", 400));
        junk.get(4).mkdirs();
        List<File> kept = Arrays.asList(file("Download/keep.txt", 100), file("DCIM/photo.jpg", 900),
                file("Android/data/" + app.getPackageName() + "/files/data.log.txt", 80));
        long total = 0;
        for (File f : junk) total += StorageCleaner.INSTANCE.sizeOf(f);

        JMOptimizeActivity activity = start().get();
        runUntil(() -> fragment(activity) instanceof ResultFragment
                && ((ListView) activity.findViewById(R.id.result_list)).getAdapter() != null);

        ListAdapter list = ((ListView) activity.findViewById(R.id.result_list)).getAdapter();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) listed.add((String) list.getItem(i));
        HashSet<String> expected = new HashSet<>();
        for (File f : junk) expected.add(f.getPath());
        assertEquals(expected, new HashSet<>(listed));
        assertEquals(listed.size(), expected.size());
        assertEquals(app.getString(R.string.optimize_found, SizeFormatter.format(total)),
                ((TextView) activity.findViewById(R.id.result_total)).getText().toString());

        activity.findViewById(R.id.result_clean).performClick();
        TextView result = activity.findViewById(R.id.result_text);
        runUntil(() -> result.getText().length() > 0);
        assertEquals(app.getString(R.string.clean_result, SizeFormatter.format(total)), result.getText().toString());
        for (File f : junk) assertFalse(f.getPath(), f.exists());
        for (File f : kept) assertTrue(f.getPath(), f.exists());
    }

    @Test
    public void scanOfStorageWithoutJunkEndsOnItsOwn() throws Exception {
        file("Download/keep.txt", 100);
        new File(storage, "Android/data/" + app.getPackageName()).mkdirs();
        JMOptimizeActivity activity = start().get();
        runUntil(activity::isFinishing);
        assertFalse(fragment(activity) instanceof ResultFragment);
    }

    @Test
    public void permissionGrantedInTheSettingsScansInTheSameScreen() throws Exception {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        File apk = file("Download/old.apk", 3000);
        ActivityController<JMOptimizeActivity> controller = start();
        JMOptimizeActivity activity = controller.get();
        // the permission dialog's confirm: the access is granted in the system's settings
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowDialog.getLatestDialog().findViewById(R.id.hm).performClick();

        // the screen brings its own copy back to the front, and scans when it is resumed
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(JMOptimizeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        controller.pause().resume();
        runUntil(() -> fragment(activity) instanceof ResultFragment
                && ((ListView) activity.findViewById(R.id.result_list)).getAdapter() != null);
        assertEquals(apk.getPath(), ((ListView) activity.findViewById(R.id.result_list)).getAdapter().getItem(0));
    }

    /**
     * A second scan request while the cleaners are still reporting is handed every item found before it; a request
     * after the scan's end scans again.
     */
    @Test
    public void aSecondScanRequestGetsTheItemsFoundSoFarAndALaterOneScansAgain() throws Exception {
        file("Download/old.apk", 3000);
        CountDownLatch release = new CountDownLatch(1);
        // the cleaners that walk the whole storage stay in its Download folder until the second request is handled
        CleanDataRepository.startScan(app, path -> {
            if (path.endsWith("/Download")) await(release, 10000);
            return Unit.INSTANCE;
        }, event -> Unit.INSTANCE);
        int others = ScanRoots.INSTANCE.roots().size() - 3;
        runUntil(() -> CleanDataRepository.INSTANCE.getScannedItems().size() == others);
        List<ScanItem> found = new ArrayList<>(CleanDataRepository.INSTANCE.getScannedItems());
        List<ScanItem> handed = Collections.synchronizedList(new ArrayList<>());
        // the second request's screen handles its first item while those cleaners report theirs, to the scan's end
        CleanDataRepository.startScan(app, path -> Unit.INSTANCE, event -> {
            handed.add(event.getItem());
            for (int i = 0; handed.size() == 1 && i < 100 && CleanDataRepository.INSTANCE.getScannedItems().size() < others + 3; i++) {
                release.countDown();
                await(new CountDownLatch(1), 50);
            }
            return Unit.INSTANCE;
        });
        runUntil(() -> CleanDataRepository.INSTANCE.getScannedItems().size() == others + 3 && handed.containsAll(found));

        File late = file("Download/late.log", 10);
        List<ScanItem> later = Collections.synchronizedList(new ArrayList<>());
        CleanDataRepository.startScan(app, path -> Unit.INSTANCE, event -> {
            later.add(event.getItem());
            return Unit.INSTANCE;
        });
        runUntil(() -> later.size() == others + 3);
        List<String> junk = new ArrayList<>();
        for (ScanItem item : later) junk.addAll(item.getFiles());
        assertTrue(junk.contains(late.getPath()));
    }

    private static void await(CountDownLatch latch, long millis) {
        try {
            latch.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void interstitialReadyAtTheScansEndShowsAndTheResultFollows() throws Exception {
        file("Download/old.apk", 3000);
        try (ConfiguredInterstitial configured = new ConfiguredInterstitial(app)) {
            // loaded before the screen opens: under the hidden names the screen's native ad shares the unit, and its
            // load, started first, keeps the screen's own preload waiting
            AdManager.preloadInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AdManager.getInstance(app).isInterstitialReady(AdManager.FORMAT_INTERSTITIAL));
            // the ad shows (its display asks for the next one) and reports closed: the result follows
            JMOptimizeActivity activity = start().get();
            runUntil(() -> fragment(activity) instanceof ResultFragment);
        }
    }

    private static Fragment fragment(JMOptimizeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.android.arrange.R.id.fragment_container);
    }
}
