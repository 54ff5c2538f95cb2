package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bravotix.adjust.R;
import com.bravotix.adjust.activity.NotifyRemindHandleActivity;
import com.bravotix.adjust.helper.AndroidNotifyRemindUninstallManager;
import com.jaldevex.file.utils.DeviceUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class NotificationHelper {
    public static final String extraTextKey = StringCodec.decodeKey("");
    public static final String extraFlagKey = StringCodec.decodeKey("");

    private Intent createHandleIntent(Context context, String str, boolean z) {
        Intent intent = new Intent(context, NotifyRemindHandleActivity.class);
        intent.putExtra(StringCodec.decodeKey(""), str);
        intent.putExtra(extraFlagKey, z);
        return intent;
    }
    public static final String extraTypeKey = StringCodec.decodeKey("");

    public static final int[] notificationIds = {100, 101, 102, 103, 104, 105, 106, 107};
    public HashMap<Integer, Boolean> notifyStates = new HashMap<>();

    public static int getBadgeIconRes(String str) {
        char c;
        int i = R.drawable.badge_icon_default;
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return R.drawable.badge_icon_remind;
            default:
                return i;
        }
    }

    public static int getSmallIconRes(String str) {
        char c;
        int i = R.drawable.small_icon_default;
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return R.drawable.small_icon_remind;
            default:
                return i;
        }
    }

    public static String getHeadlineText(Context context, String str) {
        char c;
        if (context == null) {
            return "";
        }
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return context.getString(R.string.remind_title_0);
            case 1:
                return context.getString(R.string.remind_title_1);
            case 2:
                return context.getString(R.string.remind_title_2);
            case 3:
                return context.getString(R.string.remind_title_3);
            case 4:
                return context.getString(R.string.remind_title_4);
            case 5:
                return context.getString(R.string.remind_title_5);
            case 6:
                return context.getString(R.string.remind_title_6);
            case 7:
                return context.getString(R.string.remind_title_7);
            default:
                return context.getString(R.string.remind_title_0);
        }
    }

    public static String getContentText(Context context, String str) {
        char c;
        if (context == null) {
            return "";
        }
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return context.getString(R.string.remind_content_0);
            case 1:
                return context.getString(R.string.remind_content_1);
            case 2:
                return context.getString(R.string.remind_content_2);
            case 3:
                return context.getString(R.string.remind_content_3);
            case 4:
                return AndroidNotifyRemindUninstallManager.instance == null ? String.format(context.getString(R.string.remind_content_4), "") : String.format(context.getString(R.string.remind_content_4), AndroidNotifyRemindUninstallManager.instance.getDisplayName());
            case 5:
                return context.getString(R.string.remind_content_5);
            case 6:
                return context.getString(R.string.remind_content_6);
            case 7:
                return context.getString(R.string.remind_content_7);
            default:
                return context.getString(R.string.remind_content_0);
        }
    }

    public static String getPrimaryButtonText(Context context, String str) {
        char c;
        if (context == null) {
            return "";
        }
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return context.getString(R.string.remind_primary_0);
            case 1:
                return context.getString(R.string.remind_primary_1);
            case 2:
                return context.getString(R.string.remind_primary_2);
            case 3:
                return context.getString(R.string.remind_primary_3);
            case 4:
                return context.getString(R.string.remind_primary_4);
            case 5:
                return context.getString(R.string.remind_primary_5);
            case 6:
                return context.getString(R.string.remind_primary_6);
            case 7:
                return context.getString(R.string.remind_primary_7);
            default:
                return context.getString(R.string.remind_primary_0);
        }
    }

    public static String getSecondaryButtonText(Context context, String str) {
        char c;
        if (context == null) {
            return "";
        }
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return context.getString(R.string.remind_secondary_0);
            case 1:
                return context.getString(R.string.remind_secondary_1);
            case 2:
                return context.getString(R.string.remind_secondary_2);
            case 3:
                return context.getString(R.string.remind_secondary_3);
            case 4:
                return context.getString(R.string.remind_secondary_4);
            case 5:
                return context.getString(R.string.remind_secondary_5);
            case 6:
                return context.getString(R.string.remind_secondary_6);
            case 7:
                return context.getString(R.string.remind_secondary_7);
            default:
                return context.getString(R.string.remind_secondary_0);
        }
    }

    public static int getNotificationColor(String str) {
        char c;
        int i = R.color.remind_color_default;

        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 7:
                return R.color.remind_color_7;
            default:
                return i;
        }
    }

    public static String getTimeText(Context context, String str) {
        char c;
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
                return context.getString(R.string.remind_time_default);
            case 4:
            case 5:
                return context.getString(R.string.remind_time_3);
            case 6:
                return context.getString(R.string.remind_time_4);
            case 7:
                return context.getString(R.string.remind_time_7);
            default:
                return context.getString(R.string.remind_time_default);
        }
    }

    public static Bitmap loadIconBitmap(Context context, String str) {
        char c;
        int i = R.drawable.remind_picture_0;
        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1361632588:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 1:
                i = R.drawable.remind_picture_1;
                break;
            case 2:
                i = R.drawable.remind_picture_2;
                break;
            case 3:
                i = R.drawable.remind_picture_3;
                break;
            case 4:
                i = R.drawable.remind_picture_4;
                break;
            case 5:
                i = R.drawable.remind_picture_5;
                break;
            case 6:
                i = R.drawable.remind_picture_6;
                break;
            case 7:
                i = R.drawable.remind_picture_7;
                break;
        }
        return ((BitmapDrawable) context.getResources().getDrawable(i)).getBitmap();
    }

    private RemoteViews buildRemoteViews(Context context, String str) {
        RemoteViews remoteViews;
        PendingIntent pendingIntent;
        if (hasNotificationAccess(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_remind_expanded_v31);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_remind_expanded);
            }
            pendingIntent = PendingIntent.getActivity(context, 0, createHandleIntent(context, str, false), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setImageViewResource(R.id.remind_small_icon, getSmallIconRes(str));
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_remind_basic);
            pendingIntent = PendingIntent.getActivity(context, 0, createHandleIntent(context, str, false), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setImageViewResource(R.id.remind_small_icon, getBadgeIconRes(str));
        }
        remoteViews.setTextViewText(R.id.remind_title, getHeadlineText(context, str));
        remoteViews.setTextViewText(R.id.remind_content, getContentText(context, str));
        remoteViews.setTextViewText(R.id.remind_time, getTimeText(context, str));
        remoteViews.setImageViewBitmap(R.id.remind_picture, loadIconBitmap(context, str));
        remoteViews.setOnClickPendingIntent(R.id.remind_container, pendingIntent);
        return remoteViews;
    }

    // Ongoing only when the remote config enables it, the interval since the first launch has passed and ready is set.
    private boolean shouldSetOngoing(Context context, boolean ready) {
        boolean ongoing = false;

        try {
            JSONObject jSONObject = new JSONObject(ConfigResolver.getPrimaryOrDefault());
            long interval = jSONObject.optLong(StringCodec.decodeKey(""));
            boolean intervalPassed = System.currentTimeMillis() - PreferenceStore.getInstance().getFirstLaunchTime() >= interval;
            boolean enabled = jSONObject.optBoolean(StringCodec.decodeKey(""));
            String event = jSONObject.optString(StringCodec.decodeKey(""));
            if (!TextUtils.isEmpty(event) && !PreferenceStore.getInstance().getDatedBoolean(StringCodec.decodeKey(""), false)) {
                EventTracker.onEvent(context, event, null);
                PreferenceStore.getInstance().putDatedBoolean(StringCodec.decodeKey(""), true);
            }
            if (enabled && intervalPassed && ready) {
                ongoing = true;
            }
        } catch (Exception e) {
        }

        return ongoing;
    }

    private static class SingletonHolder {
        private static NotificationHelper instance = new NotificationHelper();
    }

    // Without access, Android 9 to 11 gets the basic layout.
    private boolean hasNotificationAccess(Context context) {
        return DeviceUtils.supportsCustomNotificationLayout(context) || !(Build.VERSION.SDK_INT < Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }

    private void showWhenAllowed(AdDisplay adExposureManager, Context context, String str, Intent intent) {
        if (adExposureManager.canShow()) {
            postNotificationNow(context, str, intent);
        }
    }

    private void resetNotificationStates() {
        int i = 0;
        while (true) {
            int[] iArr = notificationIds;
            if (i >= iArr.length) {
                return;
            }
            this.notifyStates.put(Integer.valueOf(iArr[i]), false);
            i++;
        }
    }

    private void postNotificationNow(Context context, String str, Intent intent) {
        resetNotificationStates();
        boolean ready = ConfigResolver.isReady(context);
        intent.putExtra(StringCodec.decodeKey(""), str);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        cancelAllNotifications(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(StringCodec.decodeKey(""), StringCodec.decodeKey(""), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(StringCodec.decodeKey(""));
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        RemoteViews remoteViews = buildRemoteViews(context, str);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringCodec.decodeKey("")).setSmallIcon(R.drawable.ic_notification_small).setPriority(ready ? 4 : 2).setAutoCancel(true).setGroup(StringCodec.decodeKey("")).setGroupSummary(true).setOngoing(shouldSetOngoing(context, ready));
        builder.setCustomContentView(remoteViews);
        if (!ready) {
            builder.setCustomHeadsUpContentView(remoteViews);
        }
        notificationManager.notify(getNotificationId(str), builder.build());

        AdDisplay adExposureManager = AdManagerHolder.Companion.getDisplay();
        if (adExposureManager != null) {
            adExposureManager.onShown(str);
        }
        if (ready && ConfigResolver.isActive()) {
            new Handler(Looper.getMainLooper()).post(() -> launchHandleActivity(context, intent));
            if (!PreferenceStore.getInstance().getBooleanOrFalse(StringCodec.decodeKey(""))) {
                PreferenceStore.getInstance().putBooleanValue(StringCodec.decodeKey(""), true);
                PreferenceStore.getInstance().setCounter(0);
            }
        }

        updateRemindCounter(str);
    }

    private static void launchHandleActivity(Context context, Intent intent) {
        ConfigResolver.forwardIntent(context, intent);
    }

    public void showNotification(Context context, String str, final Intent intent) {
        Logger.log(StringCodec.decodeKey("") + str);
        if (TextUtils.isEmpty(str)) {
            AdDisplay adExposureManager = AdManagerHolder.Companion.getDisplay();
            if (adExposureManager != null) {
                adExposureManager.show(context, StringCodec.decodeKey(""), str, () -> showWhenAllowed(adExposureManager, context, str, intent));
                return;
            } else {
                postNotificationNow(context, str, intent);
                return;
            }
        }

        Logger.log(StringCodec.decodeKey("") + str);
        return;
    }

    public static void cancelAllNotifications(Context context) {
        int i = 0;
        while (true) {
            int[] iArr = notificationIds;
            if (i >= iArr.length) {
                return;
            }
            NotificationManagerCompat.from(context).cancel(iArr[i]);
            i++;
        }
    }

    public static NotificationHelper getInstance() {
        return SingletonHolder.instance;
    }

    public int getNotificationId(String str) {
        char c;

        switch (str.hashCode()) {
            case -1690947680:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1435685949:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1274890954:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -625596190:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 94746185:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 949122880:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 2129330630:
                if (str.equals(StringCodec.decodeKey(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return 100;
            case 1:
                return 101;
            case 2:
                return 102;
            case 3:
                return 103;
            case 4:
                return 104;
            case 5:
                return 105;
            case 6:
                return 106;
            default:
                return 107;
        }
    }

    public void recordRemindEvent(Context context, String str, boolean z) {
        if (z) {
            EventTracker.onEvent(context, StringCodec.decodeKey(""), str);
        } else {
            EventTracker.onEvent(context, StringCodec.decodeKey(""), str);
        }
    }

    public void updateRemindCounter(String str) {
        if (!TextUtils.equals(StringCodec.decodeKey(""), str) && !TextUtils.equals(StringCodec.decodeKey(""), str) && !TextUtils.equals(StringCodec.decodeKey(""), str) && !TextUtils.equals(StringCodec.decodeKey(""), str)) {
            int counter = PreferenceStore.getInstance().getCounter();
            PreferenceStore.getInstance().markLastOpened();
            PreferenceStore.getInstance().setCounter(counter + 1);
        }
    }

}
