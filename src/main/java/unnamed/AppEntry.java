package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import java.util.Date;

/** An installed app of the app manager: its label, icon, install date, sizes and usage. */
public class AppEntry {
    public final long id;
    public ApplicationInfo appInfo;
    public String label;
    public Drawable icon;
    public boolean mounted;
    public boolean sizeStale = true;
    public long sizeLoadStart;
    /** -1 until the size is computed */
    public long size = -1;
    public long cacheSize;
    public long codeSize;
    public long dataSize;
    public long externalCodeSize;
    public long externalDataSize;
    public long externalCacheSize;
    public long internalSize;
    public long externalSize;
    /** null until the size is computed */
    public String sizeStr;
    public String internalSizeStr;
    public String externalSizeStr;
    public long installTime;
    public String date;
    public int usageStat;

    AppEntry(Context context, ApplicationInfo info, long id) {
        this.id = id;
        this.appInfo = info;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        date = DateFormat.getDateFormat(context).format(new Date(installTime));
        ensureLabel(context);
    }

    public void ensureLabel(Context context) {
        if (label == null) {
            CharSequence text = appInfo.loadLabel(context.getPackageManager());
            label = text != null ? text.toString() : appInfo.packageName;
        }
    }

    public boolean ensureIconLoaded(Context context, PackageManager packageManager) {
        if (icon == null || !mounted) {
            icon = appInfo.loadIcon(packageManager);
            mounted = true;
            return true;
        }
        return false;
    }

    public void updateState(Context context) {
        ensureLabel(context);
    }
}
