/*
 * Butter Knife-style binding for the e-certificate screen. The constructor looks up each view by
 * id under a root view and stores it in the matching field of the activity, and unbind clears
 * those fields again. Every lookup is required, so a layout that lacks one of these ids, or holds
 * a view of the wrong class under one, fails during construction. The binding must be created
 * after the activity's content view is set, and unbound at most once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views of CreateElectricCertificateActivity.
 */
public class CreateElectricCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private CreateElectricCertificateActivity target;

  public CreateElectricCertificateActivity_ViewBinding(CreateElectricCertificateActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateElectricCertificateActivity_ViewBinding(CreateElectricCertificateActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
    // id is absent or the view is of another class.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_certificate_no, "field 'tvCertificateNo'", TextView.class);
    target.tvFinalPickupName = Utils.findRequiredViewAsType(source, R.id.tv_final_pickup_name, "field 'tvFinalPickupName'", TextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
    target.tvPickupTelephone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_telephone, "field 'tvPickupTelephone'", TextView.class);
    target.tvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'tvReturnAddress'", TextView.class);
    target.tvReturnTelephone = Utils.findRequiredViewAsType(source, R.id.tv_return_telephone, "field 'tvReturnTelephone'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvIdard = Utils.findRequiredViewAsType(source, R.id.tv_idard, "field 'tvIdard'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", TextView.class);
    target.tvPreTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_time, "field 'tvPreTime'", TextView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_cn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_en, "field 'tvCompanyNameEn'", TextView.class);
    target.imageQrCode = Utils.findRequiredViewAsType(source, R.id.image_qr_code, "field 'imageQrCode'", ImageView.class);
    target.imageOneCode = Utils.findRequiredViewAsType(source, R.id.image_one_code, "field 'imageOneCode'", ImageView.class);
    target.tvContasize = Utils.findRequiredViewAsType(source, R.id.tv_contasize, "field 'tvContasize'", TextView.class);
    target.tvFinalReturnName = Utils.findRequiredViewAsType(source, R.id.tv_final_return_name, "field 'tvFinalReturnName'", TextView.class);
    target.layoutOneCode = Utils.findRequiredViewAsType(source, R.id.layout_one_code, "field 'layoutOneCode'", LinearLayout.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imageOneCodeContent = Utils.findRequiredViewAsType(source, R.id.image_one_code_content, "field 'imageOneCodeContent'", TextView.class);
    // sv is typed ScrollView, so the view with id sv must be a ScrollView or a subclass of it.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // ll uses findRequiredView with no cast, so any kind of view under id ll is accepted.
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the nulling below still reaches the
    // activity.
    CreateElectricCertificateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its hold on the activity and any repeat call hits the
    // check above.
    this.target = null;

    // Nulling every bound field lets the old view tree be collected while the activity object may
    // still live; code in the activity that reads these fields after unbind gets null.
    target.lBar = null;
    target.toolbar = null;
    target.flStatus = null;
    target.tvBookingNo = null;
    target.tvCertificateNo = null;
    target.tvFinalPickupName = null;
    target.tvPickupAddress = null;
    target.tvPickupTelephone = null;
    target.tvReturnAddress = null;
    target.tvReturnTelephone = null;
    target.tvDriverName = null;
    target.tvIdard = null;
    target.tvPlateNum = null;
    target.tvPreTime = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.imageQrCode = null;
    target.imageOneCode = null;
    target.tvContasize = null;
    target.tvFinalReturnName = null;
    target.layoutOneCode = null;
    target.textView19 = null;
    target.textView20 = null;
    target.tvDate = null;
    target.imageOneCodeContent = null;
    target.sv = null;
    target.ll = null;
  }
}
