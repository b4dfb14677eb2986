/*
 * Binding for OpReportAtAdapter.ViewHolder in Butter Knife's generated style. The constructor
 * finds eleven views in the item view and stores them in the holder's fields, and unbind sets
 * those fields back to null. The binding holds the holder in target from construction until
 * unbind, so unbind can only succeed once.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views of OpReportAtAdapter.ViewHolder.
 */
public class OpReportAtAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holds the holder only between construction and unbind. Once it is null, the bindings
   * count as cleared.
   */
  private OpReportAtAdapter.ViewHolder target;

  public OpReportAtAdapter$ViewHolder_ViewBinding(OpReportAtAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. Butter Knife's Utils throws when the id is missing from source or
    // the view is not of the given class, so the layout must contain all eleven ids. The quoted
    // text names the field in that error message.
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.tvContaTypesize = Utils.findRequiredViewAsType(source, R.id.tvContaTypesize, "field 'tvContaTypesize'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tvPickTime, "field 'tvPickTime'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    target.tvPickAddress = Utils.findRequiredViewAsType(source, R.id.tvPickAddress, "field 'tvPickAddress'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
  }

  @Override
  public void unbind() {
    OpReportAtAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind reaches this check and throws
    // instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the holder itself lives on.
    target.textView15 = null;
    target.tvContaTypesize = null;
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvContaNo = null;
    target.tvPickTime = null;
    target.tvBookingNo = null;
    target.tvBusinessType = null;
    target.tvPickAddress = null;
    target.textView17 = null;
  }
}
