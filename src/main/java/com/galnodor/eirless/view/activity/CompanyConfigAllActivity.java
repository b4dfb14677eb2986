/*
 * Lists shipping companies page by page through the list base class and returns the tapped one to
 * the caller. load asks TrailerModel for the page given by pageNo and pageSize, and the model
 * answers through queryAllOwnerList2View, which hands the rows to showPage. A tap sets RESULT_OK
 * with the company under CompanyEntityItem and closes the screen.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter;
import com.galnodor.eirless.entity.CompanyEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.ICompanyConfigAllView;

/**
 * Picks a shipping company; it goes back as extra CompanyEntityItem.
 */
public class CompanyConfigAllActivity extends BaseListActivity<CompanyEntity.DatasetBean> implements ICompanyConfigAllView {

    @Override
    protected String title() {
        return "选择船公司";
    }

    @Override
    protected BaseRcvAdapter<CompanyEntity.DatasetBean, ?> createAdapter() {
        return new TwoLineAtAdapter<CompanyEntity.DatasetBean>() {
            protected String title(CompanyEntity.DatasetBean c) {
                return c.getCompany_name_cn();
            }

            protected String detail(CompanyEntity.DatasetBean c) {
                // An empty detail leaves each row showing only the Chinese company name.
                return "";
            }
        };
    }

    @Override
    protected void load() {
        TrailerModel.getInstance().queryAllOwnerList(this, pageNo, pageSize);
    }

    @Override
    protected void onItemClick(CompanyEntity.DatasetBean item) {
        setResult(RESULT_OK, new Intent().putExtra("CompanyEntityItem", item));
        finish();
    }

    @Override
    public void queryAllOwnerList2View(CompanyEntity companyEntity) {
        showPage(companyEntity, companyEntity.getDataset(), 0);
    }
}
