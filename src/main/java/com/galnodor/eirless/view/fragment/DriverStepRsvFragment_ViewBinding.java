/*
 * Finds the reservation step's views in the given root and stores them in the fragment's fields,
 * and routes clicks on ll1, btnTi and btnHuan to the fragment's single click method with the
 * tapped view as argument. The three clickable views are also kept in this binding's own fields,
 * because unbind nulls the fragment's fields first and still has to detach those listeners
 * afterwards. Every lookup is required, so the constructor throws if the layout lacks an id or
 * holds another view class there, and unbind throws if called a second time.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of DriverStepRsvFragment.
 */
public class DriverStepRsvFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private DriverStepRsvFragment target;

  /**
   * The raw clickable views, kept apart from the fragment's typed fields so their listeners can be
   * removed in unbind.
   */
  private View btnTiView;
  private View btnHuanView;
  private View ll1View;

  public DriverStepRsvFragment_ViewBinding(final DriverStepRsvFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a typed field and a listener.
    View view;
    target.llFragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'llFragment'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_cn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tv_company_name_en, "field 'tvCompanyNameEn'", TextView.class);
    target.tagSpecial = Utils.findRequiredViewAsType(source, R.id.tag_special, "field 'tagSpecial'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContaTypesize = Utils.findRequiredViewAsType(source, R.id.tv_contaTypesize, "field 'tvContaTypesize'", TextView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tv_conta_no, "field 'tvContaNo'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvSealNo = Utils.findRequiredViewAsType(source, R.id.tv_sealNo, "field 'tvSealNo'", TextView.class);
    target.tvSeaNo = Utils.findRequiredViewAsType(source, R.id.tv_seaNo, "field 'tvSeaNo'", TextView.class);
    target.tvPickValidTime = Utils.findRequiredViewAsType(source, R.id.tv_pickValidTime, "field 'tvPickValidTime'", TextView.class);
    target.tvReturnValidTime = Utils.findRequiredViewAsType(source, R.id.tv_returnValidTime, "field 'tvReturnValidTime'", TextView.class);
    // Found untyped first and cast separately so the same object can be stored in the fragment,
    // remembered here and given a listener; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'click'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    // Debounced: a click arriving before the main thread has run the reset posted by the previous
    // click is dropped, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all three views; the fragment must tell them apart by the view it
        // receives.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTi, "field 'btnTi' and method 'click'");
    target.btnTi = Utils.castView(view, R.id.btnTi, "field 'btnTi'", Button.class);
    btnTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHuan, "field 'btnHuan' and method 'click'");
    target.btnHuan = Utils.castView(view, R.id.btnHuan, "field 'btnHuan'", Button.class);
    btnHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Lookup order only decides which missing view is reported first, since the first failing
    // lookup throws.
    target.etContaNo = Utils.findRequiredViewAsType(source, R.id.et_conta_no, "field 'etContaNo'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etSealNo = Utils.findRequiredViewAsType(source, R.id.et_sealNo, "field 'etSealNo'", EditText.class);
    target.etSeaNo = Utils.findRequiredViewAsType(source, R.id.et_seaNo, "field 'etSeaNo'", EditText.class);
    target.titleSealNo = Utils.findRequiredViewAsType(source, R.id.title_sealNo, "field 'titleSealNo'", TextView.class);
    target.titleWeight = Utils.findRequiredViewAsType(source, R.id.title_weight, "field 'titleWeight'", TextView.class);
    target.titleContaNo = Utils.findRequiredViewAsType(source, R.id.title_conaNo, "field 'titleContaNo'", TextView.class);
    target.llReturnForm = Utils.findRequiredViewAsType(source, R.id.ll_return_form, "field 'llReturnForm'", LinearLayout.class);
    target.llReturnInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_info, "field 'llReturnInfo'", LinearLayout.class);
    // The androidx NestedScrollView, so the layout must use that class at this id, not the
    // platform ScrollView.
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", NestedScrollView.class);
    target.tvReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_title, "field 'tvReturnTitle'", TextView.class);
    target.tvPickTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_title, "field 'tvPickTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverStepRsvFragment target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views of a destroyed layout; its code must not
    // touch them after this point.
    target.llFragment = null;
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tagSpecial = null;
    target.tvBookingNo = null;
    target.tvBusinessType = null;
    target.tvStatus = null;
    target.tvContaTypesize = null;
    target.tvContaNo = null;
    target.tvWeight = null;
    target.tvSealNo = null;
    target.tvSeaNo = null;
    target.tvPickValidTime = null;
    target.tvReturnValidTime = null;
    target.ll1 = null;
    target.btnTi = null;
    target.btnHuan = null;
    target.etContaNo = null;
    target.etWeight = null;
    target.etSealNo = null;
    target.etSeaNo = null;
    target.titleSealNo = null;
    target.titleWeight = null;
    target.titleContaNo = null;
    target.llReturnForm = null;
    target.llReturnInfo = null;
    target.slParent = null;
    target.tvReturnTitle = null;
    target.tvPickTitle = null;

    // Listeners are removed through the saved views, which are still set after the fragment's
    // fields were nulled above; this drops the listeners' references to the fragment.
    btnTiView.setOnClickListener(null);
    btnTiView = null;
    btnHuanView.setOnClickListener(null);
    btnHuanView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
  }
}
