package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldevex.sweep.master.app.file.R;

/** View binding of an app's clean screen (layout activity_tc_application_clear). */
public final class ActivityTcApplicationClearBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView cleanButton;
    public final CategoryPanelBinding categoryPanel;
    public final View resultLayout;
    public final View loadingLayout;
    public final View contentLayout;
    public final View defaultLayout;
    public final LottieAnimationView lottieView;
    public final View headerView;
    public final TextView animTitleText;
    public final TextView totalSizeText;
    public final TextView defaultInfoText;
    public final TextView defaultSizeText;

    private ActivityTcApplicationClearBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        cleanButton = rootView.findViewById(R.id.clean_button);
        categoryPanel = new CategoryPanelBinding(rootView.findViewById(R.id.category_panel));
        resultLayout = rootView.findViewById(R.id.result_layout);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        contentLayout = rootView.findViewById(R.id.content_layout);
        defaultLayout = rootView.findViewById(R.id.default_layout);
        lottieView = rootView.findViewById(R.id.lottie_view);
        headerView = rootView.findViewById(R.id.header_view);
        animTitleText = rootView.findViewById(R.id.anim_title_text);
        totalSizeText = rootView.findViewById(R.id.total_size_text);
        defaultInfoText = rootView.findViewById(R.id.default_info_text);
        defaultSizeText = rootView.findViewById(R.id.default_size_text);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTcApplicationClearBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityTcApplicationClearBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_tc_application_clear, null, false));
    }

    /** The rows of the categories other than the default one (layout app_clear_category_panel). */
    public static final class CategoryPanelBinding {
        public final View apkItem;
        public final View thumbnailItem;
        public final View logItem;
        public final View adItem;
        public final View otherLayout;
        public final TextView otherTitleText;
        public final TextView otherSizeText;
        public final TextView apkCountText;
        public final TextView apkSizeText;
        public final TextView thumbnailCountText;
        public final TextView thumbnailSizeText;
        public final TextView logCountText;
        public final TextView logSizeText;
        public final TextView adCountText;
        public final TextView adSizeText;

        CategoryPanelBinding(View root) {
            otherLayout = root;
            apkItem = root.findViewById(R.id.apk_item);
            thumbnailItem = root.findViewById(R.id.thumbnail_item);
            logItem = root.findViewById(R.id.log_item);
            adItem = root.findViewById(R.id.ad_item);
            otherTitleText = root.findViewById(R.id.other_title_text);
            otherSizeText = root.findViewById(R.id.other_size_text);
            apkCountText = apkItem.findViewById(R.id.count_text);
            apkSizeText = apkItem.findViewById(R.id.size_text);
            thumbnailCountText = thumbnailItem.findViewById(R.id.count_text);
            thumbnailSizeText = thumbnailItem.findViewById(R.id.size_text);
            logCountText = logItem.findViewById(R.id.count_text);
            logSizeText = logItem.findViewById(R.id.size_text);
            adCountText = adItem.findViewById(R.id.count_text);
            adSizeText = adItem.findViewById(R.id.size_text);
        }
    }
}
