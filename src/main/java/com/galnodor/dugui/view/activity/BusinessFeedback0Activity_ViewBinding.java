/*
 * Connects BusinessFeedback0Activity to its layout. The constructor looks up each required view by
 * id, checks its type and stores it in the activity's field. It routes taps on the submit button
 * through a debouncing listener to the activity's click method. unbind undoes all of this once,
 * clearing the fields and the listener.
 */
package com.galnodor.dugui.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;
import me.zhouzhuo.zzimagebox.ZzImageBox;

/**
 * Binds the views and click handlers of BusinessFeedback0Activity.
 */
public class BusinessFeedback0Activity_ViewBinding implements Unbinder {
  private BusinessFeedback0Activity target;

  private View btnSubmitView;

  public BusinessFeedback0Activity_ViewBinding(BusinessFeedback0Activity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessFeedback0Activity_ViewBinding(final BusinessFeedback0Activity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout or of another type fails here with an exception that names
    // the field.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.imageBox = Utils.findRequiredViewAsType(source, R.id.imageBox, "field 'imageBox'", ZzImageBox.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'click'");
    // The button is kept so that unbind can remove its listener; the activity has no field for it.
    btnSubmitView = view;
    // The debouncing listener passes the tapped view on, so click can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessFeedback0Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the check above catches any later call.
    this.target = null;

    target.lBar = null;
    target.tvCertificateNo = null;
    target.tvLocation = null;
    target.etRemark = null;
    target.imageBox = null;

    // Removing the listener drops the listener's reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
