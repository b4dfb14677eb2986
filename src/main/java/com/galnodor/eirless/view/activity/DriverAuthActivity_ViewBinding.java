/*
 * Butter Knife-style binding for the driver certification form. It finds each required view by id,
 * stores it on the activity, and wires eight of them to the activity's single click(View) method
 * through debouncing listeners. The clickable views are also kept in this object so that unbind
 * can remove their listeners after nulling the activity's fields. Several fields do not share
 * their id's name: for example, ivGm fills ivIdCard and tvSelectQf fills tvSelectDriver, so a
 * layout change must keep the ids, not the field names. Create the binding after the content view
 * is set, and unbind it once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Binds the views and click handlers of DriverAuthActivity.
 */
public class DriverAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind.
   */
  private DriverAuthActivity target;

  /**
   * One field per clickable view, held only so unbind can detach its listener.
   */
  private View ivGmView;
  private View ivGm2View;
  private View ivDriverView;
  private View tvSelectGmView;
  private View tvSelectGm2View;
  private View tvSelectQfView;
  private View btnSubmitView;
  private View tvAddView;

  public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
    // The decor view of the window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, then cast for the field and given a
    // listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivGm, "field 'ivIdCard' and method 'click'");
    target.ivIdCard = Utils.castView(view, R.id.ivGm, "field 'ivIdCard'", ImageView.class);
    ivGmView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread's next
    // pass, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same click and passes the tapped view, so click must tell the
        // views apart by id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGm2, "field 'ivIdCard2' and method 'click'");
    target.ivIdCard2 = Utils.castView(view, R.id.ivGm2, "field 'ivIdCard2'", ImageView.class);
    ivGm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriver, "field 'ivDriver' and method 'click'");
    target.ivDriver = Utils.castView(view, R.id.ivDriver, "field 'ivDriver'", ImageView.class);
    ivDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'click'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // lBar and flStatus are bound without a listener.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'click'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The view with id tvSelectQf is bound to the field tvSelectDriver; click receives the view
    // carrying id tvSelectQf.
    view = Utils.findRequiredView(source, R.id.tvSelectQf, "field 'tvSelectDriver' and method 'click'");
    target.tvSelectDriver = Utils.castView(view, R.id.tvSelectQf, "field 'tvSelectDriver'", TextView.class);
    tvSelectQfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectGm, "field 'tvSelectIdCard' and method 'click'");
    target.tvSelectIdCard = Utils.castView(view, R.id.tvSelectGm, "field 'tvSelectIdCard'", TextView.class);
    tvSelectGmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectGm2, "field 'tvSelectIdCard2' and method 'click'");
    target.tvSelectIdCard2 = Utils.castView(view, R.id.tvSelectGm2, "field 'tvSelectIdCard2'", TextView.class);
    tvSelectGm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivIdCard = null;
    target.ivIdCard2 = null;
    target.ivDriver = null;
    target.btnSubmit = null;
    target.lBar = null;
    target.flStatus = null;
    target.tvAdd = null;
    target.tvSelectDriver = null;
    target.tvSelectIdCard = null;
    target.tvSelectIdCard2 = null;

    // Listeners are removed through the views held here, because the activity's fields were just
    // set to null.
    ivGmView.setOnClickListener(null);
    ivGmView = null;
    ivGm2View.setOnClickListener(null);
    ivGm2View = null;
    ivDriverView.setOnClickListener(null);
    ivDriverView = null;
    tvSelectGmView.setOnClickListener(null);
    tvSelectGmView = null;
    tvSelectGm2View.setOnClickListener(null);
    tvSelectGm2View = null;
    tvSelectQfView.setOnClickListener(null);
    tvSelectQfView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
