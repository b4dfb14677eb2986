/*
 * Binds the tips text and submit button of RegisterSucActivity and forwards a submit tap to its
 * click(View); unbind() clears both fields and removes the listener.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

/**
 * Binds the views and click handlers of RegisterSucActivity.
 */
public class RegisterSucActivity_ViewBinding implements Unbinder {
  private RegisterSucActivity target;

  /**
   * Holds the button separately so its listener can still be removed after target.btnSubmit is
   * nulled.
   */
  private View btnSubmitView;

  public RegisterSucActivity_ViewBinding(RegisterSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSucActivity_ViewBinding(final RegisterSucActivity target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'click'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced, so rapid repeat taps yield one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.btnSubmit = null;

    // btnSubmitView is set in the constructor whenever target was, so it is non-null here on the
    // first unbind().
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
