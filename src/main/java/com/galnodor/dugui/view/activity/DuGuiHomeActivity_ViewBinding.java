/*
 * Looks up a DuGuiHomeActivity's tabs, pager, toolbar, status frame, layouts and viewTranBg in a
 * view tree and assigns them to its fields. unbind sets them back to null.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of DuGuiHomeActivity.
 */
public class DuGuiHomeActivity_ViewBinding implements Unbinder {
  private DuGuiHomeActivity target;

  public DuGuiHomeActivity_ViewBinding(DuGuiHomeActivity target) {
    // With no view given, the search runs over the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DuGuiHomeActivity_ViewBinding(DuGuiHomeActivity target, View source) {
    this.target = target;

    // Every lookup throws when its id is absent or its view is of another type, and the quoted
    // text names the field in the message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.rr = Utils.findRequiredViewAsType(source, R.id.rr, "field 'rr'", RelativeLayout.class);
    // viewTranBg is stored as a plain View, so only its presence is checked and no type check
    // applies.
    target.viewTranBg = Utils.findRequiredView(source, R.id.viewTranBg, "field 'viewTranBg'");
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DuGuiHomeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.toolbar = null;
    target.flStatus = null;
    target.rr = null;
    target.viewTranBg = null;
    target.lBar = null;
  }
}
