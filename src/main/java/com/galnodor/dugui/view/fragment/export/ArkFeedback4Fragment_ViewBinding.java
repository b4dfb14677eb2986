/*
 * Binds the views of an ArkFeedback4Fragment layout to that fragment's fields and wires the return
 * port field's click to the fragment's click method. The constructor finds every view under the
 * given root; unbind nulls those fields, removes the click listener and drops the target, so it
 * works once, after construction.
 */
package com.galnodor.dugui.view.fragment.export;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ArkFeedback4Fragment_ViewBinding implements Unbinder {
  private ArkFeedback4Fragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvReturnPortView;

  public ArkFeedback4Fragment_ViewBinding(final ArkFeedback4Fragment target, View source) {
    this.target = target;

    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.tvDispatchPhone = Utils.findRequiredViewAsType(source, R.id.tvDispatchPhone, "field 'tvDispatchPhone'", TextView.class);
    target.tvRequiredArriveTime = Utils.findRequiredViewAsType(source, R.id.tvRequiredArriveTime, "field 'tvRequiredArriveTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.etCargoWeight = Utils.findRequiredViewAsType(source, R.id.etCargoWeight, "field 'etCargoWeight'", EditText.class);
    // The return port view is fetched and cast in two steps because it serves both as a bound
    // field and as a click source.
    View view = Utils.findRequiredView(source, R.id.tvReturnPort, "field 'tvReturnPort' and method 'click'");
    target.tvReturnPort = Utils.castView(view, R.id.tvReturnPort, "field 'tvReturnPort'", EditText.class);
    tvReturnPortView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to target.click,
    // so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imageBoxReturnContaForm = Utils.findRequiredViewAsType(source, R.id.imageBox_returnContaForm, "field 'imageBoxReturnContaForm'", ZzImageBox.class);
    target.imageBoxOther = Utils.findRequiredViewAsType(source, R.id.imageBox_other, "field 'imageBoxOther'", ZzImageBox.class);
  }

  @Override
  public void unbind() {
    ArkFeedback4Fragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyNameCn = null;
    target.tvCertificateNo = null;
    target.tvLoadAddress = null;
    target.tvDispatchPhone = null;
    target.tvRequiredArriveTime = null;
    target.tvLocation = null;
    target.etCargoWeight = null;
    target.tvReturnPort = null;
    target.imageBoxReturnContaForm = null;
    target.imageBoxOther = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured through the final target parameter.
    tvReturnPortView.setOnClickListener(null);
    tvReturnPortView = null;
  }
}
