package com.jaldevex.file.app.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.tiger.cmp.DBaseService;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class FMService extends DBaseService {

    private Handler handler = new Handler(Looper.getMainLooper());

    private String getChannelName() {
        return StringDecoder.decode("");
    }

    private void startForegroundWithNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            Notification.Builder builder = new Notification.Builder(this, getPackageName());
            builder.setContentTitle(getResources().getString(R.string.cc));
            builder.setContentText(getResources().getString(R.string.cc));
            Notification notification = builder.build();
            try {
                startForeground(4130, notification);
            } catch (Exception e) {
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {
        try {
            NotificationChannel channel = new NotificationChannel(getPackageName(), getChannelName(), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            channel.setDescription(StringDecoder.decode(""));
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundWithNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundWithNotification();
        keepAlive(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopForeground(true);
            }
        }, 500);
        return super.onStartCommand(intent, flags, startId);
    }

    public static void keepAlive(Context context) {
        StayService.start(context);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
