/*
 * Shows the load-paper business number and operation type from the dataBean argument, or an
 * empty-state message when that argument is absent or of another class, worded for pick-up when
 * type is 0 and for return otherwise.
 */
package com.galnodor.eirless.view.fragment;

import android.view.View;

import com.solvedor.base.BaseFragment;
import com.solvedor.util.TextUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.FeiZaiEntity;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.io.Serializable;

/**
 * One load paper (args type 0 pick-up / 1 return, dataBean); without one it says so.
 */
public class FeiZaiFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fei_zai;
    }

    @Override
    protected void init() {
        View root = getView();
        MyProgressLayout progressLayout = root.findViewById(R.id.progressLayout);
        // Arguments must be set; a fragment created without them throws here.
        Serializable data = getArguments().getSerializable("dataBean");
        if (data instanceof FeiZaiEntity.DatasetBean) {
            FeiZaiEntity.DatasetBean bean = (FeiZaiEntity.DatasetBean) data;
            progressLayout.hide();
            TextUtil.setText(root.findViewById(R.id.tvBusinessNo), bean.getBusinessNo());
            TextUtil.setText(root.findViewById(R.id.tvOperType), bean.getOperType());
        } else {
            // A missing type reads as 0 from the bundle and gets the pick-up wording.
            progressLayout.showEmpty(getArguments().getInt("type") == 0 ? "没有提柜业务费载信息" : "没有还柜业务费载信息");
        }
    }
}
