/*
 * Looks up each of the checkout page's views by resource id in the given root view and stores it
 * in the matching field of the target fragment, then on unbind clears those fields again. The
 * constructor must run after the layout is inflated, since every lookup is required and a missing
 * id or a view of the wrong class throws. Unbind may run only once per binding: it nulls its own
 * target reference first, so a second call throws rather than clearing twice.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.eirless.widget.sv.SmartScrollView;

/**
 * Binds the views of CheckoutFragment.
 */
public class CheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as already cleared.
   */
  private CheckoutFragment target;

  /**
   * Must be called with the root of the inflated checkout layout; each lookup below is required,
   * so a missing id or a view of another class throws IllegalStateException with the quoted field
   * text in its message, leaving later fields unset.
   */
  public CheckoutFragment_ViewBinding(CheckoutFragment target, View source) {
    this.target = target;

    // The quoted field text is used only in that error message; keep it matching the field name
    // when adding a view.
    target.tvBusinessNo = Utils.findRequiredViewAsType(source, R.id.tvBusinessNo, "field 'tvBusinessNo'", TextView.class);
    target.tvContaOwner = Utils.findRequiredViewAsType(source, R.id.tvContaOwner, "field 'tvContaOwner'", TextView.class);
    target.tvOperType = Utils.findRequiredViewAsType(source, R.id.tvOperType, "field 'tvOperType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvTrailerNo = Utils.findRequiredViewAsType(source, R.id.tvTrailerNo, "field 'tvTrailerNo'", TextView.class);
    target.tvSizeType = Utils.findRequiredViewAsType(source, R.id.tvSizeType, "field 'tvSizeType'", TextView.class);
    target.tvCheckinTime = Utils.findRequiredViewAsType(source, R.id.tvCheckinTime, "field 'tvCheckinTime'", TextView.class);
    target.tvCheckoutTime = Utils.findRequiredViewAsType(source, R.id.tvCheckoutTime, "field 'tvCheckoutTime'", TextView.class);
    target.tvServiceStatusType = Utils.findRequiredViewAsType(source, R.id.tvServiceStatusType, "field 'tvServiceStatusType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvFleet = Utils.findRequiredViewAsType(source, R.id.tvFleet, "field 'tvFleet'", TextView.class);
    target.tvConsignor = Utils.findRequiredViewAsType(source, R.id.tvConsignor, "field 'tvConsignor'", TextView.class);
    target.tvVesselVoyage = Utils.findRequiredViewAsType(source, R.id.tvVesselVoyage, "field 'tvVesselVoyage'", TextView.class);
    target.tvLoadingPort = Utils.findRequiredViewAsType(source, R.id.tvLoadingPort, "field 'tvLoadingPort'", TextView.class);
    target.tvDischargingPort = Utils.findRequiredViewAsType(source, R.id.tvDischargingPort, "field 'tvDischargingPort'", TextView.class);
    target.tvDestinationPort = Utils.findRequiredViewAsType(source, R.id.tvDestinationPort, "field 'tvDestinationPort'", TextView.class);
    target.tvSealNo = Utils.findRequiredViewAsType(source, R.id.tvSealNo, "field 'tvSealNo'", TextView.class);
    target.tvCustomsSealNo = Utils.findRequiredViewAsType(source, R.id.tvCustomsSealNo, "field 'tvCustomsSealNo'", TextView.class);
    target.tvLimitLengthWidthHigh = Utils.findRequiredViewAsType(source, R.id.tvLimitLengthWidthHigh, "field 'tvLimitLengthWidthHigh'", TextView.class);
    target.tvDangerousType = Utils.findRequiredViewAsType(source, R.id.tvDangerousType, "field 'tvDangerousType'", TextView.class);
    target.tvTemperatureSetting = Utils.findRequiredViewAsType(source, R.id.tvTemperatureSetting, "field 'tvTemperatureSetting'", TextView.class);
    target.tvReceiveTemperature = Utils.findRequiredViewAsType(source, R.id.tvReceiveTemperature, "field 'tvReceiveTemperature'", TextView.class);
    target.tvSeDischargingPort = Utils.findRequiredViewAsType(source, R.id.tvSeDischargingPort, "field 'tvSeDischargingPort'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tvCardCode, "field 'tvCardCode'", TextView.class);
    target.tvDcw = Utils.findRequiredViewAsType(source, R.id.tvDcw, "field 'tvDcw'", TextView.class);
    // sv and progressLayout are the app's own widget classes, so the layout must declare exactly
    // these types at these ids.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SmartScrollView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the next call sees null and fails the check above.
    this.target = null;

    // Nulls every bound view so the fragment keeps no reference to a destroyed view tree; fragment
    // code that runs after unbind sees null here.
    target.tvBusinessNo = null;
    target.tvContaOwner = null;
    target.tvOperType = null;
    target.tvRemark = null;
    target.tvTrailerNo = null;
    target.tvSizeType = null;
    target.tvCheckinTime = null;
    target.tvCheckoutTime = null;
    target.tvServiceStatusType = null;
    target.tvWeight = null;
    target.tvFleet = null;
    target.tvConsignor = null;
    target.tvVesselVoyage = null;
    target.tvLoadingPort = null;
    target.tvDischargingPort = null;
    target.tvDestinationPort = null;
    target.tvSealNo = null;
    target.tvCustomsSealNo = null;
    target.tvLimitLengthWidthHigh = null;
    target.tvDangerousType = null;
    target.tvTemperatureSetting = null;
    target.tvReceiveTemperature = null;
    target.tvSeDischargingPort = null;
    target.tvCardCode = null;
    target.tvDcw = null;
    target.sv = null;
    target.progressLayout = null;
  }
}
