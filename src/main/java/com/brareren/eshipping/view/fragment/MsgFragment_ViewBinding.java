/*
 * Binds MsgFragment's banner field and its msgRcv field, which is read from the view with id rcv,
 * failing if either view is missing or of the wrong type. unbind clears both fields and the
 * fragment reference, and throws if called twice.
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.brareren.eshipping.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.msgRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'msgRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.msgRcv = null;
  }
}
