package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

/** Placeholder while the real class is pending (pending.txt). */
public class StoragePermissionHelper {
    public static boolean hasAllFilesAccess(Context context) {
        return Environment.isExternalStorageManager();
    }

    public static boolean hasPermission(Context context) {
        return hasAllFilesAccess(context);
    }

    public static void requestAllFilesAccess(FragmentActivity activity, ResultCallback callback) {
        callback.onResult(hasAllFilesAccess(activity));
    }

    public static void request(FragmentActivity activity, ResultCallback callback) {
        requestAllFilesAccess(activity, callback);
    }

    public static void cancelPendingCheck() {
    }

    public static void onSettingsResult() {
    }

    public static class ResultCallback {
        public void onResult(boolean success) {
        }
    }
}
