/*
 * Links ArkFeedback2Fragment's view fields to the inflated layout. The constructor looks up each
 * id in source and assigns it to the target's field, and unbind clears those fields.
 */
package com.galnodor.dugui.view.fragment.export;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ArkFeedback2Fragment_ViewBinding implements Unbinder {
  private ArkFeedback2Fragment target;

  public ArkFeedback2Fragment_ViewBinding(ArkFeedback2Fragment target, View source) {
    this.target = target;

    // ButterKnife throws if a view is missing or has the wrong type, so the layout must contain
    // every one of these ids.
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.tvDispatchPhone = Utils.findRequiredViewAsType(source, R.id.tvDispatchPhone, "field 'tvDispatchPhone'", TextView.class);
    target.tvRequiredArriveTime = Utils.findRequiredViewAsType(source, R.id.tvRequiredArriveTime, "field 'tvRequiredArriveTime'", TextView.class);
    target.imageBoxFactory = Utils.findRequiredViewAsType(source, R.id.imageBox_factory, "field 'imageBoxFactory'", ZzImageBox.class);
    target.imageBoxOther = Utils.findRequiredViewAsType(source, R.id.imageBox_other, "field 'imageBoxOther'", ZzImageBox.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    ArkFeedback2Fragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references after its view is destroyed.
    target.tvCompanyNameCn = null;
    target.tvCertificateNo = null;
    target.tvLoadAddress = null;
    target.tvDispatchPhone = null;
    target.tvRequiredArriveTime = null;
    target.imageBoxFactory = null;
    target.imageBoxOther = null;
    target.tvLocation = null;
  }
}
