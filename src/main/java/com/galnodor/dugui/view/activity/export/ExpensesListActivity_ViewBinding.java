/*
 * Binds the activity's view fields to views in its layout and wires the submit click, in
 * ButterKnife's binding-class pattern. The constructor looks up each view by id and fails when one
 * is missing or has the wrong type. unbind clears the fields and the listener, and may be called
 * only once.
 */
package com.galnodor.dugui.view.activity.export;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

public class ExpensesListActivity_ViewBinding implements Unbinder {
  private ExpensesListActivity target;

  private View view7a1;

  public ExpensesListActivity_ViewBinding(ExpensesListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExpensesListActivity_ViewBinding(final ExpensesListActivity target, View source) {
    this.target = target;

    View view;
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The submit view is looked up once and used for the field, the click listener and the
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7a1 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap calls
    // tvSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.tvBottomExplain1 = Utils.findRequiredViewAsType(source, R.id.tvBottomExplain1, "field 'tvBottomExplain1'", TextView.class);
    target.tvBottomExplain2 = Utils.findRequiredViewAsType(source, R.id.tvBottomExplain2, "field 'tvBottomExplain2'", TextView.class);
    target.llAdd = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd'");
  }

  @Override
  public void unbind() {
    ExpensesListActivity target = this.target;
    // Once target has been cleared, a second call throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.rcv = null;
    target.tvAdd = null;
    target.tvSubmit = null;
    target.tvHint = null;
    target.tvHint2 = null;
    target.tvBottomExplain1 = null;
    target.tvBottomExplain2 = null;
    target.llAdd = null;

    // Removing the listener stops the view from holding the anonymous class, and through it the
    // activity.
    view7a1.setOnClickListener(null);
    view7a1 = null;
  }
}
