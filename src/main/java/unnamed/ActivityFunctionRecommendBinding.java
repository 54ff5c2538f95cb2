package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the recommended-function card (layout activity_function_recommend).
 */
public final class ActivityFunctionRecommendBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final View layoutTop;
    public final ImageView ivClose;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView btnAction;

    private ActivityFunctionRecommendBinding(LinearLayout rootView, View layoutTop, ImageView ivClose, ImageView ivIcon,
                                             TextView tvTitle, TextView btnAction) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.btnAction = btnAction;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFunctionRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_function_recommend, null, false));
    }

    @NonNull
    public static ActivityFunctionRecommendBinding bind(@NonNull View rootView) {
        return new ActivityFunctionRecommendBinding((LinearLayout) rootView, rootView.findViewById(R.id.recommend_top),
                rootView.findViewById(R.id.recommend_close), rootView.findViewById(R.id.recommend_icon),
                rootView.findViewById(R.id.recommend_title), rootView.findViewById(R.id.recommend_action));
    }
}
