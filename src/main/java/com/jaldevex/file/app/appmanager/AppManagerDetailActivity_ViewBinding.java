/*
 * Fills AppManagerDetailActivity's toolbar and floating action button from the view hierarchy by
 * id, and unbind sets both fields back to null. The one-argument form searches the window's decor
 * view, so the content view must already be set, as onCreate does before initViews.
 */
package com.jaldevex.file.app.appmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class AppManagerDetailActivity_ViewBinding implements Unbinder {
  private AppManagerDetailActivity target;

  @UiThread
  public AppManagerDetailActivity_ViewBinding(AppManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppManagerDetailActivity_ViewBinding(AppManagerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up as soon as binding runs.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.l7, StringDecoder.decode(""), Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.oi, StringDecoder.decode(""), FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerDetailActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mToolbar = null;
    target.fab = null;
  }
}
