/*
 * Attaches ArkFeedbackActivity's views to its fields and routes four clicks to its methods:
 * previous, next, submit and save. The views that carry listeners are also kept in this binding's
 * own fields, so unbind can remove each listener after clearing the activity's fields. The lookups
 * use underscore ids such as l_bar, vp_home and fl_status, which map onto camel-case fields.
 */
package com.galnodor.dugui.view.activity.export;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binds the views and click handlers of ArkFeedbackActivity.
 */
public class ArkFeedbackActivity_ViewBinding implements Unbinder {
  private ArkFeedbackActivity target;

  /**
   * Kept only for unbind, which detaches the listener from each of these four views.
   */
  private View tv_saveView;
  private View tv_submitView;
  private View tv_preView;
  private View tv_nextView;

  public ArkFeedbackActivity_ViewBinding(ArkFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArkFeedbackActivity_ViewBinding(final ArkFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
    // findRequiredView fetches the view untyped, so the same instance can be cast for the field
    // and also given the click listener. The description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'tvPre'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    tv_preView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap on previous calls tvPre once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvPre and tvNext take no argument, while tvSubmit and tvSave receive the clicked view.
        target.tvPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'tvNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tv_nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext();
      }
    });
    // line1, v1, v2 and v3 are bound as plain View, without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tv_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tvSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tv_saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSave(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ArkFeedbackActivity target = this.target;
    // A second call throws here, before any field is cleared or any listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.toolbar = null;
    target.vpHome = null;
    target.tab = null;
    target.tvPre = null;
    target.tvNext = null;
    target.line1 = null;
    target.flStatus = null;
    target.tvSubmit = null;
    target.tvSave = null;
    target.ll = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.ll2 = null;
    target.tvHint = null;

    // Removing each listener drops its reference to target, and then the stored view itself is
    // released.
    tv_saveView.setOnClickListener(null);
    tv_saveView = null;
    tv_submitView.setOnClickListener(null);
    tv_submitView = null;
    tv_preView.setOnClickListener(null);
    tv_preView = null;
    tv_nextView.setOnClickListener(null);
    tv_nextView = null;
  }
}
