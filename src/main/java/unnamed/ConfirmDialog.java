package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldevex.sweep.master.app.file.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks before an action: confirm runs it, cancel closes. Screens show it as a fragment with the action to confirm;
 * FileActionDialog makes it on a context and shows it with its own texts and actions.
 */
public class ConfirmDialog extends DialogFragment {
    private Function0<Unit> onConfirm;
    private Context context;

    public ConfirmDialog() {
    }

    public ConfirmDialog(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    protected int getMessage() {
        return R.string.confirm_dialog_message;
    }

    protected int getConfirmText() {
        return R.string.confirm_dialog_ok;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(getMessage())
                .setPositiveButton(getConfirmText(), (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void show(Action onConfirm, Action onCancel, String title, String message, String confirmText) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(message) ? context.getString(getMessage()) : message)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? context.getString(getConfirmText()) : confirmText,
                        (dialog, which) -> onConfirm.invoke())
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                })
                .show();
    }
}
