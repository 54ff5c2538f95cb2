package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/** View binding of the running-apps screen (layout running_app_manage): counts, memory, the apps, the scan overlay. */
public final class RunningAppManageBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ViewGroup topBar;
    public final Toolbar toolbar;
    public final View exitButton;
    public final ViewGroup header;
    public final View progress;
    public final TextView countText;
    public final TextView memoryText;
    public final TextView totalText;
    public final RecyclerView recyclerView;

    private RunningAppManageBinding(FrameLayout rootView) {
        this.rootView = rootView;
        topBar = rootView.findViewById(R.id.running_top_bar);
        toolbar = rootView.findViewById(R.id.running_toolbar);
        exitButton = rootView.findViewById(R.id.running_stop_all);
        header = rootView.findViewById(R.id.running_ad_container);
        progress = rootView.findViewById(R.id.a49);
        countText = rootView.findViewById(R.id.running_count);
        memoryText = rootView.findViewById(R.id.running_memory);
        totalText = rootView.findViewById(R.id.running_available);
        recyclerView = rootView.findViewById(R.id.running_apps);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunningAppManageBinding inflate(@NonNull LayoutInflater inflater) {
        return new RunningAppManageBinding((FrameLayout) inflater.inflate(R.layout.running_app_manage, null, false));
    }
}
