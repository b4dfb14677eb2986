/*
 * Connects LoginActivity's @BindView fields and its click handler to the views of a layout. The
 * constructor looks up each id under source and fails with an exception if a required view is
 * missing. tvBack, ivSelectPhone, tvFindPwd and tvRegister get debouncing listeners that all call
 * target.click. Those four views are also kept in fields so unbind can detach their listeners;
 * unbind nulls every bound field and may run only once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvBackView;
  private View ivSelectPhoneView;
  private View tvFindPwdView;
  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    View view;
    // The description names both the field and the click method and appears in the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'click'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // rapid double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSelectPhone, "field 'ivSelectPhone' and method 'click'");
    target.ivSelectPhone = Utils.castView(view, R.id.ivSelectPhone, "field 'ivSelectPhone'", ImageView.class);
    ivSelectPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flGesture = Utils.findRequiredViewAsType(source, R.id.flGesture, "field 'flGesture'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFindPwd, "field 'tvFindPwd' and method 'click'");
    target.tvFindPwd = Utils.castView(view, R.id.tvFindPwd, "field 'tvFindPwd'", TextView.class);
    tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'click'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // clView and line are bound as plain View, so no cast is checked for them.
    target.clView = Utils.findRequiredView(source, R.id.clView, "field 'clView'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.etEirIP = Utils.findRequiredViewAsType(source, R.id.etEirIP, "field 'etEirIP'", EditText.class);
    target.etDgIP = Utils.findRequiredViewAsType(source, R.id.etDgIP, "field 'etDgIP'", EditText.class);
    target.llIp = Utils.findRequiredViewAsType(source, R.id.llIp, "field 'llIp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching released views.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.tvBack = null;
    target.toolbar = null;
    target.lBar = null;
    target.textView10 = null;
    target.etPhone = null;
    target.ivSelectPhone = null;
    target.flGesture = null;
    target.tvFindPwd = null;
    target.tvRegister = null;
    target.tvTip = null;
    target.clView = null;
    target.line = null;
    target.guideline3 = null;
    target.etEirIP = null;
    target.etDgIP = null;
    target.llIp = null;

    // Listeners are detached from the saved views because each listener holds the activity and
    // would otherwise keep calling click after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivSelectPhoneView.setOnClickListener(null);
    ivSelectPhoneView = null;
    tvFindPwdView.setOnClickListener(null);
    tvFindPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
