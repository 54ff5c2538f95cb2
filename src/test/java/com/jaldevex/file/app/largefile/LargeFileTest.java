package com.jaldevex.file.app.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.sweep.master.app.file.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.LargeFileFragment;
import unnamed.LargeFileState;
import unnamed.LargeFileStatusEvent;

/** The large-file screens list exactly the files above the scan's size, by type, and delete the checked ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class LargeFileTest {
    private static final long MB = 1024 * 1024;
    private File root;

    @Before
    public void makeFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        LargeFileState.getState().set(0);
        root = Environment.getExternalStorageDirectory();
        make("Movies/trip.mp4", 20 * MB);
        make("DCIM/beach.jpg", 12 * MB);
        make("DCIM/sky.png", 15 * MB);
        make("Download/report.pdf", 11 * MB);
        make("DCIM/small.jpg", MB);
        make("Movies/clip.mp4", 2 * MB);
        make("Download/note.txt", 100);
    }

    private void make(String path, long size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Each row of a list: "name size" for a group header (ids a9e/a5h) or a file (p7/p8). */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            boolean header = row.findViewById(R.id.a9e) != null;
            rows.add(text(row, header ? R.id.a9e : R.id.p7) + " " + text(row, header ? R.id.a5h : R.id.p8));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private TCLargeFileAct startListing() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCLargeFileAct.class);
        TCLargeFileAct activity = Robolectric.buildActivity(TCLargeFileAct.class, intent).setup().get();
        View content = activity.findViewById(R.id.large_content);
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        RecyclerView list = activity.findViewById(R.id.large_list);
        rows(list);
        for (int group = list.getAdapter().getItemCount() - 1; group >= 0; group--) {
            list.findViewHolderForAdapterPosition(group).itemView.performClick();
            rows(list);
        }
        return activity;
    }

    @Test
    public void listsTheLargeFilesByTypeWithTheirSizes() throws Exception {
        TCLargeFileAct activity = startListing();
        assertEquals(Arrays.asList("Video 20 MB", "trip.mp4 20 MB", "Image 27 MB", "sky.png 15 MB", "beach.jpg 12 MB",
                "Documents 11 MB", "report.pdf 11 MB"), rows(activity.findViewById(R.id.large_list)));
        assertEquals("58 MB", ((TextView) activity.findViewById(R.id.large_size)).getText().toString());
    }

    @Test
    public void deletesTheTwoCheckedFilesAndAnotherVisitListsTheStorageAsItIsNow() throws Exception {
        TCLargeFileAct activity = startListing();
        RecyclerView list = activity.findViewById(R.id.large_list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();
        rows(list);
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.large_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !new File(root, "Movies/trip.mp4").exists() && !new File(root, "DCIM/beach.jpg").exists());
        waitFor(activity::isFinishing);
        for (String kept : new String[]{"DCIM/sky.png", "Download/report.pdf", "DCIM/small.jpg", "Movies/clip.mp4", "Download/note.txt"}) {
            assertTrue(kept, new File(root, kept).exists());
        }
        assertEquals(Arrays.asList(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                shadowOf(activity.getContentResolver()).getDeletedUris());

        // opened again after a new large file was saved: the storage as it is now
        make("Movies/new.mp4", 13 * MB);
        assertEquals(Arrays.asList("Video 13 MB", "new.mp4 13 MB", "Image 15 MB", "sky.png 15 MB", "Documents 11 MB",
                "report.pdf 11 MB"), rows(startListing().findViewById(R.id.large_list)));
    }

    @Test
    public void permissionGrantedInTheSettingsListsInTheSameScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<TCLargeFileAct> controller = Robolectric.buildActivity(TCLargeFileAct.class,
                new Intent(app, TCLargeFileAct.class)).setup();
        TCLargeFileAct activity = controller.get();
        // the permission dialog's confirm: the access is granted in the system's settings
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowDialog.getLatestDialog().findViewById(R.id.hm).performClick();

        // the screen brings its own copy back to the front, and scans when it is resumed
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(TCLargeFileAct.class.getName(), again.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        controller.pause().resume();
        waitFor(() -> activity.findViewById(R.id.large_content).getVisibility() == View.VISIBLE);
        assertEquals("58 MB", ((TextView) activity.findViewById(R.id.large_size)).getText().toString());
    }

    private List<String> pageOf(Class<? extends FragmentActivity> screen, int type) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        waitFor(() -> activity.findViewById(R.id.large_loading).getVisibility() == View.GONE);
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof LargeFileFragment && page.requireArguments().getInt("") == type) {
                return rows(page.requireView().findViewById(R.id.large_list));
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /** A result that comes in after a file is checked (another screen's scan) lists the files anew: the checked one is deleted. */
    @Test
    public void aNewResultKeepsTheCheckOnTheSameFile() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(TCLargeImageFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TCLargeImageFileActivity.class)).setup().get();
        waitFor(() -> activity.findViewById(R.id.large_loading).getVisibility() == View.GONE);
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LargeFileFragment && fragment.requireArguments().getInt("") == 1) page = fragment.requireView();
        }
        RecyclerView list = page.findViewById(R.id.large_list);
        assertEquals(Arrays.asList("sky.png 15 MB", "beach.jpg 12 MB"), rows(list));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();

        make("DCIM/big.png", 30 * MB);
        LargeFileState.startScan();
        EventBus.getDefault().post(new LargeFileStatusEvent(LargeFileState.loadResult()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("big.png 30 MB", "sky.png 15 MB", "beach.jpg 12 MB"), rows(list));
        page.findViewById(R.id.large_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !new File(root, "DCIM/beach.jpg").exists());
        assertTrue(new File(root, "DCIM/sky.png").exists() && new File(root, "DCIM/big.png").exists());
    }

    @Test
    public void imageAndVideoScreensShowTheirType() throws Exception {
        assertEquals(Arrays.asList("sky.png 15 MB", "beach.jpg 12 MB"), pageOf(TCLargeImageFileActivity.class, 1));
        assertEquals(Arrays.asList("trip.mp4 20 MB"), pageOf(TCLargeVideoFileActivity.class, 0));
    }
}
