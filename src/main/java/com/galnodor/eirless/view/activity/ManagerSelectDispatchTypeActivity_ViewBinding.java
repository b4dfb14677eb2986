/*
 * Connects ManagerSelectDispatchTypeActivity to its layout. The constructor looks up each bound id
 * under a root view, casts it to the field's type and stores it on the activity, and gives the
 * four option rows a click listener that calls viewClick. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class ManagerSelectDispatchTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private ManagerSelectDispatchTypeActivity target;

  /**
   * These views are kept apart from the activity's fields so that unbind can still remove their
   * listeners after it has cleared those fields.
   */
  private View llByDriverView;
  private View llByPlateView;
  private View llByCompanyView;
  private View llByMtcView;

  /**
   * Uses the decor view as the root so the whole window is searched, which means the content view
   * must already be set.
   */
  public ManagerSelectDispatchTypeActivity_ViewBinding(ManagerSelectDispatchTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerSelectDispatchTypeActivity_ViewBinding(final ManagerSelectDispatchTypeActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type. A layout change therefore fails at bind time rather than at first
    // use.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvByDriver = Utils.findRequiredViewAsType(source, R.id.tvByDriver, "field 'tvByDriver'", TextView.class);

    // Rows are first found as plain views because the same view is needed both for the cast field
    // and for attaching the listener.
    View view = Utils.findRequiredView(source, R.id.llByDriver, "field 'llByDriver' and method 'viewClick'");
    target.llByDriver = Utils.castView(view, R.id.llByDriver, "field 'llByDriver'", LinearLayout.class);
    llByDriverView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap does not open two selection screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvByPlate = Utils.findRequiredViewAsType(source, R.id.tvByPlate, "field 'tvByPlate'", TextView.class);
    target.tvByCompany = Utils.findRequiredViewAsType(source, R.id.tvByCompany, "field 'tvByCompany'", TextView.class);
    target.tvByMtc = Utils.findRequiredViewAsType(source, R.id.tvByMtc, "field 'tvByMtc'", TextView.class);
    target.ivByDriver = Utils.findRequiredViewAsType(source, R.id.ivByDriver, "field 'ivByDriver'", ImageView.class);
    target.ivByPlate = Utils.findRequiredViewAsType(source, R.id.ivByPlate, "field 'ivByPlate'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.llByPlate, "field 'llByPlate' and method 'viewClick'");
    target.llByPlate = Utils.castView(view, R.id.llByPlate, "field 'llByPlate'", LinearLayout.class);
    llByPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.llByCompany, "field 'llByCompany' and method 'viewClick'");
    target.llByCompany = Utils.castView(view, R.id.llByCompany, "field 'llByCompany'", LinearLayout.class);
    llByCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.llByMtc, "field 'llByMtc' and method 'viewClick'");
    target.llByMtc = Utils.castView(view, R.id.llByMtc, "field 'llByMtc'", LinearLayout.class);
    llByMtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerSelectDispatchTypeActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout even if the activity object
    // outlives them.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvByDriver = null;
    target.llByDriver = null;
    target.tvByPlate = null;
    target.tvByCompany = null;
    target.tvByMtc = null;
    target.ivByDriver = null;
    target.ivByPlate = null;
    target.llByPlate = null;
    target.llByCompany = null;
    target.llByMtc = null;

    // Listeners are removed from the saved views because each listener holds the activity through
    // target.
    llByDriverView.setOnClickListener(null);
    llByDriverView = null;
    llByPlateView.setOnClickListener(null);
    llByPlateView = null;
    llByCompanyView.setOnClickListener(null);
    llByCompanyView = null;
    llByMtcView.setOnClickListener(null);
    llByMtcView = null;
  }
}
