package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldevex.sweep.master.app.file.R;

/**
 * Picks a sort field and a direction, each a radio button of a group; OK hands the two checked ids to the listener.
 * The app lists (create) and the file browser (newInstance) have their own layouts and ids.
 */
public class SortDialogFragment extends DialogFragment {
    private static final String ARG_LAYOUT = "layout";
    private static final String ARG_SORT = "sort";
    private static final String ARG_ORDER = "order";

    private OnSortListener listener;

    public interface OnSortListener {
        void onSortSelected(int idOption, int idDirection);
    }

    private static SortDialogFragment of(int layout, int sortId, int orderId) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layout);
        args.putInt(ARG_SORT, sortId);
        args.putInt(ARG_ORDER, orderId);
        SortDialogFragment fragment = new SortDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SortDialogFragment create(int optionId, int directionId) {
        return of(R.layout.sort_dialog, optionId, directionId);
    }

    public static SortDialogFragment newInstance(int sortById, int orderId) {
        return of(R.layout.sort_dialog_files, sortById, orderId);
    }

    public void setListener(OnSortListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = getLayoutInflater().inflate(args.getInt(ARG_LAYOUT), null);
        RadioGroup sortGroup = view.findViewById(R.id.sort_by_group);
        RadioGroup orderGroup = view.findViewById(R.id.sort_order_group);
        sortGroup.check(args.getInt(ARG_SORT));
        orderGroup.check(args.getInt(ARG_ORDER));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sort_title)
                .setView(view)
                .setPositiveButton(R.string.confirm_dialog_ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSortSelected(sortGroup.getCheckedRadioButtonId(), orderGroup.getCheckedRadioButtonId());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
