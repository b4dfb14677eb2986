package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of OrderSuccessfullyActivity.
 */
public class OrderSuccessfullyActivity_ViewBinding implements Unbinder {
  private OrderSuccessfullyActivity target;

  private View button_preView;
  private View button_sumitView;

  public OrderSuccessfullyActivity_ViewBinding(OrderSuccessfullyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccessfullyActivity_ViewBinding(final OrderSuccessfullyActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.button_pre, "field 'buttonPre' and method 'viewClick'");
    target.buttonPre = Utils.castView(view, R.id.button_pre, "field 'buttonPre'", Button.class);
    button_preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sumit, "field 'buttonSumit' and method 'viewClick'");
    target.buttonSumit = Utils.castView(view, R.id.button_sumit, "field 'buttonSumit'", Button.class);
    button_sumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.linearButton = Utils.findRequiredViewAsType(source, R.id.linear_button, "field 'linearButton'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderSuccessfullyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.line = null;
    target.buttonPre = null;
    target.buttonSumit = null;
    target.linearButton = null;
    target.toolbar = null;
    target.lBar = null;
    target.flStatus = null;

    button_preView.setOnClickListener(null);
    button_preView = null;
    button_sumitView.setOnClickListener(null);
    button_sumitView = null;
  }
}
