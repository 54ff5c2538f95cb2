/*
 * Feeds a RecyclerView with app entries that an AppRepository supplies through the AppSizeManager
 * returned when this adapter registers. It binds each row's label, icon, size state, date and
 * selection checkbox. The repository drives updates through its callbacks: whole-list events
 * re-query and re-sort the entries, and single-package events notify one row. Callers are expected
 * to pair startObserving with stopObserving, and to call release to unregister from the repository
 * and from SelectionManager.
 */
package com.jaldevex.file.app.appmanager;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.app.appmanager.holder.AppInfoViewHolder;
import com.jaldevex.sweep.master.app.file.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppEntry;
import unnamed.AppListListener;
import unnamed.AppRepository;
import unnamed.AppSizeManager;
import unnamed.AppSortOrders;
import unnamed.ItemClickListener;
import unnamed.ListChangeCallback;
import unnamed.Logger;
import unnamed.NotificationAccess;
import unnamed.ReloadListener;
import unnamed.SelectionManager;
import unnamed.SizeCallback;
import unnamed.StringDecoder;

class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppListListener, SizeCallback {

    private final static String TAG = StringDecoder.decode("");
    private final AppRepository repository;
    private final AppSizeManager sizeManager;
    private final AppManagerActivity activity;
    private ReloadListener loadListener;
    /**
     * Current rows. It starts as the size manager's entries and is replaced by setApps or
     * refreshList; it may become null, which getItemCount treats as zero rows.
     */
    private ArrayList<AppEntry> apps;
    private boolean observing;
    /**
     * Set only by onLoadEntriesCompleted; until then refreshList ignores an empty list.
     */
    private boolean entriesLoaded;
    private int mode = 4;
    private ListChangeCallback callback;
    private ItemClickListener listener;
    /**
     * 0 sorts by name, 1 by date, 3 by usage, and 2 or any other value by size; 3 also enables
     * loadUsageStats.
     */
    private int sortMode = 1;

    public AppListAdapter(AppRepository repository, AppManagerActivity activity, int mode, ListChangeCallback callback) {
        this.repository = repository;
        // Registering returns the size manager that every later start, stop, query and unregister
        // call uses.
        sizeManager = repository.register(this);
        this.mode = mode;
        this.activity = activity;
        apps = sizeManager.getEntries();
        this.callback = callback;
    }

