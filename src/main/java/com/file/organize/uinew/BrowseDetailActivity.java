/*
 * Shows the files for the path types passed in the launching intent, with optional tabs that
 * narrow the list by file suffix, a sort dialog, and a toggle between list and grid layouts.
 * onCreate reads the intent extras into fields and then calls initViews, which builds the views
 * and tabs. onResume calls loadFiles, whose callback stores a non-empty result in files and passes
 * it to showSelectedTab. Tab selection and layout switches filter the cached files again without
 * reloading, while a sort change reloads through ThumbnailCallbacks with the new field and order.
 * showFiles is the one place that pushes a list into the current adapter and sets the progress and
 * empty views.
 */
package com.file.organize.uinew;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.file.organize.R;
import com.file.organize.content.ZFileBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileAdapter;
import unnamed.FileListLoader;
import unnamed.ThumbnailCallbacks;
import unnamed.SortDialogFragment;
import unnamed.StringDecoder;

public class BrowseDetailActivity extends AppCompatActivity {
    private static final String LOG_TAG = "BrowseDetailActivity";
    public static final int PAGE_FIRST_INDEX = 0;
    protected RecyclerView.LayoutManager layoutManager;
    ImageView backButton;
    TextView titleView;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TabLayout tabLayout;
    ImageView emptyView;
    ImageView filterButton;
    ViewGroup headerView;
    //多样式布局
    private ImageView layoutToggle;
    /**
     * These are the radio ids last chosen in the sort dialog. They are passed back to
     * SortDialogFragment.create so the dialog reopens with the same choice, and they start at
     * default and descending.
     */
    private int sortOptionId = R.id.sort_default;
    private int sortDirectionId = R.id.sort_desc;
    private FileAdapter adapter = null;
    /**
     * Holds the last non-empty load result; filterBySuffix builds a new list from it instead of
     * changing it.
     */
    private List<ZFileBean> files = new ArrayList<>();
    private String title = null;
    private String[] pathTypes = null;
    private String[] tabTitles = null;
    private String[] tabSuffixes = null;
    /**
     * sortField and sortOrder are passed to the loader on every load; sortOrder 1 means descending
     * and 0 means ascending, as set in showSortDialog.
     */
    private String sortField = StringDecoder.decode("");
    private int sortOrder = 1;
    private boolean pendingFlag = false;
    protected LayoutManagerType layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
    /**
     * Reload is true because setupLayoutManager creates a new adapter with an empty list, so the
     * current tab's files must be shown again.
     */
    private void toggleLayoutManager() {
        if (layoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
            layoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
        } else {
            layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        setupLayoutManager(layoutManagerType, true);
    }

    /**
     * If the suffix string contains the decoded marker, every file is shown. Otherwise a file is
     * kept when its own suffix occurs anywhere inside the tab's string, so one tab entry can cover
     * several suffixes. For example, a tab string "mp4 mkv" keeps files with suffix mp4 and files
     * with suffix mkv.
     */
    private void filterBySuffix(String suffix) {
        if (suffix.contains(StringDecoder.decode(""))) {
            showFiles(files);
        } else {
            List<ZFileBean> filtered = new ArrayList<>();
            for (ZFileBean file : files) {
                if (suffix.contains(file.getFileSuffix())) {
                    filtered.add(file);
                }
            }
            showFiles(filtered);
        }
    }
    /**
     * Must run after setContentView and after onCreate has read the extras, because it reads
     * title, tabTitles and tabSuffixes. setupLayoutManager gets reload false here because no files
     * are loaded yet.
     */
    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        layoutToggle = findViewById(R.id.iv_layout_toggle);
        progressBar = findViewById(R.id.progress_bar);
        tabLayout = findViewById(R.id.tab_layout);
        emptyView = findViewById(R.id.iv_empty);
        filterButton = findViewById(R.id.iv_sort);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });
        // Inflated without a parent and handed to the adapter as its header. Only the linear
        // layout uses it.
        headerView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_header, null);
        headerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                int index = PAGE_FIRST_INDEX;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        layoutToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLayoutManager();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupLayoutManager(layoutManagerType, false);
        if (title != null) {
            titleView.setText(title);
        }
        // Tabs are built only when tab titles came in. The Tab objects are kept in a list so a
        // selected tab can be mapped back to its position, which indexes tabSuffixes.
        if (tabTitles != null && tabTitles.length > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            final List<TabLayout.Tab> tabs = new ArrayList<>();
            for (String tabTitle : tabTitles) {
                TabLayout.Tab tab = tabLayout.newTab().setText(tabTitle);
                tabs.add(tab);
                tabLayout.addTab(tab);
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int i = tabs.indexOf(tab);
                    Log.d(LOG_TAG, StringDecoder.decode("") + i);
                    // Titles and suffixes arrive as separate arrays, so the index is checked
                    // against the suffix count; a tab with no matching suffix leaves the list as
                    // it is.
                    if (i >= 0 && i < tabSuffixes.length) {
                        String pathType = tabSuffixes[i];
                        filterBySuffix(pathType);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    /**
     * With no path types there is nothing to query, so it returns before showing progress. The
     * spinner appears only when nothing is loaded yet, so a reload from onResume keeps the current
     * list visible. A null or empty result hides the list and shows the empty image, but files
     * keeps its earlier contents.
     */
    private void loadFiles(String sortField, int sortOrder) {
        if (null == pathTypes) {
            return;
        }
        if (files.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // 加载文件
        ThumbnailCallbacks.loadFiles(
                this,
                pathTypes, sortField, sortOrder, -1,
                new FileListLoader.ResultListener() {
                    @Override
                    public void onFilesLoaded(List<ZFileBean> result) {
                        if (result != null && !result.isEmpty()) {
                            files = result;
                            showSelectedTab();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    /**
     * Each switch creates a new FileAdapter with an empty list and the item layout for that mode.
     * The grid uses two columns and drops the header. With reload false the list stays empty until
     * the next load.
     */
    private void setupLayoutManager(LayoutManagerType type, boolean reload) {
        if (type == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
            layoutManager = new LinearLayoutManager(BrowseDetailActivity.this);
            adapter = new FileAdapter(BrowseDetailActivity.this, R.layout.item_file_list, new ArrayList<>());
            layoutToggle.setImageResource(R.drawable.ic_layout_linear_mode);
            adapter.setHeaderView(headerView);
        } else {
            layoutManager = new GridLayoutManager(BrowseDetailActivity.this, 2);
            adapter = new FileAdapter(BrowseDetailActivity.this, R.layout.item_file_grid, new ArrayList<>());
            layoutToggle.setImageResource(R.drawable.ic_layout_grid_mode);
            adapter.setHeaderView(null);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (reload) {
            showSelectedTab();
        }
    }

    /** Shows the loaded files, through the selected tab's suffixes where there are tabs. */
    private void showSelectedTab() {
        // TabLayout reports -1 when no tab is selected, as when there are no tabs, and then the
        // whole list is shown.
        int tab = tabLayout.getSelectedTabPosition();
        if (tabSuffixes != null && tab >= 0 && tab < tabSuffixes.length) {
            filterBySuffix(tabSuffixes[tab]);
        } else {
            showFiles(files);
        }
    }
    /**
     * The dialog opens with the last chosen ids. An option id matching none of the four keeps the
     * previous sort field, and an unknown direction falls back to descending (1). Sorting is done
     * by the loader, so the list is hidden, the spinner shown, and files reloaded with the new
     * values.
     */
    private void showSortDialog() {
        String tag = SortDialogFragment.class.getSimpleName();
        SortDialogFragment sortDialogFragment = SortDialogFragment.create(sortOptionId, sortDirectionId);
        sortDialogFragment.show(getSupportFragmentManager(), tag);
        sortDialogFragment.setListener(new SortDialogFragment.OnSortListener() {
            @Override
            public void onSortSelected(int idOption, int idDirection) {
                sortOptionId = idOption;
                sortDirectionId = idDirection;
                if (idOption == R.id.sort_default) {
                    sortField = StringDecoder.decode("");
                } else if (idOption == R.id.sort_name) {
                    sortField = StringDecoder.decode("");
                } else if (idOption == R.id.sort_date) {
                    sortField = StringDecoder.decode("");
                } else if (idOption == R.id.sort_size) {
                    sortField = StringDecoder.decode("");
                }
                if (idDirection == R.id.sort_desc) {
                    sortOrder = 1;
                } else if (idDirection == R.id.sort_asc) {
                    sortOrder = 0;
                } else {
                    sortOrder = 1;
                }
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                loadFiles(sortField, sortOrder);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_detail);
        // The tab arrays are read only when the extras hold the checked key; otherwise tabTitles
        // and tabSuffixes stay null and initViews adds no tabs.
        if (getIntent() != null) {
            title = getIntent().getStringExtra(StringDecoder.decode(""));
            pathTypes = getIntent().getStringArrayExtra(StringDecoder.decode(""));
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringDecoder.decode(""))) {
                tabTitles = getIntent().getStringArrayExtra(StringDecoder.decode(""));
                tabSuffixes = getIntent().getStringArrayExtra(StringDecoder.decode(""));
            }
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the foreground, using the current sort field and
        // order.
        loadFiles(sortField, sortOrder);
    }

    /**
     * 显示文件
     */
    public void showFiles(List<ZFileBean> data) {
        // The list is made visible even for empty data, and the empty image is shown alongside it
        // when data is null or has size zero.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(data);
        emptyView.setVisibility((data == null || data.size() <= 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
