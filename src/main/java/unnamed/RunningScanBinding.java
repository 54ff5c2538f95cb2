package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the scanning overlay (layout running_scan): animation, title, description, progress and an ad slot.
 */
public final class RunningScanBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final TextView title;
    public final TextView descriptionText;
    public final TextView progressText;
    public final ViewGroup adContainer;

    private RunningScanBinding(LinearLayout rootView, LottieAnimationView animationView, TextView title,
                               TextView descriptionText, TextView progressText, ViewGroup adContainer) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.title = title;
        this.descriptionText = descriptionText;
        this.progressText = progressText;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunningScanBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.running_scan, null, false));
    }

    @NonNull
    public static RunningScanBinding bind(@NonNull View rootView) {
        return new RunningScanBinding((LinearLayout) rootView, rootView.findViewById(R.id.scan_animation),
                rootView.findViewById(R.id.scan_title), rootView.findViewById(R.id.scan_description),
                rootView.findViewById(R.id.scan_progress), rootView.findViewById(R.id.scan_ad_container));
    }
}
