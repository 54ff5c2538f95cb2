package com.jaldevex.file.app.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app manager lists the installed apps with their sizes, sorts them, and asks to uninstall the selected ones; a row opens its app's details. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private static final long YEAR = 365L * 24 * 3600 * 1000;

    @Test
    public void listsSortsAndUninstallsTheSelectedApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "b.app", "Beta", 50 * YEAR, 300_000);
        install(app, "a.app", "Alpha", 52 * YEAR, 100_000);
        install(app, "c.app", "Gamma", 51 * YEAR, 200_000);

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.u5);
        // newest install first, each with its size once the sizes are in
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta"), rowsWhenSized(list, 3));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Formatter.formatFileSize(app, 150_000), sizeOf(list, 0));

        shadowOf(activity).clickMenuItem(R.id.a62);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), rowsWhenSized(list, 3));
        shadowOf(activity).clickMenuItem(R.id.a61);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), rowsWhenSized(list, 3));

        ((CheckBox) list.getChildAt(0).findViewById(R.id.f5)).performClick();
        ((CheckBox) list.getChildAt(2).findViewById(R.id.f5)).performClick();
        assertEquals(activity.getString(R.string.cq, 2), ((TextView) activity.findViewById(R.id.aap)).getText());
        activity.findViewById(R.id.aao).performClick();
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, first.getAction());
        assertEquals("b.app", first.getData().getSchemeSpecificPart());
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, null);
        Intent second = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("a.app", second.getData().getSchemeSpecificPart());

        // a row opens the app's details, whose button asks to uninstall it
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppManagerDetailActivity.class.getName(), open.getComponent().getClassName());
        AppManagerDetailActivity detail = Robolectric.buildActivity(AppManagerDetailActivity.class, open).setup().get();
        // the extras' keys are hidden strings, all "": the package name, put last, is what each reads
        assertEquals("Package: b.app", ((TextView) detail.findViewById(R.id.f3)).getText());
        detail.findViewById(R.id.oi).performClick();
        Intent third = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, third.getAction());
        assertEquals("b.app", third.getData().getSchemeSpecificPart());
    }

    private static void install(Application app, String packageName, String label, long installed, long bytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installed;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.codeBytes = bytes;
        // the data bytes hold the cache: an app's size is its code and data bytes
        stats.dataBytes = bytes / 2;
        stats.cacheBytes = bytes / 4;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    private static List<String> rowsWhenSized(RecyclerView list, int count) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            names.clear();
            boolean sized = true;
            for (int row = 0; row < list.getChildCount(); row++) {
                names.add(((TextView) list.getChildAt(row).findViewById(R.id.ez)).getText().toString());
                sized &= sizeOf(list, row).length() > 0;
            }
            if (names.size() == count && sized) {
                break;
            }
            Thread.sleep(50);
        }
        return names;
    }

    private static String sizeOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.f6)).getText().toString();
    }
}
