/*
 * Connects the view fields of HomeJdOrderAdapter.ViewHolder to the views in a row layout, looking
 * each one up by id, and later releases them. The constructor finds each id under the source view
 * and stores the typed view in the matching field. unbind clears those fields and may run only
 * once, because a second call throws.
 */
package com.brareren.eshipping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

public class HomeJdOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HomeJdOrderAdapter.ViewHolder target;

  public HomeJdOrderAdapter$ViewHolder_ViewBinding(HomeJdOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    target.tvConsignor = Utils.findRequiredViewAsType(source, R.id.tvConsignor, "field 'tvConsignor'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContaType = Utils.findRequiredViewAsType(source, R.id.tvContaType, "field 'tvContaType'", TextView.class);
    target.tvPickReturnAddr = Utils.findRequiredViewAsType(source, R.id.tvPickReturnAddr, "field 'tvPickReturnAddr'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeJdOrderAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise run silently on a holder that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the holder no longer keeps the row's views alive.
    target.ivLogo = null;
    target.tvCompanyNameEn = null;
    target.tvConsignor = null;
    target.tvBookingNo = null;
    target.tvBusinessType = null;
    target.tvType = null;
    target.tvContaType = null;
    target.tvPickReturnAddr = null;
  }
}
