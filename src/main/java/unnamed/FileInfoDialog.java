package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.file.organize.content.ZFileBean;
import com.jaldevex.sweep.master.app.file.R;

/** A file's name, place, size and date. */
public class FileInfoDialog extends DialogFragment {

    private static final String ARG_FILE = "file";

    public static FileInfoDialog newInstance(ZFileBean bean) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_FILE, bean);
        FileInfoDialog dialog = new FileInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZFileBean bean = requireArguments().getParcelable(ARG_FILE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(bean.getFileName())
                .setMessage(getString(R.string.browser_file_info, bean.getFilePath(), bean.getSize(), bean.getDate()))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
