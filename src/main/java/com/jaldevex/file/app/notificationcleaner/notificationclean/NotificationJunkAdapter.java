/*
 * Shows captured notifications in a RecyclerView list and lets the user open them.
 * setNotifications replaces the whole list, while removeItem and removeNotification each drop one
 * row and announce it with notifyItemRemoved, so only that row animates. onBindViewHolder fills
 * each row from a NotificationInfo: the title or app label, the app icon, and a time format picked
 * through getUnitsSince. It also wires a tap to openNotification, which fires the stored
 * PendingIntent or launches the app and then deletes the record from NotificationStore.
 */
package com.jaldevex.file.app.notificationcleaner.notificationclean;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.data.db.notificationcleaner.NotificationInfo;
import com.jaldevex.sweep.master.app.file.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import unnamed.Logger;
import unnamed.NotificationStore;
import unnamed.StringDecoder;

public class NotificationJunkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String logTag = "";
    private Context context;
    /**
     * Backing list owned by the adapter. setNotifications copies callers' entries into it, so
     * later changes to a caller's list do not reach the view.
     */
    private List<NotificationInfo> notifications;

    public NotificationJunkAdapter(Context context) {
        this.context = context;
        this.notifications = new ArrayList<>();
    }

    /**
     * Measures one unit of the given Calendar field by adding 1 to the current moment and
     * subtracting. For Calendar.DAY_OF_YEAR a normal day gives 86,400,000.
     */
    private final long getMillisPerUnit(int field) {
        Calendar calendar = Calendar.getInstance();
        long start = calendar.getTimeInMillis();
        calendar.add(field, 1);
        return calendar.getTimeInMillis() - start;
    }

    /**
     * Without a PendingIntent the app's launch intent is started. With one, the PendingIntent is
     * sent, and if it was cancelled the launch intent is the fallback. Start failures are logged
     * and swallowed. In every path the record is then deleted from NotificationStore, so a tapped
     * entry goes away even when nothing opened.
     */
    private void openNotification(NotificationInfo notificationInfo, View view) {
        if (notificationInfo.pendingIntent == null) {
            Logger.log(logTag, StringDecoder.decode(""));
            // getLaunchIntentForPackage can return null for a package with no launcher activity;
            // the resulting startActivity failure lands in the catch below.
            Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(notificationInfo.getTargetPackage());
            try {
                this.context.startActivity(launchIntentForPackage);
            } catch (Exception e) {
                Logger.log(logTag, StringDecoder.decode(""));
                e.printStackTrace();
            }
        } else {
            Logger.log(logTag, StringDecoder.decode("") + notificationInfo.pendingIntent.toString());
            try {
                notificationInfo.pendingIntent.send();
            } catch (PendingIntent.CanceledException e2) {
                Logger.log(logTag, StringDecoder.decode(""));
                e2.printStackTrace();
                Intent launchIntentForPackage2 = this.context.getPackageManager().getLaunchIntentForPackage(notificationInfo.getTargetPackage());
                try {
                    this.context.startActivity(launchIntentForPackage2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        NotificationStore.getInstance(this.context).delete(notificationInfo);
    }

    /**
     * Returns the difference in whole units, on the local clock, between the given time and now. A
     * time earlier than now gives zero or a negative count. Example in days at UTC: a post at
     * 23:00 yesterday, with now at 09:00 today, falls in day numbers n-1 and n, so the result is
     * -1; a post at 08:00 today gives 0.
     */
    public long getUnitsSince(long time, int field) {
        long millisPerUnit = getMillisPerUnit(field);
        long now = Calendar.getInstance().getTimeInMillis();
        // units counted on the local clock, so that a day starts at local midnight
        return ((time + TimeZone.getDefault().getOffset(time)) / millisPerUnit) - ((now + TimeZone.getDefault().getOffset(now)) / millisPerUnit);
    }

    /**
     * A null view or null app info leaves the view untouched. An exception while loading the icon
     * is swallowed, so the previous background stays.
     */
    public void setAppIcon(ImageView imageView, ApplicationInfo applicationInfo) {
        if (!(imageView == null || applicationInfo == null)) {
            PackageManager packageManager = imageView.getContext().getPackageManager();
            try {
                imageView.setBackground(packageManager.getApplicationIcon(applicationInfo));
            } catch (Exception unused) {
            }
        }
    }

    public NotificationInfo getItem(int i) {
        return this.notifications.get(i);
    }

    /**
     * The entry is read before locking, so an out-of-range index throws from get before anything
     * is removed. The removed entry is returned to the caller.
     */
    public NotificationInfo removeItem(int i) {
        NotificationInfo remove = this.notifications.get(i);
        synchronized (this) {
            if (this.notifications.contains(remove)) {
                this.notifications.remove(i);
                notifyItemRemoved(i);
            }
        }
        return remove;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // This cast holds only because onCreateViewHolder always creates a
        // JunkNotificationViewHolder.
        JunkNotificationViewHolder junkNotificationViewHolder = (JunkNotificationViewHolder) viewHolder;
        final NotificationInfo notificationInfo = this.notifications.get(i);
        // Rows are recycled, so visibility is set in both branches; otherwise a content line
        // hidden for an earlier row would stay hidden.
        if (notificationInfo.getContentText() != null) {
            junkNotificationViewHolder.mContentView.setText(notificationInfo.getContentText());
            junkNotificationViewHolder.mContentView.setVisibility(View.VISIBLE);
        } else {
            junkNotificationViewHolder.mContentView.setVisibility(View.GONE);
        }
        try {
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(notificationInfo.getTargetPackage(), 0);
            setAppIcon(junkNotificationViewHolder.mNotificationIcon, applicationInfo);
            // A null or empty title falls back to the app's label.
            if (notificationInfo.getNotificationTitle() == null || notificationInfo.getNotificationTitle().isEmpty()) {
                junkNotificationViewHolder.mTitleView.setText(this.context.getPackageManager().getApplicationLabel(applicationInfo));
            } else {
                junkNotificationViewHolder.mTitleView.setText(notificationInfo.getNotificationTitle());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package cannot be found, the icon is cleared so a recycled row does not
            // show another app's icon, and the raw title is used as is.
            junkNotificationViewHolder.mNotificationIcon.setBackground(null);
            junkNotificationViewHolder.mTitleView.setText(notificationInfo.getNotificationTitle());
        }
        // The lambda captures this row's record, and each rebind replaces the listener with one
        // for the current item.
        junkNotificationViewHolder.rootView.setOnClickListener(view -> openNotification(notificationInfo, view));
        // posts from today use a different format
        SimpleDateFormat simpleDateFormat = getUnitsSince(notificationInfo.getPostTime(), Calendar.DAY_OF_YEAR) == 0 ? new SimpleDateFormat(StringDecoder.decode("")) : new SimpleDateFormat(StringDecoder.decode(""));
        // The post time is in epoch milliseconds and is formatted in the device's default time
        // zone.
        junkNotificationViewHolder.mNotificationTime.setText(simpleDateFormat.format(new Date(notificationInfo.getPostTime())));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new JunkNotificationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ei, viewGroup, false));
    }

    /**
     * Finds the first entry whose id equals the given record's id by a linear scan. It counts the
     * index so the removal can be announced with notifyItemRemoved, and an id not in the list
     * changes nothing. Matching by id lets a different object for the same notification remove the
     * row.
     */
    public void removeNotification(NotificationInfo notificationInfo) {
        synchronized (this) {
            Iterator<NotificationInfo> it = this.notifications.iterator();
            boolean found = false;
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getId() == notificationInfo.getId()) {
                    found = true;
                    break;
                } else {
                    index++;
                }
            }
            if (found) {
                this.notifications.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public void setNotifications(List<NotificationInfo> list) {
        this.notifications.clear();
        this.notifications.addAll(list);
        // Uses a whole-set notification, since the new content may share nothing with the old.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }
}
