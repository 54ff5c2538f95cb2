package com.jaldevex.file.app.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jaldevex.sweep.master.app.file.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackgroundTask;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListenerStateEvent;
import unnamed.NotificationAccess;
import unnamed.PrefsManager;
import unnamed.Prefs;
import unnamed.ServiceRestartEvent;
import unnamed.ServiceStarter;
import unnamed.StringDecoder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppEventBus;
import unnamed.Logger;

public class StayService extends Service {

    private static final String TAG = StayService.class.getSimpleName();
    private int interval = 0;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable subscriptionA = null;
    private Disposable subscriptionB = null;
    private Disposable subscriptionC = null;
    private int count = 0;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                handler.removeCallbacksAndMessages(null);
                scheduleStop(false);
            }

            super.handleMessage(msg);
        }
    };
    private NotificationCompat.Builder foregroundBuilder;
    private Notification foregroundNotification;
    private NotificationChannel foregroundChannel;
    private NotificationManager notificationManager;

    private void updateForeground() {
        ensureChannel();
        if (Prefs.isStarterEnabled()) {
            showForeground();
            ServiceStarter.start(this);
        } else {
            showForeground();
            stopForeground(true);
        }
    }

    private void ensureChannel() {
        notificationManager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (foregroundChannel == null) {
                foregroundChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
                foregroundChannel.enableLights(true);
                foregroundChannel.setLightColor(Color.RED);
                foregroundChannel.setShowBadge(true);
                foregroundChannel.setSound(null, null);
            }
            if (notificationManager != null && notificationManager.getNotificationChannel(StringDecoder.decode("")) == null) {
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(foregroundChannel);
                }
            }
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void scheduleStop(Boolean delay) {
        if (delay) {
            handler.removeMessages(101);
            handler.sendEmptyMessageDelayed(101, 0);
        } else {
            handler.sendEmptyMessageDelayed(101, 3000);
        }
    }


    public static void start(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long startTime = System.currentTimeMillis();
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    long idleTime = System.currentTimeMillis();
                    Log.v(TAG, StringDecoder.decode("") + ((idleTime - startTime) / 1000.0f) + StringDecoder.decode(""));
                    startServiceCompat(context);
                    return false;
                }
            });
        } else {
            startServiceCompat(context);
        }

    }


    private void startStayLoop() {
        AppEventBus.getInstance().register(this);
        disposables.add(BackgroundTask.timer(1).subscribeOn(Schedulers.io()).subscribe(StayService::onTick, StayService::onTickError));
        enableListenerIfAllowed();
    }

    private void enableListenerIfAllowed() {
        if (NotificationAccess.isEnabled(this)) {
            toggleListener(this);
        }
    }

    private void ensureInterval() {
        if (interval == 0) {
            interval = Prefs.getInterval();
        }
        if (interval == 0) {
            interval = 50;
        }
    }

    public static void toggleListener(Context context) {
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(new ComponentName(context, NotificationListener.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(context, NotificationListener.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @SuppressLint("WrongConstant")
    private void showForeground() {
        if (!PrefsManager.getInstance().isForegroundEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    startForeground(4130, new NotificationCompat.Builder(this, StringDecoder.decode("")).build());
                } catch (Exception e) {
                }
            }
            return;
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.dh);
        foregroundBuilder = new NotificationCompat.Builder(this, StringDecoder.decode(""));
        foregroundBuilder.setSmallIcon(R.drawable.rz);
        foregroundBuilder.setContent(remoteViews);
        foregroundBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        foregroundBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        foregroundNotification = foregroundBuilder.build();
        ensureInterval();
        startForeground(4130, foregroundNotification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        updateForeground();
        startStayLoop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, StringDecoder.decode(""));
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListenerStateEvent event) {
        Logger.info(TAG, StringDecoder.decode(""));
        if (PrefsManager.getInstance().isForegroundEnabled()) {
            startForeground(4130, foregroundNotification);
        } else {
            stopForeground(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        Logger.info(TAG, StringDecoder.decode("") + action);
        updateForeground();
        scheduleStop(true);
        return START_NOT_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceRestartEvent event) {
        Logger.info(TAG, StringDecoder.decode(""));
        ServiceStarter.start(this);
    }

    private static void onTick(Integer count) throws Exception {
        AppEventBus.getInstance().refresh();
    }

    private static void onTickError(Throwable error) throws Exception {
        Log.e(TAG, error.getLocalizedMessage());
    }

    private static void startServiceCompat(Context context) {
        try {
            ContextCompat.startForegroundService(context, new Intent(context, StayService.class));
        } catch (Exception e) {
        }
    }
}
