/*
 * Runs a runtime permission request through this FragmentActivity and reports the outcome to one
 * static listener. A caller uses requestPermissions, which stores the listener in the static
 * callback, drops permissions already granted and either answers at once or starts this activity
 * with the remaining names as an extra. onCreate asks the system for them,
 * onRequestPermissionsResult sorts them into granted and denied lists, and deliverResult hands
 * those to the listener and closes the screen. Because the listener lives in a static field, only
 * one request can be pending at a time, and a second call replaces the first listener.
 */
package com.jaldevex.file.app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class PUI extends FragmentActivity {
    public static final String EXTRA_PERMISSIONS = StringDecoder.decode("");
    public static final String EXTRA_PERMISSION_ACTION = StringDecoder.decode("");
    private static final String TAG = StringDecoder.decode("");
    /**
     * Shared between the static entry point and the activity instance; set before the activity
     * starts and cleared by handOver, so each registered listener is called at most once.
     */
    private static PermissionResultListener callback;
    /**
     * Names still to be requested, read from EXTRA_PERMISSIONS in onCreate; stays null if the
     * intent carries no list.
     */
    private List<String> pendingPermissions = null;

    /**
     * Delivers first, then finishes, so the listener runs while this activity is still alive.
     * Every path in this class passes false as the flag.
     */
    private void deliverResult(List<String> list, List<String> list2, boolean z) {
        handOver(list, list2, z);
        finish();
    }

    /** Hands the result to the listener and lets it go, so the asking screen is not kept. */
    private static void handOver(List<String> list, List<String> list2, boolean z) {
        PermissionResultListener listener = getCallback();
        // Clearing before the call lets the listener start a new request from inside its callback
        // without that new listener being wiped afterwards.
        setCallback(null);
        if (listener != null) {
            listener.onPermissionResult(list, list2, z);
        }
    }

    public static void requestPermissions(Context context, List<String> list, PermissionResultListener permissionResultListener) {
        // A null listener leaves any earlier listener in place, and that one receives this
        // request's result.
        if (permissionResultListener != null) {
            setCallback(permissionResultListener);
        }
        if (context != null && list != null && !list.isEmpty()) {
            Intent intent = new Intent(context, PUI.class);
            // Pins the explicit intent to this app's own package.
            intent.setPackage(context.getPackageName());
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-activity context needs a new task, or
                // startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Only ask for permissions that are not granted yet
            ArrayList<String> arrayList = new ArrayList<>(list.size());
            for (String next : list) {
                if (ContextCompat.checkSelfPermission(context, next) != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add(next);
                }
            }
            if (arrayList.isEmpty()) {
                // Nothing left to ask, so the activity is not started: the full input list goes
                // back synchronously as the first list with null as the second, for example (list,
                // null, false) when every entry is already granted.
                handOver(list, null, false);
            } else {
                try {
                    intent.putStringArrayListExtra(EXTRA_PERMISSIONS, arrayList);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // If the activity cannot be started, the caller still gets an answer in the
                    // same shape as the already-granted case.
                    handOver(list, null, false);
                }
            }
        } else {
            // A null context or a null or empty list answers (null, null, false) without any
            // check.
            handOver(null, null, false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the close animation.
        overridePendingTransition(0, 0);
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    protected void onCreate(@Nullable Bundle bundle) {
        boolean z = false;
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            this.pendingPermissions = intent.getStringArrayListExtra(EXTRA_PERMISSIONS);
        }
        List<String> list = this.pendingPermissions;
        if (list == null || list.isEmpty()) {
            deliverResult(null, null, false);
            return;
        }
        String[] strArr = new String[this.pendingPermissions.size()];
        this.pendingPermissions.toArray(strArr);
        try {
            // 291 is the request code that onRequestPermissionsResult matches; the two must stay
            // equal.
            ActivityCompat.requestPermissions(this, strArr, 291);
        } catch (Exception | Error e) {
            z = true;
        }
        // If the request call throws, the screen closes right away with null lists.
        if (z) {
            finishWithResult(null, null);
        }
        // Runs after the request; the override below logs any failure instead of letting it end
        // onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        if (i == 291) {
            // Below API 23 both lists go back empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                finishWithResult(arrayList, arrayList2);
                return;
            }
            // Split the requested permissions into granted and denied
            for (String str : strArr) {
                // Sorting uses the current permission state rather than iArr; a permission in
                // neither state would be left out of both lists.
                if (checkSelfPermission(str) == PackageManager.PERMISSION_GRANTED) {
                    arrayList.add(str);
                } else if (checkSelfPermission(str) == PackageManager.PERMISSION_DENIED) {
                    arrayList2.add(str);
                }
            }
            finishWithResult(arrayList, arrayList2);
            return;
        }
        // Any other request code closes the screen with two empty lists.
        finishWithResult(arrayList, arrayList2);
    }

    @Override
    public void setRequestedOrientation(int i) {
        try {
            super.setRequestedOrientation(i);
        } catch (Exception | Error e) {
            // The exception text is appended to the log message, and onCreate carries on.
            Log.e(TAG, StringDecoder.decode("") + e);
        }
    }

    private void finishWithResult(List<String> list, List<String> list2) {
        deliverResult(list, list2, false);
    }

    public static PermissionResultListener getCallback() {
        return callback;
    }

    /**
     * Plain check, with no request made and no listener involved.
     */
    public static boolean hasPermission(Context context, String str) {
        return ContextCompat.checkSelfPermission(context, str) == PackageManager.PERMISSION_GRANTED;
    }

    public static void setCallback(PermissionResultListener permissionResultListener) {
        callback = permissionResultListener;
    }

    public interface PermissionResultListener {
        void onPermissionResult(List<String> list, List<String> list2, boolean z);
    }

    /** The listener as StoragePermissionHelper names it: onResult(granted, denied, flag). */
    public interface ResultListener extends PermissionResultListener {
        /**
         * Implementers only write onResult; the default method below forwards every
         * onPermissionResult call to it with the same three arguments.
         */
        void onResult(List<String> list, List<String> list2, boolean z);

        @Override
        default void onPermissionResult(List<String> list, List<String> list2, boolean z) {
            onResult(list, list2, z);
        }
    }
}
