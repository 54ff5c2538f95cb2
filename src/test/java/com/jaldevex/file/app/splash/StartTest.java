package com.jaldevex.file.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.jaldevex.file.app.main.MainActivity;
import com.jaldevex.file.app.permission.PUI;
import com.jaldevex.sweep.master.app.file.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HomeFragment;
import unnamed.PreferenceStore;

/** The app's start, from the launcher of the manifest to home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherHandsOnToSplashWhichOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PreferenceStore.getInstance().getFirstLaunchTime() > 0);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(FirstActivity.class.getName(), launcher);

        // the first-run flag shares its hidden key with the one every screen sets: the launcher goes on to the splash
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch.setClass(app, FirstActivity.class))
                .setup().get();
        assertTrue(first.isFinishing());
        Intent toSplash = shadowOf(first).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        // the splash ad loads at once, so the progress bar runs its short end and the splash opens home
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1000, ((ProgressBar) splash.findViewById(R.id.a29)).getProgress());
        assertTrue(splash.isFinishing());
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.abi)).getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        // home asks for the notification permission
        assertEquals(PUI.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
