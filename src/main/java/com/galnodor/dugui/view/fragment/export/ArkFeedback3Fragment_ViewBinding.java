/*
 * Binds the views of an ArkFeedback3Fragment layout to that fragment's fields and releases them
 * again. The constructor looks up six text views and five image boxes under the given root view
 * and assigns each to the target. unbind later nulls the same fields and drops the target, so it
 * works once, after construction.
 */
package com.galnodor.dugui.view.fragment.export;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ArkFeedback3Fragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings were already cleared.
   */
  private ArkFeedback3Fragment target;

  public ArkFeedback3Fragment_ViewBinding(ArkFeedback3Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.tvDispatchPhone = Utils.findRequiredViewAsType(source, R.id.tvDispatchPhone, "field 'tvDispatchPhone'", TextView.class);
    target.tvRequiredArriveTime = Utils.findRequiredViewAsType(source, R.id.tvRequiredArriveTime, "field 'tvRequiredArriveTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.imageBoxBeforeLoadCargo = Utils.findRequiredViewAsType(source, R.id.imageBox_beforeLoadCargo, "field 'imageBoxBeforeLoadCargo'", ZzImageBox.class);
    target.imageBoxLoadingCargo = Utils.findRequiredViewAsType(source, R.id.imageBox_loadingCargo, "field 'imageBoxLoadingCargo'", ZzImageBox.class);
    target.imageBoxAfterLoadCargo = Utils.findRequiredViewAsType(source, R.id.imageBox_afterLoadCargo, "field 'imageBoxAfterLoadCargo'", ZzImageBox.class);
    target.imageBoxLockedSeal = Utils.findRequiredViewAsType(source, R.id.imageBox_lockedSeal, "field 'imageBoxLockedSeal'", ZzImageBox.class);
    target.imageBoxOther = Utils.findRequiredViewAsType(source, R.id.imageBox_other, "field 'imageBoxOther'", ZzImageBox.class);
  }

  @Override
  public void unbind() {
    ArkFeedback3Fragment target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping these
    // views reachable.
    target.tvCompanyNameCn = null;
    target.tvCertificateNo = null;
    target.tvLoadAddress = null;
    target.tvDispatchPhone = null;
    target.tvRequiredArriveTime = null;
    target.tvLocation = null;
    target.imageBoxBeforeLoadCargo = null;
    target.imageBoxLoadingCargo = null;
    target.imageBoxAfterLoadCargo = null;
    target.imageBoxLockedSeal = null;
    target.imageBoxOther = null;
  }
}
