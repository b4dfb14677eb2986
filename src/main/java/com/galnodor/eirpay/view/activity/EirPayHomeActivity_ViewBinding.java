/*
 * Wires EirPayHomeActivity's fields and click handler by hand. The constructor looks up each view
 * by id, failing at once through Utils if one is missing or has the wrong type, and routes three
 * views' clicks to target.click through debouncing listeners. unbind clears the target's fields
 * and the listeners and may run only once.
 */
package com.galnodor.eirpay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirpay.R;

/**
 * Binds the views and click handlers of EirPayHomeActivity.
 */
public class EirPayHomeActivity_ViewBinding implements Unbinder {
  private EirPayHomeActivity target;

  /**
   * Kept only so unbind can remove the listeners; the two text views have no field on the target.
   */
  private View btnWithdrawView;
  private View tvIncomeDetailsView;
  private View tvWithdrawRecordsView;

  public EirPayHomeActivity_ViewBinding(EirPayHomeActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EirPayHomeActivity_ViewBinding(final EirPayHomeActivity target, View source) {
    this.target = target;

    View view;
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWithdraw, "field 'btnWithdraw' and method 'click'");
    target.btnWithdraw = Utils.castView(view, R.id.btnWithdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    // After a click is handled, DebouncingOnClickListener ignores further clicks until the main
    // thread has posted its re-enable, so a fast double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound only for its click, so no cast or target field is needed.
    view = Utils.findRequiredView(source, R.id.tvIncomeDetails, "method 'click'");
    tvIncomeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithdrawRecords, "method 'click'");
    tvWithdrawRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EirPayHomeActivity target = this.target;
    // A second unbind throws here rather than touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call meets the check above.
    this.target = null;

    target.lBar = null;
    target.tvBalance = null;
    target.tvTotalIncome = null;
    target.btnWithdraw = null;

    // Removing the listeners drops their references to the target, so the activity is not held
    // after unbind.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvIncomeDetailsView.setOnClickListener(null);
    tvIncomeDetailsView = null;
    tvWithdrawRecordsView.setOnClickListener(null);
    tvWithdrawRecordsView = null;
  }
}
