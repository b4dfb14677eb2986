/*
 * Connects HomeJdVpFragment's fields to views found under a root view and wires the tvMore click
 * to the fragment's click method; unbind undoes both. The constructor needs the inflated root,
 * because each lookup is required and throws on a missing id or a wrong view class, and unbind may
 * run only once.
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

/**
 * Binds the views and click handlers of HomeJdVpFragment.
 */
public class HomeJdVpFragment_ViewBinding implements Unbinder {
  private HomeJdVpFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view after the fragment's field has
   * been cleared.
   */
  private View tvMoreView;

  public HomeJdVpFragment_ViewBinding(final HomeJdVpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'click'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it forwards one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvMsgEmpty = Utils.findRequiredViewAsType(source, R.id.tvMsgEmpty, "field 'tvMsgEmpty'", TextView.class);
    target.msgRcv = Utils.findRequiredViewAsType(source, R.id.msgRcv, "field 'msgRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeJdVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw rather than repeat the
    // work.
    this.target = null;

    target.tvMore = null;
    target.tvMsgEmpty = null;
    target.msgRcv = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
