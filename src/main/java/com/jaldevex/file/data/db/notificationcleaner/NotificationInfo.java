package com.jaldevex.file.data.db.notificationcleaner;

import android.app.PendingIntent;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * A LitePal snapshot of one posted notification: its ids, tag, owning package, post time, title
 * and text. A pending intent is carried in memory alongside these fields.
 */
public class NotificationInfo  extends DataSupport {
    private long id;
    private int notificationId;
    private long postTime;
    private String targetPackage;
    private String notificationTag;
    private String notificationTitle;
    private String contentText;

    /**
     * The LitePal column annotation leaves this field out of the table, so it is null on any
     * instance loaded from the database.
     */
    @Column(ignore = true)
    public PendingIntent pendingIntent;

    public NotificationInfo() {

    }

    /**
     * The single int fills both id and notificationId. Only id has a setter, so notificationId
     * keeps the value it was built with.
     */
    public NotificationInfo(int id, String packageName, String tag, long postTime, String title, String contentText) {
        this.id = id;
        this.notificationId = id;
        this.targetPackage = packageName;
        this.notificationTag = tag;
        this.postTime = postTime;
        this.notificationTitle = title;
        this.contentText = contentText;
    }

    public String getContentText() {
        return contentText;
    }

    public long getId() {
        return id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getTargetPackage() {
        return targetPackage;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotificationTag(String notificationTag) {
        this.notificationTag = notificationTag;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setTargetPackage(String targetPackage) {
        this.targetPackage = targetPackage;
    }
}
