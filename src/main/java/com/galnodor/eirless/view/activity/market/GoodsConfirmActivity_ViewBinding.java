/*
 * Wires GoodsConfirmActivity to its layout: it casts the required views into the activity's fields
 * and gives ivMinus, ivAdd and btnConfirm debouncing listeners that all call target.click, so that
 * method must tell the three apart by the view it gets. unbind nulls the fields, detaches all
 * three listeners and throws if called again.
 */
package com.galnodor.eirless.view.activity.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of GoodsConfirmActivity.
 */
public class GoodsConfirmActivity_ViewBinding implements Unbinder {
  private GoodsConfirmActivity target;

  /**
   * btnConfirm has no field on the activity, so this reference is the only handle unbind has to
   * detach its listener.
   */
  private View btnConfirmView;
  private View ivMinusView;
  private View ivAddView;

  public GoodsConfirmActivity_ViewBinding(GoodsConfirmActivity target) {
    // Binds against the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsConfirmActivity_ViewBinding(final GoodsConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The description names both the field and the click method, so a missing ivMinus is reported
    // for both uses.
    view = Utils.findRequiredView(source, R.id.ivMinus, "field 'ivMinus' and method 'click'");
    target.ivMinus = Utils.castView(view, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'click'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // Looked up for its click only: nothing is stored on the activity for btnConfirm.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'click'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later call into the exception above.
    this.target = null;

    target.toolbar = null;
    target.flStatus = null;
    target.lBar = null;
    target.imgView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivMinus = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.tvAmount = null;

    // Listeners are removed in a different order than they were set; each removal is independent,
    // so the order does not matter.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
