/*
 * Shows one checkout record passed in through the fragment arguments, or an empty-state message
 * when no record was passed. init reads the "dataBean" and "type" arguments. A DatasetBean hides
 * the progress layout, and initView then copies each of its fields into a bound TextView. Anything
 * else leaves the progress layout showing one of two HTML empty messages. The bound views must
 * already exist when init runs, because both branches use progressLayout and initView writes to
 * the text views.
 */
package com.galnodor.eirless.view.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.solvedor.base.BaseFragment;
import com.solvedor.util.TextUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.DCBCheckoutEntity;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.eirless.widget.sv.SmartScrollView;

import java.io.Serializable;

public class CheckoutFragment extends BaseFragment{
    /**
     * Set only in init when the argument holds a DatasetBean. initView reads it and is called only
     * after that assignment, so it is not null there.
     */
    private DCBCheckoutEntity.DatasetBean dataBean;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout;
    }

    @Override
    protected void init() {
        // The fragment must be created with an arguments bundle. A missing "dataBean" entry yields
        // null, which fails the instanceof test and goes to the empty branch, as does any other
        // Serializable type.
        Serializable data = getArguments().getSerializable("dataBean");
        // getInt returns 0 when "type" is absent, so a missing type selects the first empty
        // message.
        int type = getArguments().getInt("type");
        if(data instanceof DCBCheckoutEntity.DatasetBean){
             dataBean = (DCBCheckoutEntity.DatasetBean) data;
             // Hide the progress layout before filling the fields so the detail content is what
             // the user sees.
             progressLayout.hide();
            initView();
        }else {
            // A type of 0 selects the first message; any other value, such as 1, selects the
            // second. Both messages share the same grey second line.
            if(type == 0)
            progressLayout.showEmpty("<font color='#00000'>没有提柜业务出闸纸信息</font><br/><font color='#8f97a3'><br/>目前易提柜仅提供DCB码头业务的出闸纸信息</font>");
            else
                progressLayout.showEmpty("<font color='#00000'>没有还柜业务出闸纸信息</font><br/><font color='#8f97a3'><br/>目前易提柜仅提供DCB码头业务的出闸纸信息</font>");
        }


    }

    @BindView(R.id.tvBusinessNo)
    TextView tvBusinessNo;

    @BindView(R.id.tvContaOwner)
    TextView tvContaOwner;

    @BindView(R.id.tvOperType)
    TextView tvOperType;

    @BindView(R.id.tvRemark)
    TextView tvRemark;

    @BindView(R.id.tvTrailerNo)
    TextView tvTrailerNo;

    @BindView(R.id.tvSizeType)
    TextView tvSizeType;

    @BindView(R.id.tvCheckinTime)
    TextView tvCheckinTime;

    @BindView(R.id.tvCheckoutTime)
    TextView tvCheckoutTime;

    @BindView(R.id.tvServiceStatusType)
    TextView tvServiceStatusType;

    @BindView(R.id.tvWeight)
    TextView tvWeight;

    @BindView(R.id.tvFleet)
    TextView tvFleet;

    @BindView(R.id.tvConsignor)
    TextView tvConsignor;

    @BindView(R.id.tvVesselVoyage)
    TextView tvVesselVoyage;

    @BindView(R.id.tvLoadingPort)
    TextView tvLoadingPort;

    @BindView(R.id.tvDischargingPort)
    TextView tvDischargingPort;

    @BindView(R.id.tvDestinationPort)
    TextView tvDestinationPort;

    @BindView(R.id.tvSealNo)
    TextView tvSealNo;

    @BindView(R.id.tvCustomsSealNo)
    TextView tvCustomsSealNo;

    @BindView(R.id.tvLimitLengthWidthHigh)
    TextView tvLimitLengthWidthHigh;

    @BindView(R.id.tvDangerousType)
    TextView tvDangerousType;

    @BindView(R.id.tvTemperatureSetting)
    TextView tvTemperatureSetting;

    @BindView(R.id.tvReceiveTemperature)
    TextView tvReceiveTemperature;

    @BindView(R.id.tvSeDischargingPort)
    TextView tvSeDischargingPort;

    @BindView(R.id.tvCardCode)
    TextView tvCardCode;

    @BindView(R.id.tvDcw)
    TextView tvDcw;

    @BindView(R.id.sv)
    SmartScrollView sv;

    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;

    private void initView(){
            TextUtil.setText(tvBusinessNo,dataBean.getBusinessNo());
            TextUtil.setText(tvContaOwner,dataBean.getContaOwner());
            TextUtil.setText(tvOperType,dataBean.getOperType());
            TextUtil.setText(tvRemark,dataBean.getRemark());
            TextUtil.setText(tvTrailerNo,dataBean.getTrailerNo());
            TextUtil.setText(tvSizeType,dataBean.getSizeType());

            TextUtil.setText(tvCheckinTime,dataBean.getCheckinTime());
            TextUtil.setText(tvCheckoutTime,dataBean.getCheckoutTime());
            TextUtil.setText(tvServiceStatusType,dataBean.getServiceStatusType());
            TextUtil.setText(tvWeight,dataBean.getWeight());
            TextUtil.setText(tvFleet,dataBean.getFleet());

            TextUtil.setText(tvConsignor,dataBean.getConsignor());
            TextUtil.setText(tvVesselVoyage,dataBean.getVesselVoyage());
            TextUtil.setText(tvLoadingPort,dataBean.getLoadingPort());
            TextUtil.setText(tvDischargingPort,dataBean.getDischargingPort());
            TextUtil.setText(tvDestinationPort,dataBean.getDestinationPort());

            TextUtil.setText(tvSealNo,dataBean.getSealNo());
            TextUtil.setText(tvCustomsSealNo,dataBean.getCustomsSealNo());



            TextUtil.setText(tvLimitLengthWidthHigh,dataBean.getLimitLengthWidthHigh());
            TextUtil.setText(tvDangerousType,dataBean.getDangerousType());
            TextUtil.setText(tvTemperatureSetting,dataBean.getTemperatureSetting());
            TextUtil.setText(tvReceiveTemperature,dataBean.getReceiveTemperature());
            TextUtil.setText(tvSeDischargingPort,dataBean.getSeDischargingPort());
            TextUtil.setText(tvCardCode,dataBean.getCardCode());
            // tvDcw is filled from getDcbVoyage, not from a getter named after the view.
            TextUtil.setText(tvDcw,dataBean.getDcbVoyage());
    }



}
