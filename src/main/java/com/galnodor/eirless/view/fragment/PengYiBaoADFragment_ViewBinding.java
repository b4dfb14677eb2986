/*
 * Fills six text fields of the fragment with the views of the same ids from the given root, and
 * nulls them again on unbind; a missing id or a view that is not a TextView throws during
 * construction.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views of PengYiBaoADFragment.
 */
public class PengYiBaoADFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught and rejected.
   */
  private PengYiBaoADFragment target;

  public PengYiBaoADFragment_ViewBinding(PengYiBaoADFragment target, View source) {
    this.target = target;

    // The layout id must keep the spelling tvBusunessType, or this lookup throws.
    target.tvBusunessType = Utils.findRequiredViewAsType(source, R.id.tvBusunessType, "field 'tvBusunessType'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.tvFinalPickupName = Utils.findRequiredViewAsType(source, R.id.tvFinalPickupName, "field 'tvFinalPickupName'", TextView.class);
    target.tvFinalReturnName = Utils.findRequiredViewAsType(source, R.id.tvFinalReturnName, "field 'tvFinalReturnName'", TextView.class);
    target.tvRequesterCompName = Utils.findRequiredViewAsType(source, R.id.tvRequesterCompName, "field 'tvRequesterCompName'", TextView.class);
  }

  @Override
  public void unbind() {
    PengYiBaoADFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null; fragment code that runs later must check before
    // use.
    target.tvBusunessType = null;
    target.tvCertificateNo = null;
    target.tvContaNo = null;
    target.tvFinalPickupName = null;
    target.tvFinalReturnName = null;
    target.tvRequesterCompName = null;
  }
}
