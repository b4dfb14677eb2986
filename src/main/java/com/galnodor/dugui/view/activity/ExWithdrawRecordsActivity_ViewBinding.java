/*
 * Attaches ExWithdrawRecordsActivity's bar, progress layout, refresh layout, record list and tip
 * label to its fields, and sets them back to null on unbind. The constructor must run before the
 * activity uses those fields, and unbind may run only once.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views of ExWithdrawRecordsActivity.
 */
public class ExWithdrawRecordsActivity_ViewBinding implements Unbinder {
  private ExWithdrawRecordsActivity target;

  public ExWithdrawRecordsActivity_ViewBinding(ExWithdrawRecordsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExWithdrawRecordsActivity_ViewBinding(ExWithdrawRecordsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressLayout'", MyProgressLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
  }

  @Override
  public void unbind() {
    ExWithdrawRecordsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.progressLayout = null;
    target.refresh = null;
    target.rcv = null;
    target.tvtip = null;
  }
}
