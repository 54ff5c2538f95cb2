package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jaldevex.sweep.master.app.file.R;

/** Asks for the name of a new folder (type 0) or a new file (type 1). */
public class CreateItemDialog {

    private final Context context;
    private int type;
    private StringCallback onConfirmListener;

    public CreateItemDialog(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnConfirmListener(StringCallback listener) {
        this.onConfirmListener = listener;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EditText name = new EditText(context);
        name.setId(R.id.file_name_input);
        name.setSingleLine();
        new AlertDialog.Builder(activity)
                .setTitle(type == 0 ? R.string.browser_new_folder : R.string.browser_new_file)
                .setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = name.getText().toString().trim();
                    if (!text.isEmpty() && onConfirmListener != null) {
                        onConfirmListener.onResult(text);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
