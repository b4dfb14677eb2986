/*
 * Looks up the toolbar, status frame, error text and bar of a CarriageNoBindActivity in a view
 * tree and stores them in its fields. unbind clears them again and may be called only once.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views of CarriageNoBindActivity.
 */
public class CarriageNoBindActivity_ViewBinding implements Unbinder {
  private CarriageNoBindActivity target;

  public CarriageNoBindActivity_ViewBinding(CarriageNoBindActivity target) {
    // Binding from the activity alone searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CarriageNoBindActivity_ViewBinding(CarriageNoBindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarriageNoBindActivity target = this.target;
    // Setting this.target to null before the fields are cleared makes any second unbind throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flStatus = null;
    target.tvErrorMsg = null;
    target.lBar = null;
  }
}
