/*
 * Connects QrcodeCheckFragment's layout to its fields and routes taps on the QR image, the barcode
 * image and tvDel to the fragment's click method. The constructor finds every view by id under the
 * given root, failing on the first missing one. It keeps the three clickable views so unbind can
 * detach their listeners. unbind nulls every field it set on the fragment, then clears those
 * listeners, and it may run only once.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class QrcodeCheckFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that as its already-cleared marker.
   */
  private QrcodeCheckFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View imageQrCodeView;

  private View imageOneCodeView;

  private View tvDelView;

  public QrcodeCheckFragment_ViewBinding(final QrcodeCheckFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent;
    // castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.image_qr_code, "field 'imageQrCode' and method 'click'");
    target.imageQrCode = Utils.castView(view, R.id.image_qr_code, "field 'imageQrCode'", ImageView.class);
    imageQrCodeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // processed the previous one. It then forwards the view to click, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.layoutQrCode = Utils.findRequiredViewAsType(source, R.id.layout_qr_code, "field 'layoutQrCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_one_code, "field 'imageOneCode' and method 'click'");
    target.imageOneCode = Utils.castView(view, R.id.image_one_code, "field 'imageOneCode'", ImageView.class);
    imageOneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imageOneCodeContent = Utils.findRequiredViewAsType(source, R.id.image_one_code_content, "field 'imageOneCodeContent'", TextView.class);
    target.layoutOneCode = Utils.findRequiredViewAsType(source, R.id.layout_one_code, "field 'layoutOneCode'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
    target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tvBookingNo, "field 'tvBookingNo'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", TextView.class);
    target.tvFinalPickupName = Utils.findRequiredViewAsType(source, R.id.tvFinalPickupName, "field 'tvFinalPickupName'", TextView.class);
    target.tvPickAddrValue = Utils.findRequiredViewAsType(source, R.id.tvPickAddrValue, "field 'tvPickAddrValue'", TextView.class);
    target.tvPickContactValue = Utils.findRequiredViewAsType(source, R.id.tvPickContactValue, "field 'tvPickContactValue'", TextView.class);
    target.tvPickTitle = Utils.findRequiredViewAsType(source, R.id.tvPickTitle, "field 'tvPickTitle'", TextView.class);
    target.tvFinalReturnName = Utils.findRequiredViewAsType(source, R.id.tvFinalReturnName, "field 'tvFinalReturnName'", TextView.class);
    target.tvReturnTitle = Utils.findRequiredViewAsType(source, R.id.tvReturnTitle, "field 'tvReturnTitle'", TextView.class);
    target.tvContaType = Utils.findRequiredViewAsType(source, R.id.tvContaType, "field 'tvContaType'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tvStateTitle, "field 'tvStateTitle'", TextView.class);
    target.addViewContent = Utils.findRequiredViewAsType(source, R.id.addViewContent, "field 'addViewContent'", ScrollView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.tvPickStateValue = Utils.findRequiredViewAsType(source, R.id.tvPickStateValue, "field 'tvPickStateValue'", TextView.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.llPick, "field 'llPick'", LinearLayout.class);
    target.tvReturnStateValue = Utils.findRequiredViewAsType(source, R.id.tvReturnStateValue, "field 'tvReturnStateValue'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.llReturn, "field 'llReturn'", LinearLayout.class);
    // tvDel gets the same lookup and listener as the two images, covering the third id listed in
    // the fragment's OnClick.
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'click'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrcodeCheckFragment target = this.target;
    // A second unbind throws instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, so the fragment's null check on tvCompanyNameEn sees the views as
    // gone.
    target.imageQrCode = null;
    target.layoutQrCode = null;
    target.imageOneCode = null;
    target.imageOneCodeContent = null;
    target.layoutOneCode = null;
    target.ivLogo = null;
    target.tvCompanyNameCn = null;
    target.tvCompanyNameEn = null;
    target.tvBookingNo = null;
    target.tvBusinessType = null;
    target.tvTypeTitle = null;
    target.tvFinalPickupName = null;
    target.tvPickAddrValue = null;
    target.tvPickContactValue = null;
    target.tvPickTitle = null;
    target.tvFinalReturnName = null;
    target.tvReturnTitle = null;
    target.tvContaType = null;
    target.tvPlate = null;
    target.tvAcceptTime = null;
    target.tvStateTitle = null;
    target.addViewContent = null;
    target.cv = null;
    target.tvPickStateValue = null;
    target.llPick = null;
    target.tvReturnStateValue = null;
    target.llReturn = null;
    target.tvDel = null;

    // Listeners are removed last, so a tap arriving afterwards no longer reaches the fragment.
    imageQrCodeView.setOnClickListener(null);
    imageQrCodeView = null;
    imageOneCodeView.setOnClickListener(null);
    imageOneCodeView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
