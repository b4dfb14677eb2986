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

/**
 * Binds the views and click handlers of OrderSuccessfully2Activity.
 */
public class OrderSuccessfully2Activity_ViewBinding implements Unbinder {
  private OrderSuccessfully2Activity target;

  private View btnSucessView;
  private View btnCancelView;

  public OrderSuccessfully2Activity_ViewBinding(OrderSuccessfully2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccessfully2Activity_ViewBinding(final OrderSuccessfully2Activity target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSucess, "field 'btnSucess' and method 'click'");
    target.btnSucess = Utils.castView(view, R.id.btnSucess, "field 'btnSucess'", Button.class);
    btnSucessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrderSuccessfully2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.btnCancel = null;
    target.btnSucess = null;
    target.lBar = null;
    target.flStatus = null;
    target.toolbar = null;

    btnSucessView.setOnClickListener(null);
    btnSucessView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
