/*
 * Binds toolbar, rcv, flStatus and lBar of AppFragment from the view passed in, and nulls them in
 * unbind().
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

/**
 * Binds the views of AppFragment.
 */
public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  /**
   * Only a constructor taking a source view exists, as a fragment has no window; call it with the
   * fragment's inflated root view.
   */
  public AppFragment_ViewBinding(AppFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    // Found with no type check, so any view with this ID is accepted, unlike the typed lookups
    // above.
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
  }

  @Override
  public void unbind() {
    AppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcv = null;
    target.flStatus = null;
    target.lBar = null;
  }
}
