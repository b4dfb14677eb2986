/*
 * Binds the fields of an AuthAccountActivity to views by id and sends clicks on tvBack, btnOK and
 * btnCancel to its click method, matching the ids in its @OnClick annotation. The three clickable
 * views are kept in private fields so unbind can clear their listeners. unbind also nulls every
 * bound field and may be called once only.
 */
package com.galnodor.eirless.view.activity;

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

public class AuthAccountActivity_ViewBinding implements Unbinder {
  private AuthAccountActivity target;

  private View view1810;

  private View view335;

  private View view1224;

  public AuthAccountActivity_ViewBinding(AuthAccountActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, throws
   * IllegalStateException naming the field, so the layout for this screen must contain all nine
   * ids.
   */
  public AuthAccountActivity_ViewBinding(final AuthAccountActivity target, View source) {
    this.target = target;

    View view;
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'click'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    view1810 = view;
    // The debounced listener forwards to click, and tvBack shares that handler with btnCancel, so
    // both take the same exit path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'click'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
    view335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view1224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthAccountActivity target = this.target;
    // The second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvError = null;
    target.btnOK = null;
    target.btnCancel = null;

    // Clearing each listener drops the reference to the activity that the anonymous listener
    // captured.
    view1810.setOnClickListener(null);
    view1810 = null;
    view335.setOnClickListener(null);
    view335 = null;
    view1224.setOnClickListener(null);
    view1224 = null;
  }
}
