/*
 * Holds a settings row's icon, name and whitelist checkbox, which ButterKnife fills from the row
 * view's ids when the holder is constructed; the fields are public so the binding class can assign
 * them.
 */
package com.jaldevex.file.app.notificationcleaner.notificationcleansetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldevex.sweep.master.app.file.R;

class NotificationCleanSettingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ew)
    public ImageView mAppIcon;
    @BindView(R.id.ez)
    public TextView mAppName;
    @BindView(R.id.a7u)
    public CheckBox mSwitchCompat;

    public NotificationCleanSettingViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
