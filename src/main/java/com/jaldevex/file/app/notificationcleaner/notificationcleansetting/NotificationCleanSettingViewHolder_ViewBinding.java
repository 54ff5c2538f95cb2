/*
 * ButterKnife binder that assigns a settings row holder's three views by id and clears them again
 * on unbind.
 */
package com.jaldevex.file.app.notificationcleaner.notificationcleansetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class NotificationCleanSettingViewHolder_ViewBinding implements Unbinder {
    private NotificationCleanSettingViewHolder target;

    @UiThread
    public NotificationCleanSettingViewHolder_ViewBinding(NotificationCleanSettingViewHolder notificationCleanSettingViewHolder, View view) {
        this.target = notificationCleanSettingViewHolder;
        // findRequiredViewAsType throws if the id is missing from the view or the view has another
        // type, so a layout mismatch fails at bind time.
        notificationCleanSettingViewHolder.mAppIcon = Utils.findRequiredViewAsType(view, R.id.ew, StringDecoder.decode(""), ImageView.class);
        notificationCleanSettingViewHolder.mAppName = Utils.findRequiredViewAsType(view, R.id.ez, StringDecoder.decode(""), TextView.class);
        notificationCleanSettingViewHolder.mSwitchCompat = Utils.findRequiredViewAsType(view, R.id.a7u, StringDecoder.decode(""), CheckBox.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The first call clears target, so a second unbind finds it null and throws
        // IllegalStateException.
        NotificationCleanSettingViewHolder notificationCleanSettingViewHolder = this.target;
        if (notificationCleanSettingViewHolder != null) {
            this.target = null;
            notificationCleanSettingViewHolder.mAppIcon = null;
            notificationCleanSettingViewHolder.mAppName = null;
            notificationCleanSettingViewHolder.mSwitchCompat = null;
            return;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
