/*
 * Connects DriverStepRsvActivity's fields to the views of its layout; it sets no listeners, so
 * unbind has only fields to clear. The constructor has to run after the activity's layout is in
 * place, since every lookup is required and throws when its id is absent, naming the field in the
 * message. unbind releases the target and nulls each field again so the views can be collected,
 * and a second call throws.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

/**
 * Binds the views of DriverStepRsvActivity.
 */
public class DriverStepRsvActivity_ViewBinding implements Unbinder {
  private DriverStepRsvActivity target;

  public DriverStepRsvActivity_ViewBinding(DriverStepRsvActivity target) {
    // The decor view of the window is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DriverStepRsvActivity_ViewBinding(DriverStepRsvActivity target, View source) {
    this.target = target;

    // Each typed lookup finds the view by id and checks it against the given class, so a layout
    // view of another type fails here and not later in the activity.
    target.tvdate1 = Utils.findRequiredViewAsType(source, R.id.tvdate1, "field 'tvdate1'", TextView.class);
    target.tvdate2 = Utils.findRequiredViewAsType(source, R.id.tvdate2, "field 'tvdate2'", TextView.class);
    target.tvdate3 = Utils.findRequiredViewAsType(source, R.id.tvdate3, "field 'tvdate3'", TextView.class);
    target.rcvTime = Utils.findRequiredViewAsType(source, R.id.rcvTime, "field 'rcvTime'", RecyclerView.class);
    // The layout id l_bar differs in spelling from the field lBar; a renamed id must be changed
    // here as well as in the layout.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Two separate progress layouts are bound, each to its own id.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.progressLayout2 = Utils.findRequiredViewAsType(source, R.id.progressLayout2, "field 'progressLayout2'", MyProgressLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerIndicatorView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.llSelectTime, "field 'llSelectTime'", LinearLayout.class);
    target.llUpdateTime = Utils.findRequiredViewAsType(source, R.id.llUpdateTime, "field 'llUpdateTime'", LinearLayout.class);
    target.llBusinessNum = Utils.findRequiredViewAsType(source, R.id.llBusinessNum, "field 'llBusinessNum'", LinearLayout.class);
    // The id cond_layout_top feeds a field of another name, typed only as ViewGroup.
    target.topDeclareLayout = Utils.findRequiredViewAsType(source, R.id.cond_layout_top, "field 'topDeclareLayout'", ViewGroup.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // Ids with underscores, such as tv_update_time, map to camel-case fields.
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // No class is checked for this lookup, so the field takes whatever view the layout holds.
    target.tvSelectTime = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime'");
    target.tvBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_businessNum, "field 'tvBusinessNum'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    // llTop, v2 and llFootTag are also bound untyped, as plain views.
    target.llTop = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.llFootTag = Utils.findRequiredView(source, R.id.ll_foot_tag, "field 'llFootTag'");
    // As with every lookup here, a missing id throws with this field name in the message.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a repeated unbind is caught before any field is
    // touched.
    DriverStepRsvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, in the same order, so no view stays
    // referenced after unbind.
    target.tvdate1 = null;
    target.tvdate2 = null;
    target.tvdate3 = null;
    target.rcvTime = null;
    target.lBar = null;
    target.toolbar = null;
    target.progressLayout = null;
    target.progressLayout2 = null;
    target.indicator = null;
    target.llBottom = null;
    target.tvNum = null;
    target.flStatus = null;
    target.viewPager = null;
    target.llSelectTime = null;
    target.llUpdateTime = null;
    target.llBusinessNum = null;
    target.topDeclareLayout = null;
    target.tvState = null;
    target.tvUpdateTime = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvHeadTitle = null;
    target.tvSelectTime = null;
    target.tvBusinessNum = null;
    target.rlTime = null;
    target.llTop = null;
    target.v2 = null;
    target.llFootTag = null;
    target.tvPlate = null;
    target.rlRoot = null;
  }
}