    private void loadUsageStats() {
        // Usage stats are only read in usage sort mode, so other modes skip the query and the
        // reflection.
        if (sortMode == 3) {
            Calendar beginCal = Calendar.getInstance();
            beginCal.add(Calendar.YEAR, -1);

            UsageStatsManager usm =
                    (UsageStatsManager) activity.getSystemService(StringDecoder.decode(""));
            // Queries yearly buckets from one year ago until now.
            List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, beginCal.getTimeInMillis(), System.currentTimeMillis());
            // With no stats at all, a settings screen is opened instead. Above Android P the
            // intent carries this package's URI, which is cleared again if nothing can resolve it.
            // The loop below then has nothing to do, and the list is still re-sorted.
            if (stats.size() == 0) {
                Intent i = new Intent(StringDecoder.decode(""));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    i.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
                }
                if (!NotificationAccess.canResolve(activity, i)) {
                    i.setData(null);
                }
                activity.startActivity(i);
            }
            PackageManager pm = activity.getPackageManager();
            for (UsageStats s : stats) {
                ApplicationInfo ai = null;
                boolean isSystem;
                try {
                    ai = pm.getApplicationInfo(s.getPackageName(), PackageManager.GET_META_DATA);
                    // Only system apps that were never updated count as system; the not-found path
                    // also marks the app as system, so ai is non-null whenever it is read below.
                    isSystem = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 &&
                            (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.error(TAG, StringDecoder.decode("") + e.toString());
                    isSystem = true;
                }
                if (isSystem) {
                    continue;
                }
                String packageName = ai.packageName;
                try {
                    // Every entry with the same package name gets the value, so duplicates are all
                    // updated.
                    for (AppEntry info : apps) {
                        if (info.appInfo.packageName.equals(packageName)) {
                            // reads a hidden UsageStats field by reflection
                            Class<?> clazz = s.getClass();
                            Field field = clazz.getDeclaredField(StringDecoder.decode(""));
                            info.usageStat = field.getInt(s);
                        }
                    }
                } catch (NoSuchFieldException e) {
                    Logger.error(TAG, StringDecoder.decode("") + e.toString());
                } catch (IllegalAccessException e) {
                    Logger.error(TAG, StringDecoder.decode("") + e.toString());
                }

            }
            // Always sorts by usage, because this method only runs in usage mode.
            sortAndNotify();
        }
    }

    private void sortAndNotify() {
        Collections.sort(apps, AppSortOrders.BY_USAGE);
        notifyDataSetChanged();
    }

    /**
     * Finds the row index by scanning in order. For example, if the package matches the third
     * entry, notifyItemChanged(2, packageName) is called with the name as payload. A null name or
     * a malformed entry reached before any match notifies a removal at that index and returns
     * without the change callback. If nothing matches, no row is notified, but the callback still
     * runs.
     */
    private void notifyPackageChanged(String packageName) {
        int p = 0;
        if (apps == null)
            return;
        for (AppEntry e : apps) {
            if (packageName == null || e == null || e.appInfo == null) {
                notifyItemRemoved(p);
                return;
            }
            if (e.appInfo.packageName.equals(packageName)) {
                notifyItemChanged(p, packageName);
                break;
            }
            p++;
        }
        if (callback != null)
            callback.onListChanged();
    }

    @Override
    public void onEntriesChanged() {
        Logger.debug(TAG, StringDecoder.decode(""));
        // Re-queries the entries first, so usage values are written into the fresh list before it
        // is re-sorted.
        refreshList(false);
        loadUsageStats();
        notifyDataSetChanged();
    }

    @Override
    public void onLoadEntriesCompleted() {
        Logger.debug(TAG, StringDecoder.decode(""));
        // Must be set before refreshList so that an empty result is no longer skipped.
        entriesLoaded = true;
        refreshList(false);
        if (loadListener != null)
            loadListener.onReloaded();
    }

    @Override
    public void onDataReset() {
    }

    @Override
    public void onRunningStateChanged(boolean running) {
    }

    /**
     * Replaces the list wholesale without re-sorting.
     */
    @Override
    public void setApps(ArrayList<AppEntry> entries) {
        apps = entries;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ec, parent, false);
        return new AppInfoViewHolder(view);
    }

    public void stopObserving() {
        if (observing) {
            observing = false;
            repository.stop(sizeManager);
        }
    }

    public void setSortMode(int sortMode) {
        Logger.debug(TAG, StringDecoder.decode("") + sortMode);
        // Repeating the current mode does not trigger a re-query.
        if (sortMode == this.sortMode) return;
        this.sortMode = sortMode;
        refreshList(true);
    }

    public void refreshList(boolean force) {
        Log.d(TAG, StringDecoder.decode(""));

        // Skips the query while the initial load is still pending and the list is empty. A null
        // list is not skipped.
        if (!entriesLoaded && apps != null && apps.isEmpty()) {
            Logger.debug(TAG, StringDecoder.decode(""));
            return;
        }

        Logger.debug(TAG, StringDecoder.decode(""));

        Comparator<AppEntry> comparator;
        switch (sortMode) {
            case 0:
                comparator = AppSortOrders.BY_NAME;
                break;
            case 1:
                comparator = AppSortOrders.BY_DATE;
                break;
            case 3:
                comparator = AppSortOrders.BY_USAGE;
                break;
            case 2:
            default:
                comparator = AppSortOrders.BY_SIZE;
                break;
        }
        // Returns a new list filtered by the default filter and ordered by the chosen comparator.
        ArrayList<AppEntry> all = sizeManager.queryEntries(AppSortOrders.DEFAULT_FILTER, comparator);

        // Without force, a null query result keeps the current rows. With force, apps becomes
        // null, so the list shows no rows.
        if (all == null && !force)
            return;
        apps = all;
        Log.d(TAG, StringDecoder.decode("") + (apps == null));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppInfoViewHolder) {
            AppInfoViewHolder h = (AppInfoViewHolder) holder;
            AppEntry entry = apps.get(position);
            Logger.debug(TAG, StringDecoder.decode("") + entry);
            // Holds the entry's lock while reading its fields, because loadDetails may fill in
            // more of them during this bind.
            synchronized (entry) {
                h.entry = entry;
                if (entry.label != null)
                    h.mTitle.setText(entry.label);
                // Called after the label is set and before the icon is read, so an icon loaded
                // here can appear in the same bind.
                repository.loadDetails(entry);
                if (entry.icon != null)
                    h.mAppIcon.setImageDrawable(entry.icon);
                // Three states: a known size shows the size text; on Android O and later without
                // usage access, both the spinner and the size are hidden; otherwise the spinner
                // shows until a size arrives.
                if (entry.sizeStr != null) {
                    h.bindSize(activity.getString(R.string.rc));
                    h.mProgressBar.setVisibility(View.GONE);
                    h.mSize.setVisibility(View.VISIBLE);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !NotificationAccess.hasUsageAccess(activity)) {
                    h.mProgressBar.setVisibility(View.GONE);
                    h.mSize.setVisibility(View.GONE);
                } else {
                    h.mProgressBar.setVisibility(View.VISIBLE);
                    h.mSize.setVisibility(View.GONE);
                }

                h.mDate.setText(entry.date);
                // Removes the old listener before restoring the checked state. Otherwise a
                // recycled row would select or unselect the package it previously showed.
                h.checkBox.setOnCheckedChangeListener(null);
                if (SelectionManager.getInstance(activity).isSelected(entry.appInfo.packageName)) {
                    if (!h.checkBox.isChecked())
                        h.checkBox.setChecked(true);
                } else if (h.checkBox.isChecked())
                    h.checkBox.setChecked(false);
                h.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Context context = buttonView.getContext();
                        // The entry captured at bind time is the one selected, not whatever the
                        // row shows later.
                        if (context != null && entry != null && entry.appInfo != null) {
                            if (isChecked)
                                SelectionManager.getInstance(context).select(entry.appInfo.packageName);
                            else SelectionManager.getInstance(context).unselect(entry.appInfo.packageName);
                        }
                    }
                });
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored until setListener supplies a listener.
                        if (listener != null) {
                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + entry);
                            listener.onItemClick(entry);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    /**
     * On the first call, sets the sort mode directly and starts the size manager. Later calls go
     * through setSortMode, which re-queries only if the mode changed. Either way, the adapter is
     * added as a selection listener on every call.
     */
    public void startObserving(int initialMode) {
        long start = System.currentTimeMillis();
        Logger.debug(TAG, StringDecoder.decode("") + observing);
        if (!observing) {
            observing = true;
            sortMode = initialMode;
            repository.start(sizeManager);
        } else setSortMode(initialMode);
        Logger.debug(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - start));
        SelectionManager.getInstance(activity).addListener(this);
    }

    public void release() {
        Log.d(TAG, StringDecoder.decode(""));
        // Unregisters from the repository whether or not stopObserving ran first.
        repository.unregister(sizeManager);
        SelectionManager.getInstance(activity).removeListener(this);
    }

    @Override
    public void onPackageAdded(String packageName) {
        notifyPackageChanged(packageName);
    }

    @Override
    public void onPackageRemoved(String packageName) {
        notifyPackageChanged(packageName);
    }

    @Override
    public void onPackageSizeChanged(String packageName) {
        notifyPackageChanged(packageName);
    }

    @Override
    public void onPackageChangedState(String packageName) {
        notifyPackageChanged(packageName);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setLoadListener(ReloadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onPackageIconChanged() {

    }
}
