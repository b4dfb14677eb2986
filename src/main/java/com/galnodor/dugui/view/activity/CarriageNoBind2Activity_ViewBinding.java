/*
 * Connects CarriageNoBind2Activity to its layout. The constructor stores four views in the
 * activity's fields, checking each type. It gives two buttons debouncing listeners that both call
 * the activity's click method, which tells them apart by view id. unbind clears the fields and the
 * listeners, and throws if called a second time.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views and click handlers of CarriageNoBind2Activity.
 */
public class CarriageNoBind2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and used as the marker that the bindings are still live.
   */
  private CarriageNoBind2Activity target;

  private View btnPreSinView;
  private View btnOtherView;

  public CarriageNoBind2Activity_ViewBinding(CarriageNoBind2Activity target) {
    // The window's decor view is the lookup root, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public CarriageNoBind2Activity_ViewBinding(final CarriageNoBind2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // The button has no field on the activity; it is kept here only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.btnPreSin, "method 'click'");
    btnPreSinView = view;
    // Both buttons share click, which must check the tapped view's id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern for the second button, which goes through the same click method.
    view = Utils.findRequiredView(source, R.id.btnOther, "method 'click'");
    btnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarriageNoBind2Activity target = this.target;
    // target doubles as the bound flag, so a repeated unbind is reported by this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.toolbar = null;
    target.flStatus = null;
    target.tvErrorMsg = null;
    target.lBar = null;

    // Removing the listeners drops their references to the activity, after which the views are
    // released.
    btnPreSinView.setOnClickListener(null);
    btnPreSinView = null;
    btnOtherView.setOnClickListener(null);
    btnOtherView = null;
  }
}
