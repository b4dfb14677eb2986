/*
 * Looks up ExportCargoActivity's annotated views by id in a source view and attaches click
 * listeners to ten of them. Each listener forwards to one of the activity's handlers: onclick,
 * click, tvReset or tvConfirm. Construction must happen after the activity's layout is set,
 * because every lookup is required. unbind reverses the work by nulling the activity's view fields
 * and detaching the listeners, and it may run only once.
 */
package com.galnodor.dugui.view.activity.export;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.dugui.R;

public class ExportCargoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private ExportCargoActivity target;

  /**
   * Views that carry listeners are also kept here, so unbind can detach their listeners after it
   * has nulled the activity's fields.
   */
  private View viewTvSx;

  private View viewTvYICT;

  private View viewTvCCT;

  private View viewTvDCB;

  private View viewTvSCT;

  private View viewTv20;

  private View viewTv40;

  private View viewTv45;

  private View viewTvReset;

  private View viewTvConfirm;

  @UiThread
  public ExportCargoActivity_ViewBinding(ExportCargoActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportCargoActivity_ViewBinding(final ExportCargoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent or the view has another
    // type; the description string names the field in that message.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // Views that carry a handler are found first and cast afterwards, so the same view can be
    // stored in the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvSx, "field 'tvSx' and method 'onclick'");
    target.tvSx = Utils.castView(view, R.id.tvSx, "field 'tvSx'", TextView.class);
    viewTvSx = view;
    // The filter button routes to onclick, which toggles the drawer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rr = Utils.findRequiredViewAsType(source, R.id.rr, "field 'rr'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // Seven chips route to the one click handler, which tells the container-type and size groups
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tvYICT, "field 'tvYICT' and method 'click'");
    target.tvYICT = Utils.castView(view, R.id.tvYICT, "field 'tvYICT'", TextView.class);
    viewTvYICT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCCT, "field 'tvCCT' and method 'click'");
    target.tvCCT = Utils.castView(view, R.id.tvCCT, "field 'tvCCT'", TextView.class);
    viewTvCCT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDCB, "field 'tvDCB' and method 'click'");
    target.tvDCB = Utils.castView(view, R.id.tvDCB, "field 'tvDCB'", TextView.class);
    viewTvDCB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSCT, "field 'tvSCT' and method 'click'");
    target.tvSCT = Utils.castView(view, R.id.tvSCT, "field 'tvSCT'", TextView.class);
    viewTvSCT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv20, "field 'tv20' and method 'click'");
    target.tv20 = Utils.castView(view, R.id.tv20, "field 'tv20'", TextView.class);
    viewTv20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv40, "field 'tv40' and method 'click'");
    target.tv40 = Utils.castView(view, R.id.tv40, "field 'tv40'", TextView.class);
    viewTv40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv45, "field 'tv45' and method 'click'");
    target.tv45 = Utils.castView(view, R.id.tv45, "field 'tv45'", TextView.class);
    viewTv45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    // The reset button's field and its handler share the name tvReset.
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'tvReset'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvReset(p0);
      }
    });
    // The confirm button routes to tvConfirm, which closes the drawer and reloads the visible tab.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'tvConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a repeated call fails at the null check
    // instead of clearing fields twice.
    ExportCargoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.viewpager = null;
    target.tablayout = null;
    target.tvSx = null;
    target.rr = null;
    target.rcv = null;
    target.tvYICT = null;
    target.tvCCT = null;
    target.tvDCB = null;
    target.tvSCT = null;
    target.tv20 = null;
    target.tv40 = null;
    target.tv45 = null;
    target.draw = null;
    target.tvReset = null;
    target.tvConfirm = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    viewTvSx.setOnClickListener(null);
    viewTvSx = null;
    viewTvYICT.setOnClickListener(null);
    viewTvYICT = null;
    viewTvCCT.setOnClickListener(null);
    viewTvCCT = null;
    viewTvDCB.setOnClickListener(null);
    viewTvDCB = null;
    viewTvSCT.setOnClickListener(null);
    viewTvSCT = null;
    viewTv20.setOnClickListener(null);
    viewTv20 = null;
    viewTv40.setOnClickListener(null);
    viewTv40 = null;
    viewTv45.setOnClickListener(null);
    viewTv45 = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
