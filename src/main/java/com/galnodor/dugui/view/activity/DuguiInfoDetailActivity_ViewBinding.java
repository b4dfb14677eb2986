/*
 * Binds the detail activity's views and click handlers to its fields, and can later clear them.
 * The constructor looks up each required view by id in a source view and assigns it to a field on
 * the activity. For four views it also attaches a debouncing listener that forwards to the
 * activity's click method. Those four views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind nulls every field it set and may run only once.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * The bound activity's fields must exist and be reachable from this package, because they are
 * assigned directly rather than through setters.
 */
public class DuguiInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings have already
   * been released.
   */
  private DuguiInfoDetailActivity target;

  /**
   * Holds the tvRrlPickup view so unbind can remove its click listener.
   */
  private View view7162;

  /**
   * Holds the tvUrlReturn view so unbind can remove its click listener.
   */
  private View view7161;

  /**
   * Holds the tvCarriage view, which has a listener but no field on the activity.
   */
  private View view7163;

  /**
   * Holds the tvBack view, which has a listener but no field on the activity.
   */
  private View view7158;

  public DuguiInfoDetailActivity_ViewBinding(DuguiInfoDetailActivity target) {
    // Searches the whole window by passing the activity's decor view as the source, so any id in
    // the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DuguiInfoDetailActivity_ViewBinding(final DuguiInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.tvTi = Utils.findRequiredViewAsType(source, R.id.tvTi, "field 'tvTi'", TextView.class);
    // lBar, line, ll12 and vBottom are bound as plain View, so no type check is made for them.
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tvHuan, "field 'tvHuan'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tvPickupName, "field 'tvPickupName'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tvPickupPhone, "field 'tvPickupPhone'", TextView.class);
    target.tvPickupAddr = Utils.findRequiredViewAsType(source, R.id.tvPickupAddr, "field 'tvPickupAddr'", TextView.class);
    target.tvReturnName = Utils.findRequiredViewAsType(source, R.id.tvReturnName, "field 'tvReturnName'", TextView.class);
    target.tvReturnPhone = Utils.findRequiredViewAsType(source, R.id.tvReturnPhone, "field 'tvReturnPhone'", TextView.class);
    target.tvReturnAddr = Utils.findRequiredViewAsType(source, R.id.tvReturnAddr, "field 'tvReturnAddr'", TextView.class);
    target.tvPickValidTime1 = Utils.findRequiredViewAsType(source, R.id.tvPickValidTime1, "field 'tvPickValidTime1'", TextView.class);
    target.tvBusineAmount = Utils.findRequiredViewAsType(source, R.id.tvBusineAmount, "field 'tvBusineAmount'", TextView.class);
    // ll11 must be a RelativeLayout in the layout, or binding fails here.
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll11, "field 'll11'", RelativeLayout.class);
    target.ll12 = Utils.findRequiredView(source, R.id.ll12, "field 'll12'");
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvOpCompName = Utils.findRequiredViewAsType(source, R.id.tvOpCompName, "field 'tvOpCompName'", TextView.class);
    target.tvOwnerCode = Utils.findRequiredViewAsType(source, R.id.tvOwnerCode, "field 'tvOwnerCode'", TextView.class);
    target.tvEirTypesize = Utils.findRequiredViewAsType(source, R.id.tvEirTypesize, "field 'tvEirTypesize'", TextView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.tvPickValidTime = Utils.findRequiredViewAsType(source, R.id.tvPickValidTime, "field 'tvPickValidTime'", TextView.class);
    target.tvReturnValidTime = Utils.findRequiredViewAsType(source, R.id.tvReturnValidTime, "field 'tvReturnValidTime'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the same instance serves both
    // as the field and as the listener host.
    view = Utils.findRequiredView(source, R.id.tvRrlPickup, "field 'tvRrlPickup' and method 'click'");
    target.tvRrlPickup = Utils.castView(view, R.id.tvRrlPickup, "field 'tvRrlPickup'", TextView.class);
    view7162 = view;
    // The debouncing listener drops extra taps that arrive before its reset runs, so a quick
    // double tap triggers click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same click method, which has to tell the views apart by the
        // id of the view it receives.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUrlReturn, "field 'tvUrlReturn' and method 'click'");
    target.tvUrlReturn = Utils.castView(view, R.id.tvUrlReturn, "field 'tvUrlReturn'", TextView.class);
    view7161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPickupRemark = Utils.findRequiredViewAsType(source, R.id.tvPickupRemark, "field 'tvPickupRemark'", TextView.class);
    target.tvReturnRemark = Utils.findRequiredViewAsType(source, R.id.tvReturnRemark, "field 'tvReturnRemark'", TextView.class);
    target.tvVdContactPhone = Utils.findRequiredViewAsType(source, R.id.tvVdContactPhone, "field 'tvVdContactPhone'", TextView.class);
    target.tvVdDemandTime = Utils.findRequiredViewAsType(source, R.id.tvVdDemandTime, "field 'tvVdDemandTime'", TextView.class);
    target.tvContaStatus = Utils.findRequiredViewAsType(source, R.id.tvContaStatus, "field 'tvContaStatus'", TextView.class);
    target.tvCarCompName = Utils.findRequiredViewAsType(source, R.id.tvCarCompName, "field 'tvCarCompName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    // tvBack only gets a listener, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'click'");
    view7158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarriage, "method 'click'");
    view7163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DuguiInfoDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    target.tvTi = null;
    target.lBar = null;
    target.line = null;
    target.tvHuan = null;
    target.tvPickupName = null;
    target.tvPickupPhone = null;
    target.tvPickupAddr = null;
    target.tvReturnName = null;
    target.tvReturnPhone = null;
    target.tvReturnAddr = null;
    target.tvPickValidTime1 = null;
    target.tvBusineAmount = null;
    target.ll11 = null;
    target.ll12 = null;
    target.tvCertificateNo = null;
    target.tvOpCompName = null;
    target.tvOwnerCode = null;
    target.tvEirTypesize = null;
    target.tvContaNo = null;
    target.tvPickValidTime = null;
    target.tvReturnValidTime = null;
    target.tvRrlPickup = null;
    target.tvUrlReturn = null;
    target.tvRemark = null;
    target.tvPickupRemark = null;
    target.tvReturnRemark = null;
    target.tvVdContactPhone = null;
    target.tvVdDemandTime = null;
    target.tvContaStatus = null;
    target.tvCarCompName = null;
    target.tvHint = null;
    target.vBottom = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    view7162.setOnClickListener(null);
    view7162 = null;
    view7161.setOnClickListener(null);
    view7161 = null;
    view7158.setOnClickListener(null);
    view7158 = null;
    view7163.setOnClickListener(null);
    view7163 = null;
  }
}
