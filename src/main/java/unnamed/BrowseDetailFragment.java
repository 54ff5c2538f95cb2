package unnamed;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.file.organize.R;
import com.file.organize.content.ZFileBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of a category (of the given extensions) as a list or grid, newest first; tabs narrow them to one
 * extension group, the sort button orders them by name, date or size.
 */
public class BrowseDetailFragment extends Fragment {

    public static final String TAG = "BrowseDetailFragment";

    private static final String ARG_TITLE = "title";
    private static final String ARG_TYPES = "types";
    private static final String ARG_TAB_TITLES = "tabTitles";
    private static final String ARG_TAB_SUFFIXES = "tabSuffixes";
    private static final String ARG_LINEAR = "linear";

    private RecyclerView recyclerView;
    private ImageView layoutToggle;
    private View emptyView;
    private View progressBar;
    private boolean linear;
    private String sortField = MediaStore.MediaColumns.DATE_MODIFIED;
    private int sortOrder = 1;
    private int sortOptionId = R.id.sort_default;
    private int sortDirectionId = R.id.sort_desc;
    private List<ZFileBean> files = new ArrayList<>();
    private String tabSuffix = "";

    public static BrowseDetailFragment newInstance(String title, String[] pathTypes, boolean linear) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArray(ARG_TYPES, pathTypes);
        args.putBoolean(ARG_LINEAR, linear);
        BrowseDetailFragment fragment = new BrowseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BrowseDetailFragment newTabbedInstance(String title, String[] pathTypes, String[] tabTitles,
                                                        String[] tabSuffixes) {
        BrowseDetailFragment fragment = newInstance(title, pathTypes, true);
        fragment.requireArguments().putStringArray(ARG_TAB_TITLES, tabTitles);
        fragment.requireArguments().putStringArray(ARG_TAB_SUFFIXES, tabSuffixes);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_browse_detail, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        linear = args.getBoolean(ARG_LINEAR, true);
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutToggle = view.findViewById(R.id.iv_layout_toggle);
        emptyView = view.findViewById(R.id.iv_empty);
        progressBar = view.findViewById(R.id.progress_bar);
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString(ARG_TITLE));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().finish());
        view.findViewById(R.id.iv_sort).setOnClickListener(v -> showSortDialog());
        layoutToggle.setOnClickListener(v -> {
            linear = !linear;
            showFiles();
        });
        String[] tabTitles = args.getStringArray(ARG_TAB_TITLES);
        String[] tabSuffixes = args.getStringArray(ARG_TAB_SUFFIXES);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        if (tabTitles != null && tabSuffixes != null) {
            tabLayout.setVisibility(View.VISIBLE);
            for (String tabTitle : tabTitles) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tabSuffix = tabSuffixes[Math.min(tab.getPosition(), tabSuffixes.length - 1)];
                    showFiles();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    private void loadFiles() {
        String[] types = requireArguments().getStringArray(ARG_TYPES);
        if (types == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ThumbnailCallbacks.loadFiles(requireContext(), types, sortField, sortOrder, -1, result -> {
            files = result;
            if (isAdded()) {
                showFiles();
            }
        });
    }

    /** The files of the selected tab: those whose extension the tab's suffixes name ("" for all). */
    private void showFiles() {
        List<ZFileBean> shown = new ArrayList<>();
        for (ZFileBean file : files) {
            if (tabSuffix.isEmpty() || tabSuffix.contains(file.getFileSuffix())) {
                shown.add(file);
            }
        }
        FileAdapter adapter = new FileAdapter(requireContext(),
                linear ? R.layout.item_file_list : R.layout.item_file_grid, shown);
        recyclerView.setLayoutManager(linear ? new LinearLayoutManager(requireContext())
                : new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(adapter);
        layoutToggle.setImageResource(linear ? R.drawable.ic_layout_linear_mode : R.drawable.ic_layout_grid_mode);
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showSortDialog() {
        SortDialogFragment dialog = SortDialogFragment.create(sortOptionId, sortDirectionId);
        dialog.setListener((idOption, idDirection) -> {
            sortOptionId = idOption;
            sortDirectionId = idDirection;
            sortField = idOption == R.id.sort_name ? MediaStore.MediaColumns.DISPLAY_NAME
                    : idOption == R.id.sort_size ? MediaStore.MediaColumns.SIZE
                    : MediaStore.MediaColumns.DATE_MODIFIED;
            sortOrder = idDirection == R.id.sort_asc ? 0 : 1;
            loadFiles();
        });
        dialog.show(getChildFragmentManager(), SortDialogFragment.class.getSimpleName());
    }
}
