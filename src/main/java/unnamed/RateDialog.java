package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jaldevex.sweep.master.app.file.R;

/** Asks the user to rate the app: "rate" runs the rate listener, "later" closes. */
public class RateDialog {
    private final Context context;
    private VoidCallback onRateListener;

    public RateDialog(Context context) {
        this.context = context;
    }

    public void setOnRateListener(VoidCallback onRateListener) {
        this.onRateListener = onRateListener;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_ok, (dialog, which) -> {
                    if (onRateListener != null) {
                        onRateListener.onCallback();
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }
}
