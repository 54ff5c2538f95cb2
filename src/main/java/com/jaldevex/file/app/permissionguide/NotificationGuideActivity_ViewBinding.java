/*
 * Binds the four views of NotificationGuideActivity by id into its fields and clears them again,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the window's
 * decor view, and findRequiredViewAsType throws if a view is missing or of another type. The
 * toolbar id comes from the R class imported at the top, the other three ids from the app's own R.
 */
package com.jaldevex.file.app.permissionguide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tradplus.ads.facebook.R;

import unnamed.StringDecoder;

public class NotificationGuideActivity_ViewBinding implements Unbinder {
    private NotificationGuideActivity target;

    @UiThread
    public NotificationGuideActivity_ViewBinding(NotificationGuideActivity notificationGuideActivity) {
        // Binding from the decor view needs setContentView to have run first, as initViews does
        // before ButterKnife.bind.
        this(notificationGuideActivity, notificationGuideActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationGuideActivity notificationGuideActivity = this.target;
        if (notificationGuideActivity != null) {
            // The target is cleared first, so a second unbind reaches the exception below.
            this.target = null;
            notificationGuideActivity.toolbar = null;
            notificationGuideActivity.allowBtn = null;
            notificationGuideActivity.animationView = null;
            notificationGuideActivity.tvResult = null;
            return;
        }
        // Unbinding twice fails here.
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @UiThread
    public NotificationGuideActivity_ViewBinding(NotificationGuideActivity notificationGuideActivity, View view) {
        this.target = notificationGuideActivity;
        notificationGuideActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        notificationGuideActivity.allowBtn = Utils.findRequiredViewAsType(view, com.jaldevex.sweep.master.app.file.R.id.hr, StringDecoder.decode(""), TextView.class);
        notificationGuideActivity.animationView = Utils.findRequiredViewAsType(view, com.jaldevex.sweep.master.app.file.R.id.a05, StringDecoder.decode(""), LottieAnimationView.class);
        notificationGuideActivity.tvResult = Utils.findRequiredViewAsType(view, com.jaldevex.sweep.master.app.file.R.id.a_g, StringDecoder.decode(""), TextView.class);
    }
}
