/*
 * Connects DriverPreSignListActivity's annotated fields to views found under a source view, and
 * sends taps on the four terminal rows to its onclick. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the source, and the two-argument
 * constructor performs the lookups. Each clickable row is also kept in a field of its own so that
 * unbind can remove the listener installed here. unbind may run only once; a second call throws.
 */
package com.galnodor.eirless.view.activity;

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

public class DriverPreSignListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private DriverPreSignListActivity target;

  /**
   * Row views that carry a listener, held only so unbind can detach it.
   */
  private View yictClickView;
  private View sctClickView;
  private View cctClickView;
  private View dcbClickView;

  public DriverPreSignListActivity_ViewBinding(DriverPreSignListActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DriverPreSignListActivity_ViewBinding(final DriverPreSignListActivity target, View source
  ) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. The quoted string names the field in that error message.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvYICT1 = Utils.findRequiredViewAsType(source, R.id.tvYICT1, "field 'tvYICT1'", TextView.class);
    target.tvYICT2 = Utils.findRequiredViewAsType(source, R.id.tvYICT2, "field 'tvYICT2'", TextView.class);
    target.tvSCT1 = Utils.findRequiredViewAsType(source, R.id.tvSCT1, "field 'tvSCT1'", TextView.class);
    target.tvSCT2 = Utils.findRequiredViewAsType(source, R.id.tvSCT2, "field 'tvSCT2'", TextView.class);
    target.tvCCT1 = Utils.findRequiredViewAsType(source, R.id.tvCCT1, "field 'tvCCT1'", TextView.class);
    target.tvCCT2 = Utils.findRequiredViewAsType(source, R.id.tvCCT2, "field 'tvCCT2'", TextView.class);
    target.tvDCB1 = Utils.findRequiredViewAsType(source, R.id.tvDCB1, "field 'tvDCB1'", TextView.class);
    target.tvDCB2 = Utils.findRequiredViewAsType(source, R.id.tvDCB2, "field 'tvDCB2'", TextView.class);
    // Rows bound to both a field and onclick are fetched once with findRequiredView and cast
    // separately, so the field and the listener share the same View.
    View view = Utils.findRequiredView(source, R.id.llYICT, "field 'llYICT' and method 'onclick'");
    target.llYICT = Utils.castView(view, R.id.llYICT, "field 'llYICT'", LinearLayout.class);
    yictClickView = view;
    // The debouncing listener drops rapid repeat taps, then calls onclick with the tapped view so
    // that its id selects the terminal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSCT, "field 'llSCT' and method 'onclick'");
    target.llSCT = Utils.castView(view, R.id.llSCT, "field 'llSCT'", LinearLayout.class);
    sctClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCCT, "field 'llCCT' and method 'onclick'");
    target.llCCT = Utils.castView(view, R.id.llCCT, "field 'llCCT'", LinearLayout.class);
    cctClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDCB, "field 'llDCB' and method 'onclick'");
    target.llDCB = Utils.castView(view, R.id.llDCB, "field 'llDCB'", LinearLayout.class);
    dcbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverPreSignListActivity target = this.target;
    // Guards against a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null releases the activity's references to the view tree.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvYICT1 = null;
    target.tvYICT2 = null;
    target.tvSCT1 = null;
    target.tvSCT2 = null;
    target.tvCCT1 = null;
    target.tvCCT2 = null;
    target.tvDCB1 = null;
    target.tvDCB2 = null;
    target.llYICT = null;
    target.llSCT = null;
    target.imageView3 = null;
    target.llCCT = null;
    target.llDCB = null;

    // Removes each listener, which captures target, before dropping the stored row.
    yictClickView.setOnClickListener(null);
    yictClickView = null;
    sctClickView.setOnClickListener(null);
    sctClickView = null;
    cctClickView.setOnClickListener(null);
    cctClickView = null;
    dcbClickView.setOnClickListener(null);
    dcbClickView = null;
  }
}
