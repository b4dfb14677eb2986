/*
 * Binds five views of ChangePwdActivity by resource ID with ButterKnife, and clears them in
 * unbind().
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

/**
 * Binds the views of ChangePwdActivity.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is absent or the view does not cast to
    // the given class, so a layout lacking any of these views fails at bind time rather than later
    // with a null.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flGesture = Utils.findRequiredViewAsType(source, R.id.flGesture, "field 'flGesture'", FrameLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind() finds target null and throws instead of silently passing.
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.toolbar = null;
    target.flGesture = null;
    target.flStatus = null;
    target.tvTip = null;
  }
}
