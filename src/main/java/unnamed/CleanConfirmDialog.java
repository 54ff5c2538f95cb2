package unnamed;

import com.jaldevex.sweep.master.app.file.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks before the selected files are cleaned. */
public class CleanConfirmDialog extends ConfirmDialog {
    public CleanConfirmDialog() {
    }

    public CleanConfirmDialog(Function0<Unit> onConfirm) {
        super(onConfirm);
    }

    @Override
    protected int getMessage() {
        return R.string.clean_confirm_message;
    }

    @Override
    protected int getConfirmText() {
        return R.string.clean_confirm_ok;
    }
}
