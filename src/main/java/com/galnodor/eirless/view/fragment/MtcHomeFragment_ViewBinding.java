/*
 * Binds the home page's banner, header, role and list views into the fragment and sends clicks on
 * the auth button, the switch view and the help icon to the fragment's click method. The help icon
 * has no field in the fragment, so this binding's saved reference is the only handle unbind has to
 * remove its listener. Lookups are required and throw on a missing id or wrong class; unbind
 * throws if called twice.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.youth.banner.Banner;

/**
 * Binds the views and click handlers of MtcHomeFragment.
 */
public class MtcHomeFragment_ViewBinding implements Unbinder {
  private MtcHomeFragment target;

  /**
   * Saved clickable views; unbind clears their listeners through these after the fragment's fields
   * are nulled.
   */
  private View tvSwitchView;
  private View btnAuthView;
  private View ivHelpView;

  public MtcHomeFragment_ViewBinding(final MtcHomeFragment target, View source) {
    this.target = target;

    View view;
    // Banner comes from a third-party library, so the layout must declare that exact class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAuth, "field 'btnAuth' and method 'click'");
    target.btnAuth = Utils.castView(view, R.id.btnAuth, "field 'btnAuth'", Button.class);
    btnAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'click'");
    // Stored uncast, so any view class may carry the tvSwitch id.
    target.tvSwitch = view;
    tvSwitchView = view;
    // Debounced: a tap that comes before the previous one's reset has run on the main thread is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lltvSwitch = Utils.findRequiredViewAsType(source, R.id.lltvSwitch, "field 'lltvSwitch'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // The description names only the method, since no fragment field takes this view.
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'click'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MtcHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivHead = null;
    target.tvName = null;
    target.btnAuth = null;
    target.llName = null;
    target.tvRole = null;
    target.tvSwitch = null;
    target.lltvSwitch = null;
    target.tvTip = null;
    target.tvPhoneNum = null;
    target.rcv = null;
    target.constraintLayout = null;

    // Removal order differs from binding order, which has no effect since the three views are
    // independent.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
