package com.jaldevex.file.app.security.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;

public class SecurityAdViewHolder_ViewBinding implements Unbinder {
  private SecurityAdViewHolder target;

  @UiThread
  public SecurityAdViewHolder_ViewBinding(SecurityAdViewHolder target, View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.w0, StringDecoder.decode(""), ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mAdContainer = null;
  }
}
