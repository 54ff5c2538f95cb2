package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.jaldevex.sweep.master.app.file.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** All-files access (Android 11+): asked through an explanation and the settings page; the screen goes on or stops. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionHelperTest {
    private static final int OP_MANAGE_EXTERNAL_STORAGE = 92;

    private final List<Boolean> results = new ArrayList<>();
    private final StoragePermissionHelper.ResultCallback callback = new StoragePermissionHelper.ResultCallback() {
        @Override
        public void onResult(boolean success) {
            results.add(success);
        }
    };
    private Application app;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void setAllFilesAccess(boolean granted) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** The system's all-files access page, reached by the helper's settings intent. */
    private void installSettingsPage() {
        ComponentName page = new ComponentName("com.android.settings", "com.android.settings.AllFilesAccess");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(page);
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        filter.addDataScheme(StringDecoder.decode(""));
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(page, filter);
    }

    private Dialog explanation() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StoragePermissionHelper.PermissionDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void accessAlreadyHeldGoesOnAtOnce() {
        setAllFilesAccess(true);
        StoragePermissionHelper.requestAllFilesAccess(activity, callback);
        assertEquals(List.of(true), results);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantedInSettingsGoesOn() {
        setAllFilesAccess(false);
        installSettingsPage();
        StoragePermissionHelper.requestAllFilesAccess(activity, callback);
        explanation().findViewById(R.id.hm).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(app.getPackageName()), opened.getData());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(results.isEmpty());

        setAllFilesAccess(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(true), results);
        assertTrue(StoragePermissionHelper.hasAllFilesAccess(activity));
    }

    @Test
    public void backFromSettingsWithoutGrantStops() {
        setAllFilesAccess(false);
        installSettingsPage();
        StoragePermissionHelper.requestAllFilesAccess(activity, callback);
        explanation().findViewById(R.id.hm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        StoragePermissionHelper.cancelPendingCheck();
        assertEquals(List.of(false), results);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(false), results);
        // the screen and its fragment both pass the settings' result on: the check ended, nothing more is reported
        StoragePermissionHelper.cancelPendingCheck();
        assertEquals(List.of(false), results);
    }

    @Test
    public void screenGoneWhileInSettingsStopsOnce() {
        setAllFilesAccess(false);
        installSettingsPage();
        StoragePermissionHelper.requestAllFilesAccess(activity, callback);
        explanation().findViewById(R.id.hm).performClick();
        activity.finish();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(false), results);

        StoragePermissionHelper.cancelPendingCheck();
        assertEquals(List.of(false), results);
    }

    @Test
    public void cancelledExplanationStops() {
        setAllFilesAccess(false);
        StoragePermissionHelper.requestAllFilesAccess(activity, callback);
        Dialog dialog = explanation();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(List.of(false), results);
        assertTrue(!dialog.isShowing());
    }
}
