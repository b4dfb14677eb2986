/*
 * Fills the help screen activity's toolbar, tip text, list, refresh layout, progress layout and
 * status frame from its layout. The constructors resolve every id as required, so an absent view
 * fails binding at once. unbind clears each field exactly once. Afterwards the activity holds no
 * references to the views, and a second unbind throws.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views of HelpActivity.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // The one-argument form roots all lookups at the window's decor view, which exists only after
    // the content is set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // Each required lookup casts to the stated class. If the id is missing or the view has the
    // wrong class, it throws with a message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.l_bar, "field 'lBar'", LinearLayout.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lBar = null;
    target.tvtip = null;
    target.rcv = null;
    target.refresh = null;
    target.progressLayout = null;
    target.flStatus = null;
  }
}
