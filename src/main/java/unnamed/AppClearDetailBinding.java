package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldevex.sweep.master.app.file.R;

/** View binding of an app-specific clean's category detail (layout app_clear_detail). */
public final class AppClearDetailBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Toolbar titleView;
    public final TextView clearButton;
    public final RecyclerView recyclerView;
    public final LottieAnimationView scanAnimation;
    public final View resultView;
    public final View scanInfoView;

    private AppClearDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.toolbar);
        clearButton = rootView.findViewById(R.id.clear_button);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        scanAnimation = rootView.findViewById(R.id.scan_animation);
        resultView = rootView.findViewById(R.id.result_view);
        scanInfoView = rootView.findViewById(R.id.scan_info_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppClearDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new AppClearDetailBinding((LinearLayout) inflater.inflate(R.layout.app_clear_detail, null, false));
    }
}
