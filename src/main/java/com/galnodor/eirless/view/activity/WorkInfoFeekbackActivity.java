/*
 * Shows the terminal's operation feedback as a two line list: each row's title is the feedback
 * title followed by its creation time, and the detail is its content; load subscribes to the
 * feedback request tied to this screen's lifecycle.
 */
package com.galnodor.eirless.view.activity;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter;
import com.galnodor.eirless.entity.OperationFeedbackListEntity;
import com.galnodor.eirless.model.CommonModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 作业信息反馈: the terminal's feedback on the driver's operations.
 */
public class WorkInfoFeekbackActivity extends BaseListActivity<OperationFeedbackListEntity.DatasetBean> {

    @Override
    protected String title() {
        return "作业信息反馈";
    }

    @Override
    protected BaseRcvAdapter<OperationFeedbackListEntity.DatasetBean, ?> createAdapter() {
        return new TwoLineAtAdapter<OperationFeedbackListEntity.DatasetBean>() {
            protected String title(OperationFeedbackListEntity.DatasetBean f) {
                // A null creation time becomes an empty string so the title never ends in the text
                // null.
                return f.getTitle() + "  " + (f.getCreateTime() == null ? "" : f.getCreateTime());
            }

            protected String detail(OperationFeedbackListEntity.DatasetBean f) {
                return f.getContent();
            }
        };
    }

    @Override
    protected void load() {
        CommonModel.getInstance().getOperationFeedbackList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> showPage(entity, entity.getDataset(), 0), Throwable::printStackTrace);
    }
}
