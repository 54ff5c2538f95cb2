package com.file.organize.uinew.bean;

import android.app.usage.StorageStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.StorageStatsHelper;

/** Loads the user's apps (installed, not system, with a launcher entry) and sorts them. */
public final class ListAppInfo {

    /** DEFAULT is the install time, DATE the last update. */
    public enum SortType {
        DEFAULT, NAME, DATE, SIZE
    }

    public enum SortDirection {
        DESC, ASC
    }

    private ListAppInfo() {
    }

    public static List<ListAppBean> loadInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ListAppBean> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo appInfo = info.applicationInfo;
            if (appInfo == null || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            long size = 0;
            List<StorageStats> stats = StorageStatsHelper.queryStorageStats(context, info.packageName);
            if (stats != null && !stats.isEmpty()) {
                StorageStats appStats = stats.get(0);
                size = appStats.getAppBytes() + appStats.getDataBytes();
            }
            apps.add(new ListAppBean(info.packageName, pm.getApplicationLabel(appInfo), pm.getApplicationIcon(appInfo),
                    info.firstInstallTime, info.lastUpdateTime, size));
        }
        return apps;
    }

    public static void sortApps(List<ListAppBean> apps, SortType type, SortDirection direction) {
        Comparator<ListAppBean> comparator;
        switch (type) {
            case NAME:
                comparator = (a, b) -> a.getAppName().compareToIgnoreCase(b.getAppName());
                break;
            case DATE:
                comparator = (a, b) -> Long.compare(a.getUpdateTime(), b.getUpdateTime());
                break;
            case SIZE:
                comparator = (a, b) -> Long.compare(a.getSize(), b.getSize());
                break;
            case DEFAULT:
            default:
                comparator = (a, b) -> Long.compare(a.getInstallTime(), b.getInstallTime());
                break;
        }
        Collections.sort(apps, direction == SortDirection.ASC ? comparator : Collections.reverseOrder(comparator));
    }
}
