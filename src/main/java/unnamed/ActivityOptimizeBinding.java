package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldevex.sweep.master.app.file.R;

/** View binding of the optimize screen (R.layout.activity_optimize). */
public final class ActivityOptimizeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout topLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ViewGroup adContainer;
  @NonNull public final View contentLayout;
  @NonNull public final View cleaningLayout;
  @NonNull public final LottieAnimationView cleaningAnimView;
  @NonNull public final View effectView;
  @NonNull public final TextView progressText;
  @NonNull public final View doneLayout;
  @NonNull public final LottieAnimationView doneAnimView;
  @NonNull public final TextView resultText;

  private ActivityOptimizeBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    topLayout = rootView;
    toolbar = root.findViewById(R.id.toolbar);
    adContainer = root.findViewById(R.id.ad_container);
    contentLayout = root.findViewById(R.id.content_layout);
    cleaningLayout = root.findViewById(R.id.cleaning_layout);
    cleaningAnimView = root.findViewById(R.id.cleaning_anim_view);
    effectView = root.findViewById(R.id.effect_view);
    progressText = root.findViewById(R.id.progress_text);
    doneLayout = root.findViewById(R.id.done_layout);
    doneAnimView = root.findViewById(R.id.done_anim_view);
    resultText = root.findViewById(R.id.result_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityOptimizeBinding(inflater.inflate(R.layout.activity_optimize, null, false));
  }
}
