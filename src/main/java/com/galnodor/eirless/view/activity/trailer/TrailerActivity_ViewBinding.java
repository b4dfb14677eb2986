/*
 * Looks up the toolbar, title, status spacer, bar and two clickable rows of a TrailerActivity
 * layout, stores them in the activity's fields, and sends taps on both rows to the activity's
 * click method. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root given. unbind reverses all of it and may run only once.
 */
package com.galnodor.eirless.view.activity.trailer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of TrailerActivity.
 */
public class TrailerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the bindings as already released.
   */
  private TrailerActivity target;

  /**
   * The row views are kept apart from the activity's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View llBusinessView;
  private View llOrderView;

  public TrailerActivity_ViewBinding(TrailerActivity target) {
    // Uses the whole window as the search root, so any id set by the activity's content view is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TrailerActivity_ViewBinding(final TrailerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view is of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // The view is found once and then cast separately, because it serves both as the field and as
    // the click target; the description names both uses.
    view = Utils.findRequiredView(source, R.id.llBusiness, "field 'llBusiness' and method 'click'");
    target.llBusiness = Utils.castView(view, R.id.llBusiness, "field 'llBusiness'", LinearLayout.class);
    llBusinessView = view;
    // The debouncing listener lets rapid repeated taps through as a single call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same click, which tells them apart only by the view passed in.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'click'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before the views are cleared, so a second unbind hits the
    // exception above.
    TrailerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.flStatus = null;
    target.lBar = null;
    target.llBusiness = null;
    target.llOrder = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, so the row views
    // no longer reference it.
    llBusinessView.setOnClickListener(null);
    llBusinessView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}

