/*
 * Shows a single freight record passed in the fragment arguments under "item". When that value is
 * a FreightWdrawalEntity.DatasetBean, five text views get its fields and the business-type view is
 * hidden when that value is empty; any other value leaves the layout as it is.
 */
package com.galnodor.eirless.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solvedor.base.BaseFragment;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.FreightWdrawalEntity;

import java.io.Serializable;

public class PengYiBaoADFragment extends BaseFragment {


    @BindView(R.id.tvBusunessType)
    TextView tvBusunessType;
    @BindView(R.id.tvCertificateNo)
    TextView tvCertificateNo;
    @BindView(R.id.tvContaNo)
    TextView tvContaNo;
    @BindView(R.id.tvFinalPickupName)
    TextView tvFinalPickupName;
    @BindView(R.id.tvFinalReturnName)
    TextView tvFinalReturnName;
    @BindView(R.id.tvRequesterCompName)
    TextView tvRequesterCompName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peng_yi_bao_ad;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // The creator must put the record under the key "item"; a missing value or another type
        // fails the instanceof check and skips all view updates.
        Serializable item = arguments.getSerializable("item");
        if (item instanceof FreightWdrawalEntity.DatasetBean) {
            FreightWdrawalEntity.DatasetBean datasetBean = (FreightWdrawalEntity.DatasetBean) item;
            // Hidden on empty so the line leaves no blank gap; set visible again explicitly in
            // case the view was hidden before.
            if (StringUtil.isEmpty(datasetBean.getBusinessType())) {
                tvBusunessType.setVisibility(View.GONE);
            }else {
                tvBusunessType.setVisibility(View.VISIBLE);
                tvBusunessType.setText(datasetBean.getBusinessType());
            }
            tvCertificateNo.setText(datasetBean.getCertificateNo());
            tvContaNo.setText(datasetBean.getContaNo());
            tvFinalPickupName.setText(datasetBean.getFinalPickupName());
            tvFinalReturnName.setText(datasetBean.getFinalReturnName());
            tvRequesterCompName.setText(datasetBean.getRequesterCompName());
        }
    }


}
