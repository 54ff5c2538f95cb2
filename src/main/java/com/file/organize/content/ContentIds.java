package com.file.organize.content;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevex.sweep.master.app.file.R;

import java.io.File;
import java.util.Locale;

import unnamed.FileActionDialog;
import unnamed.FileItem;
import unnamed.Loader;

/**
 * The file browser's shared parts: its settings, the file actions, the file types of the categories, and small
 * helpers on paths and names.
 */
public final class ContentIds {

    /** The pictures of the recent-media row and of the pictures category. */
    public static String[] previewTypes = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /** The documents of the documents category. */
    public static String[] detailTypes = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};

    private static final ContentIds INSTANCE = new ContentIds();
    private static final ZFileConfiguration configuration = new ZFileConfiguration();

    private final FileActionDialog fileOperations = new FileActionDialog();
    private final FileResources resources = new FileResources();

    private ContentIds() {
    }

    public static ContentIds getInstance() {
        return INSTANCE;
    }

    /** The rename, copy, move, delete and info actions of the browser. */
    public FileActionDialog getFileOperations() {
        return fileOperations;
    }

    public FileResources getResources() {
        return resources;
    }

    /** Opens a file with the apps of the system. */
    public Loader getDefaultLoader() {
        return new Loader();
    }

    public static ZFileConfiguration getConfiguration() {
        return configuration;
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static FileItem createFileItem(File file) {
        return new FileItem(file.getName(), file.getPath());
    }

    public static FileItem createFileItem(ZFileBean bean) {
        return new FileItem(bean.getFileName(), bean.getFilePath());
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** The picture of an empty folder. */
    public static int getLogoResource() {
        return R.drawable.ic_file_empty;
    }

    public static void setupRefresh(SwipeRefreshLayout layout, Runnable onRefresh) {
        layout.setColorSchemeResources(R.color.colorPrimary);
        layout.setOnRefreshListener(onRefresh::run);
    }

    /** The extension of a file's name, without the dot, in lower case ("" for none). */
    public static String getFileSuffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Whether a file's name has the given extension. */
    public static boolean matches(String name, String extension) {
        return name.toLowerCase(Locale.ROOT).endsWith("." + extension.toLowerCase(Locale.ROOT));
    }

    public static File[] concat(File[] first, File[] second) {
        File[] all = new File[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /** Removes a dialog of the same tag that is still shown, before a new one shows. */
    public static void beforeShowDialog(AppCompatActivity activity, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment shown = manager.findFragmentByTag(tag);
        if (shown != null) {
            manager.beginTransaction().remove(shown).commitNow();
        }
    }

    /** Pictures that replace the browser's own; -1 keeps its own. */
    public static final class FileResources {
        private int pptRes = -1;

        public int getPptRes() {
            return pptRes;
        }
    }
}
