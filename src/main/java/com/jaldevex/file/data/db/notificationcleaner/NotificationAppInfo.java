/*
 * A per-package record that is both a LitePal row and a Parcelable. It holds the package name,
 * display name, white flag, system-app flag, a top title and the package's ApplicationInfo. The
 * Parcel constructor and writeToParcel must stay in the same order, because fields are read back
 * by position. CREATOR unparcels through that constructor.
 */
package com.jaldevex.file.data.db.notificationcleaner;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class NotificationAppInfo extends DataSupport implements Parcelable {
    /**
     * LitePal treats a field named id as the row's primary key.
     */
    private long id;
    private String packageName;
    private String appName;
    private ApplicationInfo appInfo;
    private boolean isWhite;
    private boolean isSysApp;
    private String topTitle;

    public NotificationAppInfo() {
    }

    /**
     * Sets only the package and the white flag. Name, app info and title stay null, and id stays
     * zero until it is set.
     */
    public NotificationAppInfo(String packageName, boolean isWhite){
        this.packageName = packageName;
        this.isWhite = isWhite;
    }

    public NotificationAppInfo(Parcel in) {
        id = in.readLong();
        packageName = in.readString();
        appName = in.readString();
        // Each boolean travels as one byte: it is written as 1 or 0, and any non-zero byte reads
        // back as true.
        isWhite = in.readByte() != 0;
        // The ApplicationInfo class loader is passed so the nested parcelable can be rebuilt. A
        // null appInfo comes back as null.
        appInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        isSysApp = in.readByte() != 0;
        topTitle = in.readString();
    }

    public static final Creator<NotificationAppInfo> CREATOR = new Creator<NotificationAppInfo>() {
        @Override
        public NotificationAppInfo createFromParcel(Parcel in) {
            return new NotificationAppInfo(in);
        }

        @Override
        public NotificationAppInfo[] newArray(int size) {
            return new NotificationAppInfo[size];
        }
    };

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public String getPackageName(){
        return packageName;
    }

    public boolean isSysApp() {
        return isSysApp;
    }

    public boolean isWhite() {
        return isWhite;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsWhite(boolean isWhite) {
        this.isWhite = isWhite;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSysApp(boolean sysApp) {
        isSysApp = sysApp;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(packageName);
        parcel.writeString(appName);
        parcel.writeByte((byte)(isWhite ? 1 : 0));
        // The outer write flags are passed on to the nested ApplicationInfo.
        parcel.writeParcelable(appInfo, i);
        parcel.writeByte((byte)(isSysApp ? 1 : 0));
        parcel.writeString(topTitle);
    }
}
