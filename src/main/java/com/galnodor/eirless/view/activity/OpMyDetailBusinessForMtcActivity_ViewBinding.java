/*
 * Connects OpMyDetailBusinessForMtcActivity's view fields to the views of its layout, and sends
 * taps on eleven of those views to the activity's one click(View) method. A constructor looks up
 * each id under a root view, casts it to the field's type and stores it on the activity. Each
 * clickable view is also kept in a field of this class, so its listener can be removed later.
 * unbind() reverses this: it clears the activity's fields, then detaches and forgets the kept
 * views. The activity needs one construction after its layout exists and at most one unbind,
 * because a second unbind throws.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.sv.SmartScrollView;

/**
 * Binds the views and click handlers of OpMyDetailBusinessForMtcActivity.
 */
public class OpMyDetailBusinessForMtcActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private OpMyDetailBusinessForMtcActivity target;

  /**
   * Clickable views are held apart from the activity's fields because unbind nulls those fields
   * before detaching listeners, and would otherwise have no reference left to reach the views.
   */
  private View tvPickupBillView;
  private View tvReturnBillView;
  private View tvQrCodeView;
  private View tvDeclareBillView;
  private View btnSendView;
  private View btnChangeView;
  private View rlUpdateDataView;
  private View btnDelView;
  private View btnCancelView;
  private View tvOutGatePaperView;
  private View tvFeiZaiView;

  public OpMyDetailBusinessForMtcActivity_ViewBinding(OpMyDetailBusinessForMtcActivity target) {
    // Binds against the whole window, so the activity's content view must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; source must contain every id listed below, whatever view type the
   * root is.
   */
  public OpMyDetailBusinessForMtcActivity_ViewBinding(final OpMyDetailBusinessForMtcActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View so the same object can be cast into
    // the field, remembered for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here, at bind time, rather than at first use.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvConsignor = Utils.findRequiredViewAsType(source, R.id.tvConsignor, "field 'tvConsignor'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvContaType = Utils.findRequiredViewAsType(source, R.id.tvContaType, "field 'tvContaType'", TextView.class);
    target.tvFinalPickupName = Utils.findRequiredViewAsType(source, R.id.tvFinalPickupName, "field 'tvFinalPickupName'", TextView.class);
    target.tvFinalReturnName = Utils.findRequiredViewAsType(source, R.id.tvFinalReturnName, "field 'tvFinalReturnName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvDispatchRemark = Utils.findRequiredViewAsType(source, R.id.tvDispatchRemark, "field 'tvDispatchRemark'", TextView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    // The description names both the field and the click method because this view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tvQrCode, "field 'tvQrCode' and method 'click'");
    target.tvQrCode = Utils.castView(view, R.id.tvQrCode, "field 'tvQrCode'", TextView.class);
    // The uncast view is kept here, not read back from target.tvQrCode, so unbind can still reach
    // it after nulling the activity's field.
    tvQrCodeView = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // target.click. click only gets p0, the tapped view, to tell which of the eleven was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdateData, "field 'rlUpdateData' and method 'click'");
    target.rlUpdateData = Utils.castView(view, R.id.rlUpdateData, "field 'rlUpdateData'", RelativeLayout.class);
    rlUpdateDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain lookups and click bindings are interleaved. Their order has no effect because each
    // lookup only reads source.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'click'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'click'");
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", Button.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'click'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvAssignTime = Utils.findRequiredViewAsType(source, R.id.tvAssignTime, "field 'tvAssignTime'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SmartScrollView.class);
    // view3 is bound as a plain View with no cast, so any view type with this id is accepted.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvUpdateData = Utils.findRequiredViewAsType(source, R.id.tvUpdateData, "field 'tvUpdateData'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    // Same pattern as tvQrCode: find, cast into the field, keep the view for unbind, then attach a
    // listener that forwards to click.
    view = Utils.findRequiredView(source, R.id.tvPickupBill, "field 'tvPickupBill' and method 'click'");
    target.tvPickupBill = Utils.castView(view, R.id.tvPickupBill, "field 'tvPickupBill'", TextView.class);
    tvPickupBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeclareBill, "field 'tvDeclareBill' and method 'click'");
    target.tvDeclareBill = Utils.castView(view, R.id.tvDeclareBill, "field 'tvDeclareBill'", TextView.class);
    tvDeclareBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnBill, "field 'tvReturnBill' and method 'click'");
    target.tvReturnBill = Utils.castView(view, R.id.tvReturnBill, "field 'tvReturnBill'", TextView.class);
    tvReturnBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.tvPickValidTime = Utils.findRequiredViewAsType(source, R.id.tvPickValidTime, "field 'tvPickValidTime'", TextView.class);
    target.tvReturnValidTime = Utils.findRequiredViewAsType(source, R.id.tvReturnValidTime, "field 'tvReturnValidTime'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.tvPlanArriveTime = Utils.findRequiredViewAsType(source, R.id.tvPlanArriveTime, "field 'tvPlanArriveTime'", TextView.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tvPayNo, "field 'tvPayNo'", TextView.class);
    target.tvDispatchSource = Utils.findRequiredViewAsType(source, R.id.tvDispatchSource, "field 'tvDispatchSource'", TextView.class);
    target.tvAssignPlate = Utils.findRequiredViewAsType(source, R.id.tvAssignPlate, "field 'tvAssignPlate'", TextView.class);
    target.tvElectricalDate = Utils.findRequiredViewAsType(source, R.id.tvElectricalDate, "field 'tvElectricalDate'", TextView.class);
    // tvFeiZai and tvOutGatePaper follow the same pattern and also feed the shared click method.
    view = Utils.findRequiredView(source, R.id.tvFeiZai, "field 'tvFeiZai' and method 'click'");
    target.tvFeiZai = Utils.castView(view, R.id.tvFeiZai, "field 'tvFeiZai'", TextView.class);
    tvFeiZaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOutGatePaper, "field 'tvOutGatePaper' and method 'click'");
    target.tvOutGatePaper = Utils.castView(view, R.id.tvOutGatePaper, "field 'tvOutGatePaper'", TextView.class);
    tvOutGatePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSubcontractDispatchCompany = Utils.findRequiredViewAsType(source, R.id.tvSubcontractDispatchCompany, "field 'tvSubcontractDispatchCompany'", TextView.class);
    target.tvSubcontractStatus = Utils.findRequiredViewAsType(source, R.id.tvSubcontractStatus, "field 'tvSubcontractStatus'", TextView.class);
    // These two labels are required like every other field here, so one missing id stops the whole
    // binding, not just these fields.
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
  }

  @Override
  public void unbind() {
    OpMyDetailBusinessForMtcActivity target = this.target;
    // Throws on a second call instead of clearing again, since the kept views are already null by
    // then and detaching their listeners would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    // Dropping the activity's references lets the views be released with the activity. Any
    // activity code that reads these fields after unbind gets null.
    target.ivLogo = null;
    target.tvConsignor = null;
    target.tvPlate = null;
    target.tvContaType = null;
    target.tvFinalPickupName = null;
    target.tvFinalReturnName = null;
    target.tvRemark = null;
    target.tvDispatchRemark = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvQrCode = null;
    target.rlUpdateData = null;
    target.llBottom = null;
    target.btnSend = null;
    target.btnChange = null;
    target.btnDel = null;
    target.btnCancel = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvAssignTime = null;
    target.sv = null;
    target.view3 = null;
    target.tvUpdateData = null;
    target.tvBusinessType = null;
    target.tvPickupBill = null;
    target.tvDeclareBill = null;
    target.tvReturnBill = null;
    target.flStatus = null;
    target.tvPickValidTime = null;
    target.tvReturnValidTime = null;
    target.tvDriver = null;
    target.tvBookingNo = null;
    target.tvPlanArriveTime = null;
    target.tvPayNo = null;
    target.tvDispatchSource = null;
    target.tvAssignPlate = null;
    target.tvElectricalDate = null;
    target.tvFeiZai = null;
    target.tvOutGatePaper = null;
    target.tvSubcontractDispatchCompany = null;
    target.tvSubcontractStatus = null;
    target.textView18 = null;
    target.textView21 = null;

    // Removing each listener matters because every listener captured target, so a view that
    // outlived the binding would keep the activity reachable through it.
    tvPickupBillView.setOnClickListener(null);
    tvPickupBillView = null;
    tvReturnBillView.setOnClickListener(null);
    tvReturnBillView = null;
    tvQrCodeView.setOnClickListener(null);
    tvQrCodeView = null;
    tvDeclareBillView.setOnClickListener(null);
    tvDeclareBillView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    rlUpdateDataView.setOnClickListener(null);
    rlUpdateDataView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvOutGatePaperView.setOnClickListener(null);
    tvOutGatePaperView = null;
    tvFeiZaiView.setOnClickListener(null);
    // After this last pair, every kept view field is null, matching the cleared target.
    tvFeiZaiView = null;
  }
}
