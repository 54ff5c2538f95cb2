package com.jaldevex.file.app.runningapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.app.runningapp.activity.RunningAppManageAct;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

import unnamed.SizeFormatter;
import unnamed.StringDecoder;

/** The running user apps with the memory figures; a tap opens the app's details; an app stopped there leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunningAppManageActTest {

    private static final int FLAG_STOPPED = 0x200000;

    private static void install(ShadowPackageManager packages, String name, String label, int flags) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = name;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = app;
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(name, name + ".Main");
        // the launcher runs in a process of its own name
        packages.addActivityIfNotPresent(launcher).processName = name + ":ui";
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        filter.addCategory(StringDecoder.decode(""));
        packages.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void listsRunningUserAppsAndOpensTheTappedOnesDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        install(packages, "com.example.chat", "Chat", 0);
        install(packages, "com.example.idle", "Idle", FLAG_STOPPED);
        install(packages, "com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        ActivityController<RunningAppManageAct> controller = Robolectric.buildActivity(RunningAppManageAct.class,
                new Intent().setClass(app, RunningAppManageAct.class)).setup();
        RunningAppManageAct activity = controller.get();
        TextView count = activity.findViewById(R.id.running_count);
        for (int i = 0; i < 200 && count.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1 apps running", count.getText().toString());
        assertEquals(SizeFormatter.format(3L << 30),
                ((TextView) activity.findViewById(R.id.running_memory)).getText().toString());
        assertEquals("Available: " + SizeFormatter.format(1L << 30),
                ((TextView) activity.findViewById(R.id.running_available)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.running_apps);
        assertEquals(1, list.getChildCount());
        assertEquals("Chat", ((TextView) list.getChildAt(0).findViewById(R.id.running_app_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.chat", details.getData().getSchemeSpecificPart());

        install(packages, "com.example.chat", "Chat", FLAG_STOPPED);
        controller.pause().resume();
        assertEquals("0 apps running", count.getText().toString());
    }
}
