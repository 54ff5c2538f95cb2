package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the result page (layout activity_result): tool bar, the recommended next action and an ad slot.
 */
public final class ActivityResultBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final View topLayout;
    public final Toolbar toolbar;
    public final ImageView resultIcon;
    public final TextView resultDesc;
    public final View actionButton;
    public final TextView actionText;
    public final ViewGroup adContainer;

    private ActivityResultBinding(LinearLayout rootView, View topLayout, Toolbar toolbar, ImageView resultIcon,
                                  TextView resultDesc, View actionButton, TextView actionText, ViewGroup adContainer) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.toolbar = toolbar;
        this.resultIcon = resultIcon;
        this.resultDesc = resultDesc;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_result, null, false));
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View rootView) {
        return new ActivityResultBinding((LinearLayout) rootView, rootView.findViewById(R.id.result_top),
                rootView.findViewById(R.id.result_toolbar), rootView.findViewById(R.id.result_icon),
                rootView.findViewById(R.id.result_desc), rootView.findViewById(R.id.result_action),
                rootView.findViewById(R.id.result_action_text), rootView.findViewById(R.id.result_ad_container));
    }
}
