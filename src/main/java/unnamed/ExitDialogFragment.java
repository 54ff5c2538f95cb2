package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldevex.sweep.master.app.file.R;

/**
 * Home's exit prompt: a native ad above "exit" and "stay"; the listener hears which was chosen. Shown while its remote
 * switch is on; prepare() loads its ad early so that it is ready when the user leaves.
 */
public class ExitDialogFragment extends DialogFragment {
    private static final String AD_POSITION = StringDecoder.decode("");
    private static final int AD_STYLE = 2;

    private OnExitListener onExitListener;

    public interface OnExitListener {
        void onExit(boolean exit);
    }

    public static ExitDialogFragment newInstance() {
        return new ExitDialogFragment();
    }

    public static boolean shouldShow(Context context) {
        return context != null && FeatureFlags.isEnabled(StringDecoder.decode(""));
    }

    public static void prepare(Context context) {
        AdManager.getInstance(context).loadAd(AD_POSITION, new AdRequestParams(new NativeAdConfig(AD_STYLE)), null);
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        FrameLayout adContainer = view.findViewById(R.id.exit_ad_container);
        PageAdLoader.load(requireContext(), adContainer, AD_POSITION, AD_STYLE);
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(R.string.exit_dialog_exit, (dialog, which) -> onResult(true))
                .setNegativeButton(R.string.exit_stay, (dialog, which) -> onResult(false))
                .create();
    }

    private void onResult(boolean exit) {
        if (onExitListener != null) {
            onExitListener.onExit(exit);
        }
    }
}
