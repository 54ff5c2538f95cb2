package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldevex.sweep.master.app.file.R;

/** View binding of TCLargeFileAct's layout (large_file_activity). */
public final class LargeFileActivityBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar titleBar;
    public final TextView sizeText;
    public final View loadingView;
    public final LottieAnimationView animView;
    public final TextView scanStateView;
    public final View contentView;
    public final View selectAllButton;
    public final RecyclerView recyclerView;
    public final TextView deleteButton;

    private LargeFileActivityBinding(View rootView) {
        this.rootView = rootView;
        titleBar = rootView.findViewById(R.id.toolbar);
        sizeText = rootView.findViewById(R.id.large_size);
        loadingView = rootView.findViewById(R.id.large_loading);
        animView = rootView.findViewById(R.id.large_anim);
        scanStateView = rootView.findViewById(R.id.large_scan_state);
        contentView = rootView.findViewById(R.id.large_content);
        selectAllButton = rootView.findViewById(R.id.large_select_all);
        recyclerView = rootView.findViewById(R.id.large_list);
        deleteButton = rootView.findViewById(R.id.large_delete);
    }

    @NonNull
    public static LargeFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return new LargeFileActivityBinding(inflater.inflate(R.layout.large_file_activity, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
