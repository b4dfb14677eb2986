/*
 * Connects DriverHomeFragment's annotated fields to views found in the source view. The four
 * clickable views get listeners that forward to the fragment's click method. unbind reverses this:
 * it nulls the fragment's fields, detaches the listeners and drops the references to the clicked
 * views. It may be called only once.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class DriverHomeFragment_ViewBinding implements Unbinder {
  private DriverHomeFragment target;

  /**
   * Kept only so unbind can detach the listeners it set. ivHelp is tracked here even though the
   * fragment has no field for it.
   */
  private View tvSwitchView;
  private View ivHeadView;
  private View btnAuthView;
  private View ivHelpView;

  public DriverHomeFragment_ViewBinding(final DriverHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source layout. The description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'click'");
    target.tvSwitch = view;
    tvSwitchView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, then
    // forwards the view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'click'");
    // castView checks the type and throws if the view is not an ImageView.
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.lltvSwitch = Utils.findRequiredViewAsType(source, R.id.lltvSwitch, "field 'lltvSwitch'", LinearLayout.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAuth, "field 'btnAuth' and method 'click'");
    target.btnAuth = Utils.castView(view, R.id.btnAuth, "field 'btnAuth'", Button.class);
    btnAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    // Only the click method is bound for ivHelp. No fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'click'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverHomeFragment target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitch = null;
    target.ivHead = null;
    target.tvName = null;
    target.lltvSwitch = null;
    target.tvPlateNum = null;
    target.tvPhoneNum = null;
    target.tvTip = null;
    target.btnAuth = null;
    target.constraintLayout = null;
    target.tvRole = null;
    target.rcv = null;
    target.llName = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are already
    // null.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
