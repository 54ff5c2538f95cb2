/*
 * Lists apps, each with a whitelist checkbox. setAppList supplies the NotificationAppInfo items,
 * which must carry ApplicationInfo because each row's label and icon come from it. A click on a
 * row's checkbox reads its new state and writes it to the item and, through NotificationFilter, to
 * storage, so a later rebind shows the saved choice.
 */
package com.jaldevex.file.app.notificationcleaner.notificationcleansetting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.data.db.notificationcleaner.NotificationAppInfo;
import com.jaldevex.sweep.master.app.file.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NotificationFilter;

public class NotificationCleanSettingAdapter extends RecyclerView.Adapter<NotificationCleanSettingViewHolder> {
    private List<NotificationAppInfo> appList = new ArrayList<>();
    private PackageManager packageManager;
    private NotificationFilter notificationDao;

    public NotificationCleanSettingAdapter(Context context) {
        this.packageManager = context.getPackageManager();
        this.notificationDao = new NotificationFilter(context);
    }

    /**
     * The checkbox state is read after it has toggled. Each branch writes the same value to the
     * item and to the filter, so the two never disagree.
     */
    public void updateWhiteState(CheckBox checkBox, NotificationAppInfo notificationAppInfo) {
        if (checkBox.isChecked()) {
            notificationAppInfo.setIsWhite(true);
            this.notificationDao.setWhite(notificationAppInfo.getPackageName(), true);
        } else {
            notificationAppInfo.setIsWhite(false);
            this.notificationDao.setWhite(notificationAppInfo.getPackageName(), false);
        }
    }

    @Override
    public void onBindViewHolder(NotificationCleanSettingViewHolder notificationCleanSettingViewHolder, final int i) {
        final NotificationAppInfo notificationAppInfo = this.appList.get(i);
        // A click listener is used, not a checked-change one, so the setChecked during binding
        // below never writes to storage. CompoundButton toggles before click listeners run, so the
        // handler sees the new state. Each bind replaces the listener, so a recycled row updates
        // its current item.
        notificationCleanSettingViewHolder.mSwitchCompat.setOnClickListener(view -> onSwitchClick(notificationCleanSettingViewHolder, notificationAppInfo, view));
        notificationCleanSettingViewHolder.mAppName.setText(this.packageManager.getApplicationLabel(notificationAppInfo.getAppInfo()));
        notificationCleanSettingViewHolder.mSwitchCompat.setChecked(notificationAppInfo.isWhite());
        notificationCleanSettingViewHolder.mAppIcon.setImageDrawable(this.packageManager.getApplicationIcon(notificationAppInfo.getAppInfo()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public NotificationCleanSettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NotificationCleanSettingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.el, viewGroup, false));
    }

    /**
     * Copies the given items into the adapter's own list and redraws all rows.
     */
    public void setAppList(List<NotificationAppInfo> list) {
        this.appList.clear();
        this.appList.addAll(list);
        notifyDataSetChanged();
    }

    private void onSwitchClick(NotificationCleanSettingViewHolder notificationCleanSettingViewHolder, NotificationAppInfo notificationAppInfo, View view) {
        updateWhiteState(notificationCleanSettingViewHolder.mSwitchCompat, notificationAppInfo);
    }

    @Override
    public int getItemCount() {
        return this.appList.size();
    }
}
