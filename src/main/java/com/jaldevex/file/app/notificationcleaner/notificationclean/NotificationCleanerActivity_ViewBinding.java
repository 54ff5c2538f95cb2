/*
 * ButterKnife binding for NotificationCleanerActivity. It finds the recycler view, clean button
 * and toolbar in the given view, and wires the clean button to onCleanBtnClick through a
 * debouncing listener. unbind clears those fields and removes the click listener.
 */
package com.jaldevex.file.app.notificationcleaner.notificationclean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tradplus.ads.adcolony.R;

import unnamed.StringDecoder;

public class NotificationCleanerActivity_ViewBinding implements Unbinder {
  private NotificationCleanerActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View cleanBtnView;

  @UiThread
  public NotificationCleanerActivity_ViewBinding(NotificationCleanerActivity target) {
    // Searches the window's decor view, so the layout must already be set, as initViews does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationCleanerActivity_ViewBinding(final NotificationCleanerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, StringDecoder.decode(""), RecyclerView.class);
    // Fetched as a plain View and then cast, so one reference serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, com.jaldevex.sweep.master.app.file.R.id.j2, StringDecoder.decode(""));
    target.mCleanBtn = Utils.castView(view, com.jaldevex.sweep.master.app.file.R.id.j2, StringDecoder.decode(""), TextView.class);
    cleanBtnView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls cleanAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanBtnClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, com.tradplus.ads.facebook.R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCleanerActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mRecyclerView = null;
    target.mCleanBtn = null;
    target.mToolbar = null;

    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
  }
}
