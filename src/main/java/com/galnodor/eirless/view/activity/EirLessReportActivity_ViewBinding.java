/*
 * Connects EirLessReportActivity's fields to the views of its layout and routes clicks on nine of
 * them to the activity's click method. Each clickable view is also kept in a private field so
 * unbind can remove its listener. Because all nine listeners call the same method with the clicked
 * view, that method can tell them apart only by the view it receives. The constructor must run
 * after the layout is set, since every lookup is required and throws when its id is missing;
 * unbind may run only once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds the views and click handlers of EirLessReportActivity.
 */
public class EirLessReportActivity_ViewBinding implements Unbinder {
  private EirLessReportActivity target;

  private View llExceptionView;
  private View ivGmView;
  private View tvSelectGmView;
  private View ivQfView;
  private View tvSelectQfView;
  private View llAddImagView;
  private View btnSaveView;
  private View btnCancelView;
  private View ivSelectAddrView;

  public EirLessReportActivity_ViewBinding(EirLessReportActivity target) {
    // The window's decor view serves as root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public EirLessReportActivity_ViewBinding(final EirLessReportActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups check the view's class, so a layout change of view type fails at bind time.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // A clickable view is found once, cast for the field, stored for unbind and given a debouncing
    // listener that drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.ivQf, "field 'ivQf' and method 'click'");
    target.ivQf = Utils.castView(view, R.id.ivQf, "field 'ivQf'", ImageView.class);
    ivQfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern as ivQf; this view calls the same click method.
    view = Utils.findRequiredView(source, R.id.ivGm, "field 'ivGm' and method 'click'");
    target.ivGm = Utils.castView(view, R.id.ivGm, "field 'ivGm'", ImageView.class);
    ivGmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain views such as this one get a field but no listener.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.tvSealNo = Utils.findRequiredViewAsType(source, R.id.tvSealNo, "field 'tvSealNo'", TextView.class);
    target.tvContaTypesize = Utils.findRequiredViewAsType(source, R.id.tvContaTypesize, "field 'tvContaTypesize'", TextView.class);
    target.rlHgf = Utils.findRequiredViewAsType(source, R.id.rlHgf, "field 'rlHgf'", RelativeLayout.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    // A Guideline is bound like any other view, checked against its class.
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tvPickTime, "field 'tvPickTime'", TextView.class);
    target.tvPickAddress = Utils.findRequiredViewAsType(source, R.id.tvPickAddress, "field 'tvPickAddress'", TextView.class);
    // The exception row is clickable as a whole, not only its text.
    view = Utils.findRequiredView(source, R.id.llException, "field 'llException' and method 'click'");
    target.llException = Utils.castView(view, R.id.llException, "field 'llException'", LinearLayout.class);
    llExceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rcvExImage = Utils.findRequiredViewAsType(source, R.id.rcvExImage, "field 'rcvExImage'", RecyclerView.class);
    // The add-image row shares the common click method with the other clickable views.
    view = Utils.findRequiredView(source, R.id.llAddImag, "field 'llAddImag' and method 'click'");
    target.llAddImag = Utils.castView(view, R.id.llAddImag, "field 'llAddImag'", LinearLayout.class);
    llAddImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cancel and save are bound in this order, but each goes through the same click method.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The save button needs its own stored view so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'click'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tvException, "field 'tvException'", TextView.class);
    target.etSealNo = Utils.findRequiredViewAsType(source, R.id.etSealNo, "field 'etSealNo'", EditText.class);
    target.etContaNo = Utils.findRequiredViewAsType(source, R.id.etContaNo, "field 'etContaNo'", EditText.class);
    target.ivCancel2 = Utils.findRequiredViewAsType(source, R.id.ivCancel2, "field 'ivCancel2'", ImageView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // The two select texts below mirror the two images above and send their clicks to the same
    // method.
    view = Utils.findRequiredView(source, R.id.tvSelectQf, "field 'tvSelectQf' and method 'click'");
    target.tvSelectQf = Utils.castView(view, R.id.tvSelectQf, "field 'tvSelectQf'", TextView.class);
    tvSelectQfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectGm, "field 'tvSelectGm' and method 'click'");
    target.tvSelectGm = Utils.castView(view, R.id.tvSelectGm, "field 'tvSelectGm'", TextView.class);
    tvSelectGmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etContaStatus = Utils.findRequiredViewAsType(source, R.id.etContaStatus, "field 'etContaStatus'", EditText.class);
    // Bound without a class check, so the field takes the view as found.
    target.llLocker = Utils.findRequiredView(source, R.id.llLocker, "field 'llLocker'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This clickable view is stored without a cast, so its field holds a plain view.
    view = Utils.findRequiredView(source, R.id.ivSelectAddr, "field 'ivSelectAddr' and method 'click'");
    target.ivSelectAddr = view;
    ivSelectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The progress bar comes from a separate progress bar library and is checked against that
    // class.
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.etLockerPwd = Utils.findRequiredViewAsType(source, R.id.etLockerPwd, "field 'etLockerPwd'", EditText.class);
    target.etLockerAddr = Utils.findRequiredViewAsType(source, R.id.etLockerAddr, "field 'etLockerAddr'", EditText.class);
    // The switch is bound, but this class sets no listener on it.
    target.switchLocker = Utils.findRequiredViewAsType(source, R.id.switchLocker, "field 'switchLocker'", Switch.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the target first makes a repeated unbind throw before anything else
    // changes.
    EirLessReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields set in the constructor are nulled so the views can be collected.
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvBusinessType = null;
    target.tvBookingNo = null;
    target.lBar = null;
    target.ivQf = null;
    target.ivGm = null;
    target.iv = null;
    target.tvContaNo = null;
    target.tvSealNo = null;
    target.tvContaTypesize = null;
    target.rlHgf = null;
    target.flStatus = null;
    target.etWeight = null;
    target.guideline5 = null;
    target.tvPickTime = null;
    target.tvPickAddress = null;
    target.llException = null;
    target.rcvExImage = null;
    target.llAddImag = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.tvException = null;
    target.etSealNo = null;
    target.etContaNo = null;
    target.ivCancel2 = null;
    target.textView17 = null;
    target.textView12 = null;
    target.textView11 = null;
    target.tvSelectQf = null;
    target.tvSelectGm = null;
    target.etContaStatus = null;
    target.llLocker = null;
    target.rootView = null;
    target.svMain = null;
    target.toolbar = null;
    target.ivSelectAddr = null;
    target.materialProgressBar = null;
    target.etLockerPwd = null;
    target.etLockerAddr = null;
    target.switchLocker = null;

    // Each stored clickable view drops its listener before its reference is cleared; the order
    // differs from binding but all nine are covered.
    llExceptionView.setOnClickListener(null);
    llExceptionView = null;
    ivGmView.setOnClickListener(null);
    ivGmView = null;
    tvSelectGmView.setOnClickListener(null);
    tvSelectGmView = null;
    ivQfView.setOnClickListener(null);
    ivQfView = null;
    tvSelectQfView.setOnClickListener(null);
    tvSelectQfView = null;
    llAddImagView.setOnClickListener(null);
    llAddImagView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    // The last stored view is cleared, leaving no listener that could call into the released
    // activity.
    ivSelectAddrView.setOnClickListener(null);
    ivSelectAddrView = null;
  }
}
