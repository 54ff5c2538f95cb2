package unnamed;

import androidx.fragment.app.DialogFragment;

/** Placeholder for SortDialogFragment (issue 5). */
public class SortDialogFragment extends DialogFragment {
    public static SortDialogFragment create(int optionId, int directionId) {
        return new SortDialogFragment();
    }

    public static SortDialogFragment newInstance(int sortById, int orderId) {
        return new SortDialogFragment();
    }

    public void setListener(OnSortListener listener) {
    }

    public void setOnSortChangeListener(OnSortChangeListener listener) {
    }

    public interface OnSortListener {
        void onSortSelected(int optionId, int directionId);
    }

    public interface OnSortChangeListener {
        void onSortChanged(int sortByCheckedId, int orderByCheckedId);
    }
}
