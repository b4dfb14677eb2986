/*
 * Looks up four views of BaseWebAppActivity2 by resource ID and stores them in its fields with
 * ButterKnife; unbind() clears them again and can run only once.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * Binds the views of BaseWebAppActivity2.
 */
public class BaseWebAppActivity2_ViewBinding implements Unbinder {
  private BaseWebAppActivity2 target;

  public BaseWebAppActivity2_ViewBinding(BaseWebAppActivity2 target) {
    // Uses the window's decor view as the root, so the layout must already be set, or lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebAppActivity2_ViewBinding(BaseWebAppActivity2 target, View source) {
    this.target = target;

    // Throws IllegalStateException when the ID is missing or the view is of another type; the
    // quoted text names the field in that message.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebAppActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.toolbar = null;
    target.container = null;
    target.progressLayout = null;
  }
}
