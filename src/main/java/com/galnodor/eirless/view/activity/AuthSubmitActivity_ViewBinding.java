/*
 * Looks up AuthSubmitActivity's four views by id and stores them in its fields; unbind sets those
 * fields back to null.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views of AuthSubmitActivity.
 */
public class AuthSubmitActivity_ViewBinding implements Unbinder {
  private AuthSubmitActivity target;

  public AuthSubmitActivity_ViewBinding(AuthSubmitActivity target) {
    // This constructor searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuthSubmitActivity_ViewBinding(AuthSubmitActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the message names the field.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
  }

  @Override
  public void unbind() {
    AuthSubmitActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.btnBack = null;
  }
}
