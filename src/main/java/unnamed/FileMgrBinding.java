package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.file.app.safePhoto.roundedimageview.RoundedImageView;
import com.jaldevex.sweep.master.app.file.R;

/** View binding of the files tab (layout file_mgr) and of its content (layout file_mgr_storage). */
public final class FileMgrBinding implements ViewBinding {

    private final ScrollView rootView;
    public final LinearLayout topContainer;
    public final StorageContent storageContent;

    private FileMgrBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.topContainer = rootView.findViewById(R.id.top_container);
        this.storageContent = new StorageContent(rootView.findViewById(R.id.storage_content));
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FileMgrBinding inflate(@NonNull LayoutInflater inflater) {
        return new FileMgrBinding((ScrollView) inflater.inflate(R.layout.file_mgr, null, false));
    }

    /** The storage card, the recent media and the six categories. */
    public static final class StorageContent {
        public final View storageCard;
        public final View storageButton;
        public final TextView usagePercentText;
        public final TextView usageSummaryText;
        public final UsageProgressBar usageProgress;
        public final RoundedImageView thumbnail1;
        public final RoundedImageView thumbnail2;
        public final RoundedImageView thumbnail3;
        public final RoundedImageView thumbnail4;
        public final View thumbnailMore;
        public final View categoryEntry1;
        public final View categoryEntry2;
        public final View categoryEntry3;
        public final View categoryEntry4;
        public final View categoryEntry5;
        public final View categoryEntry6;

        StorageContent(View root) {
            storageCard = root.findViewById(R.id.p9);
            storageButton = root.findViewById(R.id.w7);
            usagePercentText = root.findViewById(R.id.usage_percent);
            usageSummaryText = root.findViewById(R.id.usage_summary);
            usageProgress = root.findViewById(R.id.usage_progress);
            thumbnail1 = root.findViewById(R.id.pe);
            thumbnail2 = root.findViewById(R.id.pf);
            thumbnail3 = root.findViewById(R.id.pg);
            thumbnail4 = root.findViewById(R.id.ph);
            thumbnailMore = root.findViewById(R.id.pi);
            categoryEntry1 = root.findViewById(R.id.a7k);
            categoryEntry2 = root.findViewById(R.id.a7l);
            categoryEntry3 = root.findViewById(R.id.a7m);
            categoryEntry4 = root.findViewById(R.id.a7n);
            categoryEntry5 = root.findViewById(R.id.a7o);
            categoryEntry6 = root.findViewById(R.id.a7p);
        }
    }
}
