package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/** View binding of the app-specific clean's app list (layout activity_clean_list). */
public final class ActivityCleanListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private ActivityCleanListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_clean_list, null, false);
        return new ActivityCleanListBinding((LinearLayout) root, root.findViewById(R.id.recycler_view));
    }
}
