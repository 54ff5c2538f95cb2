/*
 * Turns an incoming push event into a system notification with a custom layout.
 * onNotificationReceived parses the event's JSON payload into a NotificationData with two
 * ButtonActions, logs an analytics event and hands off to showNotification, which creates the
 * channel, draws a fresh random id into the static notificationId and builds the notification.
 * buildRemoteViews picks one of five view builders by type; each builder fills a layout that
 * getLayoutId chooses from the type, the SDK level and shouldShowCustomLayout, and each ends in
 * setClickIntent. notificationId must be assigned before building, because the click PendingIntent
 * uses it as its request code and as an extra.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.jaldevex.file.push.activity.OSCleanActivity;
import com.jaldevex.file.utils.DeviceUtils;
import com.jaldevex.sweep.master.app.file.R;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public class PushNotifier {

    private static final String TAG = StringDecoder.decode("");
    public static final String EXTRA_NOTIFICATION_ID = StringDecoder.decode("");
    public static final String EXTRA_PAYLOAD = StringDecoder.decode("");
    public static final String EXTRA_TYPE = StringDecoder.decode("");

    /**
     * Starting value only; showNotification overwrites it before every build, and setClickIntent
     * and buildClickIntents read it afterwards, so the id they embed matches the one passed to
     * notify().
     */
    private static int notificationId = 9527;

    /**
     * Looks the manager up by service name when none is passed in. On Android 8.0 and later it
     * registers a high-importance channel with lights off, badge on and no sound before the
     * manager is returned.
     */
    private static NotificationManager ensureChannel(Context context, NotificationManager manager) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(true);
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);
        }
        return manager;
    }

    /**
     * Starts from R.layout.ho and overrides it for types 1 to 5; each type has a plain layout for
     * when custom layouts are off, and separate Android 12+ and pre-12 variants otherwise. For
     * example, type 3 on API 30 gives hv with custom layouts and ht without. Type 1 on Android 12+
     * with custom layouts keeps ho, and any other type value always keeps ho.
     */
    private static int getLayoutId(Context context, NotificationData notificationData){

        boolean showCustomLayout = shouldShowCustomLayout(context);

        Log.e(TAG, StringDecoder.decode("") + notificationData.getType());
        int layoutId = R.layout.ho;
        switch (notificationData.getType()) {
            case 1:
                if (showCustomLayout) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // keeps the default layout
                    } else {
                        layoutId = R.layout.hp;
                    }
                }else {
                    layoutId = R.layout.hn;
                }
                break;
            case 2:
                if (showCustomLayout) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        layoutId = R.layout.hr;
                    } else {
                        layoutId = R.layout.hs;
                    }
                }else {
                    layoutId = R.layout.hq;
                }
                break;
            case 3:
                if (showCustomLayout) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        layoutId = R.layout.hu;
                    } else {
                        layoutId = R.layout.hv;
                    }
                }else {
                    layoutId = R.layout.ht;
                }
                break;
            case 4:
                if (showCustomLayout) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        layoutId = R.layout.hx;
                    } else {
                        layoutId = R.layout.hy;
                    }
                }else {
                    layoutId = R.layout.hw;
                }
                break;
            case 5:
                if (showCustomLayout) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        layoutId = R.layout.i0;
                    } else {
                        layoutId = R.layout.i1;
                    }
                }else {
                    layoutId = R.layout.hz;
                }
                break;
            default:
                break;
        }
        return layoutId;
    }

    /**
     * Shared by types 4 and 5; isCleanType adds the three drawable-based button bitmaps for type 4
     * only. Every step sits inside one try whose exceptions are dropped, so a failure returns the
     * views filled only up to that point, possibly without the click intent that is set last.
     */
    private static RemoteViews buildCountViews(Context context, NotificationData data, boolean isCleanType) {
        int layoutId = getLayoutId(context, data);
        RemoteViews rvContent = new RemoteViews(context.getPackageName(), layoutId);

        try {
            String title = data.getTitle();
            String content = data.getContent();
            String iconUrl = data.getIconUrl();

            Bitmap iconBitmap = BitmapLoader.loadBitmap(context, iconUrl,layoutId);

            rvContent.setImageViewBitmap(R.id.rv, iconBitmap);
            rvContent.setTextViewText(butterknife.R.id.title, title);
            rvContent.setTextViewText(com.bytedance.R.id.content, content);

            if (isCleanType) {
                Bitmap acjBitmap = BitmapLoader.createButtonBitmap(context, R.drawable.mr, StringDecoder.decode(""));
                Bitmap a1eBitmap = BitmapLoader.createButtonBitmap(context, R.drawable.mq, StringDecoder.decode(""));
                Bitmap q3Bitmap = BitmapLoader.createButtonBitmap(context, R.drawable.mp, StringDecoder.decode(""));

                rvContent.setImageViewBitmap(R.id.acj, acjBitmap);
                rvContent.setImageViewBitmap(R.id.a1e, a1eBitmap);
                rvContent.setImageViewBitmap(R.id.q3, q3Bitmap);

            }

            // rand lies in 4000..7999, and the other two texts subtract 1234 and 2345, so all
            // three stay positive: rand 5000 shows 5000, 3766 and 2655.
            int rand = new Random().nextInt(4000)+4000;
            rvContent.setTextViewText(R.id.ack, ""+rand);
            rvContent.setTextViewText(R.id.a1f, ""+(rand-1234));
            rvContent.setTextViewText(R.id.q4, ""+(rand-2345));

            setClickIntent(context, data, rvContent);
        } catch (Exception e) {
        }

        return rvContent;
    }

    /**
     * Builder for type 1 and the fallback type: the first button's label is drawn as text onto the
     * na drawable to form the button image, and its text goes to i8. Buttons built by
     * onNotificationReceived are always non-null objects, though their strings may be empty.
     */
    private static RemoteViews buildTitleViews(Context context, NotificationData data) {
        int layoutId = getLayoutId(context, data);

        RemoteViews rvContent = new RemoteViews(context.getPackageName(), layoutId);
        try {
            String imageUrl = data.getFirstButton().getLabel();
            String title = data.getTitle();
            String content = data.getContent();
            String text = data.getFirstButton().getText();
            String iconUrl = data.getIconUrl();

            Bitmap iconBitmap = BitmapLoader.loadBitmap(context, iconUrl,layoutId);

            rvContent.setImageViewBitmap(R.id.rv, iconBitmap);
            rvContent.setTextViewText(butterknife.R.id.title, title);
            rvContent.setTextViewText(com.bytedance.R.id.content, content);
            rvContent.setTextViewText(R.id.i8, text);
            Bitmap bitmap = BitmapLoader.createButtonBitmap(context, R.drawable.na, imageUrl);
            rvContent.setImageViewBitmap(com.tradplus.ads.facebook.R.id.button, bitmap);

            setClickIntent(context, data, rvContent);

        }catch (Exception e) {
        }

        return rvContent;

    }

    /**
     * Type 2 loads both the icon URL and the image URL into rv and e_, and uses the first button's
     * label and text as buildTitleViews does, but on the n9 drawable. Exceptions are swallowed as
     * in the other builders.
     */
    private static RemoteViews buildTwoImageViews(Context context, NotificationData data) {
        int layoutId = getLayoutId(context, data);
        RemoteViews RvContent = new RemoteViews(context.getPackageName(), layoutId);
        try {
            String imageUrl = data.getFirstButton().getLabel();
            String title = data.getTitle();
            String text = data.getFirstButton().getText();
            String iconUrl1 = data.getIconUrl();
            String iconUrl2 = data.getImageUrl();

            Bitmap iconBitmap1 = BitmapLoader.loadBitmap(context, iconUrl1,layoutId);
            Bitmap iconBitmap2 = BitmapLoader.loadBitmap(context, iconUrl2,layoutId);

            RvContent.setImageViewBitmap(R.id.rv, iconBitmap1);
            RvContent.setImageViewBitmap(R.id.e_, iconBitmap2);
            RvContent.setTextViewText(butterknife.R.id.title, title);
            RvContent.setTextViewText(R.id.i8, text);

            Bitmap na = BitmapLoader.createButtonBitmap(context, R.drawable.n9, imageUrl);
            RvContent.setImageViewBitmap(com.tradplus.ads.facebook.R.id.button, na);
            setClickIntent(context, data, RvContent);
        } catch (Exception e) {
        }
        return RvContent;
    }

    /**
     * Type 3 reads both buttons and draws each label onto the n_ drawable for hd and he, with
     * their texts in hy and hz. The second image is loaded only after the button views are set, so
     * a failure while loading it still leaves the title and buttons filled.
     */
    private static RemoteViews buildMultiImageViews(Context context, NotificationData data) {
        int layoutId = getLayoutId(context, data);
        RemoteViews RvContent = new RemoteViews(context.getPackageName(), layoutId);
        try {
            String icon1 = data.getFirstButton().getLabel();
            String icon2 = data.getSecondButton().getLabel();
            String title = data.getTitle();
            String text1 = data.getFirstButton().getText();
            String text2 = data.getSecondButton().getText();
            String iconUrl1 = data.getIconUrl();
            String iconUrl2 = data.getImageUrl();

            Bitmap iconBitmap1 = BitmapLoader.loadBitmap(context, iconUrl1,layoutId);

            RvContent.setImageViewBitmap(R.id.rv, iconBitmap1);
            RvContent.setTextViewText(butterknife.R.id.title, title);

            Bitmap na = BitmapLoader.createButtonBitmap(context, R.drawable.n_, icon1);
            RvContent.setImageViewBitmap(R.id.hd, na);
            Bitmap na2 = BitmapLoader.createButtonBitmap(context, R.drawable.n_, icon2);
            RvContent.setImageViewBitmap(R.id.he, na2);

            RvContent.setTextViewText(R.id.hy, text1);
            RvContent.setTextViewText(R.id.hz, text2);

            Bitmap iconBitmap2 = BitmapLoader.loadBitmap(context, iconUrl2,layoutId);

            RvContent.setImageViewBitmap(R.id.uq, iconBitmap2);
            setClickIntent(context, data, RvContent);
        } catch (Exception e) {
        }
        return RvContent;
    }

    /**
     * Builds a group-summary notification with maximum priority and auto-cancel on the channel
     * that ensureChannel registers. On Android 12 and later, the same RemoteViews serve as the
     * collapsed, expanded and heads-up views under a decorated custom style; earlier versions take
     * them as the whole content view through setContent.
     */
    private static Notification buildNotification(Context context, NotificationData data) {
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, new Random().nextInt(9999), new Intent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews = buildRemoteViews(context, data);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, StringDecoder.decode(""))
                        .setGroup(StringDecoder.decode(""))
                        .setGroupSummary(true)
                        .setSmallIcon(R.mipmap.i)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setCustomHeadsUpContentView(remoteViews)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }else {
            builder.setContent(remoteViews);
        }

        return builder.build();
    }

    /**
     * Dispatches on the parsed type: 4 and 5 share buildCountViews and differ only in the button
     * bitmaps. Any other value, such as the 0 that optInt yields when the type field is missing,
     * falls back to buildTitleViews with layout ho.
     */
    private static RemoteViews buildRemoteViews(Context context, NotificationData data) {
        switch (data.getType()) {
            case 1:
                return buildTitleViews(context, data);
            case 2:
                return buildTwoImageViews(context, data);
            case 3:
                return buildMultiImageViews(context, data);
            case 4:
                return buildCountViews(context, data, true);
            case 5:
                return buildCountViews(context, data, false);

            default:
                return buildTitleViews(context, data);
        }
    }

    /**
     * Uses the app's launch intent as the first intent and attaches the click URL as its data; an
     * empty URL leaves the plain launch intent. The check for an in-app link is a substring test,
     * so a URL that contains the decoded prefix plus this package name anywhere passes unchanged.
     */
    private static void setClickIntent(Context context, NotificationData data, RemoteViews rvContent) {
        String url = data.getClickUrl();

        Intent webIntent = new Intent();
        PackageManager pm = context.getPackageManager();
        webIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (!TextUtils.isEmpty(url)) {
            // links outside the app are reported and replaced by an in-app link
            if (!url.contains(StringDecoder.decode("") + context.getPackageName())) {
                NotificationTracker.reportExternalUrl(context, data);
                url = StringDecoder.decode("") +context.getPackageName()+StringDecoder.decode("")+StringDecoder.decode("");
            }
            webIntent.setData(Uri.parse(url));
        }
        // The request code is the current notificationId, and with FLAG_UPDATE_CURRENT a later
        // notification that draws the same id replaces the extras of the earlier pending intent.
        rvContent.setOnClickPendingIntent(R.id.a0s, PendingIntent.getActivities(context, notificationId, buildClickIntents(context, webIntent, data), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Any exception, including a payload that is not valid JSON, is caught and logged, so nothing
     * is shown for that event.
     */
    public static void onNotificationReceived(Context context, com.onesignal.g1 event) {
        try {
            com.onesignal.z0 notification = event.b();
            Log.d(TAG,StringDecoder.decode("") +notification.d()
                    + StringDecoder.decode("") + notification.g()
                    + StringDecoder.decode("") +notification.m()
                    + StringDecoder.decode("") +notification.e()
                    + StringDecoder.decode("") +notification.p()
                    + StringDecoder.decode("") +notification.f()
                    + StringDecoder.decode("") +notification.h()
                    + StringDecoder.decode("") +notification.k());

            String response = notification.e();
            String payload = TextUtils.isEmpty(response)? StringDecoder.decode("") : response;
            Log.d(TAG,StringDecoder.decode("") +notification.d()
                    + StringDecoder.decode("") + notification.g()
                    + StringDecoder.decode("") +notification.m()
                    + StringDecoder.decode("") +notification.e()
                    + StringDecoder.decode("") +notification.p()
                    + StringDecoder.decode("") +notification.f()
                    + StringDecoder.decode("") +notification.h()
                    + StringDecoder.decode("") +notification.k());
            // Missing fields read as empty strings or 0, and missing button objects are replaced
            // by empty JSON, so both ButtonActions always exist, with empty title and URL; a
            // missing type therefore reaches the default branch of buildRemoteViews.
            JSONObject jsonObject = new JSONObject(payload);
            String title = jsonObject.optString(StringDecoder.decode(""));
            String content = jsonObject.optString(StringDecoder.decode(""));
            int type=jsonObject.optInt(StringDecoder.decode(""));
            JSONObject aJson = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (aJson == null) aJson = new JSONObject();
            String a_title = aJson.optString(StringDecoder.decode(""));
            String a_url = aJson.optString(StringDecoder.decode(""));
            ButtonAction aButtonAction = new ButtonAction(a_title, a_url);
            JSONObject bJson = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (bJson == null) bJson = new JSONObject();
            String b_title = bJson.optString(StringDecoder.decode(""));
            String b_url = bJson.optString(StringDecoder.decode(""));
            ButtonAction bButtonAction = new ButtonAction(b_title, b_url);
            // Icon, image, click URL, id and priority are taken from the notification object's
            // accessors, not from the JSON payload.
            String icon = notification.g();
            String image = notification.d();
            String url = notification.h();
            String id = notification.p();
            int priority = notification.k();
            NotificationData data = new NotificationData(id, type, title, content, icon, image, aButtonAction, bButtonAction, url,priority);

            event.a(null);

            // The analytics event carries only the id and type, and it is logged before
            // showNotification runs, so it is recorded even if the display step fails.
            HashMap<String, Object> properties = new HashMap<>();
            properties.put(StringDecoder.decode(""), id);
            properties.put(StringDecoder.decode(""), type);
            Analytics.logEvent(StringDecoder.decode(""), properties);
            showNotification(context, data);
        }catch (Exception e){
            Log.e(TAG, StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * A new id in 3000..5999 is drawn on every call, so notifications usually stack instead of
     * replacing each other, while drawing the same id twice replaces the older notification. Any
     * failure, including a null manager or a build error, is swallowed without logging.
     */
    public static void showNotification(Context context, NotificationData data) {
        try {
            NotificationManager manager = ensureChannel(context, context.getSystemService(NotificationManager.class));
            notificationId = new Random().nextInt(3000)+3000;
            manager.notify(notificationId, buildNotification(context, data));
        }catch (Exception e)
        {

        }

    }

    /**
     * Order matters for getActivities: the launch intent comes first and the activity carrying the
     * notification id, payload and type comes last, so that activity is the one shown on top, with
     * the launch intent beneath it.
     */
    private static Intent[] buildClickIntents(Context context, Intent webIntent, NotificationData data) {
        Intent intent = new Intent(context, OSCleanActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_ID,notificationId);
        intent.putExtra(EXTRA_PAYLOAD, data.getPayload());
        intent.putExtra(EXTRA_TYPE, data.getType());

        return new Intent[]{
                webIntent,
                intent,
        };
    }

    /**
     * Returns true whenever DeviceUtils reports support; otherwise only API levels 28 to 30 return
     * false, so API 26 gives true, API 29 gives false and API 33 gives true.
     */
    private static boolean shouldShowCustomLayout(Context context) {
            if (DeviceUtils.supportsCustomNotificationLayout(context)) {
                return true;
            } else {
                // Android 9 to 11 get the plain layouts
                int apiLevel = Build.VERSION.SDK_INT;
                if ((apiLevel < Build.VERSION_CODES.S) && (apiLevel >= Build.VERSION_CODES.P)) {
                    return false;
                } else {
                    return true;
                }
            }
    }

}
