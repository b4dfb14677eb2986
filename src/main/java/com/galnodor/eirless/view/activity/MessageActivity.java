/*
 * Lists the member's message kinds through BaseListActivity, lets each row flip its subscription
 * flag in memory, and on 保存 sends every id with its flag in one call. load asks TrailerModel for
 * the list, which comes back through queryDriverMsgConfigList2View. The save's answer comes back
 * through saveDriverMsgConfig2View. Until 保存 is pressed, toggles change only the beans held by the
 * adapter.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.Button;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter;
import com.galnodor.eirless.entity.MsgConfigListEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IMessageView;

/**
 * The driver's message subscriptions: each kind is switched on or off, then 保存 sends them all.
 */
public class MessageActivity extends BaseListActivity<MsgConfigListEntity.DatasetBean> implements IMessageView {

    @Override
    protected String title() {
        return "消息设置";
    }

    @Override
    protected BaseRcvAdapter<MsgConfigListEntity.DatasetBean, ?> createAdapter() {
        return new TwoLineAtAdapter<MsgConfigListEntity.DatasetBean>() {
            protected String title(MsgConfigListEntity.DatasetBean m) {
                return m.getMsgName();
            }

            protected String detail(MsgConfigListEntity.DatasetBean m) {
                // Only the exact string "Y" counts as subscribed; null or any other value reads as
                // 未订阅.
                return "Y".equals(m.getSubscribe()) ? "已订阅" : "未订阅";
            }

            protected String action1(MsgConfigListEntity.DatasetBean m) {
                return "Y".equals(m.getSubscribe()) ? "关闭" : "开启";
            }

            protected void onAction1(MsgConfigListEntity.DatasetBean m) {
                // "Y" becomes "N" and anything else, null included, becomes "Y";
                // notifyDataSetChanged then redraws the row's status text and button label.
                m.setSubscribe("Y".equals(m.getSubscribe()) ? "N" : "Y");
                notifyDataSetChanged();
            }
        };
    }

    @Override
    protected void onViewsReady() {
        // The shared bottom bar is shown with its count hidden, leaving only the submit button.
        findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
        findViewById(R.id.tvNum).setVisibility(View.GONE);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setText("保存");
        btnSubmit.setOnClickListener(v -> {
            // Builds two parallel comma-joined strings in row order, e.g. rows (12, "Y") and (15,
            // null) give ids "12,15" and subscribes "Y,N"; the comma goes before every item but
            // the first.
            StringBuilder ids = new StringBuilder(), subscribes = new StringBuilder();
            for (MsgConfigListEntity.DatasetBean m : adapter.getList()) {
                if (ids.length() > 0) {
                    ids.append(",");
                    subscribes.append(",");
                }
                ids.append(m.getMsgId());
                // Any value other than "Y" is sent as "N", so the server only ever gets Y or N.
                subscribes.append("Y".equals(m.getSubscribe()) ? "Y" : "N");
            }
            TrailerModel.getInstance().saveDriverMsgConfig(this, UserSpf.getMemberInfoBean().getId(), ids.toString(), subscribes.toString());
        });
    }

    @Override
    protected void load() {
        TrailerModel.getInstance().queryDriverMsgConfigList(this, UserSpf.getMemberInfoBean().getId());
    }

    @Override
    public void queryDriverMsgConfigList2View(MsgConfigListEntity entity) {
        // load sends no page number, so the whole list arrives as one page and load-more is
        // switched off afterwards.
        showPage(entity, entity.getDataset(), 0);
        refresh.setEnableLoadmore(false);
    }

    @Override
    public void saveDriverMsgConfig2View(BaseBean baseBean) {
        // Code "0" means saved; any other code shows the server's message.
        if ("0".equals(baseBean.getCode())) Toasts.showSuccessShort(this, "保存成功");
        else Toasts.showErrorShort(this, baseBean.getMessage());
    }
}
