/*
 * Wires GoodsPayResultActivity to its layout: the result TextViews and tvOrder are found under
 * source and cast into the activity's fields, and tvOrder clicks go through a debouncing listener
 * to target.click. unbind nulls the fields, detaches the listener and throws if the binding was
 * already cleared.
 */
package com.galnodor.eirless.view.activity.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of GoodsPayResultActivity.
 */
public class GoodsPayResultActivity_ViewBinding implements Unbinder {
  private GoodsPayResultActivity target;

  /**
   * Held so unbind can still detach the listener once target.tvOrder is null.
   */
  private View tvOrderView;

  public GoodsPayResultActivity_ViewBinding(GoodsPayResultActivity target) {
    // The window's decor view is the lookup root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPayResultActivity_ViewBinding(final GoodsPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // tvOrder is a TextView yet clickable: the same found view gets both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'click'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard catch any second call.
    this.target = null;

    target.toolbar = null;
    target.flStatus = null;
    target.lBar = null;
    target.tvCode = null;
    target.tvShop = null;
    target.tvAddr = null;
    target.tvPhone = null;
    target.tvOrder = null;

    // The listener refers to the activity, so removing it here ends that link.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
