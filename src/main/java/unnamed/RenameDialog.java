package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldevex.sweep.master.app.file.R;

/** Asks for a file's new name, without its extension. */
public class RenameDialog extends DialogFragment {

    private OnResultListener onResultListener;

    public void setOnResultListener(OnResultListener listener) {
        this.onResultListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText name = new EditText(requireContext());
        name.setId(R.id.file_name_input);
        name.setSingleLine();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.browser_rename)
                .setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = name.getText().toString().trim();
                    if (!text.isEmpty() && onResultListener != null) {
                        onResultListener.onResult(text);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OnResultListener {
        void onResult(String name);
    }
}
