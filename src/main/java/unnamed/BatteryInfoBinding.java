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

/** View binding of the battery screen (layout battery_info): the battery's figures, the running apps, the scan overlay. */
public final class BatteryInfoBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final View scanLayout;
    public final ViewGroup headerLayout;
    public final Toolbar toolbar;
    public final ViewGroup adContainer;
    public final TextView tvAppCount;
    public final TextView tvHealth;
    public final TextView tvLevel;
    public final TextView tvCapacity;
    public final TextView tvVoltage;
    public final RecyclerView rvApps;
    public final View btnOptimize;

    private BatteryInfoBinding(FrameLayout rootView) {
        this.rootView = rootView;
        scanLayout = rootView.findViewById(R.id.a49);
        headerLayout = rootView.findViewById(R.id.battery_header);
        toolbar = rootView.findViewById(R.id.battery_toolbar);
        adContainer = rootView.findViewById(R.id.battery_ad_container);
        tvAppCount = rootView.findViewById(R.id.battery_app_count);
        tvHealth = rootView.findViewById(R.id.battery_health);
        tvLevel = rootView.findViewById(R.id.battery_level);
        tvCapacity = rootView.findViewById(R.id.battery_capacity);
        tvVoltage = rootView.findViewById(R.id.battery_voltage);
        rvApps = rootView.findViewById(R.id.battery_apps);
        btnOptimize = rootView.findViewById(R.id.battery_optimize);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return new BatteryInfoBinding((FrameLayout) inflater.inflate(R.layout.battery_info, null, false));
    }
}
