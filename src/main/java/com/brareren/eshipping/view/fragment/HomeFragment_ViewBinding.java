/*
 * Binds a HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it and stores it in the fragment's fields. It also attaches debounced click listeners to
 * tvMore, tvJdMore and llSearch, and all three forward to the fragment's one click(View) method.
 * Those three views are kept here so unbind can detach their listeners. unbind clears the
 * fragment's fields and drops the fragment reference, and a second call throws
 * IllegalStateException.
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;
import com.brareren.eshipping.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the tvMore listener; the next two fields do the same for
   * tvJdMore and llSearch.
   */
  private View view7f0905c1;

  private View view7f0905a9;

  private View view7f090326;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.navRcv = Utils.findRequiredViewAsType(source, R.id.navRcv, "field 'navRcv'", RecyclerView.class);
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
    target.msgRcv = Utils.findRequiredViewAsType(source, R.id.msgRcv, "field 'msgRcv'", RecyclerView.class);
    target.tvMsgEmpty = Utils.findRequiredViewAsType(source, R.id.tvMsgEmpty, "field 'tvMsgEmpty'", TextView.class);
    // tvMore needs both a field and a click handler, so the view is found once, cast for the field
    // and reused for the listener; tvJdMore repeats this pattern.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'click'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view7f0905c1 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick, so one
    // quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llEirlessJd = Utils.findRequiredViewAsType(source, R.id.llEirlessJd, "field 'llEirlessJd'", LinearLayout.class);
    target.jdRcv = Utils.findRequiredViewAsType(source, R.id.jdRcv, "field 'jdRcv'", RecyclerView.class);
    target.tvJdEmpty = Utils.findRequiredViewAsType(source, R.id.tvJdEmpty, "field 'tvJdEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJdMore, "field 'tvJdMore' and method 'click'");
    target.tvJdMore = Utils.castView(view, R.id.tvJdMore, "field 'tvJdMore'", TextView.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // llSearch has no field on the fragment and is looked up only for its listener, yet a missing
    // llSearch still makes the bind fail.
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'click'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind nulling fields on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navRcv = null;
    target.lBar = null;
    target.flStatus = null;
    target.refresh = null;
    target.xbanner = null;
    target.llError = null;
    target.tvError = null;
    target.tablayout = null;
    target.llMsg = null;
    target.msgRcv = null;
    target.tvMsgEmpty = null;
    target.tvMore = null;
    target.llEirlessJd = null;
    target.jdRcv = null;
    target.tvJdEmpty = null;
    target.tvJdMore = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references target.
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
