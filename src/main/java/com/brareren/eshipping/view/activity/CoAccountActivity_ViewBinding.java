/*
 * Connects CoAccountActivity's annotated fields and row clicks to views in its layout. The
 * constructor finds each required view by id, stores it in the activity's field, and gives each of
 * the two rows a debouncing listener that forwards to click. unbind undoes all of this and may run
 * only once, since it clears the target and a second call then throws.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

public class CoAccountActivity_ViewBinding implements Unbinder {
  private CoAccountActivity target;

  private View llEirView;
  private View llDpayView;

  public CoAccountActivity_ViewBinding(CoAccountActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CoAccountActivity_ViewBinding(final CoAccountActivity target, View source) {
    this.target = target;

    View view;
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvEirStatus = Utils.findRequiredViewAsType(source, R.id.tvEirStatus, "field 'tvEirStatus'", TextView.class);
    target.tvDpayStatus = Utils.findRequiredViewAsType(source, R.id.tvDpayStatus, "field 'tvDpayStatus'", TextView.class);
    // The row views are kept here only so unbind can detach their listeners, since the activity
    // has no fields for them.
    view = Utils.findRequiredView(source, R.id.llEIR, "method 'click'");
    llEirView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the bind
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDPAY, "method 'click'");
    llDpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoAccountActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvEirStatus = null;
    target.tvDpayStatus = null;

    llEirView.setOnClickListener(null);
    llEirView = null;
    llDpayView.setOnClickListener(null);
    llDpayView = null;
  }
}
