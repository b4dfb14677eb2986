/*
 * Wires AuthGuideActivity's fields to the views in its layout and sends clicks on tvBack,
 * tvCancel, rlDriver, rlOp and rlMtc to the activity's click method. The constructor looks up each
 * id under a root view, casts it, stores it in the activity's field and attaches a debouncing
 * listener to the five clickable views. unbind reverses this: it nulls the fields and detaches the
 * listeners, and it may be called only once per instance.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class AuthGuideActivity_ViewBinding implements Unbinder {
  private AuthGuideActivity target;

  /**
   * The five clickable views are kept here too, so unbind can still remove their listeners after
   * the activity's fields have been cleared.
   */
  private View tvBackView;

  private View tvCancelView;

  private View rlDriverView;

  private View rlOpView;

  private View rlMtcView;

  public AuthGuideActivity_ViewBinding(AuthGuideActivity target) {
    // Uses the window's decor view as the root, so every id is searched within the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthGuideActivity_ViewBinding(final AuthGuideActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, and the quoted text names the field
    // in that error, so a layout change that drops a view fails here instead of later in click.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'click'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // After handling one click, DebouncingOnClickListener ignores further clicks until its
    // re-enable is posted back to the main thread, so a fast double tap cannot start the same flow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, because click chooses its branch from that view's
        // id.
        target.click(p0);
      }
    });
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.tvOp, "field 'tvOp'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'click'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.ivDriver, "field 'ivDriver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlDriver, "field 'rlDriver' and method 'click'");
    target.rlDriver = Utils.castView(view, R.id.rlDriver, "field 'rlDriver'", RelativeLayout.class);
    rlDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivOp = Utils.findRequiredViewAsType(source, R.id.ivOp, "field 'ivOp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlOp, "field 'rlOp' and method 'click'");
    target.rlOp = Utils.castView(view, R.id.rlOp, "field 'rlOp'", RelativeLayout.class);
    rlOpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivMtc = Utils.findRequiredViewAsType(source, R.id.ivMtc, "field 'ivMtc'", ImageView.class);
    target.tvMtc = Utils.findRequiredViewAsType(source, R.id.tvMtc, "field 'tvMtc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMtc, "field 'rlMtc' and method 'click'");
    target.rlMtc = Utils.castView(view, R.id.rlMtc, "field 'rlMtc'", RelativeLayout.class);
    rlMtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthGuideActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the layout be released even if the activity object lives
    // on.
    target.flStatus = null;
    target.tvBack = null;
    target.tvDriver = null;
    target.tvOp = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvTitle = null;
    target.tvCancel = null;
    target.textView8 = null;
    target.textView9 = null;
    target.ivDriver = null;
    target.rlDriver = null;
    target.ivOp = null;
    target.rlOp = null;
    target.ivMtc = null;
    target.tvMtc = null;
    target.rlMtc = null;

    // Detaching each listener removes the views' references to the anonymous classes, which in
    // turn hold the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlDriverView.setOnClickListener(null);
    rlDriverView = null;
    rlOpView.setOnClickListener(null);
    rlOpView = null;
    rlMtcView.setOnClickListener(null);
    rlMtcView = null;
  }
}
