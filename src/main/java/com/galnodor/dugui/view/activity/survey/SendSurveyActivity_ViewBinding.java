/*
 * Injects the five views of the send-survey screen into the activity's fields and nulls them in
 * unbind. The lookups start from a root view, which is the window's decor view when the
 * one-argument constructor is used. After unbind those fields are null.
 */
package com.galnodor.dugui.view.activity.survey;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * Binds the views of SendSurveyActivity.
 */
public class SendSurveyActivity_ViewBinding implements Unbinder {
  private SendSurveyActivity target;

  public SendSurveyActivity_ViewBinding(SendSurveyActivity target) {
    // The decor view contains the content layout, so all the ids below are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public SendSurveyActivity_ViewBinding(SendSurveyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the quoted text names the field.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    SendSurveyActivity target = this.target;
    // A cleared binding throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.lBar = null;
    target.toolbar = null;
    target.flStatus = null;
    target.progressLayout = null;
  }
}
