/*
 * Connects DriverRegistSuccessActivity's fields to the views of its layout and sends clicks on the
 * home button to the activity's click method. The constructor must run after the layout has been
 * set, because each required lookup throws when its id is missing. unbind clears the four fields
 * and the listener, and may run only once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of DriverRegistSuccessActivity.
 */
public class DriverRegistSuccessActivity_ViewBinding implements Unbinder {
  private DriverRegistSuccessActivity target;

  private View btnToHomeView;

  public DriverRegistSuccessActivity_ViewBinding(DriverRegistSuccessActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DriverRegistSuccessActivity_ViewBinding(final DriverRegistSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnToHome, "field 'btnToHome' and method 'click'");
    target.btnToHome = Utils.castView(view, R.id.btnToHome, "field 'btnToHome'", Button.class);
    // Kept so unbind can remove the listener after the target's field is cleared.
    btnToHomeView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverRegistSuccessActivity target = this.target;
    // A second unbind throws, as the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.toolbar = null;
    target.flStatus = null;
    target.btnToHome = null;

    // Removing the listener stops the button from calling into the released activity.
    btnToHomeView.setOnClickListener(null);
    btnToHomeView = null;
  }
}
