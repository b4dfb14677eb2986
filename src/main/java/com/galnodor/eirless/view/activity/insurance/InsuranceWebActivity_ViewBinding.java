/*
 * Wires InsuranceWebActivity to its layout by finding container, flStatus, lBar and toolbar under
 * source and casting each into the activity's field; unbind nulls them again.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views of InsuranceWebActivity.
 */
public class InsuranceWebActivity_ViewBinding implements Unbinder {
  private InsuranceWebActivity target;

  public InsuranceWebActivity_ViewBinding(InsuranceWebActivity target) {
    // The window's decor view is the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceWebActivity_ViewBinding(InsuranceWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InsuranceWebActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.flStatus = null;
    target.lBar = null;
    target.toolbar = null;
  }
}
