/*
 * Lets the user pick the driver who takes over a bill. When the search box is empty, load fills
 * the list with the member's often used trailers; otherwise it fills it with a search on the box
 * text. Both replies reach showPage through the two 2View callbacks. The 转单 button runs transfer,
 * which needs one ticked row, confirms in a dialog and calls transferOrder; transferOrder2View
 * then finishes with RESULT_OK or shows the server's message. deleteOftenTrailer2View reloads the
 * list after a removal succeeds.
 */
package com.galnodor.eirless.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.TurnOrderTrailerAtAdapter;
import com.galnodor.eirless.entity.TrailerEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.ITurnOrderByDriverView;

/**
 * Picks the driver to hand an accepted bill (extra orderId) to: the often used trailers, or a
 * search by plate, name or phone; 转单 transfers it after confirming.
 */
public class TurnOrderByDriverActivity extends BaseListActivity<TrailerEntity.DatasetBean> implements ITurnOrderByDriverView {

    private EditText etSeach;

    @Override
    protected String title() {
        return "选择转单司机";
    }

    @Override
    protected String emptyText() {
        return "您暂时没有常用拖车，请使用搜索功能";
    }

    @Override
    protected BaseRcvAdapter<TrailerEntity.DatasetBean, ?> createAdapter() {
        return new TurnOrderTrailerAtAdapter(this, 3);
    }

    @Override
    protected void onViewsReady() {
        findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
        etSeach = findViewById(R.id.etSeach);
        findViewById(R.id.tvSeach).setOnClickListener(v -> {
            // Empty text is refused here because load would treat it as no search and show the
            // often used trailers again.
            if (TextUtils.isEmpty(etSeach.getText().toString())) {
                Toasts.showWarningShort(this, "搜索内容不能为空");
                return;
            }
            progressLayout.showLoading();
            reload();
        });
        findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
        findViewById(R.id.tvNum).setVisibility(View.GONE);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setText("转单");
        btnSubmit.setOnClickListener(v -> transfer());
    }

    @Override
    protected void load() {
        // The box text picks the query: empty means the member's often used trailers, and anything
        // else is sent as the same string in three search parameters; pageSize and pageNo come
        // from the base list.
        String search = etSeach.getText().toString();
        String mbrId = UserSpf.getMemberInfoBean().getId();
        if (TextUtils.isEmpty(search)) MyModel.getInstance().queryOftenSelect_Trailer(this, mbrId, pageSize, pageNo, "TRAILER", "APP");
        else MyModel.getInstance().queryOftenSelect_SeachTrailer(this, "TRAILER", search, search, search, "", pageSize, pageNo);
    }

    private void transfer() {
        TrailerEntity.DatasetBean to = null;
        // Walks the whole list without breaking, so with several ticked rows the last one wins;
        // none ticked leaves null.
        for (TrailerEntity.DatasetBean t : adapter.getList()) if (t.isCheck()) to = t;
        if (to == null) {
            Toasts.showWarningShort(this, "请先选择拖车司机");
            return;
        }
        // to is reassigned in the loop, so it is copied into this final local for the dialog
        // lambda to capture.
        TrailerEntity.DatasetBean driver = to;
        // Only the positive button sends the request, with the orderId extra, the signed-in member
        // as sender, and the row's member and trailer ids as receiver.
        new MaterialDialog.Builder(this).content("确认将此单转给" + driver.getTrailer_no() + "？").positiveText("确定").negativeText("取消")
                .onPositive((d, w) -> TrailerModel.getInstance().transferOrder(this, getIntent().getStringExtra("orderId"), "APP",
                        UserSpf.getMemberInfoBean().getId(), driver.getMbr_id(), driver.getTrailer_id()))
                .show();
    }

    @Override
    public void transferOrder2View(BaseBean baseBean) {
        // Code "0" means success; RESULT_OK tells the opening screen the bill has moved before
        // this one closes.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "转单成功");
            setResult(RESULT_OK);
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    @Override
    public void queryOftenSelect_Trailer2View(TrailerEntity entity) {
        showPage(entity, entity.getDataset(), entity.getTotalCount());
    }

    @Override
    public void queryOftenSelect_SeachTrailer2View(TrailerEntity entity) {
        showPage(entity, entity.getDataset(), entity.getTotalCount());
    }

    /** After an often used trailer was removed. */
    public void deleteOftenTrailer2View(BaseBean basebean) {
        if ("0".equals(basebean.getCode())) reload();
        else Toasts.showErrorShort(this, basebean.getMessage());
    }
}
