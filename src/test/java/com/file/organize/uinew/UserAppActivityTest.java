package com.file.organize.uinew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.FileTestSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The installed-apps list shows the launchable user apps, sorts them, and reloads on a package broadcast. */
@RunWith(RobolectricTestRunner.class)
public class UserAppActivityTest {

    private static final long YEAR = 365L * 24 * 3600 * 1000;

    @Test
    public void listsSortsAndRefreshesTheInstalledApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String self = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
        install(app, "b.app", "Beta", 50 * YEAR, 300_000);
        install(app, "a.app", "Alpha", 52 * YEAR, 100_000);
        install(app, "c.app", "Gamma", 51 * YEAR, 200_000);

        UserAppActivity activity = Robolectric.buildActivity(UserAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.app_recycler_view);
        // newest install first; this app (installed at 0) last
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta", self), rows(list, 4));

        sort(activity, R.id.sort_name, R.id.sort_asc);
        assertEquals(Arrays.asList("Alpha", "Beta", self, "Gamma"), rows(list, 4));
        sort(activity, R.id.sort_size, R.id.sort_desc);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha", self), rows(list, 4));
        // the date is the last update: each app was updated a year after it was installed, this app never
        sort(activity, R.id.sort_date, R.id.sort_asc);
        assertEquals(Arrays.asList(self, "Beta", "Gamma", "Alpha"), rows(list, 4));

        activity.findViewById(R.id.iv_layout_toggle).performClick();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        // the package actions and the data scheme are hidden strings: the broadcast they leave is "" on ":d.app"
        install(app, "d.app", "Delta", 40 * YEAR, 0);
        app.sendBroadcast(new Intent("", Uri.fromParts("", "d.app", null)));
        assertEquals(Arrays.asList(self, "Delta", "Beta", "Gamma", "Alpha"), rows(list, 5));
    }

    private static void sort(UserAppActivity activity, int optionId, int directionId) {
        activity.findViewById(R.id.iv_sort).performClick();
        FileTestSteps.pickSort(optionId, directionId);
    }

    private static void install(Application app, String packageName, String label, long installed, long bytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installed;
        info.lastUpdateTime = installed + YEAR;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        StorageStats stats = new StorageStats();
        stats.codeBytes = bytes;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    private static List<String> rows(RecyclerView list, int count) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.size() != count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            names.clear();
            for (int row = 0; row < list.getChildCount(); row++) {
                names.add(((TextView) list.getChildAt(row).findViewById(R.id.app_name)).getText().toString());
            }
        }
        return names;
    }
}
