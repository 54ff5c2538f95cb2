/*
 * Obtains broad storage access and reports the outcome as a boolean. From API level R it checks
 * Environment.isExternalStorageManager, shows a confirm dialog, opens a settings screen and polls
 * on the main-thread handler until access is granted or the activity finishes. Below R it asks for
 * a runtime permission through PUI and falls back to an alert dialog. State is static: the last
 * callback, the pending poll and the visible alert are shared across calls, and the listeners
 * inside a request use the callback parameter they captured.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jaldevex.file.app.permission.PUI;
import com.jaldevex.sweep.master.app.file.R;

import java.util.Arrays;
import java.util.List;

public class StoragePermissionHelper {
    /**
     * Bound to the main looper, so every poll run happens on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a poll is scheduled. Each path that ends the poll clears it, and
     * cancelPendingCheck uses it to tell whether a poll is pending.
     */
    private static Runnable pendingCheck;
    /**
     * Replaced by every request. Only cancelPendingCheck reads it; the request paths use their own
     * captured parameter instead.
     */
    private static ResultCallback callback;
    /**
     * The alert currently shown by showPermissionDialog. Its dismiss listener resets this to null
     * so that a later call can show a new alert.
     */
    private static Dialog dialog = null;

    /**
     * Android 11 (API 30) 及以上申请特殊权限；
     * 低于 Android 11 申请普通存储权限。
     */
    public static void requestAllFilesAccess(FragmentActivity activity, ResultCallback callback) {
        StoragePermissionHelper.callback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If access is already granted, the method reports at once without showing any dialog.
            if (!Environment.isExternalStorageManager()) {
                final Dialog dialog = new PermissionDialog(activity, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
                        // Keeps the settings screen out of the back stack once the user leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        // If the activity is gone or nothing can handle the intent, the method
                        // reports the current state instead of launching.
                        if (ActivityUtils.isFinishingOrDestroyed(activity) || !NotificationAccess.canResolve(activity, intent)) {
                            if (callback != null) {
                                callback.onResult(Environment.isExternalStorageManager());
                            }
                            return;
                        }
                        try {
                            // Uses request code 257. The outcome is still tracked by the poll
                            // below.
                            activity.startActivityForResult(intent, 257);
                            // Poll until the permission is granted or the activity goes away.
                            pendingCheck = new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log(StringDecoder.decode(""), "");
                                    // Once the activity is finishing or destroyed, polling stops
                                    // and the current state is reported.
                                    if (ActivityUtils.isFinishingOrDestroyed(activity)) {
                                        pendingCheck = null;
                                        if (callback != null) {
                                            callback.onResult(Environment.isExternalStorageManager());
                                        }
                                        return;
                                    }

                                    boolean granted = Environment.isExternalStorageManager();
                                    // Stops when access is granted or the activity is finishing.
                                    // Otherwise the Runnable posts itself again every 100 ms.
                                    if (granted || activity.isFinishing()) {
                                        pendingCheck = null;
                                        if (callback != null) {
                                            callback.onResult(Environment.isExternalStorageManager());
                                        }
                                    } else {
                                        handler.postDelayed(this, 100);
                                    }
                                }
                            };
                            // The first check runs 500 ms after launch, and later checks run at
                            // 100 ms intervals.
                            handler.postDelayed(pendingCheck, 500);

                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onResult(Environment.isExternalStorageManager());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onResult(Environment.isExternalStorageManager());
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            } else {
                if (callback != null) {
                    callback.onResult(Environment.isExternalStorageManager());
                }
            }
        } else {
            // Below R: if the runtime permission is already held, the method reports true without
            // asking.
            if (PUI.hasPermission(activity, StringDecoder.decode(""))) {
                if (callback != null) {
                    callback.onResult(true);
                }
                return;
            }
            PUI.requestPermissions(activity, Arrays.asList(StringDecoder.decode("")), new PUI.ResultListener() {
                @Override
                public void onResult(List<String> successful, List<String> failed, boolean permanent) {
                    // Success only if the permission is in the granted list; a null list counts as
                    // denied.
                    if (successful != null && successful.contains(StringDecoder.decode(""))) {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    } else {
                        // Denied: shows the alert with its settings button. Both of its buttons
                        // run this listener, so the result reported is false either way.
                        showPermissionDialog(activity, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        }, true);
                    }
                }
            });
        }
    }

    /**
     * Makes the same checks as requestAllFilesAccess for each API level, but shows no UI and calls
     * no callback.
     */
    public static boolean hasAllFilesAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return PUI.hasPermission(context, StringDecoder.decode(""));
        }
    }

    /**
     * Cancels a scheduled poll and reports the current state to the last stored callback. It does
     * nothing below R or when no poll is pending.
     */
    public static void cancelPendingCheck() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        if (pendingCheck != null && handler != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            handler.removeCallbacks(pendingCheck);
            pendingCheck = null;
            if (callback != null) {
                callback.onResult(Environment.isExternalStorageManager());
            }
        }
    }

    public static void showPermissionDialog(final Activity activity,
                                            final DialogInterface.OnClickListener onCancelListener, boolean canShowSettingBtn) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Allows at most one alert from this helper at a time: a second call returns while the
        // first alert is showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ou);
        builder.setMessage(R.string.ot);
        if (canShowSettingBtn) {
            // The settings button calls the listener first and then tries to open a settings
            // screen with request code 9527. Any failure to launch is swallowed.
            builder.setPositiveButton(R.string.rh, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onCancelListener != null) {
                        onCancelListener.onClick(dialog, which);
                    }
                    try {
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
                        activity.startActivityForResult(intent, 9527);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        builder.setNegativeButton(com.tapjoy.sdk.R.string.cancel, onCancelListener);
        dialog = builder.create();
        // With both outside touches and the back key disabled, only the buttons can close the
        // alert.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the static reference so that the next showPermissionDialog call is not
                // blocked.
                StoragePermissionHelper.dialog = null;
            }
        });
        dialog.show();
    }

    /**
     * The default onResult only logs the outcome; a subclass overrides it to act on the result.
     */
    public static class ResultCallback {
        public void onResult(boolean success) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + success);
        }
    }


    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Confirm dialog whose two buttons each dismiss it before forwarding to the ConfirmCallback,
     * so the callback always runs after the dialog has closed.
     */
    public static class PermissionDialog extends Dialog {
        private ConfirmCallback listener;

        public PermissionDialog(Context context, ConfirmCallback listener) {
            super(context, R.style.gt);
            this.listener = listener;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.d_);
            TextView dlgMsg = findViewById(R.id.lb);
            getContext().getResources().getString(R.string.cc);
            try {
                getContext().getApplicationInfo()
                        .loadLabel(getContext().getPackageManager()).toString();
            } catch (Exception ignored) {
            }
            dlgMsg.setText(getContext().getResources().getString(R.string.c3));
            findViewById(R.id.hm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
            findViewById(com.tradplus.crosspro.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
    }
}
