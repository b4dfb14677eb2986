/*
 * Connects ManagerPictrueDetailActivity's view fields and click handler to the views of a layout,
 * and later detaches them. The constructor looks up each view by id in the source view and assigns
 * it to the matching activity field. It gives the five clickable views a DebouncingOnClickListener
 * that forwards to the activity's click method. Those five views are also kept here so that unbind
 * can remove their listeners after clearing the activity's fields. unbind may run only once per
 * binding.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

/**
 * Implements ButterKnife's Unbinder. target stays non-null from construction until unbind, and its
 * null value is what marks the binding as cleared.
 */
public class ManagerPictrueDetailActivity_ViewBinding implements Unbinder {
  private ManagerPictrueDetailActivity target;

  /**
   * Views that hold a listener, kept so unbind can detach them. Each is set in the constructor and
   * cleared in unbind.
   */
  private View view7812;
  private View view7851;
  private View view7634;
  private View view6610;
  private View view6579;

  @UiThread
  public ManagerPictrueDetailActivity_ViewBinding(ManagerPictrueDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerPictrueDetailActivity_ViewBinding(final ManagerPictrueDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // the view has another type. A layout change that drops or retypes one of these views
    // therefore fails at binding time rather than later.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    target.rlUpdateData = Utils.findRequiredViewAsType(source, R.id.rlUpdateData, "field 'rlUpdateData'", RelativeLayout.class);
    target.etCustomName = Utils.findRequiredViewAsType(source, R.id.etCustomName, "field 'etCustomName'", EditText.class);
    target.etLoadingLocal = Utils.findRequiredViewAsType(source, R.id.etLoadingLocal, "field 'etLoadingLocal'", EditText.class);
    target.etContactor = Utils.findRequiredViewAsType(source, R.id.etContactor, "field 'etContactor'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.etContactPhone, "field 'etContactPhone'", EditText.class);
    // Clickable views are found first and then cast, so the same View becomes both the field and
    // the listener host. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tvPlanArriveTime, "field 'tvPlanArriveTime' and method 'click'");
    target.tvPlanArriveTime = Utils.castView(view, R.id.tvPlanArriveTime, "field 'tvPlanArriveTime'", TextView.class);
    view7812 = view;
    // DebouncingOnClickListener ignores a click until the re-enable step posted by the previous
    // click has run on the main thread. A quick double tap therefore calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnDispTime, "field 'tvReturnDispTime' and method 'click'");
    target.tvReturnDispTime = Utils.castView(view, R.id.tvReturnDispTime, "field 'tvReturnDispTime'", TextView.class);
    view7851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeclarationType, "field 'tvDeclarationType' and method 'click'");
    target.tvDeclarationType = Utils.castView(view, R.id.tvDeclarationType, "field 'tvDeclarationType'", TextView.class);
    view7634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.scIsturn = Utils.findRequiredViewAsType(source, R.id.scIsturn, "field 'scIsturn'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'click'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view6610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view6579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llReturnDisp = Utils.findRequiredViewAsType(source, R.id.llReturnDisp, "field 'llReturnDisp'", LinearLayout.class);
    // lineReturnDisp is typed as a plain View, so no cast is needed.
    target.lineReturnDisp = Utils.findRequiredView(source, R.id.lineReturnDisp, "field 'lineReturnDisp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerPictrueDetailActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any later access to these fields in the activity sees null instead of a stale
    // view.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.rlUpdateData = null;
    target.etCustomName = null;
    target.etLoadingLocal = null;
    target.etContactor = null;
    target.etContactPhone = null;
    target.tvPlanArriveTime = null;
    target.tvReturnDispTime = null;
    target.tvDeclarationType = null;
    target.etRemark = null;
    target.scIsturn = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.llReturnDisp = null;
    target.lineReturnDisp = null;

    // Removing the listeners stops these views from forwarding clicks to the activity's click
    // method once the fields are cleared.
    view7812.setOnClickListener(null);
    view7812 = null;
    view7851.setOnClickListener(null);
    view7851 = null;
    view7634.setOnClickListener(null);
    view7634 = null;
    view6610.setOnClickListener(null);
    view6610 = null;
    view6579.setOnClickListener(null);
    view6579 = null;
  }
}
