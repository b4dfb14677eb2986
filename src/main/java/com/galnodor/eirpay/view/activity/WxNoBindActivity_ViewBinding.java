/*
 * Looks up four views of WxNoBindActivity in a view tree and stores them in the activity's fields,
 * and unbind clears the same fields. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set.
 */
package com.galnodor.eirpay.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirpay.R;

/**
 * Binds the views of WxNoBindActivity.
 */
public class WxNoBindActivity_ViewBinding implements Unbinder {
  private WxNoBindActivity target;

  public WxNoBindActivity_ViewBinding(WxNoBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxNoBindActivity_ViewBinding(WxNoBindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class, so the
    // layout must contain all four ids.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxNoBindActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.imageView = null;
  }
}
