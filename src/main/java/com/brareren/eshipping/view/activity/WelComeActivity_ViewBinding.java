/*
 * Binds WelComeActivity's rlAds and ivAds views and routes clicks on tvSkip and rlTopAds to its
 * click method; unbind undoes all of these bindings.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  private View tvSkipView;

  private View rlTopAdsView;

  public WelComeActivity_ViewBinding(WelComeActivity target) {
    // Without an explicit root view, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WelComeActivity_ViewBinding(final WelComeActivity target, View source) {
    this.target = target;

    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.ivAds, "field 'ivAds'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'click'");
    tvSkipView = view;
    // The debouncing listener drops a second tap that comes before the first one is processed, so
    // a double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTopAds, "method 'click'");
    rlTopAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelComeActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAds = null;
    target.ivAds = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    rlTopAdsView.setOnClickListener(null);
    rlTopAdsView = null;
  }
}
