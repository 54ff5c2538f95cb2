package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the more menu's entries (layout fragment).
 */
public final class FragmentBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView dialogButton;
    public final TextView shareButton;
    public final TextView rateButton;
    public final TextView settingsButton;

    private FragmentBinding(LinearLayout rootView, TextView dialogButton, TextView shareButton, TextView rateButton,
                            TextView settingsButton) {
        this.rootView = rootView;
        this.dialogButton = dialogButton;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.settingsButton = settingsButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment, null, false));
    }

    @NonNull
    public static FragmentBinding bind(@NonNull View rootView) {
        return new FragmentBinding((LinearLayout) rootView, rootView.findViewById(R.id.menu_about),
                rootView.findViewById(R.id.menu_share), rootView.findViewById(R.id.menu_rate),
                rootView.findViewById(R.id.menu_settings));
    }
}
