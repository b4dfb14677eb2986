/*
 * Connects EntryFeeActivity's annotated fields to views found under a source view and sends clicks
 * on the save and cancel buttons to the activity's btnSave and btnCancel methods. The constructor
 * does every lookup; unbind undoes them and may run only once.
 */
package com.galnodor.dugui.view.activity.export;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class EntryFeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private EntryFeeActivity target;

  private View btnSaveView;
  private View btnCancelView;

  /**
   * Looks up the views under the activity's whole window decor view.
   */
  public EntryFeeActivity_ViewBinding(EntryFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntryFeeActivity_ViewBinding(final EntryFeeActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing or the view has another type.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.llFeeItem = Utils.findRequiredViewAsType(source, R.id.llFeeItem, "field 'llFeeItem'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.imageBox = Utils.findRequiredViewAsType(source, R.id.imageBox, "field 'imageBox'", ZzImageBox.class);
    View view;
    // The save and cancel views are kept so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a burst of
    // taps reaches btnSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel();
      }
    });
    target.feeRg = Utils.findRequiredViewAsType(source, R.id.feeRg, "field 'feeRg'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.llHasFee = Utils.findRequiredViewAsType(source, R.id.llHasFee, "field 'llHasFee'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntryFeeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.tvFeeName = null;
    target.llFeeItem = null;
    target.etPrice = null;
    target.imageBox = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.feeRg = null;
    target.rbYes = null;
    target.rbNo = null;
    target.llHasFee = null;

    // Removing the listeners leaves the button views with no reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
