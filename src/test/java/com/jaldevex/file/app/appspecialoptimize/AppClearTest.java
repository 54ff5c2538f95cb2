package com.jaldevex.file.app.appspecialoptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.app.appspecialoptimize.activity.TCAppClearDetailGridActivity;
import com.jaldevex.file.app.appspecialoptimize.activity.TCApplicationClearActivity;
import com.jaldevex.file.app.appspecialoptimize.activity.TCAppsCleanListActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ChildItem;
import unnamed.CleanEvent;
import unnamed.ClearResultStore;

/** The app-specific clean: the installed supported app is listed, and a category's selected files are deleted. */
@RunWith(RobolectricTestRunner.class)
public class AppClearTest {

    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void listsTheInstalledSupportedAppAndOpensItsCleanScreen() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        // the supported apps' package names are hidden strings: the one they leave is ""
        info.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(info);

        TCAppsCleanListActivity activity = Robolectric.buildActivity(TCAppsCleanListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.ez);
        assertEquals(app.getString(R.string.s6), name.getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TCApplicationClearActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra(""));
    }

    @Test
    public void aCleanClosesTheOpenAppListAndCategoryScreens() {
        ClearResultStore.INSTANCE.getData().setValue(new HashMap<>());
        TCAppsCleanListActivity list = Robolectric.buildActivity(TCAppsCleanListActivity.class).setup().get();
        TCAppClearDetailGridActivity category = Robolectric.buildActivity(TCAppClearDetailGridActivity.class,
                new Intent().putExtra("", "")).setup().get();
        assertFalse(list.isFinishing() || category.isFinishing());

        EventBus.getDefault().post(new CleanEvent());
        assertTrue(list.isFinishing());
        assertTrue(category.isFinishing());
    }

    @Test
    public void deletesExactlyTheSelectedGroupOfACategory() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "app");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        File todayA = file(dir, "a.apk", 100, now);
        File todayB = file(dir, "b.apk", 200, now);
        File old = file(dir, "c.apk", 4000, now - 10 * DAY);
        List<ChildItem> files = new ArrayList<>();
        for (File f : new File[]{todayA, todayB, old}) {
            files.add(new ChildItem("", f.getAbsolutePath(), f.getName(), f.length(), f.lastModified(), "", false));
        }
        HashMap<String, List<ChildItem>> scan = new HashMap<>();
        scan.put("", files);
        ClearResultStore.INSTANCE.getData().setValue((HashMap) scan);

        TCAppClearDetailGridActivity activity = Robolectric.buildActivity(TCAppClearDetailGridActivity.class,
                new Intent().putExtra("", "")).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // two days, shown as their headers; a header's click opens its files, which take one column each
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(4, list.getAdapter().getItemCount());
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));

        // the older day's header is the fourth row: selecting it selects its one file
        ((CheckBox) list.getChildAt(3).findViewById(R.id.checkbox)).performClick();
        TextView clear = activity.findViewById(R.id.clear_button);
        assertTrue(clear.getText().toString().endsWith(unnamed.SizeFormatter.format(4000)));

        clear.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Thread.sleep(4500);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        assertFalse(old.exists());
        assertTrue(todayA.exists() && todayB.exists());
        assertEquals(2, ClearResultStore.INSTANCE.getData().getValue().get("").size());
    }

    @Test
    public void cleanScreenSumsTheDefaultCategoryAndCleansExactlyIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File dir = new File(Environment.getExternalStorageDirectory(), "app");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        File a = file(dir, "a.tmp", 300, now);
        File b = file(dir, "b.tmp", 700, now);
        File kept = file(dir, "kept.tmp", 50, now);
        List<ChildItem> files = new ArrayList<>();
        for (File f : new File[]{a, b}) {
            files.add(new ChildItem("", f.getAbsolutePath(), f.getName(), f.length(), f.lastModified(), "", false));
        }
        HashMap<String, List<ChildItem>> scan = new HashMap<>();
        scan.put("", files);

        TCApplicationClearActivity activity = Robolectric.buildActivity(TCApplicationClearActivity.class,
                new Intent().putExtra("", "")).setup().get();
        // the scan (behind its animation) is where this store is filled
        ClearResultStore.INSTANCE.getData().setValue((HashMap) scan);
        ShadowLooper.idleMainLooper();
        assertEquals(unnamed.SizeFormatter.format(1000),
                ((TextView) activity.findViewById(R.id.default_size_text)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.default_info_text)).getText().toString()
                .startsWith(app.getString(R.string.jo, 2)));

        activity.findViewById(R.id.clean_button).performClick();
        Thread.sleep(4500);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        assertFalse(a.exists() || b.exists());
        assertTrue(kept.exists());
        assertEquals(com.jaldevex.file.app.sp.ResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static File file(File dir, String name, int size, long modified) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(modified);
        return f;
    }
}
