/*
 * Connects each field of the pre-return job view holder to the view with the matching id inside an
 * item view, and can later clear those links. The constructor does all lookups at once, and unbind
 * drops every reference. A binding can be unbound only once.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * One instance belongs to one view holder; target stays set until unbind clears it.
 */
public class PreReturnJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreReturnJobAdapter.ViewHolder target;

  public PreReturnJobAdapter$ViewHolder_ViewBinding(PreReturnJobAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view is of another type.
    // The quoted field name is there only to label that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    target.tvConsignor = Utils.findRequiredViewAsType(source, R.id.tvConsignor, "field 'tvConsignor'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    // The two LinearLayouts bound here hold the pending-plan section and the declared-plan section
    // of the item; the adapter shows one and hides the other.
    target.llPreDeclare = Utils.findRequiredViewAsType(source, R.id.llPreDeclare, "field 'llPreDeclare'", LinearLayout.class);
    target.tvPickValidTime = Utils.findRequiredViewAsType(source, R.id.tvPickValidTime, "field 'tvPickValidTime'", TextView.class);
    target.tvReturnValidTime = Utils.findRequiredViewAsType(source, R.id.tvReturnValidTime, "field 'tvReturnValidTime'", TextView.class);
    target.tvAssignTime = Utils.findRequiredViewAsType(source, R.id.tvAssignTime, "field 'tvAssignTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llDeclared = Utils.findRequiredViewAsType(source, R.id.llDeclared, "field 'llDeclared'", LinearLayout.class);
    target.tvPlanDatetime = Utils.findRequiredViewAsType(source, R.id.tvPlanDatetime, "field 'tvPlanDatetime'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tvAppointTime, "field 'tvAppointTime'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvTaskStatus, "field 'tvTaskStatus'", TextView.class);
    target.tvExeResult = Utils.findRequiredViewAsType(source, R.id.tvExeResult, "field 'tvExeResult'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    PreReturnJobAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the holder before its fields are cleared, so a repeated call fails at
    // the check above instead of clearing the fields again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbinding.
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvConsignor = null;
    target.tvBookingNo = null;
    target.tvBusinessType = null;
    target.llPreDeclare = null;
    target.tvPickValidTime = null;
    target.tvReturnValidTime = null;
    target.tvAssignTime = null;
    target.tvStatus = null;
    target.llDeclared = null;
    target.tvPlanDatetime = null;
    target.tvAppointTime = null;
    target.tvTaskStatus = null;
    target.tvExeResult = null;
    target.btnSubmit = null;
  }
}
