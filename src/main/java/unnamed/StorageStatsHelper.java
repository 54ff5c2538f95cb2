package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.Collections;
import java.util.List;

/** An app's storage stats on the internal volume; null where they can't be had (no usage access, no such app). */
public final class StorageStatsHelper {
    private StorageStatsHelper() {
    }

    public static List<StorageStats> queryStorageStats(Context context, String packageName) {
        try {
            StorageStatsManager manager = context.getSystemService(StorageStatsManager.class);
            return Collections.singletonList(
                    manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle()));
        } catch (Exception e) {
            return null;
        }
    }
}
