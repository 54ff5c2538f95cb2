/*
 * Binds four views of SplashActivity's layout into its @BindView fields when constructed and nulls
 * them on unbind. A missing or wrongly typed view makes construction fail. Because target is
 * cleared first, a second unbind throws IllegalStateException.
 */
package com.jaldevex.file.app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity splashActivity) {
        // Searches from the decor view, so setContentView must already have run or the required
        // lookups fail.
        this(splashActivity, splashActivity.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        this.target = splashActivity;
        splashActivity.appName = Utils.findRequiredViewAsType(view, R.id.ez, StringDecoder.decode(""), TextView.class);
        splashActivity.progressbar = Utils.findRequiredViewAsType(view, R.id.a29, StringDecoder.decode(""), ProgressBar.class);
        splashActivity.rootLayout = Utils.findRequiredViewAsType(view, R.id.a3p, StringDecoder.decode(""), ViewGroup.class);
        splashActivity.bgImage = Utils.findRequiredViewAsType(view, R.id.gr, StringDecoder.decode(""), ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity splashActivity = this.target;
        if (splashActivity == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // The activity's fields are nulled after target is cleared, so nothing here holds the
        // views afterwards.
        this.target = null;
        splashActivity.appName = null;
        splashActivity.progressbar = null;
        splashActivity.rootLayout = null;
        splashActivity.bgImage = null;
    }
}
