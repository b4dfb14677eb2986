/*
 * Looks up the bar, money, status, time, direction and income-list views of an
 * ExWithdrawIncomeDetailActivity and stores them in its fields. The activity's display method
 * writes into these fields, which stay null until binding and again after unbind, and unbind may
 * run only once.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views of ExWithdrawIncomeDetailActivity.
 */
public class ExWithdrawIncomeDetailActivity_ViewBinding implements Unbinder {
  private ExWithdrawIncomeDetailActivity target;

  public ExWithdrawIncomeDetailActivity_ViewBinding(ExWithdrawIncomeDetailActivity target) {
    // Searches the window's decor view when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ExWithdrawIncomeDetailActivity_ViewBinding(ExWithdrawIncomeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not of the given class, and the
    // quoted text names the field.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvWithdrawCost = Utils.findRequiredViewAsType(source, R.id.tvWithdrawCost, "field 'tvWithdrawCost'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawMoney, "field 'tvWithdrawMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvApplyDatetime = Utils.findRequiredViewAsType(source, R.id.tvApplyDatetime, "field 'tvApplyDatetime'", TextView.class);
    target.tvLastArrive = Utils.findRequiredViewAsType(source, R.id.tvLastArrive, "field 'tvLastArrive'", TextView.class);
    target.tvWithdrawDirection = Utils.findRequiredViewAsType(source, R.id.tvWithdrawDirection, "field 'tvWithdrawDirection'", TextView.class);
    // llIncomes is the container that the income rows are added to as child TextViews.
    target.llIncomes = Utils.findRequiredViewAsType(source, R.id.llIncomes, "field 'llIncomes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExWithdrawIncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard and throw.
    this.target = null;

    target.lBar = null;
    target.tvMoney = null;
    target.tvWithdrawCost = null;
    target.tvWithdrawMoney = null;
    target.tvStatus = null;
    target.tvApplyDatetime = null;
    target.tvLastArrive = null;
    target.tvWithdrawDirection = null;
    target.llIncomes = null;
  }
}
