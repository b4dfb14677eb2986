/*
 * Binds the fragment's annotated view fields to the inflated layout, ButterKnife style. The
 * constructor looks up each view by id in source and assigns it to the fragment's package-private
 * field. findRequiredViewAsType throws when a view is missing or has the wrong type. unbind nulls
 * every field and drops the target, so the views can be released.
 */
package com.galnodor.dugui.view.fragment.export;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ArkFeedback1Fragment_ViewBinding implements Unbinder {
  private ArkFeedback1Fragment target;

  /**
   * Every field listed here must exist in the layout with the stated type, or binding fails before
   * the fragment uses any view.
   */
  public ArkFeedback1Fragment_ViewBinding(ArkFeedback1Fragment target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.tvDispatchPhone = Utils.findRequiredViewAsType(source, R.id.tvDispatchPhone, "field 'tvDispatchPhone'", TextView.class);
    target.tvRequiredArriveTime = Utils.findRequiredViewAsType(source, R.id.tvRequiredArriveTime, "field 'tvRequiredArriveTime'", TextView.class);
    target.etContaNo = Utils.findRequiredViewAsType(source, R.id.etContaNo, "field 'etContaNo'", EditText.class);
    target.etSealNo = Utils.findRequiredViewAsType(source, R.id.etSealNo, "field 'etSealNo'", EditText.class);
    target.etContaWeight = Utils.findRequiredViewAsType(source, R.id.etContaWeight, "field 'etContaWeight'", EditText.class);
    target.imageBoxConta = Utils.findRequiredViewAsType(source, R.id.imageBox_Conta, "field 'imageBoxConta'", ZzImageBox.class);
    target.imageBoxSeal = Utils.findRequiredViewAsType(source, R.id.imageBox_Seal, "field 'imageBoxSeal'", ZzImageBox.class);
    target.imageBoxOther = Utils.findRequiredViewAsType(source, R.id.imageBox_Other, "field 'imageBoxOther'", ZzImageBox.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", NestedScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArkFeedback1Fragment target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvCompanyNameCn = null;
    target.tvCertificateNo = null;
    target.tvLoadAddress = null;
    target.tvDispatchPhone = null;
    target.tvRequiredArriveTime = null;
    target.etContaNo = null;
    target.etSealNo = null;
    target.etContaWeight = null;
    target.imageBoxConta = null;
    target.imageBoxSeal = null;
    target.imageBoxOther = null;
    target.svMain = null;
    target.rootView = null;
  }
}
