/*
 * Binds MainActivity's pager and navigation bar fields by looking up their ids in a root view, and
 * clears them again on unbind.
 */
package com.jaldevex.file.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevex.file.app.main.view.BottomNavigationBar;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, it searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change surfaces here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.abi, StringDecoder.decode(""), ViewPager.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.h0, StringDecoder.decode(""), BottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.viewPager = null;
        target.bottomNavigationBar = null;
    }
}
