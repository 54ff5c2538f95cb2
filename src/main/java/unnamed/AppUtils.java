/*
 * Static helpers for the ad code: manifest metadata and package info, hex digests of strings,
 * asset text, dp-to-pixel conversion, and typed get/put wrappers around the default shared
 * preferences. Most helpers catch exceptions and return null, 0, false or empty text instead of
 * throwing, so callers check results rather than handle errors. AdIdentity relies on hash,
 * readAssetText and the preference wrappers to derive asset names and to store install time and
 * the advertising ID.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Set;

public class AppUtils {
    private static char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * When the key is missing, metaData.get returns null and toString throws; the catch logs this
     * and null is returned.
     */
    public static String getMetaData(Context context, String key) {
        String value = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(applicationInfo != null) {
                value = applicationInfo.metaData.get(key).toString();
            }
        } catch (Exception e) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return value;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch(Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return null;
    }

    /**
     * Uses the device's default time zone, so the result is local midnight of today in
     * milliseconds.
     */
    public static long startOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }
    /**
     * Appends two hex digits per digest byte. Values under 0x10 get a decoded prefix because
     * Integer.toHexString prints one digit for them: 0x0A gives a, while 0xAB gives ab.
     */
    public static String toHexDigest(byte[] bytes) {
        MessageDigest digest;
        try {
            // An unavailable algorithm returns empty text instead of throwing.
            digest = MessageDigest.getInstance(StringDecoder.decode(""));
        } catch(Exception e) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + e);
            return "";
        }
        byte[] digestVals = digest.digest(bytes);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < digestVals.length; i++) {
            // Masking turns the signed byte into 0..255; without it, byte -1 would print as
            // ffffffff.
            int digestVal = digestVals[i] & 0xff;
            if (digestVal < 0x10)
                stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(Integer.toHexString(digestVal));
        }
        return stringBuffer.toString();
    }

    /**
     * Returns true only when VPN-type network info exists and is connected or connecting. Any
     * exception or error, including a missing service, yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo vpnInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (vpnInfo != null) {
                if (vpnInfo.isConnectedOrConnecting()) {
                    connected = true;
                }
            }
        } catch(Exception | Error e) {}
        return connected;
    }

    /**
     * immediate selects commit, which writes synchronously, over apply, which queues the write;
     * failures are swallowed.
     */
    public static void putLongPref(Context context, String key, long value, boolean immediate) {
        try {
            if (immediate) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
            } else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
            }
        } catch (Exception e) {
        }
    }


    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            return readStream(inputStream);
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Copies in 1 KB chunks until read returns 0 or -1, closes the stream, then turns the bytes
     * into text with the platform default charset.
     */
    private static String readStream(InputStream stream) {
        if(stream == null) return null;
        try {
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int bytesRead;
            while((bytesRead = stream.read(data)) > 0) {
                builder.write(data, 0, bytesRead);
            }
            stream.close();
            return builder.toString();
        } catch(Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return null;
    }

    /**
     * Both the digest algorithm and the charset come from decoded text.
     */
    public static String hash(String val) {
        return hashWithCharset(val, StringDecoder.decode(""));
    }
    public static String hashWithCharset(String val, String charset) {
        try {
            // An unsupported charset or a null val is logged and gives empty text.
            return toHexDigest(val.getBytes(charset));
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return "";
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, truncated to 28.
     */
    public static int dpToPx(Context context, float val) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (val * scale + 0.5f);
    }
    public static int getAppIconRes(Context context) {
        try {
            return context.getApplicationInfo().icon;
        } catch(Exception e) {}
        return 0;
    }

    public static long getLongPref(Context context, String key) {
        return getLongPrefWithDefault(context, key, 0);
    }
    /**
     * A value stored under the key with another type raises ClassCastException, which is mapped to
     * the default.
     */
    public static long getLongPrefWithDefault(Context context, String key, long defaultValue) {
        try { return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue); }
        catch (ClassCastException e) { return defaultValue; }
    }

    /**
     * Returns the string stored under key, or null when there is none.
     */
    public static String getAdvertisingId(Context context, String key) {
        return getStringPref(context, key);
    }

    public static String getStringPref(Context context, String key) {
        return getStringPrefWithDefault(context, key, null);
    }
    public static String getStringPrefWithDefault(Context context, String key, String defaultValue) {
        try { return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue); }
        catch (ClassCastException e) { return defaultValue; }
    }

    public static Set<String> getStringSetPref(Context context, String key) {
        return getStringSetPrefWithDefault(context, key, null);
    }
    public static Set<String> getStringSetPrefWithDefault(Context context, String key, Set<String> defaultValue) {
        try { return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, defaultValue); }
        catch (ClassCastException e) { return defaultValue; }
    }


    /**
     * getPackageInfo returns null on failure, so the dereference throws and null is returned.
     */
    public static String getVersionName(Context context) {
        try { return getPackageInfo(context).versionName; }
        catch (Exception e) {}
        return null;
    }


    public static void putLongPrefAsync(Context context, String key, long value) {
        putLongPref(context, key, value, false);
    }

    /**
     * Unlike the other put helpers, this one does not catch failures.
     */
    public static void putStringPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
    public static void putStringSetPref(Context context, String key, Set<String> value) {
        try { PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(key, value).apply(); }
        catch (Exception e) {}
    }

}
