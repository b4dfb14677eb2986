/*
 * Connects the scan-login confirmation screen to its activity. The constructor fills the
 * activity's flStatus, toolbar and lBar fields and sends taps on the OK and cancel buttons to its
 * click method. unbind undoes this. It must follow construction, and it works only once per
 * binding.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

public class ScanLoginConfirmActivity_ViewBinding implements Unbinder {
  private ScanLoginConfirmActivity target;

  private View btnOKView;
  private View btnCancelView;

  /**
   * Uses the window's decor view as the root, so view lookups search the activity's whole layout.
   */
  public ScanLoginConfirmActivity_ViewBinding(ScanLoginConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanLoginConfirmActivity_ViewBinding(final ScanLoginConfirmActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // type.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'click'");
    btnOKView = view;
    // Both buttons share one click handler, which tells them apart by view id. The debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'click'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanLoginConfirmActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    btnOKView.setOnClickListener(null);
    btnOKView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
