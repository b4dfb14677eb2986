/*
 * Binds the fields of CoAccountBindActivity and routes taps on btnBind and btnUnbind to its
 * click(View). The constructor stores the two button views in this binding's own fields so that
 * unbind() can detach their listeners after the activity's fields are nulled; both steps must run.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

/**
 * Binds the views and click handlers of CoAccountBindActivity.
 */
public class CoAccountBindActivity_ViewBinding implements Unbinder {
  private CoAccountBindActivity target;

  /**
   * Kept as plain View references because unbind() clears the target's typed fields and still
   * needs the views to remove listeners.
   */
  private View btnBindView;
  private View btnUnbindView;

  public CoAccountBindActivity_ViewBinding(CoAccountBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoAccountBindActivity_ViewBinding(final CoAccountBindActivity target, View source) {
    this.target = target;

    View view;
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.llPwd, "field 'llPwd'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // Found as a plain View first so the same object serves both the typed field and the listener;
    // the message text covers both uses when the ID is missing.
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'click'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", Button.class);
    btnBindView = view;
    // DebouncingOnClickListener drops any further click, on this or another debounced view, until
    // a runnable it posts to the main thread has run, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons pass the tapped view, so click receives btnBind or btnUnbind and can branch
        // on its ID.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnbind, "field 'btnUnbind' and method 'click'");
    target.btnUnbind = Utils.castView(view, R.id.btnUnbind, "field 'btnUnbind'", Button.class);
    btnUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoAccountBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.textView3 = null;
    target.etUserName = null;
    target.llPwd = null;
    target.textView4 = null;
    target.etPassword = null;
    target.btnBind = null;
    target.btnUnbind = null;

    // Removing the listener releases the anonymous class, which holds the target activity.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    btnUnbindView.setOnClickListener(null);
    btnUnbindView = null;
  }
}
