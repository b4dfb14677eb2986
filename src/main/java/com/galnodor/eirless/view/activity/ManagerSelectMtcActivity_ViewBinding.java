/*
 * Binds the selection screen of ManagerSelectMtcActivity to its activity fields. The layout has
 * the same set of views as the driver and partner selection screens: search box and label, list
 * and refresh layout, progress and status frames, hint texts and a turn area. Lookups are all
 * required, so any absent or mistyped view fails the binding at that point, with the field named
 * in the error. Two views, the turn frame and the search label, forward debounced clicks to the
 * activity's single onclick method. Their references are kept here so unbind can release the
 * listeners after clearing the activity's fields.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of ManagerSelectMtcActivity.
 */
public class ManagerSelectMtcActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, which makes any later unbind throw.
   */
  private ManagerSelectMtcActivity target;

  /**
   * Kept because the listeners must be removed after the activity's own view fields are already
   * null.
   */
  private View flTurnView;
  private View tvSeachView;

  public ManagerSelectMtcActivity_ViewBinding(ManagerSelectMtcActivity target) {
    // Uses the decor view as the search root, so binding must follow inflation of the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerSelectMtcActivity_ViewBinding(final ManagerSelectMtcActivity target, View source) {
    this.target = target;

    View view;
    // Lookup order does not matter, since each id is resolved on its own under the same root.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.etSeach, "field 'etSeach'", EditText.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.btnTurn = Utils.findRequiredViewAsType(source, R.id.btnTurn, "field 'btnTurn'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
    // Found untyped, then cast, so one lookup gives both the stored field and the view that gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.flTurn, "field 'flTurn' and method 'onclick'");
    target.flTurn = Utils.castView(view, R.id.flTurn, "field 'flTurn'", FrameLayout.class);
    flTurnView = view;
    // Debounced: repeated taps in quick succession reach onclick once. Each tap carries the view
    // that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    // Shares onclick with the turn frame. The handler can tell them apart by the passed view.
    view = Utils.findRequiredView(source, R.id.tvSeach, "field 'tvSeach' and method 'onclick'");
    target.tvSeach = Utils.castView(view, R.id.tvSeach, "field 'tvSeach'", TextView.class);
    tvSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tvHint3, "field 'tvHint3'", TextView.class);
    target.tvHint4 = Utils.findRequiredViewAsType(source, R.id.tvHint4, "field 'tvHint4'", TextView.class);
    // Bound as a plain View, so any view class with this id is accepted.
    target.clHint = Utils.findRequiredView(source, R.id.clHint, "field 'clHint'");
  }

  @Override
  public void unbind() {
    ManagerSelectMtcActivity target = this.target;
    // Guards against a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeach = null;
    target.lBar = null;
    target.toolbar = null;
    target.llBottom = null;
    target.btnTurn = null;
    target.progressLayout = null;
    target.imageView = null;
    target.textView = null;
    target.rcv = null;
    target.refresh = null;
    target.tvtip = null;
    target.flTurn = null;
    target.flStatus = null;
    target.tvNum = null;
    target.tvTop = null;
    target.tvSeach = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.tvHint4 = null;
    target.clHint = null;

    // Detaching the listeners lets the activity be collected even if the views outlive it.
    flTurnView.setOnClickListener(null);
    flTurnView = null;
    tvSeachView.setOnClickListener(null);
    tvSeachView = null;
  }
}
