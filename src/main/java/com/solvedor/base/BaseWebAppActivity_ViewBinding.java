/*
 * Finds six views of BaseWebAppActivity by id and assigns them to its fields, among them the
 * progress layout and the bar's title and toolbar. Unbind nulls the same fields. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.solvedor.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.widget.MyProgressLayout;
import com.solvedor.R;

/**
 * Binds the views of BaseWebAppActivity.
 */
public class BaseWebAppActivity_ViewBinding implements Unbinder {
  private BaseWebAppActivity target;

  public BaseWebAppActivity_ViewBinding(BaseWebAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebAppActivity_ViewBinding(BaseWebAppActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the message names
    // the field.
    target.webParent = Utils.findRequiredViewAsType(source, R.id.webParent, "field 'webParent'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebAppActivity target = this.target;
    // target is cleared right after this check, so only the first unbind passes it and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webParent = null;
    target.container = null;
    target.lBar = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressLayout = null;
  }
}
