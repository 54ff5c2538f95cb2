package com.jaldevex.file.app.dupicatephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.sweep.master.app.file.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.GroupUtils;
import unnamed.Photo;
import unnamed.PhotoGroup;
import unnamed.PhotoMatcher;
import unnamed.PhotoQuery;
import unnamed.ScanResult;

/** Photos of the MediaStore grouped by how they look; the picked one deleted; the screen shows a scan's groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPhotoTest {
    private Application app;
    private File beach;
    private File beachCopy;
    private File forest;

    @Before
    public void makePhotos() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File dir = new File("DCIM");
        beach = photo(new File(dir, "beach"), 0, 95);
        beachCopy = photo(new File(dir, "beach_copy"), 6, 60);
        forest = photo(new File(dir, "forest"), 0, 95);
    }

    /** A picture (the MediaStore names its file): a ramp, brighter to the right (the beach) or to the left (the forest), with a dark square. */
    private File photo(File file, int shade, int quality) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        boolean isForest = file.getName().startsWith("forest");
        for (int i = 0; i < 320; i++) {
            int level = Math.min(255, (isForest ? 255 - i * 255 / 320 : i * 255 / 320) + shade);
            paint.setColor(Color.rgb(level, level, isForest ? 60 : level));
            canvas.drawLine(i, 0, i, 240, paint);
        }
        paint.setColor(Color.rgb(20 + shade, 20, 20));
        canvas.drawRect(200, 60, 280, 140, paint);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }

    private static List<String> names(List<Photo> photos) {
        List<String> names = new ArrayList<>();
        for (Photo photo : photos) {
            names.add(new File(photo.getPath()).getName().split("[-.]")[0]);
        }
        names.sort(null);
        return names;
    }

    /** The scan task's steps: query, match, keep the groups of more than one, suggest. */
    private ScanResult scan() {
        List<PhotoGroup> found = new ArrayList<>();
        for (PhotoGroup group : GroupUtils.toGroups(PhotoMatcher.match(app, PhotoQuery.queryPhotos(app)))) {
            if (group.getPhotos().size() > 1) {
                found.add(group);
            }
        }
        return GroupUtils.buildResult(new ScanResult(), found);
    }

    @Test
    public void groupsTheAlikePhotosAndDeletesThePickedOne() {
        assertEquals(Arrays.asList("beach", "beach_copy", "forest"), names(PhotoQuery.queryPhotos(app)));
        ScanResult result = scan();
        assertEquals(1, result.getGroups().size());
        assertEquals(Arrays.asList("beach", "beach_copy"), names(result.getGroups().get(0).getPhotos()));
        assertEquals(beachCopy.length(), result.getTotalSize());

        List<String> paths = GroupUtils.toPaths(result.getGroups());
        assertEquals(Arrays.asList(beachCopy.getAbsolutePath()), paths);
        List<Object> deleted = new ArrayList<>();
        GroupUtils.deleteSelected(paths, app, (files, size) -> deleted.addAll(files));
        assertEquals(paths, deleted);
        assertFalse(beachCopy.exists());
        assertTrue(beach.exists() && forest.exists());
        assertEquals(Arrays.asList("beach", "forest"), names(PhotoQuery.queryPhotos(app)));
        assertTrue(GroupUtils.groupPhotos(paths, result.getGroups(), new ScanResult()).getGroups().isEmpty());
    }

    @Test
    public void screenShowsTheGroupsOfAScanAndOpensAPhoto() throws Exception {
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        TCSimilarActivity activity = Robolectric.buildActivity(TCSimilarActivity.class,
                new Intent(app, TCSimilarActivity.class)).setup().get();
        Field field = TCSimilarActivity.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Message message = Message.obtain((Handler) field.get(activity), TCSimilarActivity.SimilarScanTask.MSG_SCAN_DONE, scan());
        message.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.a3m).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wm).getVisibility());
        RecyclerView groups = activity.findViewById(R.id.a2v);
        assertEquals(1, groups.getAdapter().getItemCount());
        View group = groups.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1 selected", ((TextView) group.findViewById(R.id.aab)).getText().toString());
        RecyclerView grid = group.findViewById(R.id.a2u);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.similar_photo).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(TCSimilarPhotoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(new HashSet<>(Arrays.asList(beach.getAbsolutePath(), beachCopy.getAbsolutePath()))
                .contains(detail.getStringExtra(TCSimilarPhotoDetailActivity.EXTRA_PATH)));
        Robolectric.buildActivity(TCSimilarPhotoDetailActivity.class, detail).setup();
    }

    @Test
    public void aScanThatEndsAfterTheScreenIsClosedShowsNothing() throws Exception {
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        ActivityController<TCSimilarActivity> screen = Robolectric.buildActivity(
                TCSimilarActivity.class, new Intent(app, TCSimilarActivity.class)).setup();
        TCSimilarActivity activity = screen.get();
        Field field = TCSimilarActivity.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(activity);
        screen.pause().stop().destroy();
        // the scan task, still running on its thread, sends its result now
        Message.obtain(handler, TCSimilarActivity.SimilarScanTask.MSG_SCAN_DONE, scan()).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.a3m).getVisibility());
        assertNull(((RecyclerView) activity.findViewById(R.id.a2v)).getAdapter());
    }

    @Test
    public void permissionGrantedInTheSettingsBringsTheSameScreenBack() throws Exception {
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("storage");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        TCSimilarActivity activity = Robolectric.buildActivity(TCSimilarActivity.class,
                new Intent(app, TCSimilarActivity.class)).setup().get();
        // the permission dialog's confirm: the access is granted in the system's settings
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowDialog.getLatestDialog().findViewById(R.id.hm).performClick();

        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(TCSimilarActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        assertFalse(activity.isFinishing());
    }
}
