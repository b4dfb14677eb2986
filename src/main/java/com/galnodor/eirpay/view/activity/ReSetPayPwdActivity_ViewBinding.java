/*
 * Wires ReSetPayPwdActivity's fields and click handler by hand. The constructor looks up six views
 * by id, failing at once through Utils if one is missing or has the wrong type, and sends clicks
 * on the two buttons to target.click through debouncing listeners. unbind clears the fields and
 * listeners and may run only once.
 */
package com.galnodor.eirpay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirpay.R;

/**
 * Binds the views and click handlers of ReSetPayPwdActivity.
 */
public class ReSetPayPwdActivity_ViewBinding implements Unbinder {
  private ReSetPayPwdActivity target;

  private View btnAuthCodeView;
  /**
   * The submit button has no target field; it is kept here only so unbind can remove its listener.
   */
  private View btnSubmitView;

  public ReSetPayPwdActivity_ViewBinding(ReSetPayPwdActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPayPwdActivity_ViewBinding(final ReSetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.etAuthCode, "field 'etAuthCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAuthCode, "field 'btnAuthCode' and method 'click'");
    target.btnAuthCode = Utils.castView(view, R.id.btnAuthCode, "field 'btnAuthCode'", Button.class);
    btnAuthCodeView = view;
    // Debouncing ignores a quick second click on the code button, so a double tap sends a single
    // SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound only for its click, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'click'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetPayPwdActivity target = this.target;
    // A second unbind throws here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.tvPhone = null;
    target.etAuthCode = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.btnAuthCode = null;

    // Removing the listeners drops their references to the target, so the activity is not held
    // after unbind.
    btnAuthCodeView.setOnClickListener(null);
    btnAuthCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
