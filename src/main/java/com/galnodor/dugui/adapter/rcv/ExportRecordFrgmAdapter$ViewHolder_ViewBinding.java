/*
 * Fills the fields of an ExportRecordFrgmAdapter row holder with views looked up by id under the
 * row's view, and clears them again in unbind. Every lookup is required: a missing id, or a view
 * of another class than the one stated, throws an exception whose message quotes the field name.
 * The layout and the holder must therefore change together. No listeners are set here, so unbind
 * only nulls fields.
 */
package com.galnodor.dugui.adapter.rcv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import com.solvedor.widget.stepsview.StepsView;

/**
 * Binds the views of ExportRecordFrgmAdapter.ViewHolder.
 */
public class ExportRecordFrgmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExportRecordFrgmAdapter.ViewHolder target;

  public ExportRecordFrgmAdapter$ViewHolder_ViewBinding(ExportRecordFrgmAdapter.ViewHolder target, View source) {
    this.target = target;

    // Typed lookups cast to the given class, so a change of a view's type in the layout surfaces
    // as an exception when the row holder is created.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_cn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_en, "field 'tvCompanyNameEn'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_certificate_no, "field 'tvCertificateNo'", TextView.class);
    target.tvTradeConfirmDatetime = Utils.findRequiredViewAsType(source, R.id.tv_trade_confirm_datetime, "field 'tvTradeConfirmDatetime'", TextView.class);
    target.tvTradeStatus = Utils.findRequiredViewAsType(source, R.id.tv_trade_status, "field 'tvTradeStatus'", TextView.class);
    target.tvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'tvLoadingName'", TextView.class);
    // The field names and ids differ here: tvPayDatetime reads tv_payDate, and llPayDatetime
    // further down reads ll_payDate.
    target.tvPayDatetime = Utils.findRequiredViewAsType(source, R.id.tv_payDate, "field 'tvPayDatetime'", TextView.class);
    // tvrice is bound to tv_price, and the error message quotes the field name as it is spelled
    // here.
    target.tvrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvrice'", TextView.class);
    // The step indicator is the shared StepsView widget; a plain view under this id would fail the
    // cast.
    target.stepsView = Utils.findRequiredViewAsType(source, R.id.stepsView, "field 'stepsView'", StepsView.class);
    target.llPickValidTime = Utils.findRequiredViewAsType(source, R.id.ll_pick_valid_time, "field 'llPickValidTime'", LinearLayout.class);
    target.llReturnValidTime = Utils.findRequiredViewAsType(source, R.id.ll_return_valid_time, "field 'llReturnValidTime'", LinearLayout.class);
    target.llPayDatetime = Utils.findRequiredViewAsType(source, R.id.ll_payDate, "field 'llPayDatetime'", LinearLayout.class);
    target.tvNotifyMsg = Utils.findRequiredViewAsType(source, R.id.tv_notify_msg, "field 'tvNotifyMsg'", TextView.class);
    target.tvCurrStatus = Utils.findRequiredViewAsType(source, R.id.tv_curr_status, "field 'tvCurrStatus'", TextView.class);
    // These untyped lookups fill plain View fields. The holder can show, hide or click them, but
    // it needs a cast before it can call any widget-specific method.
    target.llOrderStatus = Utils.findRequiredView(source, R.id.ll_order_status, "field 'llOrderStatus'");
    target.llOrderStatus1 = Utils.findRequiredView(source, R.id.ll_OrderStatus1, "field 'llOrderStatus1'");
    target.llCancel = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvArkFeedback = Utils.findRequiredViewAsType(source, R.id.tv_ArkFeedback, "field 'tvArkFeedback'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRecordFee = Utils.findRequiredViewAsType(source, R.id.tv_RecordFee, "field 'tvRecordFee'", TextView.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    // imageView6 and vType are also kept as plain views, with no type check against the layout.
    target.imageView6 = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.vType = Utils.findRequiredView(source, R.id.v_type, "field 'vType'");
    target.tvSurvey = Utils.findRequiredViewAsType(source, R.id.tv_survey, "field 'tvSurvey'", TextView.class);
    // llItem is the last of the twenty-seven bound fields; unbind below releases the same set in
    // the same order.
    target.llItem = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind() {
    ExportRecordFrgmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating silently.
    this.target = null;

    // Each bound field is nulled, so the holder keeps no references to views once it is unbound.
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvCertificateNo = null;
    target.tvTradeConfirmDatetime = null;
    target.tvTradeStatus = null;
    target.tvLoadingName = null;
    target.tvPayDatetime = null;
    target.tvrice = null;
    target.stepsView = null;
    target.llPickValidTime = null;
    target.llReturnValidTime = null;
    target.llPayDatetime = null;
    target.tvNotifyMsg = null;
    target.tvCurrStatus = null;
    target.llOrderStatus = null;
    target.llOrderStatus1 = null;
    target.llCancel = null;
    target.tvPhone = null;
    target.tvArkFeedback = null;
    target.tvCancel = null;
    target.tvRecordFee = null;
    target.tvNavigation = null;
    target.imageView6 = null;
    target.vType = null;
    target.tvSurvey = null;
    target.llItem = null;
  }
}
