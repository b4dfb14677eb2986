/*
 * Attaches ExportOrderDetailActivity's order-detail views to its fields and connects seven
 * clickable views to its handlers. Most lookups are typed label and layout bindings.
 * llFeelistStatus is bound both as a field and for clicks, while llFeedback, llDispatchBillUrl,
 * tvEntrustBill, tvExContact, tvEirPic and tvNavigation get a click handler only and no activity
 * field. Each clickable view is also stored here so unbind can remove its listener. The
 * constructor must run after the activity's content is set, and unbind may run at most once.
 */
package com.galnodor.dugui.view.activity.export;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views and click handlers of ExportOrderDetailActivity.
 */
public class ExportOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private ExportOrderDetailActivity target;

  /**
   * One field per view that carries a click listener. The activity holds no field for six of these
   * views, so these references are the only way unbind can reach them.
   */
  private View llFeelistStatusView;
  private View llFeedbackView;
  private View llDispatchBillUrlView;
  private View tvEntrustBillView;
  private View tvExContactView;
  private View tvEirPicView;
  private View tvNavigationView;

  public ExportOrderDetailActivity_ViewBinding(ExportOrderDetailActivity target) {
    // Binds against the decor view, so every id below must exist somewhere in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ExportOrderDetailActivity_ViewBinding(final ExportOrderDetailActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and its listener setup, and is reused for every
    // click binding.
    View view;
    // Each typed lookup throws with the quoted field name if the id is missing from the layout or
    // the view is not of the requested class. Renaming or retyping a view in the layout therefore
    // fails at construction rather than later.
    target.tvApUsername = Utils.findRequiredViewAsType(source, R.id.tvApUsername, "field 'tvApUsername'", TextView.class);
    target.tvBillUpDatetime = Utils.findRequiredViewAsType(source, R.id.tvBillUpDatetime, "field 'tvBillUpDatetime'", TextView.class);
    target.tvTradeConfirmDatetime = Utils.findRequiredViewAsType(source, R.id.tvTradeConfirmDatetime, "field 'tvTradeConfirmDatetime'", TextView.class);
    target.tvPayDatetime = Utils.findRequiredViewAsType(source, R.id.tvPayDatetime, "field 'tvPayDatetime'", TextView.class);
    target.tvActualFreightFee = Utils.findRequiredViewAsType(source, R.id.tvActualFreightFee, "field 'tvActualFreightFee'", TextView.class);
    target.tvFeelistStatus = Utils.findRequiredViewAsType(source, R.id.tvFeelistStatus, "field 'tvFeelistStatus'", TextView.class);
    target.tvTradeStatus = Utils.findRequiredViewAsType(source, R.id.tvTradeStatus, "field 'tvTradeStatus'", TextView.class);
    target.tvemark = Utils.findRequiredViewAsType(source, R.id.tvemark, "field 'tvemark'", TextView.class);
    // llLoading1 and llLoading2 are requested as LinearLayout, so changing either container's type
    // in the layout makes the cast fail here.
    target.llLoading1 = Utils.findRequiredViewAsType(source, R.id.llLoading1, "field 'llLoading1'", LinearLayout.class);
    target.llLoading2 = Utils.findRequiredViewAsType(source, R.id.llLoading2, "field 'llLoading2'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    // No click handler is attached to the phone labels in this binding; they are bound as plain
    // TextView fields.
    target.tvDispatcherPhone = Utils.findRequiredViewAsType(source, R.id.tvDispatcherPhone, "field 'tvDispatcherPhone'", TextView.class);
    target.tvLoadingAddrPhone = Utils.findRequiredViewAsType(source, R.id.tvLoadingAddrPhone, "field 'tvLoadingAddrPhone'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvCarCompName = Utils.findRequiredViewAsType(source, R.id.tvCarCompName, "field 'tvCarCompName'", TextView.class);
    target.tvBillMode = Utils.findRequiredViewAsType(source, R.id.tvBillMode, "field 'tvBillMode'", TextView.class);
    target.tvCustomsMode = Utils.findRequiredViewAsType(source, R.id.tvCustomsMode, "field 'tvCustomsMode'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    target.tvReturnExamineStatus = Utils.findRequiredViewAsType(source, R.id.tvReturnExamineStatus, "field 'tvReturnExamineStatus'", TextView.class);
    target.tvWeightType = Utils.findRequiredViewAsType(source, R.id.tvWeightType, "field 'tvWeightType'", TextView.class);
    target.tvTwincontAllow = Utils.findRequiredViewAsType(source, R.id.tvTwincontAllow, "field 'tvTwincontAllow'", TextView.class);
    target.tvPickValidTime = Utils.findRequiredViewAsType(source, R.id.tvPickValidTime, "field 'tvPickValidTime'", TextView.class);
    // The row container and the label inside it are bound as two separate fields.
    target.llReturnValidTime = Utils.findRequiredViewAsType(source, R.id.llReturnValidTime, "field 'llReturnValidTime'", LinearLayout.class);
    target.tvReturnValidTime = Utils.findRequiredViewAsType(source, R.id.tvReturnValidTime, "field 'tvReturnValidTime'", TextView.class);
    target.tvRequiredArriveTime = Utils.findRequiredViewAsType(source, R.id.tvRequiredArriveTime, "field 'tvRequiredArriveTime'", TextView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.tvContaTypesizeOwner = Utils.findRequiredViewAsType(source, R.id.tvContaTypesizeOwner, "field 'tvContaTypesizeOwner'", TextView.class);
    target.tvFinalPickupName = Utils.findRequiredViewAsType(source, R.id.tvFinalPickupName, "field 'tvFinalPickupName'", TextView.class);
    target.tvPickupAddr = Utils.findRequiredViewAsType(source, R.id.tvPickupAddr, "field 'tvPickupAddr'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tvPickupPhone, "field 'tvPickupPhone'", TextView.class);
    target.tvPickupRemark = Utils.findRequiredViewAsType(source, R.id.tvPickupRemark, "field 'tvPickupRemark'", TextView.class);
    target.tvFinalReturnNameTitle = Utils.findRequiredViewAsType(source, R.id.tvFinalReturnNameTitle, "field 'tvFinalReturnNameTitle'", TextView.class);
    target.tvFinalReturnName = Utils.findRequiredViewAsType(source, R.id.tvFinalReturnName, "field 'tvFinalReturnName'", TextView.class);
    target.tvReturnAddr = Utils.findRequiredViewAsType(source, R.id.tvReturnAddr, "field 'tvReturnAddr'", TextView.class);
    target.tvReturnPhone = Utils.findRequiredViewAsType(source, R.id.tvReturnPhone, "field 'tvReturnPhone'", TextView.class);
    target.tvReturnRemark = Utils.findRequiredViewAsType(source, R.id.tvReturnRemark, "field 'tvReturnRemark'", TextView.class);
    target.tvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tvBusinessStatus, "field 'tvBusinessStatus'", TextView.class);
    target.tvLoadingNameHit = Utils.findRequiredViewAsType(source, R.id.tvLoadingNameHit, "field 'tvLoadingNameHit'", TextView.class);
    target.tvLoadingName = Utils.findRequiredViewAsType(source, R.id.tvLoadingName, "field 'tvLoadingName'", TextView.class);
    // Fetched untyped because llFeelistStatus is a plain View field. The same view is stored in
    // the activity, kept here for unbind, and given a click handler.
    view = Utils.findRequiredView(source, R.id.llFeelistStatus, "field 'llFeelistStatus' and method 'llFeelistStatus'");
    target.llFeelistStatus = view;
    llFeelistStatusView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so a double tap reaches llFeelistStatus only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llFeelistStatus(p0);
      }
    });
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // The description names only the method, because no activity field receives this view; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'llFeedback'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llFeedback(p0);
      }
    });
    // Same pattern for the dispatch-bill row: a click handler only, with the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.llDispatchBillUrl, "method 'llDispatchBillUrl'");
    llDispatchBillUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llDispatchBillUrl(p0);
      }
    });
    // tvEntrustBill, tvExContact and tvEirPic are fetched as plain View with no cast, so any view
    // type under these ids binds.
    view = Utils.findRequiredView(source, R.id.tvEntrustBill, "method 'tvEntrustBill'");
    tvEntrustBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEntrustBill(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExContact, "method 'tvExContact'");
    tvExContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvExContact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEirPic, "method 'tvEirPic'");
    tvEirPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEirPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNavigation, "method 'tvNavigation'");
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvNavigation is the only handler here that takes no argument; the other six receive the
        // clicked view.
        target.tvNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    ExportOrderDetailActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 45 activity fields set in the constructor is nulled; views reached only through
    // this binding's own fields are handled below.
    target.tvApUsername = null;
    target.tvBillUpDatetime = null;
    target.tvTradeConfirmDatetime = null;
    target.tvPayDatetime = null;
    target.tvActualFreightFee = null;
    target.tvFeelistStatus = null;
    target.tvTradeStatus = null;
    target.tvemark = null;
    target.llLoading1 = null;
    target.llLoading2 = null;
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvDispatcherPhone = null;
    target.tvLoadingAddrPhone = null;
    target.tvCertificateNo = null;
    target.tvCarCompName = null;
    target.tvBillMode = null;
    target.tvCustomsMode = null;
    target.tvBusinessType = null;
    target.tvReturnExamineStatus = null;
    target.tvWeightType = null;
    target.tvTwincontAllow = null;
    target.tvPickValidTime = null;
    target.llReturnValidTime = null;
    target.tvReturnValidTime = null;
    target.tvRequiredArriveTime = null;
    target.tvContaNo = null;
    target.tvContaTypesizeOwner = null;
    target.tvFinalPickupName = null;
    target.tvPickupAddr = null;
    target.tvPickupPhone = null;
    target.tvPickupRemark = null;
    target.tvFinalReturnNameTitle = null;
    target.tvFinalReturnName = null;
    target.tvReturnAddr = null;
    target.tvReturnPhone = null;
    target.tvReturnRemark = null;
    target.tvBusinessStatus = null;
    target.tvLoadingNameHit = null;
    target.tvLoadingName = null;
    target.llFeelistStatus = null;
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;

    // Removing each listener drops the anonymous listener's reference to target, and then the view
    // reference itself is released.
    llFeelistStatusView.setOnClickListener(null);
    llFeelistStatusView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llDispatchBillUrlView.setOnClickListener(null);
    llDispatchBillUrlView = null;
    tvEntrustBillView.setOnClickListener(null);
    tvEntrustBillView = null;
    tvExContactView.setOnClickListener(null);
    tvExContactView = null;
    tvEirPicView.setOnClickListener(null);
    tvEirPicView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
  }
}
