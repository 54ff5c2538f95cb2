/*
 * Binding class that ButterKnife's bind call uses for AppInfoViewHolder. Its constructor looks up
 * each annotated view by ID in the row view and assigns it to the holder's public field. unbind
 * detaches the holder by clearing those fields, and can run only once per binding.
 */
package com.jaldevex.file.app.appmanager.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class AppInfoViewHolder_ViewBinding implements Unbinder {
  private AppInfoViewHolder target;

  @UiThread
  public AppInfoViewHolder_ViewBinding(AppInfoViewHolder target, View source) {
    // Kept so unbind can clear the same holder's fields; it also marks whether unbind has already
    // run.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the ID is absent from
    // the layout or the view has another type, so binding fails at construction rather than later.
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.ew, StringDecoder.decode(""), ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ez, StringDecoder.decode(""), TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.ev, StringDecoder.decode(""), TextView.class);
    target.mSize = Utils.findRequiredViewAsType(source, R.id.f6, StringDecoder.decode(""), TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.a1y, StringDecoder.decode(""), ProgressBar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.f5, StringDecoder.decode(""), AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInfoViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    // Releases each view reference so the holder no longer points at the old views.
    target.mAppIcon = null;
    target.mTitle = null;
    target.mDate = null;
    target.mSize = null;
    target.mProgressBar = null;
    target.checkBox = null;
  }
}
