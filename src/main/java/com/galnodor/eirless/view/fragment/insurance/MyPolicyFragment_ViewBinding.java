/*
 * Binds the policy list's filter bar, list, refresh and tip views into the fragment and routes
 * clicks on the state filter, the time filter and the translucent background view to the
 * fragment's click method. The three clickable views are kept here as well, so unbind can detach
 * their listeners after nulling the fragment's fields. Every lookup is required and throws on a
 * missing id or wrong class; unbind throws on a second call.
 */
package com.galnodor.eirless.view.fragment.insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of MyPolicyFragment.
 */
public class MyPolicyFragment_ViewBinding implements Unbinder {
  private MyPolicyFragment target;

  /**
   * Saved clickable views, used only by unbind.
   */
  private View llStateView;
  private View viewTranBgView;
  private View llTimeView;

  public MyPolicyFragment_ViewBinding(final MyPolicyFragment target, View source) {
    this.target = target;

    View view;
    // Looked up untyped, then cast, so the one object serves as typed field, saved reference and
    // listener owner.
    view = Utils.findRequiredView(source, R.id.llState, "field 'llState' and method 'click'");
    target.llState = Utils.castView(view, R.id.llState, "field 'llState'", LinearLayout.class);
    llStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'click'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // viewP and viewTranBg are stored as plain View, so any view class may carry these ids.
    target.viewP = Utils.findRequiredView(source, R.id.viewP, "field 'viewP'");
    view = Utils.findRequiredView(source, R.id.viewTranBg, "field 'viewTranBg' and method 'click'");
    target.viewTranBg = view;
    viewTranBgView = view;
    // Debounced: a tap before the previous one's reset runs on the main thread is dropped, so a
    // quick double tap on the background calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    MyPolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llState = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvState = null;
    target.viewP = null;
    target.viewTranBg = null;
    target.llSelect = null;
    target.rcv = null;
    target.refresh = null;
    target.tvtip = null;
    target.progressLayout = null;

    // Listeners go through the saved views, since the fragment's fields are already null here.
    llStateView.setOnClickListener(null);
    llStateView = null;
    viewTranBgView.setOnClickListener(null);
    viewTranBgView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
