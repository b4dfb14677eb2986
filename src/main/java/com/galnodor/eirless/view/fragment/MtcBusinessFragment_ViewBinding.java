/*
 * Connects MtcBusinessFragment's view fields to the views in its layout and sends taps on the four
 * entry rows to its click method. The constructor looks up each view by id in the given root view
 * and casts it to the field's type. unbind undoes this: it sets every field to null, removes the
 * click listeners, and can run only once per binding.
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

public class MtcBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear it; null means unbind has already run.
   */
  private MtcBusinessFragment target;

  /**
   * The clickable rows are held here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View view7148;
  private View view7181;
  private View view7105;
  private View view7096;

  public MtcBusinessFragment_ViewBinding(final MtcBusinessFragment target, View source) {
    this.target = target;

    // findRequiredView and its typed form throw when the id is missing from the layout, and the
    // error names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    // Each row view is fetched once, assigned to the fragment field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.llProcessing, "field 'llProcessing' and method 'click'");
    target.llProcessing = Utils.castView(view, R.id.llProcessing, "field 'llProcessing'", LinearLayout.class);
    view7148 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap starts
    // only one screen.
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
  }

  @Override
  public void unbind() {
    MtcBusinessFragment target = this.target;
    // A second call throws here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lBar = null;
    target.toolbarTitle = null;
    target.flStatus = null;
    target.llProcessing = null;
    target.llWaiting = null;
    target.llHistory = null;
    target.llFinish = null;

    // Removing the listeners lets the rows release their reference to the fragment.
    view7148.setOnClickListener(null);
    view7148 = null;
    view7181.setOnClickListener(null);
    view7181 = null;
    view7105.setOnClickListener(null);
    view7105 = null;
    view7096.setOnClickListener(null);
    view7096 = null;
  }
}
