/*
 * Binds six views of ThirdAgreementActivity, among them the scrolling content text, and sends taps
 * on the submit and cancel buttons to its click(View). Those two buttons get listeners only, with
 * no activity field, so unbind() removes their listeners through the references this binding
 * keeps.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

/**
 * Binds the views and click handlers of ThirdAgreementActivity.
 */
public class ThirdAgreementActivity_ViewBinding implements Unbinder {
  private ThirdAgreementActivity target;

  /**
   * The only references to the two buttons; without them unbind() could not detach the listeners.
   */
  private View btnSubmitView;
  private View btnCancelView;

  public ThirdAgreementActivity_ViewBinding(ThirdAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdAgreementActivity_ViewBinding(final ThirdAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.slContent, "field 'slContent'", ScrollView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up only to attach the listener; the message mentions just the method because no field
    // receives this view, and a missing ID still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'click'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit and cancel share one handler, which gets the tapped view to tell them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'click'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call; the first clears the six fields, then removes both listeners.
    ThirdAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.tvContent = null;
    target.slContent = null;
    target.flStatus = null;
    target.ll = null;
    target.toolbar = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
