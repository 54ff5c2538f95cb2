/*
 * Binds the views of one inflated layout to typed final fields so callers reach them without
 * lookups. inflate never lets the inflater attach the view; it adds the root to parent itself when
 * asked and then hands the view to bind. bind looks up each child by ID in a fixed order and fails
 * on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevex.file.app.widgets.ShimmerView;
import com.jaldevex.sweep.master.app.file.R;

public final class AdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout loadStateLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Same object as rootView, since bind casts the passed view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout shimmerFrame;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final Toolbar toolbar;

  private AdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView adTitle, @NonNull TextView descText,
      @NonNull LinearLayout loadStateLayout, @NonNull TextView errorText,
      @NonNull ConstraintLayout root, @NonNull FrameLayout shimmerFrame,
      @NonNull ShimmerView shimmerView, @NonNull TextView startText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adTitle = adTitle;
    this.descText = descText;
    this.loadStateLayout = loadStateLayout;
    this.errorText = errorText;
    this.root = root;
    this.shimmerFrame = shimmerFrame;
    this.shimmerView = shimmerView;
    this.startText = startText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the XML root are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID it is about to look up before the lookup. When a view is missing,
    // the break leaves id pointing at that view, so the error names it.
    missingId: {
      id = com.tradplus.ads.facebook.R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, com.tradplus.ads.facebook.R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.et;
      TextView adTitle = ViewBindings.findChildViewById(rootView, R.id.et);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.vf;
      TextView descText = ViewBindings.findChildViewById(rootView, R.id.vf);
      if (descText == null) {
        break missingId;
      }

      id = R.id.wi;
      LinearLayout loadStateLayout = ViewBindings.findChildViewById(rootView, R.id.wi);
      if (loadStateLayout == null) {
        break missingId;
      }

      id = R.id.zx;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.zx);
      if (errorText == null) {
        break missingId;
      }

      // Needs no lookup: the passed view itself is cast, and a view that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.a49;
      FrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, R.id.a49);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.a55;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, R.id.a55);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.a5c;
      TextView startText = ViewBindings.findChildViewById(rootView, R.id.a5c);
      if (startText == null) {
        break missingId;
      }

      id = com.tradplus.ads.facebook.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.tradplus.ads.facebook.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new AdLayoutBinding((ConstraintLayout) rootView, adContainer, adTitle, descText,
          loadStateLayout, errorText, root, shimmerFrame, shimmerView, startText, toolbar);
    }
    // Reached only through a break from the block above; turns the numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
