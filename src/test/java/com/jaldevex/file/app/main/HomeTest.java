package com.jaldevex.file.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.arrange.go.activity.JMOptimizeActivity;
import com.jaldevex.file.app.fileclean.activity.DeepCleanAct;
import com.jaldevex.file.app.fileclean.activity.FileCleanAct;
import com.jaldevex.file.app.largefile.TCLargeFileAct;
import com.jaldevex.file.app.main.view.BottomNavigationBar;
import com.jaldevex.file.app.runningapp.activity.BatteryInfoAct;
import com.jaldevex.file.app.runningapp.activity.RunningAppManageAct;
import com.jaldevex.file.app.security.activity.SecurityResultActivity;
import com.jaldevex.file.app.settings.SettingsActivity;
import com.jaldevex.file.app.widgets.FeedbackDialog;
import com.jaldevex.file.utils.ATTUtil;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.ExitDialogFragment;
import unnamed.FileMgrFragment;
import unnamed.HomeFragment;
import unnamed.PrefsManager;
import unnamed.SizeFormatter;

/** Home's tabs, its dashboard and shortcuts, the feedback prompt and the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void storage() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
    }

    /** Home as the splash opens it, its notification-permission request left behind. */
    private MainActivity home() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission trampoline
        }
        return main;
    }

    private static Class<?> opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? Void.class : loadClass(next.getComponent().getClassName());
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void dashboardShowsTheStorageAndEachShortcutOpensItsFeature() {
        MainActivity main = home();
        long total = 1000L * 4096;
        assertEquals("75%", ((TextView) main.findViewById(R.id.aa8)).getText().toString());
        assertEquals("25%", ((TextView) main.findViewById(R.id.aag)).getText().toString());
        assertEquals(main.getString(R.string.rx, SizeFormatter.format(total)),
                ((TextView) main.findViewById(R.id.aah)).getText().toString());

        boolean att = ATTUtil.isAttEnabledDefault();
        assertEquals(SecurityResultActivity.class, opened(main, R.id.au));
        assertEquals(BatteryInfoAct.class, opened(main, R.id.b4));
        assertEquals(DeepCleanAct.class, opened(main, R.id.b7));
        assertEquals(FileCleanAct.class, opened(main, R.id.bb));
        assertEquals(att ? JMOptimizeActivity.class : TCLargeFileAct.class, opened(main, R.id.bd));
        assertEquals(RunningAppManageAct.class, opened(main, R.id.bl));
        assertEquals(att ? JMOptimizeActivity.class : FileCleanAct.class, opened(main, R.id.v8));
        assertEquals(SettingsActivity.class, opened(main, R.id.a51));
    }

    @Test
    public void bottomTabsTurnThePagesAndFollowThem() {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.abi);
        BottomNavigationBar bar = main.findViewById(R.id.h0);
        assertEquals(2, bar.getChildCount());

        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page(main, pager) instanceof FileMgrFragment);

        bar.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(main, pager) instanceof HomeFragment);

        pager.setCurrentItem(1);
        assertEquals(1, bar.getSelectedItemIndex());
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
    }

    @Test
    public void tabsSetWithNoneSelectedFollowATapAndAPageTurn() {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.abi);
        BottomNavigationBar bar = main.findViewById(R.id.h0);
        int[] titles = {R.string.ja, R.string.ii};
        int[] icons = {R.drawable.kg, R.drawable.k5};
        bar.setItems(titles, icons, icons, new boolean[]{false, false}, -1);
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bar.getChildAt(1).isSelected());

        // none selected again: the pager turns back to the first page, and the bar follows it
        bar.setItems(titles, icons, icons, new boolean[]{false, false}, -1);
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, bar.getSelectedItemIndex());
        assertTrue(bar.getChildAt(0).isSelected());
    }

    @Test
    public void pagesLoadTheStorageAgainWhenTheirViewsAreMadeAgain() {
        MainActivity main = home();
        FragmentManager fragments = main.getSupportFragmentManager();
        for (Fragment page : fragments.getFragments()) {
            fragments.beginTransaction().detach(page).commitNow();
            fragments.beginTransaction().attach(page).commitNow();
        }
        ShadowLooper.idleMainLooper();
        assertEquals("75%", ((TextView) main.findViewById(R.id.aa8)).getText().toString());
        assertEquals("75%", ((TextView) main.findViewById(R.id.usage_percent)).getText().toString());
    }

    private static Fragment page(MainActivity main, ViewPager pager) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getParent() == pager
                    && pager.indexOfChild(f.getView()) >= 0 && f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void backAsksToExitAndStaysOrLeaves() {
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            MainActivity main = home();
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) exitDialog(main).getDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, main.isFinishing());
        }
    }

    private static ExitDialogFragment exitDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExitDialogFragment && f.isAdded()) {
                return (ExitDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void feedbackIsAskedOnceWhenTheLaunchesReachTheThreshold() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putInt("feedback_threshold", 1000);
        assertNull(home().getSupportFragmentManager().findFragmentByTag(""));
        assertTrue(prefs.getLaunchCount() > 0);

        prefs.putInt("feedback_threshold", prefs.getLaunchCount() + 1);
        assertTrue(home().getSupportFragmentManager().findFragmentByTag("") instanceof FeedbackDialog);
        assertNull(home().getSupportFragmentManager().findFragmentByTag(""));
    }
}
