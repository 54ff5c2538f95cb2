/*
 * Connects AppDetailFragment to its inflated layout through ButterKnife's Unbinder. The
 * constructor finds each view by id in the root view and assigns it to the fragment's fields, and
 * unbind sets those fields back to null. The ids here match the @BindView annotations in
 * AppDetailFragment, so changing one side means changing the other.
 */
package com.jaldevex.file.app.appmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class AppDetailFragment_ViewBinding implements Unbinder {
  private AppDetailFragment target;

  @UiThread
  public AppDetailFragment_ViewBinding(AppDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or names a view of another
    // type, so a layout mismatch fails at bind time and not later.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.ew, StringDecoder.decode(""), ImageView.class);
    target.appNameView = Utils.findRequiredViewAsType(source, R.id.ez, StringDecoder.decode(""), TextView.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.f8, StringDecoder.decode(""), TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.f6, StringDecoder.decode(""), TextView.class);
    target.packageView = Utils.findRequiredViewAsType(source, R.id.f3, StringDecoder.decode(""), TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.ev, StringDecoder.decode(""), TextView.class);
    target.versionContainer = Utils.findRequiredViewAsType(source, R.id.ab3, StringDecoder.decode(""), LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDetailFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    // Clearing the fields releases the old view hierarchy while the fragment object itself stays
    // alive.
    target.iconImage = null;
    target.appNameView = null;
    target.versionView = null;
    target.sizeView = null;
    target.packageView = null;
    target.dateView = null;
    target.versionContainer = null;
  }
}
