package unnamed;

import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.file.organize.content.ContentIds;
import com.file.organize.content.ZFileBean;
import com.file.organize.content.ZFileConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Loads the file lists of the browser and of the categories off the main thread. */
public final class ThumbnailCallbacks {

    /** The loaders at work: their handlers hold them only weakly. */
    private static final Set<FileListLoader> LOADING = new HashSet<>();

    private ThumbnailCallbacks() {
    }

    /** A loader held until it has delivered its files. */
    private abstract static class HeldLoader extends FileListLoader {
        HeldLoader(Context context, FileListLoader.ResultListener callback) {
            super(context, callback);
        }

        void start(String[] filters) {
            LOADING.add(this);
            startLoading(filters);
        }

        @Override
        protected void onLoadFinished() {
            LOADING.remove(this);
        }
    }

    /** The files and folders of a folder (the storage's root for none), sorted and filtered as the browser is set. */
    public static void loadFiles(Context context, String path, FileListLoader.ResultListener callback) {
        File folder = new File(TextUtils.isEmpty(path) ? ContentIds.getRootPath() : path);
        new HeldLoader(context, callback) {
            @Override
            protected List<ZFileBean> loadFiles(String[] filters, int loadType) {
                return listFolder(folder, ContentIds.getConfiguration());
            }
        }.start(null);
    }

    /**
     * The files of the storage with one of the given extensions, sorted by a column of MediaStore (name, size, or
     * else the date), descending for sortOrder 1; at most limit of them when limit is positive.
     */
    public static void loadFiles(Context context, String[] types, String sortField, int sortOrder, int limit,
                                 FileListLoader.ResultListener callback) {
        new HeldLoader(context, callback) {
            @Override
            protected List<ZFileBean> loadFiles(String[] filters, int loadType) {
                List<ZFileBean> files = new ArrayList<>();
                collect(new File(ContentIds.getRootPath()), filters, files);
                Comparator<ZFileBean> order = comparator(sortField);
                Collections.sort(files, sortOrder == 1 ? Collections.reverseOrder(order) : order);
                return limit > 0 && files.size() > limit ? new ArrayList<>(files.subList(0, limit)) : files;
            }
        }.start(types);
    }

    /** The newest pictures of the given extensions, at most count of them. */
    public static void requestThumbnails(Context context, String[] types, int count,
                                         Function1<List<ZFileBean>, Unit> onLoaded) {
        loadFiles(context, types, MediaStore.MediaColumns.DATE_MODIFIED, 1, count, onLoaded::invoke);
    }

    static List<ZFileBean> listFolder(File folder, ZFileConfiguration config) {
        List<ZFileBean> folders = new ArrayList<>();
        List<ZFileBean> files = new ArrayList<>();
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (config.isShowHiddenFile() || !child.isHidden()) {
                    (child.isDirectory() ? folders : files).add(toBean(child));
                }
            }
        }
        Comparator<ZFileBean> order;
        switch (config.getSortordBy()) {
            case 4099:
                order = comparator(MediaStore.MediaColumns.DATE_MODIFIED);
                break;
            case 4100:
                order = comparator(MediaStore.MediaColumns.SIZE);
                break;
            default:
                order = comparator(MediaStore.MediaColumns.DISPLAY_NAME);
                break;
        }
        if (config.getSortord() == 8194) {
            order = Collections.reverseOrder(order);
        }
        Collections.sort(folders, order);
        Collections.sort(files, order);
        folders.addAll(files);
        return folders;
    }

    private static void collect(File folder, String[] types, List<ZFileBean> found) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isHidden()) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, types, found);
                continue;
            }
            for (String type : types) {
                if (ContentIds.matches(child.getName(), type)) {
                    found.add(toBean(child));
                    break;
                }
            }
        }
    }

    private static ZFileBean toBean(File file) {
        long size = file.isFile() ? file.length() : 0;
        return new ZFileBean(file.getName(), file.isFile(), file.getPath(), DateFormatter.format(file.lastModified()),
                String.valueOf(file.lastModified()), FileOperations.formatFileSize(size), size);
    }

    private static Comparator<ZFileBean> comparator(String sortField) {
        if (MediaStore.MediaColumns.DISPLAY_NAME.equals(sortField)) {
            return (a, b) -> a.getFileName().toLowerCase(Locale.ROOT).compareTo(b.getFileName().toLowerCase(Locale.ROOT));
        }
        if (MediaStore.MediaColumns.SIZE.equals(sortField)) {
            return (a, b) -> Long.compare(a.getOriginalSize(), b.getOriginalSize());
        }
        return (a, b) -> Long.compare(Long.parseLong(a.getOriginalDate()), Long.parseLong(b.getOriginalDate()));
    }
}
