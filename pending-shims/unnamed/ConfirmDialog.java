package unnamed;

import android.content.Context;

/** Placeholder for ConfirmDialog (issue 5). */
public class ConfirmDialog {
    public ConfirmDialog(Context context) {
    }

    public void show(Action onConfirm, Action onCancel, String title, String message, String confirmText) {
    }
}
