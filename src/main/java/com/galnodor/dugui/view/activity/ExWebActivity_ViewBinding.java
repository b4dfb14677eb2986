/*
 * Ties an ExWebActivity to its bar, toolbar, progress layout, content container and status frame,
 * all found in a view tree. unbind drops these references and throws if it runs twice.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * Binds the views of ExWebActivity.
 */
public class ExWebActivity_ViewBinding implements Unbinder {
  private ExWebActivity target;

  public ExWebActivity_ViewBinding(ExWebActivity target) {
    // The tree searched is the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ExWebActivity_ViewBinding(ExWebActivity target, View source) {
    this.target = target;

    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    // container must be a LinearLayout. Any required lookup throws on a missing id or a wrong
    // class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExWebActivity target = this.target;
    // This guard is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.toolbar = null;
    target.progressLayout = null;
    target.container = null;
    target.flStatus = null;
  }
}
