/*
 * Wires PolicyDetailActivity to its layout: the constructor finds each policy detail TextView plus
 * lBar, progressLayout, flStatus and toolbar under source and casts it into the activity's field
 * of the same name. The view has no click handlers, so unbind only clears the fields, after a
 * guard that throws on a second call.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * Binds the views of PolicyDetailActivity.
 */
public class PolicyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards marks the binding as cleared.
   */
  private PolicyDetailActivity target;

  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target, View source) {
    this.target = target;

    // Each call throws when the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // The field names must match the activity's fields as written, since they are assigned
    // directly.
    target.tvUwpersonnelname = Utils.findRequiredViewAsType(source, R.id.tvUwpersonnelname, "field 'tvUwpersonnelname'", TextView.class);
    target.tvCorporation = Utils.findRequiredViewAsType(source, R.id.tvCorporation, "field 'tvCorporation'", TextView.class);
    target.tvInsruanceCompName = Utils.findRequiredViewAsType(source, R.id.tvInsruanceCompName, "field 'tvInsruanceCompName'", TextView.class);
    target.tvInsuranceNum = Utils.findRequiredViewAsType(source, R.id.tvInsuranceNum, "field 'tvInsuranceNum'", TextView.class);
    target.tvPolicyNo = Utils.findRequiredViewAsType(source, R.id.tvPolicyNo, "field 'tvPolicyNo'", TextView.class);
    target.tvPolicyDate = Utils.findRequiredViewAsType(source, R.id.tvPolicyDate, "field 'tvPolicyDate'", TextView.class);
    target.tvOfficephone = Utils.findRequiredViewAsType(source, R.id.tvOfficephone, "field 'tvOfficephone'", TextView.class);
    target.tvAreaScope = Utils.findRequiredViewAsType(source, R.id.tvAreaScope, "field 'tvAreaScope'", TextView.class);
    target.tvBusinessSummary = Utils.findRequiredViewAsType(source, R.id.tvBusinessSummary, "field 'tvBusinessSummary'", TextView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.tvDeductibleDsc = Utils.findRequiredViewAsType(source, R.id.tvDeductibleDsc, "field 'tvDeductibleDsc'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tvInsuranceMoney, "field 'tvInsuranceMoney'", TextView.class);
    target.tvInsuranceScheme = Utils.findRequiredViewAsType(source, R.id.tvInsuranceScheme, "field 'tvInsuranceScheme'", TextView.class);
    target.tvSpecialAgreement = Utils.findRequiredViewAsType(source, R.id.tvSpecialAgreement, "field 'tvSpecialAgreement'", TextView.class);
    target.tvTransportation = Utils.findRequiredViewAsType(source, R.id.tvTransportation, "field 'tvTransportation'", TextView.class);
    target.tvUwaddress = Utils.findRequiredViewAsType(source, R.id.tvUwaddress, "field 'tvUwaddress'", TextView.class);
    target.tvInsuranceTypeName = Utils.findRequiredViewAsType(source, R.id.tvInsuranceTypeName, "field 'tvInsuranceTypeName'", TextView.class);
    target.tvAppInsuranceInstructionUrl = Utils.findRequiredViewAsType(source, R.id.tvAppInsuranceInstructionUrl, "field 'tvAppInsuranceInstructionUrl'", TextView.class);
    // progressLayout is cast to the app's own MyProgressLayout, so a plain layout with this id
    // would fail the type check.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    // toolbar is bound last, but the order carries no meaning; each lookup stands alone.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PolicyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard catches any later call.
    this.target = null;

    // This list mirrors the constructor; a field added there needs a null here too, or the
    // activity keeps a view after unbind.
    target.lBar = null;
    target.tvUwpersonnelname = null;
    target.tvCorporation = null;
    target.tvInsruanceCompName = null;
    target.tvInsuranceNum = null;
    target.tvPolicyNo = null;
    target.tvPolicyDate = null;
    target.tvOfficephone = null;
    target.tvAreaScope = null;
    target.tvBusinessSummary = null;
    target.tvContaNo = null;
    target.tvDeductibleDsc = null;
    target.tvEmail = null;
    target.tvInsuranceMoney = null;
    target.tvInsuranceScheme = null;
    target.tvSpecialAgreement = null;
    target.tvTransportation = null;
    target.tvUwaddress = null;
    target.tvInsuranceTypeName = null;
    target.tvAppInsuranceInstructionUrl = null;
    target.progressLayout = null;
    target.flStatus = null;
    target.toolbar = null;
  }
}
