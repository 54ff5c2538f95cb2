/*
 * Binds the views of a FirstActivity layout into the activity's fields and sends clicks on five of
 * those views to the activity's onClick. All lookups happen in the constructor, and Utils fails
 * when a required id is absent or has the wrong type, so the layout must contain every id used
 * here. The five clickable views are kept in this object so unbind can detach their listeners.
 * unbind clears the target first, nulls every bound field and removes each listener, so calling it
 * a second time throws IllegalStateException.
 */
package com.jaldevex.file.app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class FirstActivity_ViewBinding implements Unbinder {
    private FirstActivity target;
    /**
     * These five fields hold the clicked views only so unbind can remove their listeners. Two of
     * them, the a5k and close views, are never stored in the activity at all.
     */
    private View view7f0a0174;
    private View view7f0a0569;
    private View view7f0a0062;
    private View view7f0a0536;
    private View view7f0a04b1;

    @UiThread
    public FirstActivity_ViewBinding(FirstActivity firstActivity) {
        // Searches from the window's decor view, so the whole activity window is covered. The
        // activity must already have called setContentView, or the required lookups fail.
        this(firstActivity, firstActivity.getWindow().getDecorView());
    }

    @UiThread
    public FirstActivity_ViewBinding(final FirstActivity firstActivity, View view) {
        this.target = firstActivity;
        // findRequiredView and castView are split so the untyped View can be kept for listener
        // removal while the activity gets the typed field.
        View findRequiredView = Utils.findRequiredView(view, R.id.a0l, StringDecoder.decode(""));
        firstActivity.openBtn = Utils.castView(findRequiredView, R.id.a0l, StringDecoder.decode(""), ViewGroup.class);
        this.view7f0a04b1 = findRequiredView;
        // Each debouncing listener forwards to the same onClick, so the activity tells the buttons
        // apart by the clicked view. A rapid repeat tap is not delivered twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                firstActivity.onClick(view2);
            }
        });
        firstActivity.loadingProgressbar = Utils.findRequiredViewAsType(view, R.id.wo, StringDecoder.decode(""), ProgressBar.class);
        // The id comes from a library's R class, but the lookup still searches this layout, so the
        // layout must contain a view with that id.
        firstActivity.start = Utils.findRequiredViewAsType(view, sg.bigo.ads.R.id.start, StringDecoder.decode(""), TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.by, StringDecoder.decode(""));
        firstActivity.adNotice = Utils.castView(findRequiredView2, R.id.by, StringDecoder.decode(""), TextView.class);
        this.view7f0a0062 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                firstActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.a47, StringDecoder.decode(""));
        firstActivity.scanResultOpenBtn = Utils.castView(findRequiredView3, R.id.a47, StringDecoder.decode(""), TextView.class);
        this.view7f0a0536 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                firstActivity.onClick(view2);
            }
        });
        firstActivity.checkBox = Utils.findRequiredViewAsType(view, R.id.io, StringDecoder.decode(""), AppCompatCheckBox.class);
        firstActivity.continueTip = Utils.findRequiredViewAsType(view, R.id.js, StringDecoder.decode(""), TextView.class);
        firstActivity.junkScanningView = Utils.findRequiredViewAsType(view, R.id.v_, StringDecoder.decode(""), LottieAnimationView.class);
        firstActivity.privacyConfirmLayout = Utils.findRequiredViewAsType(view, R.id.a1k, StringDecoder.decode(""), ViewGroup.class);
        firstActivity.actStartScanningLayout = Utils.findRequiredViewAsType(view, R.id.ao, StringDecoder.decode(""), ViewGroup.class);
        firstActivity.actStartScanResultLayout = Utils.findRequiredViewAsType(view, R.id.ap, StringDecoder.decode(""), ViewGroup.class);
        firstActivity.privacyContent1 = Utils.findRequiredViewAsType(view, R.id.a1m, StringDecoder.decode(""), TextView.class);
        firstActivity.privacyContent4 = Utils.findRequiredViewAsType(view, R.id.a1p, StringDecoder.decode(""), TextView.class);
        firstActivity.privacyContent5 = Utils.findRequiredViewAsType(view, R.id.a1q, StringDecoder.decode(""), TextView.class);
        // Bound only for its click handler; the activity keeps no field for this view.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.a5k, StringDecoder.decode(""));
        this.view7f0a0569 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                firstActivity.onClick(view2);
            }
        });
        // Like the view above, this is bound only for its click. Its id comes from another
        // library's R class and must exist in this layout.
        View findRequiredView5 = Utils.findRequiredView(view, com.tradplus.ads.yandex.R.id.close, StringDecoder.decode(""));
        this.view7f0a0174 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                firstActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and checked before it is cleared, so only the first unbind succeeds.
        FirstActivity firstActivity = this.target;
        if (firstActivity == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;
        firstActivity.openBtn = null;
        firstActivity.loadingProgressbar = null;
        firstActivity.start = null;
        firstActivity.adNotice = null;
        firstActivity.scanResultOpenBtn = null;
        firstActivity.checkBox = null;
        firstActivity.continueTip = null;
        firstActivity.junkScanningView = null;
        firstActivity.privacyConfirmLayout = null;
        firstActivity.actStartScanningLayout = null;
        firstActivity.actStartScanResultLayout = null;
        firstActivity.privacyContent1 = null;
        firstActivity.privacyContent4 = null;
        firstActivity.privacyContent5 = null;
        // Removing the listeners drops each anonymous listener's reference to the activity, even
        // if something else still holds these views.
        this.view7f0a04b1.setOnClickListener(null);
        this.view7f0a04b1 = null;
        this.view7f0a0062.setOnClickListener(null);
        this.view7f0a0062 = null;
        this.view7f0a0536.setOnClickListener(null);
        this.view7f0a0536 = null;
        this.view7f0a0569.setOnClickListener(null);
        this.view7f0a0569 = null;
        this.view7f0a0174.setOnClickListener(null);
        this.view7f0a0174 = null;
    }
}
