/*
 * Connects the settings screen to its activity. The constructor fills five view fields on the
 * activity and sends taps on seven rows to its single click method. unbind clears those fields and
 * listeners. It must follow construction and works only once.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

public class SettingAppActivity_ViewBinding implements Unbinder {
  private SettingAppActivity target;

  private View llUpdateView;
  private View llChangePwdView;
  private View llLogOutView;
  private View llTermsView;
  private View llPrivacyView;
  private View llRemoveAccView;
  private View llDebugView;

  /**
   * The decor view is the lookup root, so ids anywhere in the activity's layout are found.
   */
  public SettingAppActivity_ViewBinding(SettingAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingAppActivity_ViewBinding(final SettingAppActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvIsVer = Utils.findRequiredViewAsType(source, R.id.tvIsVer, "field 'tvIsVer'", TextView.class);
    // view is reused for every row; each row is also kept in its own field so unbind can reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.llUpdate, "method 'click'");
    llUpdateView = view;
    // The debouncing listener drops rapid repeat taps before calling click with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePwd, "method 'click'");
    llChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogOut, "method 'click'");
    llLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTerms, "method 'click'");
    llTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'click'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRemoveAcc, "method 'click'");
    llRemoveAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDebug, "method 'click'");
    llDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAppActivity target = this.target;
    // Since target is nulled first, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The bound view fields on the activity are set back to null.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvVersion = null;
    target.tvIsVer = null;

    // Each listener is removed before its field is nulled, which drops the listener's reference to
    // the activity.
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llChangePwdView.setOnClickListener(null);
    llChangePwdView = null;
    llLogOutView.setOnClickListener(null);
    llLogOutView = null;
    llTermsView.setOnClickListener(null);
    llTermsView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llRemoveAccView.setOnClickListener(null);
    llRemoveAccView = null;
    llDebugView.setOnClickListener(null);
    llDebugView = null;
  }
}
