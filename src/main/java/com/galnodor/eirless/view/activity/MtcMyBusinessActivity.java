/*
 * Same list screen as OpMyBusinessActivity, but its queries go to the fleet endpoints, and its
 * params carry the member, paging and company filter without opCompanySeq.
 */
package com.galnodor.eirless.view.activity;

import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.galnodor.eirless.model.TrailerModel;

/**
 * The fleet's bills of one state (in progress, waiting for a driver, history).
 */
public class MtcMyBusinessActivity extends OpMyBusinessActivity {

    @Override
    protected PMap<String, Object> params() {
        return PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId()).p("pageNo", pageNo).p("pageSize", pageSize).p("shipCompanySeq", companySeq);
    }

    @Override
    protected void load() {
        // True only when page 1 is fetched again while rows are already shown, i.e. a reload
        // rather than the first load or a later page.
        boolean loading = pageNo == 1 && adapter.getItemCount() > 0;
        // Only mWaitDriver and mHistory have their own fleet queries; every other state,
        // mSubcontraction included, goes to queryMyProcessForFleet.
        if (statue == enumStatue.mWaitDriver) TrailerModel.getInstance().queryMyWaiteGetForFleet(this, params(), loading);
        else if (statue == enumStatue.mHistory) TrailerModel.getInstance().queryMyHistoryForFleet(this, params(), loading);
        else TrailerModel.getInstance().queryMyProcessForFleet(this, params(), loading);
    }
}
