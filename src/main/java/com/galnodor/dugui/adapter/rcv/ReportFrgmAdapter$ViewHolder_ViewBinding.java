/*
 * Fills the fields of a ReportFrgmAdapter row holder with views found by id in the row view, and
 * nulls them again on unbind; no listeners are attached. Every lookup is required, so a missing id
 * or a different view class throws as soon as the holder is built.
 */
package com.galnodor.dugui.adapter.rcv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views of ReportFrgmAdapter.ViewHolder.
 */
public class ReportFrgmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportFrgmAdapter.ViewHolder target;

  public ReportFrgmAdapter$ViewHolder_ViewBinding(ReportFrgmAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivDel and ivRestore are bound as TextView despite their prefix, so the layout must hold text
    // views under these ids.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
    // line is an untyped lookup and is kept as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivRestore = Utils.findRequiredViewAsType(source, R.id.ivRestore, "field 'ivRestore'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvFinalPickupName = Utils.findRequiredViewAsType(source, R.id.tvFinalPickupName, "field 'tvFinalPickupName'", TextView.class);
    target.tvFinalReturnName = Utils.findRequiredViewAsType(source, R.id.tvFinalReturnName, "field 'tvFinalReturnName'", TextView.class);
    target.tvPickValidTime = Utils.findRequiredViewAsType(source, R.id.tvPickValidTime, "field 'tvPickValidTime'", TextView.class);
    target.tvTradeConfirmDatetime = Utils.findRequiredViewAsType(source, R.id.tvTradeConfirmDatetime, "field 'tvTradeConfirmDatetime'", TextView.class);
    target.tvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tvBusinessStatus, "field 'tvBusinessStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportFrgmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    // Each of the fourteen bound fields is released, so the holder holds no views after unbinding.
    target.ivDel = null;
    target.ll = null;
    target.ivIndicator = null;
    target.line = null;
    target.ivRestore = null;
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvCertificateNo = null;
    target.tvFinalPickupName = null;
    target.tvFinalReturnName = null;
    target.tvPickValidTime = null;
    target.tvTradeConfirmDatetime = null;
    target.tvBusinessStatus = null;
  }
}
