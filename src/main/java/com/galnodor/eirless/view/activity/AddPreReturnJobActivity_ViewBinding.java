/*
 * Connects the views of an AddPreReturnJobActivity to its fields by id, sends clicks on twelve of
 * them to its single click(View) method, and undoes both in unbind. The constructor looks up each
 * id in the source view and casts it to the field's type. For each clickable view it also keeps
 * the View in a private field so unbind can later detach its listener. Construction needs the
 * activity's layout already in place, since every lookup is required. unbind may run only once,
 * and it leaves every bound view field of the activity null.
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
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AddPreReturnJobActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddPreReturnJobActivity target;

  /**
   * Each of these View fields holds one clicked view only so unbind can remove its listener. They
   * are set in the constructor and cleared in unbind.
   */
  private View view2696;

  private View view2688;

  private View view1453;

  private View view1735;

  private View view1524;

  private View view1470;

  private View view1525;

  private View view330;

  private View view302;

  private View view357;

  private View view1439;

  private View view1810;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window content.
   * This must run once the layout is set, or the required lookups throw.
   */
  public AddPreReturnJobActivity_ViewBinding(AddPreReturnJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking an explicit source view lets the same binding run against any view tree that holds
   * these ids. Each Utils lookup throws IllegalStateException naming the field when the id is
   * missing or the view has another type. A layout change that drops or retypes one of these views
   * therefore fails here at bind time, not later with a null.
   */
  public AddPreReturnJobActivity_ViewBinding(final AddPreReturnJobActivity target, View source) {
    this.target = target;

    View view;
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.tvBookingTitle = Utils.findRequiredViewAsType(source, R.id.tvBookingTitle, "field 'tvBookingTitle'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    // For clickable views the raw View is found first and then cast for the field, so the same
    // instance gets the listener. The description names both the field and the click method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tvScheduleTime, "field 'tvScheduleTime' and method 'click'");
    target.tvScheduleTime = Utils.castView(view, R.id.tvScheduleTime, "field 'tvScheduleTime'", TextView.class);
    view2696 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its debounce resets, so a
    // quick double tap reaches click once. Every listener here forwards to the same method, which
    // has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnTime, "field 'tvReturnTime' and method 'click'");
    target.tvReturnTime = Utils.castView(view, R.id.tvReturnTime, "field 'tvReturnTime'", TextView.class);
    view2688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvContaNo = Utils.findRequiredViewAsType(source, R.id.tvContaNo, "field 'tvContaNo'", TextView.class);
    target.etContaNo = Utils.findRequiredViewAsType(source, R.id.etContaNo, "field 'etContaNo'", EditText.class);
    // view2 and line2 are bound as plain View with no cast, so any view type with that id is
    // accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivQf, "field 'ivQf' and method 'click'");
    target.ivQf = Utils.castView(view, R.id.ivQf, "field 'ivQf'", ImageView.class);
    view1453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel2, "field 'ivCancel2' and method 'click'");
    target.ivCancel2 = Utils.castView(view, R.id.ivCancel2, "field 'ivCancel2'", ImageView.class);
    view1735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectQf, "field 'tvSelectQf' and method 'click'");
    target.tvSelectQf = Utils.castView(view, R.id.tvSelectQf, "field 'tvSelectQf'", TextView.class);
    view1524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHgf, "field 'ivHgf' and method 'click'");
    target.ivHgf = Utils.castView(view, R.id.ivHgf, "field 'ivHgf'", ImageView.class);
    view1470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlHgf = Utils.findRequiredViewAsType(source, R.id.rlHgf, "field 'rlHgf'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectHgf, "field 'tvSelectHgf' and method 'click'");
    target.tvSelectHgf = Utils.castView(view, R.id.tvSelectHgf, "field 'tvSelectHgf'", TextView.class);
    view1525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.tvSealNo = Utils.findRequiredViewAsType(source, R.id.tvSealNo, "field 'tvSealNo'", TextView.class);
    target.etSealNo = Utils.findRequiredViewAsType(source, R.id.etSealNo, "field 'etSealNo'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvSeaNo = Utils.findRequiredViewAsType(source, R.id.tvSeaNo, "field 'tvSeaNo'", TextView.class);
    target.etSeaNo = Utils.findRequiredViewAsType(source, R.id.etSeaNo, "field 'etSeaNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'click'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'click'");
    target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", Button.class);
    view302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'click'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    view357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    // scAutoScan is a SwitchCompat wired to a click listener rather than a checked-change
    // listener. A tap toggles the switch before click runs, so click sees the new state, while a
    // setChecked call made in code never reaches click.
    view = Utils.findRequiredView(source, R.id.scAutoScan, "field 'scAutoScan' and method 'click'");
    target.scAutoScan = Utils.castView(view, R.id.scAutoScan, "field 'scAutoScan'", SwitchCompat.class);
    view1439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivTem = Utils.findRequiredViewAsType(source, R.id.ivTem, "field 'ivTem'", ImageView.class);
    target.materialProgressBar2 = Utils.findRequiredViewAsType(source, R.id.materialProgressBar2, "field 'materialProgressBar2'", MaterialProgressBar.class);
    // The LinearLayout row as a whole takes the click, so a tap anywhere in it reaches click with
    // llFrameNo as the view.
    view = Utils.findRequiredView(source, R.id.llFrameNo, "field 'llFrameNo' and method 'click'");
    target.llFrameNo = Utils.castView(view, R.id.llFrameNo, "field 'llFrameNo'", LinearLayout.class);
    view1810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitleFrameNo = Utils.findRequiredViewAsType(source, R.id.tvTitleFrameNo, "field 'tvTitleFrameNo'", TextView.class);
    target.tvFrameNo = Utils.findRequiredViewAsType(source, R.id.tvFrameNo, "field 'tvFrameNo'", TextView.class);
    // The field names svMain and rootView differ from the ids sv_main and root_view, and the
    // lookup goes by id.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  /**
   * Releases the activity's views and listeners so the binding no longer keeps the activity
   * reachable through them. Each anonymous listener captured the final target parameter, so
   * removing the listeners drops those references.
   */
  @Override
  public void unbind() {
    AddPreReturnJobActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they are bound in the constructor. A field added there
    // needs a matching null here.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvBookingNo = null;
    target.tvBookingTitle = null;
    target.tvBusinessType = null;
    target.tvScheduleTime = null;
    target.tvReturnTime = null;
    target.tvContaNo = null;
    target.etContaNo = null;
    target.view2 = null;
    target.tvWeight = null;
    target.etWeight = null;
    target.textView11 = null;
    target.ivQf = null;
    target.ivCancel2 = null;
    target.tvSelectQf = null;
    target.ivHgf = null;
    target.rlHgf = null;
    target.ll = null;
    target.textView12 = null;
    target.tvSelectHgf = null;
    target.guideline5 = null;
    target.tvSealNo = null;
    target.etSealNo = null;
    target.line2 = null;
    target.tvSeaNo = null;
    target.etSeaNo = null;
    target.btnSubmit = null;
    target.btnModify = null;
    target.btnDelete = null;
    target.materialProgressBar = null;
    target.scAutoScan = null;
    target.ivTem = null;
    target.materialProgressBar2 = null;
    target.llFrameNo = null;
    target.tvTitleFrameNo = null;
    target.tvFrameNo = null;
    target.svMain = null;
    target.rootView = null;

    // setOnClickListener(null) is what detaches the listener that captured target. Nulling the
    // field alone would leave the view still holding it.
    view2696.setOnClickListener(null);
    view2696 = null;
    view2688.setOnClickListener(null);
    view2688 = null;
    view1453.setOnClickListener(null);
    view1453 = null;
    view1735.setOnClickListener(null);
    view1735 = null;
    view1524.setOnClickListener(null);
    view1524 = null;
    view1470.setOnClickListener(null);
    view1470 = null;
    view1525.setOnClickListener(null);
    view1525 = null;
    view330.setOnClickListener(null);
    view330 = null;
    view302.setOnClickListener(null);
    view302 = null;
    view357.setOnClickListener(null);
    view357 = null;
    view1439.setOnClickListener(null);
    view1439 = null;
    view1810.setOnClickListener(null);
    view1810 = null;
  }
}
