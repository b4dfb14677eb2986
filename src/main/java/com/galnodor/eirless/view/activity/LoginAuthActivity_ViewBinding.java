/*
 * Connects LoginAuthActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up each id under a root view and assigns the cast
 * view to the activity's field. For clickable views it also keeps the view and installs a listener
 * that calls the matching activity method, and unbind clears the same fields and listeners.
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

public class LoginAuthActivity_ViewBinding implements Unbinder {
  private LoginAuthActivity target;

  private View etPhoneBound;
  private View ivSelectPhoneBound;
  private View btnCodeBound;
  private View btnConfirmBound;


  public LoginAuthActivity_ViewBinding(LoginAuthActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAuthActivity_ViewBinding(final LoginAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'ivSelectPhone'");
    target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The view is kept in its own field so unbind can remove the listener even after the target's
    // fields are cleared.
    etPhoneBound = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSelectPhone();
      }
    });
    // The icon and the phone field both call ivSelectPhone, so a tap on either one opens the
    // number chooser.
    view = Utils.findRequiredView(source, R.id.ivSelectPhone, "field 'ivSelectPhone' and method 'ivSelectPhone'");
    target.ivSelectPhone = Utils.castView(view, R.id.ivSelectPhone, "field 'ivSelectPhone'", ImageView.class);
    ivSelectPhoneBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSelectPhone();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'reqCode'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    btnCodeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reqCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAuthActivity target = this.target;
    // A second unbind fails, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and the view listeners drops the references between the views
    // and the activity once the bindings end.
    target.flStatus = null;
    target.toolbar = null;
    target.lBar = null;
    target.etPhone = null;
    target.ivSelectPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnConfirm = null;
    target.tvHint = null;

    etPhoneBound.setOnClickListener(null);
    etPhoneBound = null;
    ivSelectPhoneBound.setOnClickListener(null);
    ivSelectPhoneBound = null;
    btnCodeBound.setOnClickListener(null);
    btnCodeBound = null;
    btnConfirmBound.setOnClickListener(null);
    btnConfirmBound = null;
  }
}
