/*
 * Binds the status frame, toolbar, lBar, content container and progress layout of
 * ESArticleDetailActivity with ButterKnife, and nulls them in unbind().
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * Binds the views of ESArticleDetailActivity.
 */
public class ESArticleDetailActivity_ViewBinding implements Unbinder {
  private ESArticleDetailActivity target;

  public ESArticleDetailActivity_ViewBinding(ESArticleDetailActivity target) {
    // Searches from the window's decor view, which holds the views once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ESArticleDetailActivity_ViewBinding(ESArticleDetailActivity target, View source) {
    this.target = target;

    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // MyProgressLayout is checked by class: a view with this ID of a different type throws
    // IllegalStateException here.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field first, so a repeated call throws while the
    // first still clears every view.
    ESArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.container = null;
    target.progressLayout = null;
  }
}
