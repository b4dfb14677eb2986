/*
 * Wires the views of one loading-record row into a LoadingRecordFrgmAdapter.ViewHolder and later
 * releases them. ButterKnife.bind, called from the holder's constructor, finds this class by the
 * holder's binary name plus the _ViewBinding suffix. It then passes the holder and its item view
 * to the constructor here. The constructor fills every annotated holder field from the row layout,
 * and unbind nulls the same fields and may run only once per instance.
 */
package com.galnodor.dugui.adapter.rcv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

public class LoadingRecordFrgmAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is set in the constructor and cleared by unbind, so null marks a
     * binding that was already released.
     */
    private LoadingRecordFrgmAdapter.ViewHolder target;

    /**
     * The holder's fields are package-private, which is why this class sits in the same package
     * and assigns them directly.
     */
    public LoadingRecordFrgmAdapter$ViewHolder_ViewBinding(LoadingRecordFrgmAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source view's tree for the id and casts the result to the given
        // type. A missing or mismatched view makes ButterKnife throw IllegalStateException, with
        // the quoted field name in the message, so the row layout must contain every id below.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvCompanyNameCn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameCn, "field 'tvCompanyNameCn'", TextView.class);
        target.tvCompanyNameEn = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameEn, "field 'tvCompanyNameEn'", TextView.class);
        target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'tvCertificateNo'", TextView.class);
        target.tvrice = Utils.findRequiredViewAsType(source, R.id.tvrice, "field 'tvrice'", TextView.class);
        target.tvTradeConfirmDatetime = Utils.findRequiredViewAsType(source, R.id.tvTradeConfirmDatetime, "field 'tvTradeConfirmDatetime'", TextView.class);
        target.llPickValidTime = Utils.findRequiredViewAsType(source, R.id.llPickValidTime, "field 'llPickValidTime'", LinearLayout.class);
        target.tvTradeStatus = Utils.findRequiredViewAsType(source, R.id.tvTradeStatus, "field 'tvTradeStatus'", TextView.class);
        target.llReturnValidTime = Utils.findRequiredViewAsType(source, R.id.llReturnValidTime, "field 'llReturnValidTime'", LinearLayout.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
        target.tvPayDatetime = Utils.findRequiredViewAsType(source, R.id.tvPayDatetime, "field 'tvPayDatetime'", TextView.class);
        target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tvFeeType, "field 'tvFeeType'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llPayDatetime = Utils.findRequiredViewAsType(source, R.id.llPayDatetime, "field 'llPayDatetime'", LinearLayout.class);
        target.llFeeType = Utils.findRequiredViewAsType(source, R.id.llFeeType, "field 'llFeeType'", LinearLayout.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.llCancel, "field 'llCancel'", LinearLayout.class);
        target.tvContainer = Utils.findRequiredViewAsType(source, R.id.tvContainer, "field 'tvContainer'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
        target.tvEirPic = Utils.findRequiredViewAsType(source, R.id.tvEirPic, "field 'tvEirPic'", TextView.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local before the field is cleared so the views below can still
        // be reached; a second call finds null and throws.
        LoadingRecordFrgmAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference means the holder no longer keeps the row's views reachable
        // through these fields.
        target.ivLogo = null;
        target.tvCompanyNameCn = null;
        target.tvCompanyNameEn = null;
        target.tvCertificateNo = null;
        target.tvrice = null;
        target.tvTradeConfirmDatetime = null;
        target.llPickValidTime = null;
        target.tvTradeStatus = null;
        target.llReturnValidTime = null;
        target.tvPayStatus = null;
        target.tvPayDatetime = null;
        target.tvFeeType = null;
        target.tvCancel = null;
        target.llPayDatetime = null;
        target.llFeeType = null;
        target.llCancel = null;
        target.tvContainer = null;
        target.tvContact = null;
        target.tvEirPic = null;
        target.tvBusinessType = null;

    }
}
