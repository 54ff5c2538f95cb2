package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FileTestSteps.waitFor;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.file.organize.content.ContentIds;
import com.file.organize.content.ZFileBean;
import com.file.organize.content.ZFileConfiguration;
import com.file.organize.uinew.ExoPlayVideoActivity;
import com.jaldevex.file.app.filemanager.activitys.BrowseActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The file browser (BrowseActivity hosting FileBrowserFragment) on a folder tree of the shared storage: it lists,
 * sorts, shows hidden files when asked, and its actions change exactly the files they name.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

    /** Joins a folder and a name as the browser's code does (its separator is a hidden string). */
    private static final String SEP = StringDecoder.decode("");

    private File root;
    private ActivityController<BrowseActivity> controller;

    @Before
    public void setUp() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode(""));
        root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "Docs");
        docs.mkdirs();
        write(new File(docs, "inner.txt"), "inner", 4000);
        write(new File(root, "a.txt"), "thirty bytes of text, a file.", 1000);
        write(new File(root, "b.mp4"), "ten bytes!", 3000);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "c.zip")))) {
            zip.putNextEntry(new ZipEntry("one.txt"));
            zip.write("one".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("sub/two.txt"));
            zip.write("two".getBytes(StandardCharsets.UTF_8));
        }
        new File(root, "c.zip").setLastModified(2000_000);
        write(new File(root, ".hidden"), "h", 500);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ZFileConfiguration config = ContentIds.getConfiguration();
        config.setSortordBy(4096);
        config.setSortord(8193);
        config.setShowHiddenFile(false);
    }

    private static void write(File file, String text, long modifiedSeconds) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modifiedSeconds * 1000);
    }

    private BrowseActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(BrowseActivity.class, new Intent()).setup();
        waitFor(() -> fileList().getAdapter() != null && fileList().getAdapter().getItemCount() > 0);
        return controller.get();
    }

    private RecyclerView fileList() {
        return controller.get().findViewById(R.id.ad6);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ZFileBean bean : ((FileAdapter) fileList().getAdapter()).getItems()) {
            names.add(bean.getFileName());
        }
        return names;
    }

    private void waitForNames(String... expected) throws InterruptedException {
        waitFor(() -> names().equals(List.of(expected)));
    }

    private void clickRow(String name) {
        row(name).performClick();
    }

    private View row(String name) {
        RecyclerView list = fileList();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int position = names().indexOf(name);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void toolbarAction(int itemId) {
        Toolbar toolbar = controller.get().findViewById(com.tradplus.ads.facebook.R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void listsTheStorageAndEntersAndLeavesFolders() throws Exception {
        BrowseActivity activity = open();
        waitForNames("Docs", "a.txt", "b.mp4", "c.zip");

        clickRow("Docs");
        waitForNames("inner.txt");

        activity.onBackPressed();
        waitForNames("Docs", "a.txt", "b.mp4", "c.zip");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachSortOrderOrdersTheFolder() throws Exception {
        open();
        sortBy(R.id.ads, R.id.ado);
        waitForNames("Docs", "c.zip", "b.mp4", "a.txt");
        sortBy(R.id.adq, R.id.adn);
        waitForNames("Docs", "a.txt", "c.zip", "b.mp4");
        sortBy(R.id.adq, R.id.ado);
        waitForNames("Docs", "b.mp4", "c.zip", "a.txt");
        sortBy(R.id.adt, R.id.adn);
        waitForNames("Docs", "b.mp4", "a.txt", "c.zip");
        sortBy(R.id.adt, R.id.ado);
        waitForNames("Docs", "c.zip", "a.txt", "b.mp4");
        sortBy(R.id.adr, R.id.adn);
        waitForNames("Docs", "a.txt", "b.mp4", "c.zip");
    }

    /** Picks a sort field and a direction in the tool bar's sort dialog. */
    private void sortBy(int fieldId, int directionId) {
        toolbarAction(R.id.xk);
        FileTestSteps.pickSort(fieldId, directionId);
    }

    @Test
    public void hiddenFilesShowOnlyWhenAsked() throws Exception {
        open();
        waitForNames("Docs", "a.txt", "b.mp4", "c.zip");
        toolbarAction(R.id.xm);
        waitForNames("Docs", ".hidden", "a.txt", "b.mp4", "c.zip");
        toolbarAction(R.id.xj);
        waitForNames("Docs", "a.txt", "b.mp4", "c.zip");
    }

    @Test
    public void newFolderAndNewFileButtonsMakeWhatTheyName() throws Exception {
        BrowseActivity activity = open();
        activity.findViewById(R.id.oj).performClick();
        confirmName("Notes");
        assertTrue(new File(root.getPath() + SEP + "Notes").isDirectory());

        activity.findViewById(R.id.ok).performClick();
        confirmName("todo.txt");
        assertTrue(new File(root.getPath() + SEP + "todo.txt").isFile());
    }

    private static void confirmName(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.file_name_input)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copyMoveAndDeleteChangeExactlyTheirFiles() throws Exception {
        BrowseActivity activity = open();
        FileActionDialog actions = ContentIds.getInstance().getFileOperations();
        String docs = new File(root, "Docs").getPath();
        boolean[] results = new boolean[4];
        int[] done = {0};

        actions.copyFiles(new File(root, "a.txt").getPath(), docs, activity, ok -> { results[0] = ok; done[0]++; });
        waitFor(() -> done[0] == 1);
        assertTrue(results[0]);
        assertTrue(new File(root, "a.txt").exists());
        assertEquals("thirty bytes of text, a file.", read(new File(docs + SEP + "a.txt")));

        actions.moveFiles(new File(root, "b.mp4").getPath(), docs, activity, ok -> { results[1] = ok; done[0]++; });
        waitFor(() -> done[0] == 2);
        assertTrue(results[1]);
        assertFalse(new File(root, "b.mp4").exists());
        assertEquals("ten bytes!", read(new File(docs + SEP + "b.mp4")));

        // a move whose copy fails (no such folder) keeps its source
        String missing = new File(root, "missing/folder").getPath();
        actions.moveFiles(new File(root, "c.zip").getPath(), missing, activity, ok -> { results[2] = ok; done[0]++; });
        waitFor(() -> done[0] == 3);
        assertFalse(results[2]);
        assertTrue(new File(root, "c.zip").exists());

        actions.deleteFiles(new File(root, "a.txt").getPath(), activity, ok -> { results[3] = ok; done[0]++; });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> done[0] == 4);
        assertTrue(results[3]);
        assertFalse(new File(root, "a.txt").exists());
        assertTrue(new File(docs + SEP + "a.txt").exists());
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void tappingAZipUnpacksItBesideIt() throws Exception {
        open();
        clickRow("c.zip");
        File out = new File(root, "c");
        waitFor(() -> new File(out, "sub/two.txt").exists());
        assertEquals("one", read(new File(out, "one.txt")));
        assertEquals("two", read(new File(out, "sub/two.txt")));
        assertTrue(new File(root, "c.zip").exists());
    }

    @Test
    public void tappingAVideoPlaysIt() throws Exception {
        BrowseActivity activity = open();
        clickRow("b.mp4");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new File(root, "b.mp4").getPath(), started.getStringExtra(StringDecoder.decode("")));
    }

    @Test
    public void longPressOpensTheMenuForFilesOnly() throws Exception {
        open();
        assertTrue(row("a.txt").performLongClick());
        assertFalse(row("Docs").performLongClick());
    }

    @Test
    public void tappingAFileThatNoAppOpensKeepsTheBrowser() throws Exception {
        BrowseActivity activity = open();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickRow("a.txt");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fileSizesKeepTwoDecimals() {
        assertEquals("512" + SEP, FileOperations.formatFileSize(512));
        assertEquals("1" + SEP + "50" + SEP, FileOperations.formatFileSize(1536 * 1024));
        assertEquals("1" + SEP + "05" + SEP, FileOperations.formatFileSize(1076L * 1024 * 1024));
    }
}
