package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jaldevex.file.app.appspecialoptimize.activity.TCAppsCleanListActivity;
import com.jaldevex.file.app.dupicatephoto.TCSimilarActivity;
import com.jaldevex.file.app.fileclean.activity.DeepCleanAct;
import com.jaldevex.file.app.fileclean.activity.FileCleanAct;
import com.jaldevex.file.app.filemanager.activitys.BrowseActivity;
import com.jaldevex.file.app.largefile.TCLargeFileAct;
import com.jaldevex.file.app.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.jaldevex.file.app.sp.ResultActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** The deep-clean and file-clean hubs open, end their scan, and their shortcuts and Clean button start their screens. */
@RunWith(RobolectricTestRunner.class)
public class CleanHubsTest {

    private static void assertStarts(Activity hub, int id, Class<?> screen) {
        hub.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /** The hub's scan overlay goes when its scan is over. */
    private static void assertScanEnds(Activity hub) throws InterruptedException {
        View overlay = hub.findViewById(R.id.a49);
        for (int i = 0; i < 200 && overlay.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void deepCleanShortcutsStartTheirScreens() throws Exception {
        DeepCleanAct hub = Robolectric.buildActivity(DeepCleanAct.class).setup().get();
        assertScanEnds(hub);
        assertStarts(hub, R.id.et, TCAppsCleanListActivity.class);
        assertStarts(hub, R.id.vf, TCLargeFileAct.class);
        assertStarts(hub, R.id.zx, NotificationCleanerActivity.class);
        assertStarts(hub, R.id.a5c, TCSimilarActivity.class);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void fileCleanCategoriesAndCleanButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FileCleanAct hub = Robolectric.buildActivity(FileCleanAct.class).setup().get();
        assertScanEnds(hub);
        // the categories' keys are hidden strings, all equal: each entry opens the first category, the browser
        for (int id : new int[]{R.id.av, R.id.aw, R.id.b9, R.id.b_, R.id.action_image, R.id.bp}) {
            assertStarts(hub, id, BrowseActivity.class);
        }
        hub.findViewById(R.id.clean_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CleanConfirmDialog dialog = (CleanConfirmDialog) hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CleanConfirmDialog).findFirst().get();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }
}
