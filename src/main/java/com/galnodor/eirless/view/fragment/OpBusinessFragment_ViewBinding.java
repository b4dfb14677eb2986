/*
 * Binds the views of OpBusinessFragment's layout to the fragment's fields and routes clicks on its
 * five menu rows to click. The constructor looks up each view in source and attaches a debouncing
 * listener to each clickable row. unbind reverses this: it clears the fields, detaches the
 * listeners, and may be called only once.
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

public class OpBusinessFragment_ViewBinding implements Unbinder {
  private OpBusinessFragment target;

  /**
   * Together with the four fields below, this holds one clickable row so that unbind can remove
   * its listener. Each field matches one row in constructor order.
   */
  private View view7148;

  private View view7181;

  private View view7105;

  private View view7096;

  private View view7170;

  /**
   * A missing required view makes the lookup throw, using the quoted description to name the field
   * and method.
   */
  public OpBusinessFragment_ViewBinding(final OpBusinessFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lBar is looked up as a plain View, with no type cast.
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.llProcessing, "field 'llProcessing' and method 'click'");
    target.llProcessing = Utils.castView(view, R.id.llProcessing, "field 'llProcessing'", LinearLayout.class);
    view7148 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaiting, "field 'llWaiting' and method 'click'");
    target.llWaiting = Utils.castView(view, R.id.llWaiting, "field 'llWaiting'", LinearLayout.class);
    view7181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHistory, "field 'llHistory' and method 'click'");
    target.llHistory = Utils.castView(view, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    view7105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFinish, "field 'llFinish' and method 'click'");
    target.llFinish = Utils.castView(view, R.id.llFinish, "field 'llFinish'", LinearLayout.class);
    view7096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSubcontraction, "field 'llSubcontraction' and method 'click'");
    target.llSubcontraction = Utils.castView(view, R.id.llSubcontraction, "field 'llSubcontraction'", LinearLayout.class);
    view7170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpBusinessFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the views.
    target.toolbar = null;
    target.lBar = null;
    target.toolbarTitle = null;
    target.flStatus = null;
    target.llProcessing = null;
    target.llWaiting = null;
    target.llHistory = null;
    target.llFinish = null;
    target.llSubcontraction = null;

    // Removing the listeners stops the rows from calling click on a fragment that is no longer
    // bound.
    view7148.setOnClickListener(null);
    view7148 = null;
    view7181.setOnClickListener(null);
    view7181 = null;
    view7105.setOnClickListener(null);
    view7105 = null;
    view7096.setOnClickListener(null);
    view7096 = null;
    view7170.setOnClickListener(null);
    view7170 = null;
  }
}
