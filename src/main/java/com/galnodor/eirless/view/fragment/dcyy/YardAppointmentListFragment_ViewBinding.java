/*
 * Binds the list's RecyclerView and progress layout into the fragment and nulls both on unbind;
 * both lookups are required and throw if the layout lacks them.
 */
package com.galnodor.eirless.view.fragment.dcyy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * Binds the views of YardAppointmentListFragment.
 */
public class YardAppointmentListFragment_ViewBinding implements Unbinder {
  private YardAppointmentListFragment target;

  public YardAppointmentListFragment_ViewBinding(YardAppointmentListFragment target, View source) {
    this.target = target;

    // Lookup order decides which missing view is reported first.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
  }

  @Override
  public void unbind() {
    YardAppointmentListFragment target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.progressLayout = null;
  }
}
