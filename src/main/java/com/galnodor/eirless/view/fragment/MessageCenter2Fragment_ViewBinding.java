/*
 * Stores the message center's views in the fragment's fields and sends clicks on the delete text
 * and the check box to the fragment's click method. The two clickable views are also kept here so
 * unbind, which nulls the fragment's fields, can still detach their listeners. Lookups are
 * required, so a missing id or wrong view class throws during construction, and a second unbind
 * throws.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of MessageCenter2Fragment.
 */
public class MessageCenter2Fragment_ViewBinding implements Unbinder {
  private MessageCenter2Fragment target;

  /**
   * Listener holders for unbind, separate from the fragment's typed fields.
   */
  private View tvDelectView;
  private View cbView;

  public MessageCenter2Fragment_ViewBinding(final MessageCenter2Fragment target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View, so any view class may carry this id.
    target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelect, "field 'tvDelect' and method 'click'");
    target.tvDelect = Utils.castView(view, R.id.tvDelect, "field 'tvDelect'", TextView.class);
    tvDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A check box toggles its checked state before its click listener runs, so click already sees
    // the new state.
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'click'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
    cbView = view;
    // Debounced like the delete text: a repeat click before the main thread resets the listener is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenter2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.ll = null;
    target.tvDelect = null;
    target.cb = null;
    target.progressLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.refresh = null;
    target.rcv = null;
    target.flStatus = null;
    target.tvNum = null;
    target.tvtip = null;

    // Detaches through the saved views because the fragment's fields were already nulled above.
    tvDelectView.setOnClickListener(null);
    tvDelectView = null;
    cbView.setOnClickListener(null);
    cbView = null;
  }
}
