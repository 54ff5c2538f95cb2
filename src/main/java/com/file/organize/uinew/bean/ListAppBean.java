package com.file.organize.uinew.bean;

import android.graphics.drawable.Drawable;

/** An installed app of the apps list: its package, name, icon, install and update times, and size. */
public class ListAppBean extends BaseBean {

    private final String packageName;
    private final String appName;
    private final transient Drawable icon;
    private final long installTime;
    private final long updateTime;
    private final long size;

    public ListAppBean(String packageName, CharSequence appName, Drawable icon, long installTime, long updateTime,
                       long size) {
        this.packageName = orDefault(packageName);
        this.appName = orDefault(appName);
        this.icon = icon;
        this.installTime = installTime;
        this.updateTime = updateTime;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getInstallTime() {
        return installTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getSize() {
        return size;
    }
}
