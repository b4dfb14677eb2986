/*
 * Wires PersonalCenterFragment to its inflated layout. The constructor finds each view by id
 * inside source, checks its type and stores it in the fragment's fields. It also attaches a
 * debouncing listener to each of the ten tappable rows, forwarding to target.click, and keeps
 * those ten views here so unbind can detach their listeners. unbind reverses all of this, nulling
 * the fragment's fields, after which the fragment's tvOpAuth null checks stop it from touching
 * views. The constructor must run before any field is read, and unbind may run only once.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private PersonalCenterFragment target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners.
   */
  private View viewDriverAuth;

  private View viewOpAuth;

  private View viewChangePwd;

  private View viewLogOut;

  private View viewPay;

  private View viewManagePlate;

  private View viewMsg;

  private View viewMtcAuth;

  private View viewUpdate;

  private View viewCarrierInfo;

  /**
   * source is the root of the fragment's layout; every lookup searches its subtree.
   */
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the id is missing from source or the view has another type. A layout change therefore
    // fails at bind time rather than later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    // Clickable rows are first looked up as plain views and then cast, so the same View object
    // serves as the field, the listener host and the reference kept for unbind.
    viewDriverAuth = Utils.findRequiredView(source, R.id.llDriverAuth, "field 'llDriverAuth' and method 'click'");
    target.llDriverAuth = Utils.castView(viewDriverAuth, R.id.llDriverAuth, "field 'llDriverAuth'", LinearLayout.class);
    // DebouncingOnClickListener ignores a tap that arrives before the previous one's re-enable is
    // posted back to the main thread, so a quick double tap calls click once. Each listener passes
    // the tapped view, so click can branch on its id.
    viewDriverAuth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewOpAuth = Utils.findRequiredView(source, R.id.llOpAuth, "field 'llOpAuth' and method 'click'");
    target.llOpAuth = Utils.castView(viewOpAuth, R.id.llOpAuth, "field 'llOpAuth'", LinearLayout.class);
    viewOpAuth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewChangePwd = Utils.findRequiredView(source, R.id.llChangePwd, "field 'llChangePwd' and method 'click'");
    target.llChangePwd = Utils.castView(viewChangePwd, R.id.llChangePwd, "field 'llChangePwd'", LinearLayout.class);
    viewChangePwd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewLogOut = Utils.findRequiredView(source, R.id.llLogOut, "field 'llLogOut' and method 'click'");
    target.llLogOut = Utils.castView(viewLogOut, R.id.llLogOut, "field 'llLogOut'", LinearLayout.class);
    viewLogOut.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvDriverAut = Utils.findRequiredViewAsType(source, R.id.tvDriverAut, "field 'tvDriverAut'", TextView.class);
    target.tvOpAuth = Utils.findRequiredViewAsType(source, R.id.tvOpAuth, "field 'tvOpAuth'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvMtcAuth = Utils.findRequiredViewAsType(source, R.id.tvMtcAuth, "field 'tvMtcAuth'", TextView.class);
    target.tvIsVer = Utils.findRequiredViewAsType(source, R.id.tvIsVer, "field 'tvIsVer'", TextView.class);
    target.IvIndicator = Utils.findRequiredViewAsType(source, R.id.IvIndicator, "field 'IvIndicator'", ImageView.class);
    target.ivPayRedDot = Utils.findRequiredViewAsType(source, R.id.ivPayRedDot, "field 'ivPayRedDot'", ImageView.class);
    // llPay, llManagePlate and llMsg are declared as View in the fragment, so no cast is needed.
    viewPay = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'click'");
    target.llPay = viewPay;
    viewPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewManagePlate = Utils.findRequiredView(source, R.id.llManagePlate, "field 'llManagePlate' and method 'click'");
    target.llManagePlate = viewManagePlate;
    viewManagePlate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewMsg = Utils.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'click'");
    target.llMsg = viewMsg;
    viewMsg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Divider views are bound without a type check because their fields are plain View.
    target.lineMsg = Utils.findRequiredView(source, R.id.lineMsg, "field 'lineMsg'");
    target.lineCarr = Utils.findRequiredView(source, R.id.lineCarr, "field 'lineCarr'");
    target.linePlate = Utils.findRequiredView(source, R.id.linePlate, "field 'linePlate'");
    viewMtcAuth = Utils.findRequiredView(source, R.id.llMtcAuth, "field 'llMtcAuth' and method 'click'");
    target.llMtcAuth = Utils.castView(viewMtcAuth, R.id.llMtcAuth, "field 'llMtcAuth'", LinearLayout.class);
    viewMtcAuth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    viewUpdate = Utils.findRequiredView(source, R.id.llUpdate, "field 'llUpdate' and method 'click'");
    target.llUpdate = Utils.castView(viewUpdate, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
    viewUpdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewCarrierInfo = Utils.findRequiredView(source, R.id.llCarrierInfo, "field 'llCarrierInfo' and method 'click'");
    target.llCarrierInfo = Utils.castView(viewCarrierInfo, R.id.llCarrierInfo, "field 'llCarrierInfo'", LinearLayout.class);
    viewCarrierInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use.
    this.target = null;

    // Nulling every field releases the fragment's hold on the layout, and it makes the tvOpAuth ==
    // null guards in initView and onResume skip work after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.lBar = null;
    target.flStatus = null;
    target.textView14 = null;
    target.llDriverAuth = null;
    target.llOpAuth = null;
    target.llChangePwd = null;
    target.llLogOut = null;
    target.tvDriverAut = null;
    target.tvOpAuth = null;
    target.tvVersion = null;
    target.tvMtcAuth = null;
    target.tvIsVer = null;
    target.IvIndicator = null;
    target.ivPayRedDot = null;
    target.llPay = null;
    target.llManagePlate = null;
    target.llMsg = null;
    target.lineMsg = null;
    target.lineCarr = null;
    target.linePlate = null;
    target.llMtcAuth = null;
    target.textView16 = null;
    target.textView6 = null;
    target.llUpdate = null;
    target.llCarrierInfo = null;

    // The anonymous listeners capture the constructor's final target, so detaching them stops the
    // views from keeping the fragment reachable; the local references are dropped afterwards.
    viewDriverAuth.setOnClickListener(null);
    viewDriverAuth = null;
    viewOpAuth.setOnClickListener(null);
    viewOpAuth = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewManagePlate.setOnClickListener(null);
    viewManagePlate = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewMtcAuth.setOnClickListener(null);
    viewMtcAuth = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCarrierInfo.setOnClickListener(null);
    viewCarrierInfo = null;
  }
}
