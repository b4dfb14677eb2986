/*
 * Wires an EirReportContaActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's matching field. Twelve of those views also get a
 * debouncing click listener, and every one of them forwards to the activity's single click(View)
 * method. Those twelve views are also kept in this object's own fields so that unbind() can detach
 * their listeners later. unbind() runs once per binding: it nulls the activity's view fields and
 * clears the listeners, and a second call throws.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class EirReportContaActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind() nulls it, and that null is how a
   * repeated unbind() is detected.
   */
  private EirReportContaActivity target;

  /**
   * These are the views that got a click listener. They are held apart from the activity's fields
   * because unbind() nulls those fields first and still needs these references to call
   * setOnClickListener(null).
   */
  private View viewLlShipCompany;
  private View viewTvPickTime;
  private View viewIvGm;
  private View viewTvSelectGm;
  private View viewIvQf;
  private View viewTvSelectQf;
  private View viewLlException;
  private View viewLlAddImag;
  private View viewLlPlateNum;
  private View viewBtnSave;
  private View viewBtnCancel;
  private View viewIvSelectAddr;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's content. If the layout has not been set yet, the first lookup fails with an
   * exception.
   */
  public EirReportContaActivity_ViewBinding(EirReportContaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Lookups run in the order written, and the first missing id or
   * wrong type aborts with an exception, leaving the fields assigned before it in place.
   */
  public EirReportContaActivity_ViewBinding(final EirReportContaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class. The quoted
    // text only names the field in the error message when the view is missing or has another type.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvShipCompany2 = Utils.findRequiredViewAsType(source, R.id.tvShipCompany2, "field 'tvShipCompany2'", TextView.class);
    target.tvShipCompany = Utils.findRequiredViewAsType(source, R.id.tvShipCompany, "field 'tvShipCompany'", TextView.class);
    // Clickable views take two steps. findRequiredView fetches the plain View so the listener can
    // be attached to it, and castView then narrows it to the type of the activity field.
    View llShipCompanyView = Utils.findRequiredView(source, R.id.llShipCompany, "field 'llShipCompany' and method 'click'");
    target.llShipCompany = Utils.castView(llShipCompanyView, R.id.llShipCompany, "field 'llShipCompany'", LinearLayout.class);
    viewLlShipCompany = llShipCompanyView;
    // The debouncing listener ignores further clicks on any debounced view until a task posted to
    // the main thread enables clicks again. A fast double tap therefore reaches click(v) only
    // once.
    llShipCompanyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this constructor forwards to this same click method, and the
        // tapped view passed in is the only thing that tells the calls apart.
        target.click(v);
      }
    });
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.tvContaType = Utils.findRequiredViewAsType(source, R.id.tvContaType, "field 'tvContaType'", TextView.class);
    target.tvPlateNum2 = Utils.findRequiredViewAsType(source, R.id.tvPlateNum2, "field 'tvPlateNum2'", TextView.class);
    target.etBookingNo = Utils.findRequiredViewAsType(source, R.id.etBookingNo, "field 'etBookingNo'", EditText.class);
    target.etContaNo = Utils.findRequiredViewAsType(source, R.id.etContaNo, "field 'etContaNo'", EditText.class);
    target.etPickAddress = Utils.findRequiredViewAsType(source, R.id.etPickAddress, "field 'etPickAddress'", EditText.class);
    View tvPickTimeView = Utils.findRequiredView(source, R.id.tvPickTime, "field 'tvPickTime' and method 'click'");
    target.tvPickTime = Utils.castView(tvPickTimeView, R.id.tvPickTime, "field 'tvPickTime'", TextView.class);
    viewTvPickTime = tvPickTimeView;
    tvPickTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // ivGm and tvSelectGm are two separate clickable views bound to the same click(v). Tapping
    // either one reaches the same handler with a different view argument.
    View ivGmView = Utils.findRequiredView(source, R.id.ivGm, "field 'ivGm' and method 'click'");
    target.ivGm = Utils.castView(ivGmView, R.id.ivGm, "field 'ivGm'", ImageView.class);
    viewIvGm = ivGmView;
    ivGmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    View tvSelectGmView = Utils.findRequiredView(source, R.id.tvSelectGm, "field 'tvSelectGm' and method 'click'");
    target.tvSelectGm = Utils.castView(tvSelectGmView, R.id.tvSelectGm, "field 'tvSelectGm'", TextView.class);
    viewTvSelectGm = tvSelectGmView;
    tvSelectGmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    View ivQfView = Utils.findRequiredView(source, R.id.ivQf, "field 'ivQf' and method 'click'");
    target.ivQf = Utils.castView(ivQfView, R.id.ivQf, "field 'ivQf'", ImageView.class);
    viewIvQf = ivQfView;
    ivQfView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // ivCancel2 is bound as a field only; no listener is attached to it here, unlike ivGm and ivQf
    // next to it.
    target.ivCancel2 = Utils.findRequiredViewAsType(source, R.id.ivCancel2, "field 'ivCancel2'", ImageView.class);
    target.rlHgf = Utils.findRequiredViewAsType(source, R.id.rlHgf, "field 'rlHgf'", RelativeLayout.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    View tvSelectQfView = Utils.findRequiredView(source, R.id.tvSelectQf, "field 'tvSelectQf' and method 'click'");
    target.tvSelectQf = Utils.castView(tvSelectQfView, R.id.tvSelectQf, "field 'tvSelectQf'", TextView.class);
    viewTvSelectQf = tvSelectQfView;
    tvSelectQfView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // A Guideline is a ConstraintLayout helper, but it is still looked up by id and must exist
    // like every other view here.
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.tvSealNo = Utils.findRequiredViewAsType(source, R.id.tvSealNo, "field 'tvSealNo'", TextView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.etSealNo = Utils.findRequiredViewAsType(source, R.id.etSealNo, "field 'etSealNo'", EditText.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tvException, "field 'tvException'", TextView.class);
    View llExceptionView = Utils.findRequiredView(source, R.id.llException, "field 'llException' and method 'click'");
    target.llException = Utils.castView(llExceptionView, R.id.llException, "field 'llException'", LinearLayout.class);
    viewLlException = llExceptionView;
    llExceptionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View llAddImagView = Utils.findRequiredView(source, R.id.llAddImag, "field 'llAddImag' and method 'click'");
    target.llAddImag = Utils.castView(llAddImagView, R.id.llAddImag, "field 'llAddImag'", LinearLayout.class);
    viewLlAddImag = llAddImagView;
    llAddImagView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    View llPlateNumView = Utils.findRequiredView(source, R.id.llPlateNum, "field 'llPlateNum' and method 'click'");
    target.llPlateNum = Utils.castView(llPlateNumView, R.id.llPlateNum, "field 'llPlateNum'", LinearLayout.class);
    viewLlPlateNum = llPlateNumView;
    llPlateNumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Save and Cancel also go through click(v). They share the debouncing with all other clickable
    // views here, so a tap on Cancel right after Save can be dropped.
    View btnSaveView = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'click'");
    target.btnSave = Utils.castView(btnSaveView, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = btnSaveView;
    btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    View btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(btnCancelView, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = btnCancelView;
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The three radio buttons and their RadioGroup are bound as separate fields, so the activity
    // gets a reference to each button as well as to the group.
    target.rb20 = Utils.findRequiredViewAsType(source, R.id.rb20, "field 'rb20'", RadioButton.class);
    target.rb40 = Utils.findRequiredViewAsType(source, R.id.rb40, "field 'rb40'", RadioButton.class);
    target.rb45 = Utils.findRequiredViewAsType(source, R.id.rb45, "field 'rb45'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rcvExImage = Utils.findRequiredViewAsType(source, R.id.rcvExImage, "field 'rcvExImage'", RecyclerView.class);
    // These layout ids use underscores (sv_main, root_view) while the fields use camel case.
    // Renaming either side means changing this lookup too.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.switchLocker = Utils.findRequiredViewAsType(source, R.id.switchLocker, "field 'switchLocker'", Switch.class);
    // llLocker, and further down ivSelectAddr, are fetched with findRequiredView and no class
    // argument, so no type check is made on them.
    target.llLocker = Utils.findRequiredView(source, R.id.llLocker, "field 'llLocker'");
    target.etLockerPwd = Utils.findRequiredViewAsType(source, R.id.etLockerPwd, "field 'etLockerPwd'", EditText.class);
    target.etLockerAddr = Utils.findRequiredViewAsType(source, R.id.etLockerAddr, "field 'etLockerAddr'", EditText.class);
    target.etContaStatus = Utils.findRequiredViewAsType(source, R.id.etContaStatus, "field 'etContaStatus'", EditText.class);
    // This is the last clickable view. Its plain View goes straight into the field without passing
    // through castView.
    View ivSelectAddrView = Utils.findRequiredView(source, R.id.ivSelectAddr, "field 'ivSelectAddr' and method 'click'");
    target.ivSelectAddr = ivSelectAddrView;
    viewIvSelectAddr = ivSelectAddrView;
    ivSelectAddrView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Clears the target reference before touching anything else, so a second call fails fast with
   * IllegalStateException and never reaches the view fields.
   */
  @Override
  public void unbind() {
    EirReportContaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the activity, so after unbind() those fields
    // no longer refer to the views.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvShipCompany2 = null;
    target.tvShipCompany = null;
    target.llShipCompany = null;
    target.tvBookingNo = null;
    target.tvContaNo = null;
    target.tvContaType = null;
    target.tvPlateNum2 = null;
    target.etBookingNo = null;
    target.etContaNo = null;
    target.etPickAddress = null;
    target.tvPickTime = null;
    target.etWeight = null;
    target.textView11 = null;
    target.ivGm = null;
    target.tvSelectGm = null;
    target.ivQf = null;
    target.ivCancel2 = null;
    target.rlHgf = null;
    target.textView12 = null;
    target.tvSelectQf = null;
    target.guideline5 = null;
    target.tvSealNo = null;
    target.materialProgressBar = null;
    target.etSealNo = null;
    target.tvException = null;
    target.llException = null;
    target.iv = null;
    target.llAddImag = null;
    target.tvPlateNum = null;
    target.llPlateNum = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.rb20 = null;
    target.rb40 = null;
    target.rb45 = null;
    target.rg = null;
    target.rcvExImage = null;
    target.svMain = null;
    target.rootView = null;
    target.switchLocker = null;
    target.llLocker = null;
    target.etLockerPwd = null;
    target.etLockerAddr = null;
    target.etContaStatus = null;
    target.ivSelectAddr = null;

    // Each listener is an anonymous class that captures the activity, so clearing it stops the
    // views from keeping the activity reachable. The local reference is nulled only after its
    // listener has been removed.
    viewLlShipCompany.setOnClickListener(null);
    viewLlShipCompany = null;
    viewTvPickTime.setOnClickListener(null);
    viewTvPickTime = null;
    viewIvGm.setOnClickListener(null);
    viewIvGm = null;
    viewTvSelectGm.setOnClickListener(null);
    viewTvSelectGm = null;
    viewIvQf.setOnClickListener(null);
    viewIvQf = null;
    viewTvSelectQf.setOnClickListener(null);
    viewTvSelectQf = null;
    viewLlException.setOnClickListener(null);
    viewLlException = null;
    viewLlAddImag.setOnClickListener(null);
    viewLlAddImag = null;
    viewLlPlateNum.setOnClickListener(null);
    viewLlPlateNum = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewIvSelectAddr.setOnClickListener(null);
    viewIvSelectAddr = null;
  }
}
