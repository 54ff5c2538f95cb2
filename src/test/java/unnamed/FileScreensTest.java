package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FileTestSteps.waitFor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.file.organize.content.ZFileBean;
import com.file.organize.uinew.BrowseDetailActivity;
import com.file.organize.uinew.BrowseDetailsActivity;
import com.file.organize.uinew.ExoPlayVideoActivity;
import com.file.organize.uinew.UserAppActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The files tab (FileMgrFragment), the category screens (BrowseDetailActivity, BrowseDetailsActivity) and the video player. */
@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    private File root;
    private ActivityController<? extends AppCompatActivity> controller;

    @Before
    public void setUp() throws IOException {
        root = Environment.getExternalStorageDirectory();
        new File(root, "Music/old").mkdirs();
        write("a.txt", 1000);
        write("b.mp3", 3000);
        write("Music/old/c.MP3", 2000);
        write("d.jpg", 5000);
        write("e.png", 4000);
        write("f.mp4", 6000);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void write(String path, long modifiedSeconds) throws IOException {
        File file = new File(root, path);
        Files.write(file.toPath(), path.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modifiedSeconds * 1000);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (ZFileBean bean : ((FileAdapter) list.getAdapter()).getItems()) {
                names.add(bean.getFileName());
            }
        }
        return names;
    }

    @Test
    public void filesTabShowsTheStorageAndItsCategoriesOpenTheirScreens() throws Exception {
        // a shared storage volume to which the app has all-files access
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(root, 100, 75, 75);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FileMgrFragment.getInstance()).commitNow();
        TextView percent = activity.findViewById(R.id.usage_percent);
        waitFor(() -> "25%".equals(percent.getText().toString()));

        // the categories' keys are hidden strings, so each one opens the first screen of the list
        for (int id : new int[]{R.id.a7k, R.id.a7l, R.id.a7m, R.id.a7n, R.id.a7o, R.id.a7p}) {
            activity.findViewById(id).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(UserAppActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void recentThumbnailsAreTheNewestPictures() throws Exception {
        List<List<ZFileBean>> result = new ArrayList<>();
        ThumbnailCallbacks.requestThumbnails(RuntimeEnvironment.getApplication(), new String[]{"jpg", "png", "mp4"}, 2,
                files -> {
                    result.add(files);
                    return kotlin.Unit.INSTANCE;
                });
        waitFor(() -> !result.isEmpty());
        assertEquals(2, result.get(0).size());
        assertEquals("f.mp4", result.get(0).get(0).getFileName());
        assertEquals("d.jpg", result.get(0).get(1).getFileName());
    }

    @Test
    public void categoryScreenListsOnlyItsExtensionsInEachSort() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseDetailActivity.class)
                .putExtra(StringDecoder.decode(""), new String[]{"txt", "mp3"});
        ActivityController<BrowseDetailActivity> detail = Robolectric.buildActivity(BrowseDetailActivity.class, intent);
        controller = detail.setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // the sort fields are hidden strings: every field orders by date, newest first unless ascending
        waitFor(() -> names(list).equals(List.of("b.mp3", "c.MP3", "a.txt")));
        for (int field : new int[]{R.id.sort_name, R.id.sort_date, R.id.sort_size, R.id.sort_default}) {
            sortBy(field, R.id.sort_asc);
            waitFor(() -> names(list).equals(List.of("a.txt", "c.MP3", "b.mp3")));
            sortBy(field, R.id.sort_desc);
            waitFor(() -> names(list).equals(List.of("b.mp3", "c.MP3", "a.txt")));
        }

        controller.get().findViewById(R.id.iv_layout_toggle).performClick();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(List.of("b.mp3", "c.MP3", "a.txt"), names(list));
    }

    private void sortBy(int fieldId, int directionId) {
        controller.get().findViewById(R.id.iv_sort).performClick();
        FileTestSteps.pickSort(fieldId, directionId);
    }

    @Test
    public void categoryFragmentScreenSortsByName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseDetailsActivity.class)
                .putExtra(BrowseDetailsActivity.EXTRA_PATH_TYPES, new String[]{"jpg", "png", "txt"});
        controller = Robolectric.buildActivity(BrowseDetailsActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> names(list).equals(List.of("d.jpg", "e.png", "a.txt")));
        sortBy(R.id.sort_name, R.id.sort_asc);
        waitFor(() -> names(list).equals(List.of("a.txt", "d.jpg", "e.png")));
        sortBy(R.id.sort_name, R.id.sort_desc);
        waitFor(() -> names(list).equals(List.of("e.png", "d.jpg", "a.txt")));
        assertEquals(View.GONE, controller.get().findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void videoScreenStartsItsPlayerOnTheFile() {
        String path = new File(root, "f.mp4").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayVideoActivity.class)
                .putExtra(StringDecoder.decode(""), path);
        controller = Robolectric.buildActivity(ExoPlayVideoActivity.class, intent).setup();
        Player player = ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
        assertEquals(Uri.parse(path), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
    }
}
