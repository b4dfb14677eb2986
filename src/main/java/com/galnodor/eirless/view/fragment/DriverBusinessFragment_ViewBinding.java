/*
 * Connects DriverBusinessFragment's fields to views found under a source view and forwards clicks
 * on four rows to its viewClick. The constructor looks up each view, casts it where the field has
 * a concrete type, and attaches a debouncing click listener. unbind reverses this by nulling the
 * target's fields and removing the listeners, and it may run only once per binding.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class DriverBusinessFragment_ViewBinding implements Unbinder {
  private DriverBusinessFragment target;

  /**
   * Kept only so unbind can remove the listener attached here; the next three view fields serve
   * the same purpose.
   */
  private View llHaveOrderView;

  private View llCompletedView;

  private View llDeletedView;

  private View reportedView;

  public DriverBusinessFragment_ViewBinding(final DriverBusinessFragment target, View source) {
    this.target = target;

    // The findRequiredView calls throw when the id is absent from source, so the layout must
    // contain every id looked up here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.llHaveOrder, "field 'llHaveOrder' and method 'viewClick'");
    target.llHaveOrder = Utils.castView(view, R.id.llHaveOrder, "field 'llHaveOrder'", LinearLayout.class);
    llHaveOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompleted, "field 'llCompleted' and method 'viewClick'");
    target.llCompleted = Utils.castView(view, R.id.llCompleted, "field 'llCompleted'", LinearLayout.class);
    llCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDeleted, "field 'llDeleted' and method 'viewClick'");
    target.llDeleted = Utils.castView(view, R.id.llDeleted, "field 'llDeleted'", LinearLayout.class);
    llDeletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    // llReported has no field in the fragment. Only the listener is attached, and this reference
    // exists so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.llReported, "method 'viewClick'");
    reportedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverBusinessFragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above trip on any later call.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.lBar = null;
    target.llHaveOrder = null;
    target.llCompleted = null;
    target.llDeleted = null;
    target.flStatus = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    llHaveOrderView.setOnClickListener(null);
    llHaveOrderView = null;
    llCompletedView.setOnClickListener(null);
    llCompletedView = null;
    llDeletedView.setOnClickListener(null);
    llDeletedView = null;
    reportedView.setOnClickListener(null);
    reportedView = null;
  }
}
