package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the security scan (layout activity_security_result), under the code's short names: the header (j)
 * with its toolbar (m), scan animation (a) and percentage (e) while scanning (l), the risk count (h) and its animation
 * (b) after (i); the scan's progress bar (f), current app (c) and stop button (d) while scanning (k); the results (g).
 */
public final class ActivitySecurityResultBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LottieAnimationView a;
    public final LottieAnimationView b;
    public final TextView c;
    public final View d;
    public final TextView e;
    public final ProgressBar f;
    public final RecyclerView g;
    public final TextView h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final Toolbar m;

    private ActivitySecurityResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        a = rootView.findViewById(R.id.security_scan_animation);
        b = rootView.findViewById(R.id.security_result_animation);
        c = rootView.findViewById(R.id.security_current_app);
        d = rootView.findViewById(R.id.security_stop);
        e = rootView.findViewById(R.id.security_percent);
        f = rootView.findViewById(R.id.security_progress);
        g = rootView.findViewById(R.id.security_results);
        h = rootView.findViewById(R.id.security_risk_count);
        i = rootView.findViewById(R.id.security_result_header);
        j = rootView.findViewById(R.id.security_header);
        k = rootView.findViewById(R.id.security_scanning);
        l = rootView.findViewById(R.id.security_scan_header);
        m = rootView.findViewById(R.id.security_toolbar);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecurityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySecurityResultBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_security_result, null, false));
    }
}
