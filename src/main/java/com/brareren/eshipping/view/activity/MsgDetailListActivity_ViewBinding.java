/*
 * Binds the toolbar, lBar, a TwinklingRefreshLayout, a RecyclerView, a progress layout and a
 * status frame of MsgDetailListActivity by ID, and releases them in unbind().
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views of MsgDetailListActivity.
 */
public class MsgDetailListActivity_ViewBinding implements Unbinder {
  private MsgDetailListActivity target;

  public MsgDetailListActivity_ViewBinding(MsgDetailListActivity target) {
    // The decor view covers the whole window, so any view in the set content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailListActivity_ViewBinding(MsgDetailListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // Fails with IllegalStateException, naming field refresh, if the view with this ID is not a
    // TwinklingRefreshLayout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // After this runs the activity's six view fields are null, so no later code may read them
    // without a check.
    MsgDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lBar = null;
    target.refresh = null;
    target.rcv = null;
    target.progressLayout = null;
    target.flStatus = null;
  }
}
