/*
 * Wires InsurancePolicyNumActivity to its layout: every required view, the RecyclerView rcv
 * included, is found under source and cast into a field, and tvOrder clicks go through a
 * debouncing listener to target.click. unbind nulls the same fields and removes that listener;
 * calling it twice throws.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of InsurancePolicyNumActivity.
 */
public class InsurancePolicyNumActivity_ViewBinding implements Unbinder {
  private InsurancePolicyNumActivity target;

  /**
   * The only clickable view, held here so unbind can detach its listener.
   */
  private View tvOrderView;

  public InsurancePolicyNumActivity_ViewBinding(InsurancePolicyNumActivity target) {
    // Lookups start from the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public InsurancePolicyNumActivity_ViewBinding(final InsurancePolicyNumActivity target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // tvOrder is found once, then cast into the field and given the listener, so both use the same
    // view.
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'click'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three are bound after the listener; the order has no effect since each lookup is
    // independent.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InsurancePolicyNumActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.lBar = null;
    target.ll2 = null;
    target.rcv = null;
    target.tvMoney = null;
    target.tvOrder = null;
    target.tvNum = null;
    target.flStatus = null;
    target.toolbar = null;

    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
