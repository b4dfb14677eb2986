/*
 * Binds PyaSucceedActivity's annotated fields to the views found under a root view, and routes
 * clicks on tvInsurance, tvMyPolicy and btnFinish to target.click. The constructor does all the
 * lookups and attaches the listeners. unbind nulls the fields, removes the listeners and can run
 * only once per instance.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class PyaSucceedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PyaSucceedActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View view7725;

  private View view7761;

  private View view6587;

  public PyaSucceedActivity_ViewBinding(PyaSucceedActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PyaSucceedActivity_ViewBinding(final PyaSucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the
    // message names the field involved.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // Found and cast in two steps, because the same View is also stored for unbinding and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvInsurance, "field 'tvInsurance' and method 'click'");
    target.tvInsurance = Utils.castView(view, R.id.tvInsurance, "field 'tvInsurance'", TextView.class);
    view7725 = view;
    // DebouncingOnClickListener ignores further clicks until the one already accepted has been
    // handled, so a rapid double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so click can branch on its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyPolicy, "field 'tvMyPolicy' and method 'click'");
    target.tvMyPolicy = Utils.castView(view, R.id.tvMyPolicy, "field 'tvMyPolicy'", TextView.class);
    view7761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'click'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    view6587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PyaSucceedActivity target = this.target;
    // A second unbind call on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvInsurance = null;
    target.tvMyPolicy = null;
    target.btnFinish = null;
    target.tvMsg = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity.
    view7725.setOnClickListener(null);
    view7725 = null;
    view7761.setOnClickListener(null);
    view7761 = null;
    view6587.setOnClickListener(null);
    view6587 = null;
  }
}
