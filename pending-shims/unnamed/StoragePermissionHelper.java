package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

/** Placeholder for the pending StoragePermissionHelper (issue 5): answers with the all-files access held now. */
public class StoragePermissionHelper {
    public static void requestAllFilesAccess(FragmentActivity activity, ResultCallback callback) {
        callback.onResult(hasAllFilesAccess(activity));
    }

    public static boolean hasAllFilesAccess(Context context) {
        return Environment.isExternalStorageManager();
    }

    public static void cancelPendingCheck() {
    }

    public static class ResultCallback {
        public void onResult(boolean success) {
        }
    }
}
