/*
 * Butter Knife-style binding for the QR-code screen. The constructor finds each required view by
 * id under the root and assigns it to the matching field on the activity, and unbind sets those
 * fields back to null. A missing id, or a view of the wrong class, makes construction throw with
 * the field named in the message. Build it only after the activity's layout is in place, and
 * unbind it once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views of CreateQrCodeActivity.
 */
public class CreateQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null to mark the bindings cleared.
   */
  private CreateQrCodeActivity target;

  public CreateQrCodeActivity_ViewBinding(CreateQrCodeActivity target) {
    // Searches the decor view of the activity's window, which contains the content view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CreateQrCodeActivity_ViewBinding(CreateQrCodeActivity target, View source) {
    this.target = target;

    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
    // Passing ImageView.class makes the lookup fail if this id holds some other kind of view.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_en, "field 'tvCompanyNameEn'", TextView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_cn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", TextView.class);
    target.tvFinalPickupName = Utils.findRequiredViewAsType(source, R.id.tv_final_pickup_name, "field 'tvFinalPickupName'", TextView.class);
    target.tvFinalPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_final_pickup_address, "field 'tvFinalPickupAddress'", TextView.class);
    target.tvFinalPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_final_pickup_phone, "field 'tvFinalPickupPhone'", TextView.class);
    target.tvFinalReturnName = Utils.findRequiredViewAsType(source, R.id.tv_final_return_name, "field 'tvFinalReturnName'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    // The id tv_contaType is spelled in mixed case, unlike the others; the lookup uses
    // R.id.tv_contaType exactly, so the layout must keep that spelling.
    target.tvContaType = Utils.findRequiredViewAsType(source, R.id.tv_contaType, "field 'tvContaType'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvPickStateValue = Utils.findRequiredViewAsType(source, R.id.tv_pick_state_value, "field 'tvPickStateValue'", TextView.class);
    target.tvReturnStateValue = Utils.findRequiredViewAsType(source, R.id.tv_return_state_value, "field 'tvReturnStateValue'", TextView.class);
    target.tvPickTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_title, "field 'tvPickTitle'", TextView.class);
    target.tvReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_title, "field 'tvReturnTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateQrCodeActivity target = this.target;
    // Throws if unbind already ran, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // After this, every view field on the activity is null, so any later access from the activity,
    // such as a delayed callback, must check for null.
    target.lBar = null;
    target.toolbar = null;
    target.flStatus = null;
    target.ivQrCode = null;
    target.ivLogo = null;
    target.tvCompanyNameEn = null;
    target.tvCompanyNameCn = null;
    target.tvBookingNo = null;
    target.tvFinalPickupName = null;
    target.tvFinalPickupAddress = null;
    target.tvFinalPickupPhone = null;
    target.tvFinalReturnName = null;
    target.tvBusinessType = null;
    target.tvContaType = null;
    target.tvPlate = null;
    target.tvAcceptTime = null;
    target.llPick = null;
    target.llReturn = null;
    target.tvPickStateValue = null;
    target.tvReturnStateValue = null;
    target.tvPickTitle = null;
    target.tvReturnTitle = null;
  }
}
