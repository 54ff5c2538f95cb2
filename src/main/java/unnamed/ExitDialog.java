package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldevex.sweep.master.app.file.R;

/**
 * Asks before a screen that is still working is left: "exit" runs the listener, "cancel" stays.
 */
public class ExitDialog extends DialogFragment {

    public static final Creator creator = new Creator();

    private Runnable onExitListener;

    public static final class Creator {
        public ExitDialog create() {
            return new ExitDialog();
        }
    }

    public void setOnExitListener(Runnable onExitListener) {
        this.onExitListener = onExitListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, (dialog, which) -> {
                    if (onExitListener != null) {
                        onExitListener.run();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
