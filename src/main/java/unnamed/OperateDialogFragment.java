package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.file.organize.content.ContentIds;
import com.jaldevex.sweep.master.app.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Picks the folder that a file is copied or moved to: a tap enters a folder, ".." goes up, OK picks the one shown. */
public class OperateDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String PARENT = "..";

    private OnOperateListener onOperateListener;
    private File folder;

    public static OperateDialogFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        OperateDialogFragment dialog = new OperateDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnOperateListener(OnOperateListener listener) {
        this.onOperateListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        folder = new File(ContentIds.getRootPath());
        ListView list = new ListView(requireContext());
        list.setId(R.id.folder_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setView(list)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onOperateListener != null) {
                        onOperateListener.onOperate(folder.getPath());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = adapter.getItem(position);
            folder = PARENT.equals(name) ? folder.getParentFile() : new File(folder, name);
            showFolder(adapter, dialog);
        });
        showFolder(adapter, dialog);
        return dialog;
    }

    private void showFolder(ArrayAdapter<String> adapter, AlertDialog dialog) {
        List<String> names = new ArrayList<>();
        File[] children = folder.listFiles(File::isDirectory);
        if (children != null) {
            for (File child : children) {
                if (!child.isHidden()) {
                    names.add(child.getName());
                }
            }
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        if (!folder.getPath().equals(ContentIds.getRootPath())) {
            names.add(0, PARENT);
        }
        adapter.clear();
        adapter.addAll(names);
        dialog.setMessage(folder.getPath());
    }

    public interface OnOperateListener {
        void onOperate(String toPath);
    }
}
