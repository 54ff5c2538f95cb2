package unnamed;

import com.jaldevex.sweep.master.app.file.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks before the selected running apps are stopped. */
public class ExitConfirmDialog extends ConfirmDialog {
    public ExitConfirmDialog() {
    }

    public ExitConfirmDialog(Function0<Unit> onConfirm) {
        super(onConfirm);
    }

    @Override
    protected int getMessage() {
        return R.string.exit_confirm_message;
    }

    @Override
    protected int getConfirmText() {
        return R.string.exit_confirm_ok;
    }
}
