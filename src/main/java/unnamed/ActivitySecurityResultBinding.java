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
 * View binding of the security scan (layout activity_security_result): the header with its toolbar, scan animation and
 * percentage while scanning (scan header), the risk count and its animation after (result header); the scan's progress
 * bar, current app and stop button while scanning; the results.
 */
public final class ActivitySecurityResultBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LottieAnimationView scanAnimation;
    public final LottieAnimationView resultAnimation;
    public final TextView currentAppText;
    public final View stopButton;
    public final TextView percentText;
    public final ProgressBar progressBar;
    public final RecyclerView resultList;
    public final TextView riskCountText;
    public final View resultHeader;
    public final View header;
    public final View scanningLayout;
    public final View scanHeader;
    public final Toolbar toolbar;

    private ActivitySecurityResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        scanAnimation = rootView.findViewById(R.id.security_scan_animation);
        resultAnimation = rootView.findViewById(R.id.security_result_animation);
        currentAppText = rootView.findViewById(R.id.security_current_app);
        stopButton = rootView.findViewById(R.id.security_stop);
        percentText = rootView.findViewById(R.id.security_percent);
        progressBar = rootView.findViewById(R.id.security_progress);
        resultList = rootView.findViewById(R.id.security_results);
        riskCountText = rootView.findViewById(R.id.security_risk_count);
        resultHeader = rootView.findViewById(R.id.security_result_header);
        header = rootView.findViewById(R.id.security_header);
        scanningLayout = rootView.findViewById(R.id.security_scanning);
        scanHeader = rootView.findViewById(R.id.security_scan_header);
        toolbar = rootView.findViewById(R.id.security_toolbar);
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
