package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Asks the system to uninstall an app; the answer comes to onActivityResult under REQUEST_CODE_UNINSTALL. */
public final class UninstallHelper {
    public static final int REQUEST_CODE_UNINSTALL = 1001;

    private UninstallHelper() {
    }

    public static void uninstall(Activity activity, String packageName) {
        uninstall(activity, packageName, REQUEST_CODE_UNINSTALL);
    }

    /** The same request, its answer under the caller's own request code. */
    @SuppressWarnings("deprecation")
    public static void uninstall(Activity activity, String packageName, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", packageName, null))
                .putExtra(Intent.EXTRA_RETURN_RESULT, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
