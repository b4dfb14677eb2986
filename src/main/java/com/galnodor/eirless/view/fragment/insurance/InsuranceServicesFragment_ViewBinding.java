/*
 * Binds InsuranceServicesFragment's views from a source View and later releases them. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the target. The three clickable views, ll, ivClose and tvInsured, get debouncing listeners that
 * all forward to target.click. unbind clears the fields and listeners, and calling it a second
 * time throws IllegalStateException.
 */
package com.galnodor.eirless.view.fragment.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

public class InsuranceServicesFragment_ViewBinding implements Unbinder {
  private InsuranceServicesFragment target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners; tvInsured
   * has no field on the fragment, so view7731 is the only reference to it here.
   */
  private View view7026;

  private View view6954;

  private View view7731;

  public InsuranceServicesFragment_ViewBinding(final InsuranceServicesFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'click'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    view7026 = view;
    // A DebouncingOnClickListener drops rapid repeat clicks before forwarding one to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvBuyInstructionUrl = Utils.findRequiredViewAsType(source, R.id.tvBuyInstructionUrl, "field 'tvBuyInstructionUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'click'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view6954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
    // Only a listener is attached here, because the fragment declares no field for tvInsured.
    view = Utils.findRequiredView(source, R.id.tvInsured, "method 'click'");
    view7731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceServicesFragment target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.rcv = null;
    target.ll2 = null;
    target.tvBuyInstructionUrl = null;
    target.ivClose = null;
    target.refresh = null;
    target.tvOrderNum = null;
    target.tvtip = null;
    target.progressLayout = null;

    // Detaching the listeners drops the views' references to the fragment through the forwarding
    // callbacks.
    view7026.setOnClickListener(null);
    view7026 = null;
    view6954.setOnClickListener(null);
    view6954 = null;
    view7731.setOnClickListener(null);
    view7731 = null;
  }
}
