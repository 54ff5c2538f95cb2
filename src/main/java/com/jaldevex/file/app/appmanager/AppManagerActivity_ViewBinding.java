/*
 * Fills AppManagerActivity's toolbar, progress bar, uninstall button and count text by id, and
 * unbind sets those fields back to null. The one-argument constructor searches the window's decor
 * view, so it only works after setContentView; initViews calls ButterKnife.bind(this) after that
 * point.
 */
package com.jaldevex.file.app.appmanager;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tradplus.ads.facebook.R;

import unnamed.StringDecoder;

public class AppManagerActivity_ViewBinding implements Unbinder {
  private AppManagerActivity target;

  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.jaldevex.sweep.master.app.file.R.id.a1y, StringDecoder.decode(""), ProgressBar.class);
    // findRequiredView returns a plain View, which matches the field's declared type, so no type
    // check is made for this id.
    target.unInstallBtn = Utils.findRequiredView(source, com.jaldevex.sweep.master.app.file.R.id.aao, StringDecoder.decode(""));
    target.unInstallSizeTv = Utils.findRequiredViewAsType(source, com.jaldevex.sweep.master.app.file.R.id.aap, StringDecoder.decode(""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mToolbar = null;
    target.progressBar = null;
    target.unInstallBtn = null;
    target.unInstallSizeTv = null;
  }
}
