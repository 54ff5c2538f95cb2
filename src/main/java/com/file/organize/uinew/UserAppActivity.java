/*
 * Lists installed apps loaded by ListAppInfo.loadInstalledApps, sorted by a chosen type and
 * direction, in a list or grid that can be switched. onCreate wires the views, sets up the
 * adapter, starts a background load and registers a package broadcast receiver that reloads or
 * prunes the list. The load runs through ThreadUtils and posts its result to the UI thread. Every
 * adapter is built on the same apps list, and each change to that list is followed by
 * notifyDataSetChanged. Sorting is done in memory by ListAppInfo.sortApps, with no reload.
 */
package com.file.organize.uinew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.file.organize.R;
import com.file.organize.uinew.bean.ListAppBean;
import com.file.organize.uinew.bean.ListAppInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppListAdapter;
import unnamed.SortDialogFragment;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

public class UserAppActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private ImageView layoutToggle;
    private ImageView sortButton;
    protected LayoutManagerType layoutManagerType;
    protected RecyclerView.LayoutManager layoutManager;
    private AppListAdapter adapter;
    /**
     * Null whenever no receiver is registered. finish and onDestroy both unregister, and the null
     * check makes the second call do nothing.
     */
    private BroadcastReceiver packageReceiver;
    private List<ListAppBean> apps = new ArrayList<>();
    private int sortOptionId = R.id.sort_default;
    private int sortDirectionId = R.id.sort_desc;
    /**
     * These enums mirror sortOptionId and sortDirectionId: the ids reopen the dialog with the same
     * choice, and the enums drive sortApps.
     */
    private ListAppInfo.SortType sortType = ListAppInfo.SortType.DEFAULT;
    private ListAppInfo.SortDirection sortDirection = ListAppInfo.SortDirection.DESC;
    private void unregisterPackageReceiver() {
        if (packageReceiver != null) {
            this.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }
    /**
     * Returns true only for a non-empty package name that has a launch intent. A removed package
     * has none, and neither does an installed package without a launcher activity, so both count
     * as not launchable.
     */
    private static boolean isLaunchable(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            PackageManager pkgManager = context.getPackageManager();
            if (pkgManager == null) {
                return false;
            } else {
                Intent intent = pkgManager.getLaunchIntentForPackage(packageName);
                return intent != null;
            }
        }
    }
    /**
     * Must run after initViews, since switchLayoutManager uses recyclerView and layoutToggle. It
     * sets layoutManagerType before the toggle listener, which calls equals on it, can run.
     */
    private void setupAdapter() {
        layoutManager = new LinearLayoutManager(this);
        switchLayoutManager(layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER);
        adapter = new AppListAdapter(this, R.layout.item_app_list, this.apps);
        recyclerView.setAdapter(adapter);
    }
    private void initViews() {
        recyclerView = findViewById(R.id.app_recycler_view);
        progressBar = findViewById(R.id.app_progress_bar);
        toolbar = findViewById(R.id.toolbar);
        layoutToggle = findViewById(R.id.iv_layout_toggle);
        sortButton = findViewById(R.id.iv_sort);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortDialog();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAppActivity.this.onBackPressed();
            }
        });
        layoutToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the grid state goes to linear; any other state switches to grid.
                if (layoutManagerType.equals(LayoutManagerType.GRID_LAYOUT_MANAGER)) {
                    switchLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                } else {
                    switchLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
                }
            }
        });
    }
    /**
     * The spinner is shown on the UI thread before the work starts. The load itself runs off the
     * UI thread, and isFinishing is checked both before loading and before applying, so a closing
     * activity skips the work and the view updates. apps is cleared and refilled rather than
     * reassigned, so it stays the same list object the adapter was built with.
     */
    private void loadApps() {
        progressBar.setVisibility(View.VISIBLE);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                final List<ListAppBean> loadedApps = ListAppInfo.loadInstalledApps(UserAppActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        progressBar.setVisibility(View.GONE);
                        apps.clear();
                        apps.addAll(loadedApps);
                        applySort();
                    }
                });
            }
        });
    }
    /**
     * Sorts apps in place by the current type and direction and then refreshes the adapter. It
     * runs after a load, after pruning, and after a sort choice.
     */
    private void applySort() {
        ListAppInfo.sortApps(apps, sortType, sortDirection);
        adapter.notifyDataSetChanged();
    }
    /**
     * Keeps non-null entries whose package still has a launch intent. For example, with three apps
     * where one was just removed, that one has no launch intent and two remain. The survivors are
     * collected first and then copied back into apps so the list object stays the same.
     */
    private void removeUninstalledApps() {
        if (apps == null) {
            return;
        }
        List<ListAppBean> activeApps = new ArrayList<>();
        for (ListAppBean app : apps) {
            if (app != null) {
                if (isLaunchable(this, app.getPackageName())) {
                    activeApps.add(app);
                }
            }
        }
        apps.clear();
        apps.addAll(activeApps);
        applySort();
    }
    /**
     * Any earlier receiver is unregistered first so only one is ever registered. The first action
     * check reloads the whole list and the second prunes it. The filter holds three actions plus a
     * data scheme, and an action matching neither check is received but has no effect.
     */
    private void registerPackageReceiver() {
        if (packageReceiver != null) {
            unregisterPackageReceiver();
        }
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && TextUtils.equals(intent.getAction(), StringDecoder.decode(""))) {
                    loadApps();
                }
                if (intent != null && TextUtils.equals(intent.getAction(), StringDecoder.decode(""))) {
                    removeUninstalledApps();
                }
            }
        };
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addDataScheme(StringDecoder.decode(""));
        registerReceiver(packageReceiver, filter);
    }
    /**
     * The first completely visible position is read from the current manager before it is
     * replaced, and restored by scrolling afterward; it starts at 0 when no manager is set. The
     * cast holds in both modes because GridLayoutManager extends LinearLayoutManager. Each switch
     * builds a new adapter over apps with the matching item layout, and the grid uses two columns.
     */
    private void switchLayoutManager(LayoutManagerType layoutManagerType) {
        int firstVisibleItemPosition = 0;
        if (this.recyclerView.getLayoutManager() != null) {
            firstVisibleItemPosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                layoutManager = new GridLayoutManager(this, 2);
                this.layoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                layoutToggle.setImageResource(R.drawable.ic_layout_grid_mode);
                adapter = new AppListAdapter(this, R.layout.item_app_grid, apps);
                this.recyclerView.setAdapter(adapter);
                break;
            case LINEAR_LAYOUT_MANAGER:
            default:
                layoutToggle.setImageResource(R.drawable.ic_layout_linear_mode);
                layoutManager = new LinearLayoutManager(this);
                this.layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                adapter = new AppListAdapter(this, R.layout.item_app_list, apps);
                this.recyclerView.setAdapter(adapter);
                break;
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(firstVisibleItemPosition);
    }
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
                    sortType = ListAppInfo.SortType.DEFAULT;
                } else if (idOption == R.id.sort_name) {
                    sortType = ListAppInfo.SortType.NAME;
                } else if (idOption == R.id.sort_date) {
                    sortType = ListAppInfo.SortType.DATE;
                } else if (idOption == R.id.sort_size) {
                    sortType = ListAppInfo.SortType.SIZE;
                }
                if (idDirection == R.id.sort_desc) {
                    sortDirection = ListAppInfo.SortDirection.DESC;
                } else if (idDirection == R.id.sort_asc) {
                    sortDirection = ListAppInfo.SortDirection.ASC;
                } else {
                    sortDirection = ListAppInfo.SortDirection.DESC;
                }
                applySort();
            }
        });
    }
    @Override
    public void finish() {
        super.finish();
        // Unregistered once the activity is finishing, so package broadcasts stop before
        // destruction.
        unregisterPackageReceiver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_app);
        // The views must exist before setupAdapter, and the adapter must exist before loadApps
        // reaches applySort, which notifies it. The receiver is registered last.
        initViews();
        setupAdapter();
        loadApps();
        registerPackageReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterPackageReceiver();
    }
}
