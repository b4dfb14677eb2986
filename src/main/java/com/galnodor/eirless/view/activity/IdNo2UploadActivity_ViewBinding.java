/*
 * Binds the second ID-document upload screen. Two views route clicks into the activity's single
 * click method, and the image view is also stored as a field. The holder keeps its own references
 * to both clicked views so that unbind can detach their listeners after the activity fields are
 * cleared. Lookups are all required, and unbind works only once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of IdNo2UploadActivity.
 */
public class IdNo2UploadActivity_ViewBinding implements Unbinder {
  private IdNo2UploadActivity target;

  /**
   * Kept here, not in the activity, because the button has no activity field. Without these
   * references unbind could not remove the listeners.
   */
  private View imgIdno2View;
  private View btnView;

  public IdNo2UploadActivity_ViewBinding(IdNo2UploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdNo2UploadActivity_ViewBinding(final IdNo2UploadActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    // The same view serves as a field and as a click source. It is found untyped first, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.imgIdno2, "field 'imgIdno2' and method 'click'");
    target.imgIdno2 = Utils.castView(view, R.id.imgIdno2, "field 'imgIdno2'", ImageView.class);
    imgIdno2View = view;
    // The debouncing listener drops rapid repeat taps before forwarding the clicked view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The button gets only a click binding. The activity tells it apart from the image by the view
    // passed to click.
    view = Utils.findRequiredView(source, R.id.btn, "method 'click'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdNo2UploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lBar = null;
    target.imgIdno2 = null;

    // Removing the listeners ends the anonymous classes' hold on the activity.
    imgIdno2View.setOnClickListener(null);
    imgIdno2View = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
