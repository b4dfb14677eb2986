/*
 * Binds the five views of a PreReturnJobFragment layout to the fragment's fields, then clears them
 * again. The constructor looks up each view by id under the given root and casts it to the field's
 * type, failing if any view is absent. After unbind, which may run only once, all five of the
 * fragment's view fields are null.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

public class PreReturnJobFragment_ViewBinding implements Unbinder {
  private PreReturnJobFragment target;

  public PreReturnJobFragment_ViewBinding(PreReturnJobFragment target, View source) {
    this.target = target;

    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    PreReturnJobFragment target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPage = null;
    target.tvtip = null;
    target.rcv = null;
    target.refresh = null;
    target.progressLayout = null;
  }
}
