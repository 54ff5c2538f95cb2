package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/** View binding of the large-file pager screens' layout (large_file_pager). */
public final class ActivityLayoutBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final PagerTabLayout tabLayout;
    public final ScrollableViewPager viewPager;
    public final View loadingLayout;
    public final View loadingView;

    private ActivityLayoutBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        tabLayout = rootView.findViewById(R.id.large_tabs);
        viewPager = rootView.findViewById(R.id.large_pager);
        loadingLayout = rootView.findViewById(R.id.large_loading);
        loadingView = loadingLayout;
    }

    @NonNull
    public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityLayoutBinding(inflater.inflate(R.layout.large_file_pager, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
