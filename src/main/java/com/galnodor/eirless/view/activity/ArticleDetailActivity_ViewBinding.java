/*
 * Looks up ArticleDetailActivity's five views by id and stores them in its fields. unbind clears
 * the same five fields and this binding's link to the activity.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * Binds the views of ArticleDetailActivity.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * This constructor searches from the window's decor view as the root.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and the
    // message names the field.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is dropped first, so any later unbind hits the check above.
    this.target = null;

    target.lBar = null;
    target.toolbar = null;
    target.flStatus = null;
    target.progressLayout = null;
    target.container = null;
  }
}
