/*
 * Shows one message passed as the serializable "EirMsgEntity" extra: title and send time as plain
 * text, and the content rendered from HTML, with a null content shown as empty.
 */
package com.galnodor.eirless.view.activity;

import android.text.Html;
import android.widget.TextView;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.TextUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.MsgEntity;

/**
 * One message (extra EirMsgEntity): title, time and text.
 */
public class MsgDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("消息详情");
        // Callers must put this extra, since msg is used below with no null check.
        MsgEntity.DatasetBean msg = (MsgEntity.DatasetBean) getIntent().getSerializableExtra("EirMsgEntity");
        TextUtil.setText(findViewById(R.id.tvTitle), msg.getMsgTitle());
        TextUtil.setText(findViewById(R.id.tvTime), msg.getSendTime());
        ((TextView) findViewById(R.id.tvContent)).setText(msg.getMsgContent() == null ? "" : Html.fromHtml(msg.getMsgContent()));
    }
}
