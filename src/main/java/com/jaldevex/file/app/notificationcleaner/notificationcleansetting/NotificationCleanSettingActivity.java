/*
 * Settings screen for notification cleaning, with one master switch and a per-app list of
 * whitelist toggles. onCreate restores the switch from PrefsManager and sets the list's visibility
 * to match, then attaches the adapter and starts LoadAppsTask. The task reads app entries from
 * NotificationFilter on a background thread and drops those whose package can't be resolved. It
 * attaches ApplicationInfo and the system flag to the rest and hands the list to the adapter on
 * the main thread. Flipping the switch writes the preference and either clears stored
 * notifications or cancels a posted notification.
 */
package com.jaldevex.file.app.notificationcleaner.notificationcleansetting;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.app.base.ToolBarActivity;
import com.jaldevex.file.data.db.notificationcleaner.NotificationAppInfo;
import com.jaldevex.sweep.master.app.file.R;

import java.util.Iterator;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.NotificationFilter;
import unnamed.NotificationStore;
import unnamed.PrefsManager;
import unnamed.StringDecoder;

public class NotificationCleanSettingActivity extends ToolBarActivity {
    private NotificationCleanSettingAdapter adapter;
    private NotificationFilter notificationDao;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private PackageManager packageManager;
    private LoadAppsTask loadTask;

    /**
     * Runs on the thread pool executor rather than the default serial one, so the load doesn't
     * wait behind other AsyncTasks in the process.
     */
    private void loadApps() {
        LoadAppsTask loadAppsTask = new LoadAppsTask();
        this.loadTask = loadAppsTask;
        loadAppsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * A non-static inner class, so it reads the activity's notificationDao and packageManager
     * fields; onCreate sets both before loadApps is called.
     */
    private class LoadAppsTask extends AsyncTask<Void, String, List<NotificationAppInfo>> {
        @Override
        protected void onPostExecute(List<NotificationAppInfo> list) {
            super.onPostExecute(list);
            // Runs on the main thread, where the adapter must be updated.
            NotificationCleanSettingActivity.this.adapter.setAppList(list);
        }

        @Override
        protected List<NotificationAppInfo> doInBackground(Void... voidArr) {
            List<NotificationAppInfo> appList = NotificationCleanSettingActivity.this.notificationDao.getAllApps();
            Iterator<NotificationAppInfo> it = appList.iterator();
            while (it.hasNext()) {
                NotificationAppInfo next = it.next();
                try {
                    // MATCH_UNINSTALLED_PACKAGES also resolves packages that were uninstalled but
                    // whose data was kept.
                    ApplicationInfo applicationInfo = NotificationCleanSettingActivity.this.packageManager.getApplicationInfo(next.getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES);
                    // Entries without app info or an icon are dropped here. The settings adapter
                    // binds each row with getApplicationLabel and getApplicationIcon on
                    // getAppInfo(), which needs the info set below.
                    if (applicationInfo == null || NotificationCleanSettingActivity.this.packageManager.getApplicationIcon(applicationInfo) == null) {
                        it.remove();
                    } else {
                        next.setAppInfo(applicationInfo);
                        // Marks apps installed in the system image.
                        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            next.setSysApp(true);
                        } else {
                            next.setSysApp(false);
                        }
                        next.isWhite();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // A package that no longer exists is removed from the list instead of failing
                    // the whole load.
                    it.remove();
                }
            }
            return appList;
        }
    }

    private void setupRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps an existing adapter, so a second call doesn't lose apps that were already loaded.
        if (this.adapter == null) {
            this.adapter = new NotificationCleanSettingAdapter(this);
        }
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * When enabled the list is shown, otherwise it is hidden. The text view stays visible in both
     * cases; only its string changes.
     */
    private void updateEmptyState(boolean enabled) {
        if (enabled) {
            this.emptyView.setText(getResources().getString(R.string.el));
            this.recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setText(getResources().getString(R.string.ek));
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ae);
        Toolbar toolbar = findViewById(com.tradplus.ads.facebook.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.rr);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.packageManager = getPackageManager();
        this.notificationDao = new NotificationFilter(this);
        this.recyclerView = findViewById(com.tradplus.ads.adcolony.R.id.recycler_view);
        this.emptyView = findViewById(R.id.a02);
        SwitchCompat switchCompat = findViewById(R.id.a0g);
        // The switch is set before its listener is attached, so restoring saved state neither
        // rewrites the preference nor triggers cleanup.
        if (PrefsManager.getInstance().isNotificationCleanEnabled()) {
            switchCompat.setChecked(true);
            updateEmptyState(true);
        } else {
            switchCompat.setChecked(false);
            updateEmptyState(false);
        }
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    PrefsManager.getInstance().setNotificationCleanEnabled(true);
                    NotificationCleanSettingActivity.this.updateEmptyState(true);
                    // Enabling also runs a cleanup of stored notifications at once.
                    NotificationStore.getInstance(NotificationCleanSettingActivity.this).cleanNotifications();
                    return;
                }
                PrefsManager.getInstance().setNotificationCleanEnabled(false);
                NotificationCleanSettingActivity.this.updateEmptyState(false);
                // Disabling cancels this app's posted notification with id 4040.
                NotificationCleanSettingActivity.this.getSystemService(NotificationManager.class).cancel(4040);
            }
        });
        setupRecyclerView();
        loadApps();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Rapid repeat taps on the Up button are not handled here; they fall through to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home && !ActivityUtils.isFastClick(this)) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
