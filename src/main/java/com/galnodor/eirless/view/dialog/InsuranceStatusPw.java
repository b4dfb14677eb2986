/*
 * Builds the policy-status drop-down with Time2Pw's shared popup, labelling each row with the
 * item's paramName. It keeps the adapter and list in public fields so the caller can set the
 * highlighted target and refresh the rows later.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.insurance.InsuranceStatus;

import java.util.List;

/**
 * A drop-down list of the policy status filters (Time2Pw's list); the one named target is
 * highlighted.
 */
public class InsuranceStatusPw {

    public Time2Pw.TextAdapter<InsuranceStatus.ListBean> mInsuranceStatusAdapter;
    public RecyclerView rcv;

    public PopupWindow getPopupWindow(Activity activity, View viewTranBg, List<InsuranceStatus.ListBean> items, BaseRcvAdapter.OnItemClickListener listener) {
        // The label function passed here is all that separates this list from the time list.
        mInsuranceStatusAdapter = new Time2Pw.TextAdapter<>(InsuranceStatus.ListBean::getParamName);
        PopupWindow pw = Time2Pw.popupWindow(activity, viewTranBg, mInsuranceStatusAdapter, items, listener);
        // Found in the popup's own content view, which is the list Time2Pw.popupWindow filled.
        rcv = pw.getContentView().findViewById(R.id.rcv);
        return pw;
    }
}
