/*
 * Injects the five views of the view-survey screen into the activity's fields, including a
 * TagFlowLayout and a TextView, and nulls them in unbind. The views are looked up under a root
 * view, the window's decor view when one argument is given. A second unbind throws.
 */
package com.galnodor.dugui.view.activity.survey;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of ViewSurveyActivity.
 */
public class ViewSurveyActivity_ViewBinding implements Unbinder {
  private ViewSurveyActivity target;

  public ViewSurveyActivity_ViewBinding(ViewSurveyActivity target) {
    // The decor view is the top of the window, so every bound id lies under it.
    this(target, target.getWindow().getDecorView());
  }

  public ViewSurveyActivity_ViewBinding(ViewSurveyActivity target, View source) {
    this.target = target;

    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // fl_piers must be a TagFlowLayout, or the typed lookup throws.
    target.flPiers = Utils.findRequiredViewAsType(source, R.id.fl_piers, "field 'flPiers'", TagFlowLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
    target.tvSurvey = Utils.findRequiredViewAsType(source, R.id.tv_survey, "field 'tvSurvey'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewSurveyActivity target = this.target;
    // Once target is null the bindings are gone, and calling again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.toolbar = null;
    target.flPiers = null;
    target.flStatus = null;
    target.tvSurvey = null;
  }
}
