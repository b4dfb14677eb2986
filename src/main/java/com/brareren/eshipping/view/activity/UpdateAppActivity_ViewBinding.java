/*
 * Binds the fields of UpdateAppActivity and attaches one debounced listener each to btnUpdate,
 * tvTermsUser and tvPrivacy, all calling the activity's click(View). The lookups are independent
 * of each other; their order decides only which missing view is reported first. unbind() nulls the
 * five fields and detaches the three listeners through references kept here.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

/**
 * Binds the views and click handlers of UpdateAppActivity.
 */
public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  private View btnUpdateView;
  /**
   * tvTermsUser and tvPrivacy have no activity field, so these are their only references.
   */
  private View tvTermsUserView;
  private View tvPrivacyView;

  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    View view;
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // btnUpdate is both a field and a click source, so it is found once as View and then cast with
    // castView.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'click'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A TextView can take clicks too; any view class is accepted here since no cast is made.
    view = Utils.findRequiredView(source, R.id.tvTermsUser, "method 'click'");
    tvTermsUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'click'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.btnUpdate = null;
    target.tvVersion = null;
    target.flStatus = null;
    target.toolbar = null;

    // Each listener is set to null before its reference is dropped, so the views no longer point
    // at the activity.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    tvTermsUserView.setOnClickListener(null);
    tvTermsUserView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
