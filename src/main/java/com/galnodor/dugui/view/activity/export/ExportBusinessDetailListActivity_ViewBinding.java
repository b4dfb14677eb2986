/*
 * Binds the activity's view fields from its layout and routes clicks on tvPre, tvCarriage and
 * tvNext to its click(View) method. unbind() reverses this by nulling the fields and removing the
 * listeners.
 */
package com.galnodor.dugui.view.activity.export;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

public class ExportBusinessDetailListActivity_ViewBinding implements Unbinder {
  private ExportBusinessDetailListActivity target;

  private View tvPreView;

  private View tvCarriageView;

  private View tvNextView;

  @UiThread
  public ExportBusinessDetailListActivity_ViewBinding(
      ExportBusinessDetailListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportBusinessDetailListActivity_ViewBinding(
      final ExportBusinessDetailListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the stated type, so a layout mismatch fails
    // at bind time.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'click'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    tvPreView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not step two
    // pages or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarriage, "field 'tvCarriage' and method 'click'");
    target.tvCarriage = Utils.castView(view, R.id.tvCarriage, "field 'tvCarriage'", TextView.class);
    tvCarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'click'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportBusinessDetailListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.vp = null;
    target.tvPre = null;
    target.tvCarriage = null;
    target.tvNext = null;

    // Removing the listeners drops their captured reference to the activity.
    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvCarriageView.setOnClickListener(null);
    tvCarriageView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
