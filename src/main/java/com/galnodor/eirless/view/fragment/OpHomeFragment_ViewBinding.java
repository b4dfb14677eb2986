/*
 * Connects OpHomeFragment's fields and click handler to a view hierarchy. The constructor looks up
 * each id in source, assigns the matching field on target, and for seven clickable views installs
 * a debouncing listener that forwards to target.click, keeping each of those views in a field.
 * unbind reverses this: it nulls the target's view fields, detaches the seven listeners and drops
 * its references. unbind may run once only; a second call throws.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.youth.banner.Banner;

public class OpHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the check that rejects a second unbind.
   */
  private OpHomeFragment target;

  /**
   * These seven fields exist only so unbind can detach listeners; lltcpz and ivHelp have no field
   * on the fragment, so these are the only references to them here.
   */
  private View view7905;

  private View view7082;

  private View view7059;

  private View view7063;

  private View view7149;

  private View view7198;

  private View view6964;

  /**
   * findRequiredView fails when source lacks a view with that id; the description string names the
   * field and method for that error.
   */
  public OpHomeFragment_ViewBinding(final OpHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'click'");
    target.tvSwitch = view;
    view7905 = view;
    // The debouncing listener drops clicks that come too soon after another; all seven listeners
    // send the clicked view to the same click method, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.lltvSwitch = Utils.findRequiredViewAsType(source, R.id.lltvSwitch, "field 'lltvSwitch'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvDidpatchOrdeNum = Utils.findRequiredViewAsType(source, R.id.tvDidpatchOrdeNum, "field 'tvDidpatchOrdeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDidpatchOrder, "field 'llDidpatchOrder' and method 'click'");
    // castView checks that the found view really is a LinearLayout before assigning it.
    target.llDidpatchOrder = Utils.castView(view, R.id.llDidpatchOrder, "field 'llDidpatchOrder'", LinearLayout.class);
    view7082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvCancelOrderNum = Utils.findRequiredViewAsType(source, R.id.tvCancelOrderNum, "field 'tvCancelOrderNum'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyCode, "field 'tvCompanyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCancelOrder, "field 'llCancelOrder' and method 'click'");
    target.llCancelOrder = Utils.castView(view, R.id.llCancelOrder, "field 'llCancelOrder'", LinearLayout.class);
    view7059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvChangeOrderNum = Utils.findRequiredViewAsType(source, R.id.tvChangeOrderNum, "field 'tvChangeOrderNum'", TextView.class);
    target.tvReceiveOrderNum = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrderNum, "field 'tvReceiveOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChangeOrder, "field 'llChangeOrder' and method 'click'");
    target.llChangeOrder = Utils.castView(view, R.id.llChangeOrder, "field 'llChangeOrder'", LinearLayout.class);
    view7063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReceiveOrder, "field 'llReceiveOrder' and method 'click'");
    target.llReceiveOrder = Utils.castView(view, R.id.llReceiveOrder, "field 'llReceiveOrder'", LinearLayout.class);
    view7149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Bound for its click only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.lltcpz, "method 'click'");
    view7198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'click'");
    view6964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitch = null;
    target.ivHead = null;
    target.tvName = null;
    target.lltvSwitch = null;
    target.tvCompanyName = null;
    target.constraintLayout = null;
    target.tvDidpatchOrdeNum = null;
    target.llDidpatchOrder = null;
    target.textView4 = null;
    target.tvCancelOrderNum = null;
    target.tvCompanyCode = null;
    target.llCancelOrder = null;
    target.textView5 = null;
    target.tvChangeOrderNum = null;
    target.tvReceiveOrderNum = null;
    target.llChangeOrder = null;
    target.llReceiveOrder = null;
    target.tvRole = null;
    target.llName = null;
    target.banner = null;

    // Each anonymous listener captures target, so detaching them lets the views stop holding the
    // fragment.
    view7905.setOnClickListener(null);
    view7905 = null;
    view7082.setOnClickListener(null);
    view7082 = null;
    view7059.setOnClickListener(null);
    view7059 = null;
    view7063.setOnClickListener(null);
    view7063 = null;
    view7149.setOnClickListener(null);
    view7149 = null;
    view7198.setOnClickListener(null);
    view7198 = null;
    view6964.setOnClickListener(null);
    view6964 = null;
  }
}
