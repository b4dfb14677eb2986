/*
 * Paged bill list for a dispatcher, where the intent's mStatue extra chooses which query load
 * makes and mTitle gives the title. A tapped bill opens detailScreen() with the bill and the
 * state, and a RESULT_OK coming back reloads the list. MtcMyBusinessActivity overrides params and
 * load, and OpMyBusinessForMtcActivity overrides detailScreen.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.galnodor.eirless.adapter.rcv.EirBillAtAdapter;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IOpMyBusinessView;

/**
 * The dispatcher's bills of one state (extra mStatue: in progress, waiting for a driver, history,
 * subcontracted); a bill opens its detail, and a change there reloads the list.
 */
public class OpMyBusinessActivity extends BaseListActivity<EirEntity.DatasetBean> implements IOpMyBusinessView {

    /**
     * Intent extra keys; the mStatue extra must hold the name of an enumStatue constant.
     */
    public static final String mTitle = "mTitle";
    public static final String mStatue = "mStatue";

    public enum enumStatue {
        mProcessing, mWaitDriver, mHistory, mSubcontraction
    }

    /**
     * Set in title() and read by load and onItemClick, so title() must run before either of them.
     */
    protected enumStatue statue;

    @Override
    protected String title() {
        // valueOf throws NullPointerException when the extra is missing and
        // IllegalArgumentException when it names no constant.
        statue = enumStatue.valueOf(getIntent().getStringExtra(mStatue));
        return getIntent().getStringExtra(mTitle);
    }

    @Override
    protected BaseRcvAdapter<EirEntity.DatasetBean, ?> createAdapter() {
        return new EirBillAtAdapter(false, null);
    }

    @Override
    protected void onViewsReady() {
        // Turns on the company filter, whose choice is sent as shipCompanySeq.
        enableCompanyFilter();
    }

    protected PMap<String, Object> params() {
        return PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId())
                .p("opCompanySeq", UserSpf.getMemberInfoBean().getOpCompanySeq())
                .p("pageNo", pageNo).p("pageSize", pageSize).p("shipCompanySeq", companySeq);
    }

    @Override
    protected void load() {
        // True only when page 1 is fetched again while rows are already shown.
        boolean loading = pageNo == 1 && adapter.getItemCount() > 0;
        switch (statue) {
            case mWaitDriver:
                TrailerModel.getInstance().queryMyWaiteGet(this, params(), loading);
                break;
            case mHistory:
                TrailerModel.getInstance().queryMyHistory(this, params(), loading);
                break;
            case mSubcontraction:
                // Subcontracted bills use the in-progress query with subcontraction=Y added.
                TrailerModel.getInstance().queryMyProcess(this, params().p("subcontraction", "Y"), loading);
                break;
            // mProcessing lands here, as the only state without its own case.
            default:
                TrailerModel.getInstance().queryMyProcess(this, params(), loading);
        }
    }

    /** The detail screen of a bill of this list. */
    protected Class<?> detailScreen() {
        return OpMyDetailBusinessActivity.class;
    }

    @Override
    protected void onItemClick(EirEntity.DatasetBean item) {
        Intent intent = new Intent(this, detailScreen());
        intent.putExtra("DETAIL", item);
        // fromAt holds the runtime class name, so a subclass is reported under its own name.
        intent.putExtra("fromAt", getClass().getName());
        intent.putExtra(mStatue, statue.toString());
        intent.putExtra("inType", statue.toString());
        // Request code 1; onActivityResult reloads on RESULT_OK without checking the code.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) reload();
    }

    @Override
    public void queryMyOrder22View(EirEntity eirEntity) {
        // The answer to each of the queries in load arrives here.
        showPage(eirEntity, eirEntity.getDataset(), eirEntity.getTotalCount());
    }
}
