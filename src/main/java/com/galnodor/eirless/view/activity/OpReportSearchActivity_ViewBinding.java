/*
 * Binds OpReportSearchActivity's annotated view fields to views found in a layout and sends
 * btnSearch clicks to the activity's click method. unbind clears those fields again and detaches
 * the click listener, so the binder can be used only once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvedor.widget.XRadioGroup;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

public class OpReportSearchActivity_ViewBinding implements Unbinder {
  private OpReportSearchActivity target;

  private View btnSearchView;

  /**
   * Looks up the views in the activity window's decor view, so setContentView must already have
   * run.
   */
  public OpReportSearchActivity_ViewBinding(OpReportSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if the layout has no view with that id or the view is of a
   * different type.
   */
  public OpReportSearchActivity_ViewBinding(final OpReportSearchActivity target, View source) {
    this.target = target;

    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.viewTranBg = Utils.findRequiredView(source, R.id.viewTranBg, "field 'viewTranBg'");
    target.viewP = Utils.findRequiredView(source, R.id.viewP, "field 'viewP'");
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.flPw = Utils.findRequiredView(source, R.id.flPw, "field 'flPw'");
    target.etBookingNo = Utils.findRequiredViewAsType(source, R.id.etBookingNo, "field 'etBookingNo'", EditText.class);
    target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbOneDay = Utils.findRequiredViewAsType(source, R.id.rbOneDay, "field 'rbOneDay'", RadioButton.class);
    target.rbThreeDay = Utils.findRequiredViewAsType(source, R.id.rbThreeDay, "field 'rbThreeDay'", RadioButton.class);
    target.rbAweek = Utils.findRequiredViewAsType(source, R.id.rbAweek, "field 'rbAweek'", RadioButton.class);
    target.rbAmonth = Utils.findRequiredViewAsType(source, R.id.rbAmonth, "field 'rbAmonth'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", XRadioGroup.class);
    // One lookup serves both the btnSearch field and the click binding, and the view is kept in
    // btnSearchView so that unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.pwRoot = Utils.findRequiredViewAsType(source, R.id.pwRoot, "field 'pwRoot'", LinearLayout.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of running
   * twice.
   */
  @Override
  public void unbind() {
    OpReportSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPage = null;
    target.tvtip = null;
    target.rcv = null;
    target.refresh = null;
    target.progressLayout = null;
    target.viewTranBg = null;
    target.viewP = null;
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.flPw = null;
    target.etBookingNo = null;
    target.etPlateNum = null;
    target.rbAll = null;
    target.rbOneDay = null;
    target.rbThreeDay = null;
    target.rbAweek = null;
    target.rbAmonth = null;
    target.rg = null;
    target.btnSearch = null;
    target.pwRoot = null;

    // Removing the listener stops the button from holding on to the activity through the anonymous
    // click handler.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
