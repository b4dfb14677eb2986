/*
 * Connects CargoActivity to its layout. The constructor stores lBar and tvIncome in the activity's
 * fields. It gives all seven entry views debouncing listeners that call the single click method,
 * which picks the screen by view id. Each clickable view is also kept in this object so that
 * unbind can remove its listener and drop the references, which it allows only once.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views and click handlers of CargoActivity.
 */
public class CargoActivity_ViewBinding implements Unbinder {
  private CargoActivity target;

  /**
   * These references exist only so unbind can remove the listeners; the activity has fields just
   * for lBar and tvIncome.
   */
  private View tvDuguiView;
  private View tvExportView;
  private View tvDuguiOrderView;
  private View tvExportOrderView;
  private View tvFeedbackView;
  private View tvGroupView;
  private View tvIncomeView;

  public CargoActivity_ViewBinding(CargoActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CargoActivity_ViewBinding(final CargoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or not a LinearLayout.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // tvIncome is both a field and a click target, so the view is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'click'");
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    // Kept separately from the field, because unbind clears the field and the listener each on its
    // own.
    tvIncomeView = view;
    // Every listener forwards the tapped view, and click dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining six ids are click-only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.tvDugui, "method 'click'");
    tvDuguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The debouncing wrapper stops rapid repeat taps from starting the same screen twice.
    view = Utils.findRequiredView(source, R.id.tvExport, "method 'click'");
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Opens the order-records screen through the shared click method.
    view = Utils.findRequiredView(source, R.id.tvDuguiOrder, "method 'click'");
    tvDuguiOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Opens the export-records screen through the shared click method.
    view = Utils.findRequiredView(source, R.id.tvExportOrder, "method 'click'");
    tvExportOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Opens the feedback screen through the shared click method.
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'click'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Opens the groups screen, the last of the click-only views.
    view = Utils.findRequiredView(source, R.id.tvGroup, "method 'click'");
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CargoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two activity fields are cleared; the views without fields are handled below.
    target.lBar = null;
    target.tvIncome = null;

    // Removing each listener drops its reference to the activity.
    tvDuguiView.setOnClickListener(null);
    tvDuguiView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    tvDuguiOrderView.setOnClickListener(null);
    tvDuguiOrderView = null;
    tvExportOrderView.setOnClickListener(null);
    tvExportOrderView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    // tvIncome's listener is removed here as well; clearing the activity field above did not
    // remove it.
    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
  }
}
