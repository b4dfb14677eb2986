/*
 * Lists the reservation results for the bill passed in the extra ITEM_BEAN, with BaseListActivity
 * providing the page around the title and adapter given here. load reads the bill, asks
 * TrailerModel for results of type RETURN keyed by its certificate, trailer, booking and container
 * numbers, and passes the response and its dataset to showPage.
 */
package com.galnodor.eirless.view.activity;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.StepRsvOrderResultEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * The results of a bill's automatic declarations (extra ITEM_BEAN).
 */
public class DriverRsvResultActivity extends BaseListActivity<StepRsvOrderResultEntity.DatasetBean> {

    @Override
    protected String title() {
        return "预约结果";
    }

    @Override
    protected BaseRcvAdapter<StepRsvOrderResultEntity.DatasetBean, ?> createAdapter() {
        return new TwoLineAtAdapter<StepRsvOrderResultEntity.DatasetBean>() {
            protected String title(StepRsvOrderResultEntity.DatasetBean r) {
                return r.getRsvTime() + "  " + r.getRsvResult();
            }

            protected String detail(StepRsvOrderResultEntity.DatasetBean r) {
                // A null remark shows as empty text.
                return r.getRemark() == null ? "" : r.getRemark();
            }
        };
    }

    @Override
    protected void load() {
        // load needs this extra; without it bill is null and the query line throws.
        DriverPreSignOrder.DatasetBean bill = (DriverPreSignOrder.DatasetBean) getIntent().getSerializableExtra("ITEM_BEAN");
        TrailerModel.getInstance().queryStepRsvResult("RETURN", bill.getCertificateNo(), bill.getTrailer_no(), bill.getBookingNo(), bill.getConta_no(), "")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> showPage(entity, entity.getDataset(), 0));
    }
}
