package com.jaldevex.file.app.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.jaldevex.file.app.splash.SplashActivity;
import com.jaldevex.file.data.db.notificationcleaner.NotificationInfo;
import com.jaldevex.sweep.master.app.file.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Logger;
import unnamed.NotificationAccess;
import unnamed.NotificationFilter;
import unnamed.NotificationStore;
import unnamed.PrefsManager;
import unnamed.StringDecoder;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class NotificationListener extends NotificationListenerService {

    private static final String TAG = NotificationListener.class.getSimpleName();

    private NotificationFilter notificationFilter;

    public NotificationListener() {
    }

    private ArrayList<StatusBarNotification> pendingNotifications = new ArrayList<>();

    private void addNotification(StatusBarNotification notification) {
        pendingNotifications.add(notification);
        int id = notification.getId();
        String packageName = notification.getPackageName();
        String tag = null;
        BaseBundle bundle = notification.getNotification().extras;
        String title = bundle.getString(StringDecoder.decode(""));
        String content = bundle.getString(StringDecoder.decode(""));
        if ((content == null || content.isEmpty()) && notification.getNotification().tickerText != null) {
            content = new StringBuilder(notification.getNotification().tickerText).toString();
        }
        if (content == null || content.isEmpty()) {
            content = bundle.getString(StringDecoder.decode(""));
        }
        long time = notification.getPostTime();
        tag = notification.getTag();
        NotificationInfo info = new NotificationInfo(id, packageName, tag, time, title, content);
        info.pendingIntent = notification.getNotification().contentIntent;
        NotificationStore.getInstance(this).add(info);
    }

    private boolean isTracked(StatusBarNotification notification) {
        for (StatusBarNotification notif : pendingNotifications) {
            if (notif.getKey().equals(notification.getKey())) {
                return true;
            }
        }
        List<NotificationInfo> all = NotificationStore.getInstance(this).getAll();
        for (NotificationInfo info : all) {
            if (isSame(notification, info)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSame(StatusBarNotification notification, NotificationInfo info) {
        return notification.getId() == info.getNotificationId() && notification.getPackageName().equals(info.getTargetPackage())
                && TextUtils.equals(notification.getTag(), info.getNotificationTag());
    }

    private void onStoreChanged() {
        Logger.debug(TAG, StringDecoder.decode(""));
        refreshSummary();
    }

    private void onInfoAdded(NotificationInfo info) {
        Logger.debug(TAG, StringDecoder.decode(""));
        refreshSummary();
    }

    private void removeNotification(NotificationInfo info) {
        StatusBarNotification target = null;
        for (StatusBarNotification notif : pendingNotifications) {
            if (isSame(notif, info)) {
                target = notif;
                break;
            }

        }
        if (target != null) {
            pendingNotifications.remove(target);
        }
        refreshSummary();
    }

    private boolean shouldIntercept(String packageName) {
        if (getPackageName().equals(packageName)) {
            return false;
        }
        return !notificationFilter.isWhite(packageName);
    }

    private void updateNotification(StatusBarNotification notification) {
        StatusBarNotification target = null;
        for (StatusBarNotification notif : pendingNotifications) {
            if (notif.getKey().equals(notification.getKey())) {
                target = notif;
                break;
            }

        }

        if (target != null) {
            pendingNotifications.remove(target);
            pendingNotifications.add(notification);
        }

        int id = notification.getId();
        String packageName = notification.getPackageName();
        String tag = null;
        BaseBundle bundle = notification.getNotification().extras;
        String title = bundle.getString(StringDecoder.decode(""));
        String content = bundle.getString(StringDecoder.decode(""));
        long time = notification.getPostTime();
        tag = notification.getTag();
        NotificationInfo info = new NotificationInfo(id, packageName, tag, time, title, content);
        info.pendingIntent = notification.getNotification().contentIntent;
        NotificationStore.getInstance(this).update(info);
    }

    private NotificationChannel channel;
    private NotificationStore.StoreListener storeListener = () -> onStoreChanged();
    private NotificationStore.InfoAddedListener infoAddedListener = (NotificationInfo info) -> onInfoAdded(info);
    private NotificationStore.InfoRemovedListener infoRemovedListener = (NotificationInfo info) -> removeNotification(info);

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, StringDecoder.decode(""));
        return super.onBind(intent);
    }


    private void loadAppIcon(RemoteViews remoteViews, int id, NotificationInfo notificationInfo) {
        PackageManager packageManager = getPackageManager();
        try {
            Drawable drawable = packageManager.getApplicationIcon(notificationInfo.getTargetPackage());
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            Canvas c = new Canvas(bitmap);
            drawable.draw(c);
            remoteViews.setImageViewBitmap(id, bitmap);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            remoteViews.setImageViewResource(id, R.mipmap.h);
        }
    }

    private NotificationManager notificationManager;
    private Notification notification;

    @SuppressLint("WrongConstant")
    private void refreshSummary() {
        if (notificationManager == null) {
            notificationManager = getSystemService(NotificationManager.class);
        }
        List<NotificationInfo> all = NotificationStore.getInstance(this).getAll();
        Logger.debug(TAG, StringDecoder.decode("") + all.size());
        if (all.size() == 0) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
            }
            notificationManager.cancel(4040);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && channel == null) {
                channel = new NotificationChannel(String.valueOf(4040), StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }
        }

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.gl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews = new RemoteViews(getPackageName(), R.layout.gm);
        }

        remoteViews.setTextViewText(com.bytedance.R.id.message, all.size() + getString(R.string.rd));
        if (all.size() == 1) {
            loadAppIcon(remoteViews, R.id.rw, all.get(0));
            remoteViews.setViewVisibility(R.id.rw, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rx, View.GONE);
            remoteViews.setViewVisibility(R.id.ry, View.GONE);
            remoteViews.setViewVisibility(R.id.rz, View.GONE);
        } else if (all.size() == 2) {
            loadAppIcon(remoteViews, R.id.rw, all.get(0));
            loadAppIcon(remoteViews, R.id.rx, all.get(1));
            remoteViews.setViewVisibility(R.id.rw, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rx, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.ry, View.GONE);
            remoteViews.setViewVisibility(R.id.rz, View.GONE);
        } else if (all.size() == 3) {
            loadAppIcon(remoteViews, R.id.rw, all.get(0));
            loadAppIcon(remoteViews, R.id.rx, all.get(1));
            loadAppIcon(remoteViews, R.id.ry, all.get(2));
            remoteViews.setViewVisibility(R.id.rw, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rx, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.ry, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rz, View.GONE);
        } else {
            loadAppIcon(remoteViews, R.id.rw, all.get(0));
            loadAppIcon(remoteViews, R.id.rx, all.get(1));
            loadAppIcon(remoteViews, R.id.ry, all.get(2));
            loadAppIcon(remoteViews, R.id.rz, all.get(3));
            remoteViews.setViewVisibility(R.id.rw, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rx, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.ry, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rz, View.VISIBLE);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(4040))
                .setSmallIcon(R.mipmap.n)
                .setContent(remoteViews)
                .setAutoCancel(false)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setWhen(Long.MAX_VALUE);

        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);


        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        PendingIntent pendingIntent= PendingIntent.getActivity(this, 4040, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);


        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
        }
        notification = builder.build();
        try {
            notificationManager.notify(4040, notification);
        } catch (Exception e) {
        }
    }


    @Override
    public void onCreate() {
        Log.e(TAG, StringDecoder.decode(""));
        super.onCreate();
        notificationFilter = new NotificationFilter(this);
        NotificationStore.getInstance(this).addStoreListener(storeListener);
        NotificationStore.getInstance(this).addInfoAddedListener(infoAddedListener);
        NotificationStore.getInstance(this).addInfoRemovedListener(infoRemovedListener);
        NotificationStore.getInstance(this).load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationStore.getInstance(this).removeStoreListener(storeListener);
        NotificationStore.getInstance(this).removeInfoAddedListener(infoAddedListener);
        NotificationStore.getInstance(this).removeInfoRemovedListener(infoRemovedListener);
    }


    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!isCleanerEnabled()) {
            return;
        }

        if (!NotificationAccess.isEnabled(this)) {
            return;
        }
        if (sbn != null && sbn.isClearable()) {
            if (!shouldIntercept(sbn.getPackageName())) {
                return;
            }
            synchronized (pendingNotifications) {
                if (isTracked(sbn)) {
                    updateNotification(sbn);
                } else {
                    addNotification(sbn);
                }
            }

            try {
                String key = sbn.getKey();
                cancelNotification(key);
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }


        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn.isClearable()) {
            String log = StringDecoder.decode("") + sbn.getPackageName();
            Logger.info(TAG, log);
        }
    }

    private boolean isCleanerEnabled() {
        return PrefsManager.getInstance().isNotificationCleanEnabled();

    }

    @Override
    public void onListenerConnected() {
        Logger.info(TAG, StringDecoder.decode(""));
    }

}
