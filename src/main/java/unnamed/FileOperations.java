/*
 * Static file-management helpers for an Android screen. Copy, move, delete and unpack all go
 * through runWithProgress, which shows a non-cancelable spinner, does the work on a new thread,
 * and then dismisses the dialog, shows a toast and calls the BoolCallback on the UI thread.
 * Renaming follows the same pattern with its own dialog. After a create, copy, move, delete or
 * unpack succeeds, the media scanner is notified of the path. Other helpers list up to two
 * directories as ZFileBean entries sorted by size, create files or directories with integer result
 * codes, and open a file through a view intent.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.file.organize.content.ContentIds;
import com.file.organize.content.ZFileBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class FileOperations {

    private static final String TAG = StringDecoder.decode("");

    // Runs the operation for the given mode on a worker thread behind a modal progress dialog.
    // mode: 8193 copy, 8194 move, 8195 delete, anything else unpack
    private static void runWithProgress(final String inPath, final String outPath, final Context context, final int mode, final BoolCallback boolCallback) {
        // The chosen label is used both in the dialog text and as the prefix of the result toast.
        String operationLabel;
        switch (mode) {
            case 8193:
                operationLabel = StringDecoder.decode("");
                break;
            case 8194:
                operationLabel = StringDecoder.decode("");
                break;
            case 8195:
                operationLabel = StringDecoder.decode("");
                break;
            default:
                operationLabel = StringDecoder.decode("");
        }

        // The context must be an Activity, because both the dialog and the UI-thread hand-back
        // need one.
        final Activity activity = (Activity) context;
        final String message = operationLabel;
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(String.format(StringDecoder.decode(""), message));
        // Because the dialog can't be cancelled, it stays up until the worker posts its result and
        // the UI runnable dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        // The file work runs off the main thread; only the dialog, the toast and the callback
        // touch the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result;
                switch (mode) {
                    case 8193:
                        result = copyFileContent(inPath, outPath);
                        break;
                    case 8194:
                        result = moveFileContent(inPath, outPath);
                        break;
                    case 8195:
                        File deleteFile = new File(inPath);
                        result = deleteFile.delete();
                        // A failed delete still counts as success when the file no longer exists,
                        // for example a path that was already gone.
                        if (!result && !deleteFile.exists()) {
                            result = true;
                        }
                        break;
                    default:
                        result = unpackFile(inPath, outPath);
                }
                // Only successful operations trigger a media scan, and the path scanned is always
                // inPath, the source, even for copy and move.
                if (result) {
                    FileOperations.scanFile(context, inPath);
                }
                final boolean actionSuccessful = result;
                // The dialog is dismissed before the toast and the callback run, so the callback
                // sees the dialog already closed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        String resultMessage = message + (actionSuccessful ? StringDecoder.decode("") : StringDecoder.decode(""));
                        ContentIds.showToast(activity, resultMessage);
                        boolCallback.onResult(actionSuccessful);
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the file at inPath into the directory outPath under the same name and reports the
     * outcome through boolCallback.
     */
    public static void copyFiles(String inPath, final String outPath, final Context context, final BoolCallback boolCallback) {
        Logger.log(String.format(StringDecoder.decode(""), inPath));
        Logger.log(String.format(StringDecoder.decode(""), outPath));
        runWithProgress(inPath, outPath, context, 8193, boolCallback);
    }

    private static boolean copyFileContent(final String inPath, final String outPath) {
        File inFile = new File(inPath);
        // The target path is outPath, then a decoded joining string, then the input file's name,
        // so outPath names a directory and not the target file.
        File outPutFile = new File(outPath + StringDecoder.decode("") + inFile.getName());
        if (outPutFile.getAbsoluteFile().equals(inFile.getAbsoluteFile())) {
            // a copy onto itself would empty the file
            return false;
        }
        FileChannel inCh = null;
        FileChannel outCh = null;
        boolean actionResult;
        try {
            inCh = new FileInputStream(inFile).getChannel();
            outCh = new FileOutputStream(outPutFile).getChannel();
            if (outCh != null) {
                // A single transferFrom call copies from position 0 up to the source size; success
                // here means only that no exception was thrown.
                outCh.transferFrom(inCh, 0, inCh != null ? inCh.size() : 0);
            }
            actionResult = true;
        } catch (Exception e) {
            e.printStackTrace();
            actionResult = false;
        } finally {
            // Each channel is closed in its own try block, so a failure while closing one still
            // lets the other close.
            if (inCh != null) {
                try {
                    inCh.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outCh != null) {
                try {
                    outCh.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return actionResult;
    }

    // Returns 1 when created, 2 when it already exists, 3 on failure.
    public static int createDirectory(Context context, String dirPath) {
        int result;
        File file = new File(dirPath);
        // Any existing path, whether a file or a directory, returns 2 without checking which kind
        // it is.
        if (file.exists()) {
            String tip = StringDecoder.decode("") + dirPath + StringDecoder.decode("");
            result = 2;
            return result;
        }
        // The added separator only changes the path that is logged and scanned; file was already
        // built from the original string.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        // 创建目录
        if (file.mkdirs()) {
            Log.d(TAG, StringDecoder.decode("") + dirPath + StringDecoder.decode(""));
            scanFile(context, dirPath);
            result = 1;
        } else {
            Log.e(TAG, StringDecoder.decode("") + dirPath + StringDecoder.decode(""));
            result = 3;
        }
        return result;
    }

    public static void moveFiles(String inPath, final String outPath, final Context context, final BoolCallback boolCallback) {
        Logger.log(String.format(StringDecoder.decode(""), inPath));
        Logger.log(String.format(StringDecoder.decode(""), outPath));
        runWithProgress(inPath, outPath, context, 8194, boolCallback);
    }

    /**
     * The source is deleted only after a successful copy, and the result is true only when both
     * steps succeed; if the delete fails, the file is left in both places.
     */
    private static boolean moveFileContent(final String inPath, final String outPath) {
        boolean result;
        boolean copied = copyFileContent(inPath, outPath);
        try {
            boolean deleted = copied && new File(inPath).delete();
            result = (copied && deleted);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Passes an empty outPath, which the delete branch never reads.
     */
    public static void deleteFiles(String inPath, final Context context, final BoolCallback boolCallback) {
        Logger.log(String.format(StringDecoder.decode(""), inPath));
        runWithProgress(inPath, "", context, 8195, boolCallback);
    }

    /**
     * Any exception from unpacking is caught and reported as false.
     */
    private static boolean unpackFile(final String inPath, final String outPath) {
        try {
            ArchiveUtils.unpack(inPath, outPath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static String formatFileSize(long size) {
        // Below 1024 the byte count is printed as it is, followed by a decoded suffix; after that
        // the value is in 1024-byte units.
        if (size < 1024) {
            return String.valueOf(size) + StringDecoder.decode("");
        }
        size /= 1024;
        if (size < 1024) {
            return String.valueOf(size) + StringDecoder.decode("");
        }
        // Below 1024*1024 units the value is printed as units/1024 with two truncated decimals:
        // for example, 1536 units gives value 150, printed as 1, the decoded separator, then 50.
        if (size < 1024 * 1024) {
            long value = size * 100 / 1024;
            return String.valueOf(value / 100) + StringDecoder.decode("") + String.format(Locale.ROOT, "%02d", value % 100) + StringDecoder.decode("");
        }

        // For larger sizes the value is divided again: 3221225472 bytes becomes 3145728 units,
        // then 3072, giving value 300, printed as 3 and 00.
        size /= 1024;
        long value = (size * 100 / 1024);
        return String.valueOf(value / 100) + StringDecoder.decode("") + String.format(Locale.ROOT, "%02d", value % 100) + StringDecoder.decode("");
    }

    // Returns 1 when created, 2 when it already exists, 3 on failure.
    public static int createFile(Context context, final String filePath) {
        int result;
        File file = new File(filePath);
        if (file.exists()) {
            Log.e(TAG, StringDecoder.decode("") + filePath + StringDecoder.decode(""));
            result = 2;
            return result;
        }
        // A path ending in a separator is taken as a directory name and refused with 3.
        if (filePath.endsWith(File.separator)) {
            Log.e(TAG, StringDecoder.decode("") + filePath + StringDecoder.decode(""));
            result = 3;
            return result;
        }
        // Missing parent directories are created first, and failing to create them returns 3.
        if (!file.getParentFile().exists()) {
            Log.d(TAG, StringDecoder.decode(""));
            if (!file.getParentFile().mkdirs()) {
                Log.e(TAG, StringDecoder.decode(""));
                result = 3;
                return result;
            }
        }
        try {
            // 创建文件
            if (file.createNewFile()) {
                String tip = StringDecoder.decode("") + filePath + StringDecoder.decode("");
                scanFile(context, filePath);
                result = 1;
                return result;
            } else {
                result = 3;
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, StringDecoder.decode("") + filePath + StringDecoder.decode(""));
            result = 3;
        }
        return result;
    }


    /**
     * filePaths must hold at least one entry, and only the first two are read; every directory is
     * listed through an ExtensionFileFilter built from extensions and from whether s equals 3.
     */
    public static List<ZFileBean> listFiles(int s, List<String> filePaths, String[] extensions) {
        List<ZFileBean> listData = new ArrayList<>();

        File[] listFiles = null;
        if (filePaths.size() <= 1) {
            File file = new File(filePaths.get(0));
            if (file.exists()) {
                //noinspection ConstantConditions
                listFiles = file.listFiles(new ExtensionFileFilter(extensions, s == 3));
            }
        }
        else {
            File file = new File(filePaths.get(0));
            File[] listFiles1 = null;
            if (file.exists()) {
                listFiles1 = file.listFiles(new ExtensionFileFilter(extensions, s == 3));
            }
            File file1 = new File(filePaths.get(1));
            File[] listFiles2 = null;
            if (file1.exists()) {
                listFiles2 = file1.listFiles(new ExtensionFileFilter(extensions, s == 3));
            }

            // listFiles returns null for a missing or unreadable directory, so such a directory
            // adds nothing, and the two arrays are joined only when both were listed.
            if (listFiles1 != null && listFiles2 != null) {
                listFiles = ContentIds.concat(listFiles1, listFiles2);
            } else if (listFiles1 != null) {
                listFiles = listFiles1;
            } else if (listFiles2 != null) {
                listFiles = listFiles2;
            }
        }

        if (listFiles != null) {
            for (File f : listFiles) {
                // Hidden entries are skipped; each bean gets the name, whether it is a file, the
                // path, the formatted date, the raw timestamp as text, the formatted size and the
                // byte length.
                if (!f.isHidden()) {
                    ZFileBean bean = new ZFileBean(f.getName(), f.isFile(), f.getPath(), DateFormatter.format(f.lastModified()), "" + f.lastModified(), formatFileSize(f.length()), f.length());
                    listData.add(bean);
                }
            }
        }

        // Entries are sorted ascending by getOriginalSize alone, so directories are not grouped
        // apart from files.
        Collections.sort(listData, new Comparator<ZFileBean>() {
            @Override
            public int compare(ZFileBean lhs, ZFileBean rhs) {
                return Long.compare(lhs.getOriginalSize(), rhs.getOriginalSize());
            }
        });

        return listData;
    }

    public static void openFile(Context context, String path) {
        try {
            //打开文件
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            File file = new File(path);
            Uri uri;
            //7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, StringDecoder.decode(""));
            } else {
                uri = Uri.fromFile(file);
                intent.setDataAndType(uri, StringDecoder.decode(""));
            }
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void renameFile(final String path, final String newName, final Context context, final BoolStringCallback boolStringCallback) {
        // Without an Activity there is nowhere to show the dialog, so the method returns without
        // ever calling the callback.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(StringDecoder.decode(""));
        dialog.setCancelable(false);
        dialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    File f = new File(path);
                    String extension = ContentIds.getFileSuffix(f);
                    // The directory part runs through the last occurrence of a decoded string; the
                    // new path is that directory, newName, a decoded joining string and the old
                    // suffix, so the extension is kept.
                    String dirPath = f.getPath().substring(0, f.getPath().lastIndexOf(StringDecoder.decode("")) + 1);
                    result = f.renameTo(new File(dirPath + newName + StringDecoder.decode("") + extension));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean actionSuccessful = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        String resultMessage = actionSuccessful ? StringDecoder.decode("") : StringDecoder.decode("");
                        ContentIds.showToast(activity, resultMessage);
                        // The callback receives newName as it was passed in, not the resulting
                        // full path.
                        boolStringCallback.onResult(actionSuccessful, newName);
                    }
                });
            }
        }).start();
    }

    /**
     * Resets the configured path that showFileDetails later reads.
     */
    public static void clearFilePath() {
        ContentIds.getConfiguration().setFilePath("");
    }

    /**
     * Exceptions from scanning are logged and swallowed, so a file operation still reports its own
     * result.
     */
    public static void scanFile(Context context, String path) {
        //通知图库扫描新media
        try {
            scanFiles(context, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands all paths to MediaScannerConnection with no MIME types.
     */
    public static void scanFiles(Context context, String... paths) {
        MediaScannerConnection.scanFile(context, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(path).append(StringDecoder.decode(""));
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(uri);
            }
        });

        // Also sends one broadcast per path, whose data is the file Uri of that path's parent
        // directory.
        if (paths != null) {
            for (String path : paths) {
                Uri uri = Uri.fromFile((new File(path)).getParentFile());

                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Mode 8196 matches no case in runWithProgress, so it takes the default branch and unpacks
     * inPath into outPath.
     */
    public static void unzipFiles(String inPath, final String outPath, final Context context, final BoolCallback boolCallback) {
        Logger.log(String.format(StringDecoder.decode(""), inPath));
        Logger.log(String.format(StringDecoder.decode(""), outPath));
        runWithProgress(inPath, outPath, context, 8196, boolCallback);
    }

    /**
     * Lists the path stored in the configuration and delivers the result to fileListCallback.
     */
    public static void showFileDetails(Context context, FileListLoader.ResultListener fileListCallback) {
        ThumbnailCallbacks.loadFiles(context, ContentIds.getConfiguration().getFilePath(), fileListCallback);
    }

    /**
     * Delegates to the shared FileActionHelper instance.
     */
    public static void showFileInfo(ZFileBean bean, Context context) {
        FileActionHelper.getInstance().showFileInfo(bean, context);
    }

    /**
     * Delegates to the shared FileActionHelper instance, passing the current path and the toolbar
     * view.
     */
    public static void showFileActions(String currentPath, View toolbar) {
        FileActionHelper.getInstance().open(currentPath, toolbar);
    }
}
