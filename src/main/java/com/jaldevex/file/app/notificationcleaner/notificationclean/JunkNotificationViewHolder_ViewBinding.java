/*
 * Fills and clears the four view fields of a JunkNotificationViewHolder for ButterKnife. The
 * constructor looks up each view by id in the row and casts it to its widget type, and unbind sets
 * the fields back to null.
 */
package com.jaldevex.file.app.notificationcleaner.notificationclean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class JunkNotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the fields of the same holder that was bound.
   */
  private JunkNotificationViewHolder target;

  @UiThread
  public JunkNotificationViewHolder_ViewBinding(JunkNotificationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, so a
    // missing view fails here rather than leaving a null field.
    target.mNotificationIcon = Utils.findRequiredViewAsType(source, R.id.a06, StringDecoder.decode(""), ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.a0f, StringDecoder.decode(""), TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.zy, StringDecoder.decode(""), TextView.class);
    target.mNotificationTime = Utils.findRequiredViewAsType(source, R.id.a0e, StringDecoder.decode(""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.mNotificationIcon = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mNotificationTime = null;
  }
}
