package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/** View binding of LargeFileFragment's layout (large_file_page). */
public final class LargeFileBinding implements ViewBinding {
    private final View rootView;
    public final ImageView typeIcon;
    public final TextView sizeValueText;
    public final TextView sizeUnitText;
    public final TextView totalSizeText;
    public final View selectAllButton;
    public final CheckBox selectAllCheckBox;
    public final RecyclerView recyclerView;
    public final TextView deleteButton;

    private LargeFileBinding(View rootView) {
        this.rootView = rootView;
        typeIcon = rootView.findViewById(R.id.large_type_icon);
        sizeValueText = rootView.findViewById(R.id.large_size_value);
        sizeUnitText = rootView.findViewById(R.id.large_size_unit);
        totalSizeText = rootView.findViewById(R.id.large_total);
        selectAllButton = rootView.findViewById(R.id.large_select_all);
        selectAllCheckBox = rootView.findViewById(R.id.large_select_all_check);
        recyclerView = rootView.findViewById(R.id.large_list);
        deleteButton = rootView.findViewById(R.id.large_delete);
    }

    @NonNull
    public static LargeFileBinding inflate(@NonNull LayoutInflater inflater) {
        return new LargeFileBinding(inflater.inflate(R.layout.large_file_page, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
