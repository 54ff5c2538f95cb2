package unnamed;

import android.app.Activity;
import android.content.Context;

/** Placeholder for RateDialog (issue 5). */
public class RateDialog {
    public RateDialog(Context context) {
    }

    public void setOnRateListener(VoidCallback listener) {
    }

    public void show(Activity activity) {
    }
}
