/*
 * Copies views from the inflated layout into the fragment's fields and clears them again on
 * unbind. The constructor finds each id with Utils.findRequiredViewAsType, which fails when a view
 * is missing or of the wrong type, using the quoted field name in its message. unbind may run only
 * once, since a second call finds target null and throws IllegalStateException.
 */
package com.galnodor.dugui.view.fragment.export;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

import me.zhouzhuo.zzimagebox.ZzImageBox;

/**
 * 过磅称重信息
 */
public class ArkFeedback35Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  private ArkFeedback35Fragment target;

  public ArkFeedback35Fragment_ViewBinding(ArkFeedback35Fragment target, View source) {
    this.target = target;

    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field \'tvCompanyNameCn\'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field \'tvCertificateNo\'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field \'tvLoadAddress\'", TextView.class);
    target.tvDispatchPhone = Utils.findRequiredViewAsType(source, R.id.tvDispatchPhone, "field \'tvDispatchPhone\'", TextView.class);
    target.tvRequiredArriveTime = Utils.findRequiredViewAsType(source, R.id.tvRequiredArriveTime, "field \'tvRequiredArriveTime\'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field \'tvLocation\'", TextView.class);
    target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.tvCargoWeight, "field \'tvCargoWeight\'", TextView.class);
    target.tvCargoWeightPhoto = Utils.findRequiredViewAsType(source, R.id.tvCargoWeightPhoto, "field \'tvCargoWeightPhoto\'", TextView.class);
    target.etCargoWeight = Utils.findRequiredViewAsType(source, R.id.etCargoWeight, "field \'etCargoWeight\'", EditText.class);
    target.imageBoxCargoWeightForm = Utils.findRequiredViewAsType(source, R.id.imageBox_cargoWeightForm, "field 'imageBoxCargoWeightForm'", ZzImageBox.class);
    target.imageBoxOther = Utils.findRequiredViewAsType(source, R.id.imageBox_other, "field 'imageBoxOther'", ZzImageBox.class);
  }

  @Override
  public void unbind() {
    ArkFeedback35Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy.
    target.tvCompanyNameCn = null;
    target.tvCertificateNo = null;
    target.tvLoadAddress = null;
    target.tvDispatchPhone = null;
    target.tvRequiredArriveTime = null;
    target.tvLocation = null;
    target.tvCargoWeight = null;
    target.tvCargoWeightPhoto = null;
    target.etCargoWeight = null;
    target.imageBoxCargoWeightForm = null;
    target.imageBoxOther = null;
  }
}
