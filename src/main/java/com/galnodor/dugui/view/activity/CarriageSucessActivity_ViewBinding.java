/*
 * Finds the views of a CarriageSucessActivity, keeps them in its fields and sends btnSucess taps
 * to click. unbind releases all of them, and a second unbind throws.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views and click handlers of CarriageSucessActivity.
 */
public class CarriageSucessActivity_ViewBinding implements Unbinder {
  private CarriageSucessActivity target;

  /**
   * Held apart from target.btnSucess because unbind nulls that field before it removes the
   * listener.
   */
  private View btnSucessView;

  public CarriageSucessActivity_ViewBinding(CarriageSucessActivity target) {
    // Uses the window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public CarriageSucessActivity_ViewBinding(final CarriageSucessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw, and the quoted text names the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSucess, "field 'btnSucess' and method 'click'");
    target.btnSucess = Utils.castView(view, R.id.btnSucess, "field 'btnSucess'", Button.class);
    btnSucessView = view;
    // Taps pass through a debouncing listener, so taps that land before the first one is handled
    // are ignored and click runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarriageSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flStatus = null;
    target.tvMsg = null;
    target.tvNum = null;
    target.tvHint = null;
    target.lBar = null;
    target.btnSucess = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class holds
    // through the final target parameter.
    btnSucessView.setOnClickListener(null);
    btnSucessView = null;
  }
}
