/*
 * Fills the fee screen activity's toolbar, status frames, pager, tab strip and layout fields from
 * its layout. Construction must happen after the layout is inflated, because every id is required.
 * unbind reverses the binding once, and a repeat call throws. No click handlers are attached, so
 * unbinding only has to drop the field references.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of FeiZaiActivity.
 */
public class FeiZaiActivity_ViewBinding implements Unbinder {
  private FeiZaiActivity target;

  public FeiZaiActivity_ViewBinding(FeiZaiActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeiZaiActivity_ViewBinding(FeiZaiActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here. The error names the field from the
    // quoted text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rr = Utils.findRequiredViewAsType(source, R.id.rr, "field 'rr'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeiZaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the holder's reference before the activity fields, so a later unbind call hits the
    // null check above.
    this.target = null;

    target.toolbar = null;
    target.lBar = null;
    target.progressLayout = null;
    target.flStatus = null;
    target.viewpager = null;
    target.tablayout = null;
    target.rr = null;
  }
}
