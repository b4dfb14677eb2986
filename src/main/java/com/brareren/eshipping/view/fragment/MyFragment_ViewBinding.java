/*
 * Connects MyFragment to its inflated layout. It assigns the fragment's five view fields and
 * attaches debounced click listeners to 13 views, each forwarding to target.click. References to
 * the clickable views are kept so unbind can detach the listeners, null the fragment's fields and
 * drop its own references. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind and then serves as the guard against a second unbind.
   */
  private MyFragment target;

  /**
   * These references exist only so unbind can remove the listeners it set.
   */
  private View btnEnterView;
  private View llInviteView;
  private View llLogoutView;
  private View llDebugMenuView;
  private View llVerView;
  private View llPwdView;
  private View llBindView;
  private View llWalletView;
  private View llPayConfigView;
  private View rlCouponView;
  private View rlVipView;
  private View ivScanView;
  private View llBankView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tvVip1, "field 'tvVip1'", TextView.class);
    target.tvLoginPeriod = Utils.findRequiredViewAsType(source, R.id.tvLoginPeriod, "field 'tvLoginPeriod'", TextView.class);
    View view;
    // btnEnter and llInvite are both fields and click targets. Each is looked up once, cast for
    // the field, and given its listener on the same view.
    view = Utils.findRequiredView(source, R.id.btnEnter, "field 'btnEnter' and method 'click'");
    target.btnEnter = Utils.castView(view, R.id.btnEnter, "field 'btnEnter'", TextView.class);
    btnEnterView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a rapid double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInvite, "field 'llInvite' and method 'click'");
    target.llInvite = Utils.castView(view, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining views only route clicks, so they are kept here and never assigned to fields of
    // the fragment.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'click'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDebugMenu, "method 'click'");
    llDebugMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVer, "method 'click'");
    llVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPwd, "method 'click'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBind, "method 'click'");
    llBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWallet, "method 'click'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPayConfig, "method 'click'");
    llPayConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCoupon, "method 'click'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVip, "method 'click'");
    rlVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'click'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBank, "method 'click'");
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call hits the guard above.
    this.target = null;

    // From here on the fragment's bound fields are null until another binding assigns them.
    target.tvName = null;
    target.tvVip1 = null;
    target.tvLoginPeriod = null;
    target.btnEnter = null;
    target.llInvite = null;

    // Removing each listener stops these views from calling click on the fragment after unbind.
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llDebugMenuView.setOnClickListener(null);
    llDebugMenuView = null;
    llVerView.setOnClickListener(null);
    llVerView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llBindView.setOnClickListener(null);
    llBindView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llPayConfigView.setOnClickListener(null);
    llPayConfigView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlVipView.setOnClickListener(null);
    rlVipView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
  }
}
