/*
 * Wires GoodsPayActivity to its layout: toolbar, flStatus, lBar, tvMoney and btnPay are found
 * under source and cast into the activity's fields, and btnPay clicks reach target.click through a
 * debouncing listener. unbind clears the fields and the listener and throws on a repeated call.
 */
package com.galnodor.eirless.view.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of GoodsPayActivity.
 */
public class GoodsPayActivity_ViewBinding implements Unbinder {
  private GoodsPayActivity target;

  /**
   * Kept apart from target.btnPay so the listener can still be removed after that field is nulled.
   */
  private View btnPayView;

  public GoodsPayActivity_ViewBinding(GoodsPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPayActivity_ViewBinding(final GoodsPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // One lookup serves both the btnPay field and its click listener.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'click'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flStatus = null;
    target.lBar = null;
    target.tvMoney = null;
    target.btnPay = null;

    // Removing the listener ends the button's hold on the activity through the anonymous listener.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
