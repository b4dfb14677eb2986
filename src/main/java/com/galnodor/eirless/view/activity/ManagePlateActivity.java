/*
 * Lists the signed-in member's plates page by page and lets the user switch the current plate,
 * edit a plate, or add a new one. Loading and paging come from the base list activity. load asks
 * the trailer model for a page, and the model answers through queryPlateList2View. A switch is
 * asynchronous: the tapped plate is remembered, the model is called, and changeCurrentPlate2View
 * then updates the stored member profile and notifies other screens over RxBus before reloading.
 * Edit and add both open AddPlateActivity with request code 1, and any RESULT_OK return triggers a
 * reload.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter;
import com.galnodor.eirless.entity.PlateListEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.rxevent.UserEvent;
import com.galnodor.eirless.view.intfc.IManagePlateView;

import gorden.rxbus2.RxBus;

/**
 * The driver's plates: the current one is marked; 设为当前 switches to another, 修改 edits one, and
 * 新增车牌 adds one.
 */
public class ManagePlateActivity extends BaseListActivity<PlateListEntity.DatasetBean> implements IManagePlateView {

    /**
     * The plate whose switch request is in flight. It is set before the model call because the
     * result callback reads its plate number.
     */
    private PlateListEntity.DatasetBean switching;

    @Override
    protected String title() {
        // Falls back to the default title when the launching intent carries no "title" extra.
        return getIntent().getStringExtra("title") == null ? "管理车牌" : getIntent().getStringExtra("title");
    }

    @Override
    protected BaseRcvAdapter<PlateListEntity.DatasetBean, ?> createAdapter() {
        return new TwoLineAtAdapter<PlateListEntity.DatasetBean>() {
            protected String title(PlateListEntity.DatasetBean p) {
                // An IsActive value of "Y" marks the current plate. Any other value, null
                // included, counts as not current.
                return p.getPlateNum() + ("Y".equals(p.getIsActive()) ? "（当前车牌）" : "");
            }

            protected String detail(PlateListEntity.DatasetBean p) {
                // Shows an empty string rather than null when the plate has no color.
                return p.getPlateColor() == null ? "" : p.getPlateColor();
            }

            protected String action1(PlateListEntity.DatasetBean p) {
                // Returns null for the current plate, and the switch label for every other one.
                return "Y".equals(p.getIsActive()) ? null : "设为当前";
            }

            protected String action2(PlateListEntity.DatasetBean p) {
                return "修改";
            }

            protected void onAction1(PlateListEntity.DatasetBean p) {
                switching = p;
                // Sends the member id with the plate's id, number and color, and also passes the
                // bean itself.
                TrailerModel.getInstance().changeCurrentPlate(ManagePlateActivity.this, p, UserSpf.getMemberInfoBean().getId(), p.getPlateId(), p.getPlateNum(), p.getPlateColor());
            }

            protected void onAction2(PlateListEntity.DatasetBean p) {
                Intent intent = new Intent(ManagePlateActivity.this, AddPlateActivity.class);
                intent.putExtra("titleStr", "修改车牌");
                // Passes the plate bean so the edit screen opens pre-filled, and gives it an edit
                // title.
                intent.putExtra("PlateBean", p);
                startActivityForResult(intent, 1);
            }
        };
    }

    @Override
    protected void onViewsReady() {
        // Shows the shared bottom bar but hides its count text, since this list has no selection
        // count.
        findViewById(R.id.llBottom).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.tvNum).setVisibility(android.view.View.GONE);
        ((android.widget.Button) findViewById(R.id.btnSubmit)).setText("新增车牌");
        findViewById(R.id.btnSubmit).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddPlateActivity.class).putExtra("titleStr", "新增车牌"), 1));
    }

    @Override
    protected void load() {
        // pageNo and pageSize come from the base class, which advances them for paging.
        TrailerModel.getInstance().queryPlateList(this, pageNo, pageSize, UserSpf.getMemberInfoBean().getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any RESULT_OK, without checking requestCode. Both the edit and add screens
        // use request code 1.
        if (resultCode == RESULT_OK) reload();
    }

    @Override
    public void queryPlateList2View(PlateListEntity plateListEntity) {
        // Passes 0 as the total, unlike the bill list, which passes the server's total count.
        showPage(plateListEntity, plateListEntity.getDataset(), 0);
    }

    @Override
    public void deletePlate2View(BaseBean baseBean) {
        // A code of "0" means success. Anything else shows the server's message.
        if ("0".equals(baseBean.getCode())) reload();
        else Toasts.showErrorShort(this, baseBean.getMessage());
    }

    @Override
    public void changeCurrentPlate2View(BaseBean baseBean) {
        // On failure the stored profile is left as it was, and nothing is broadcast.
        if (!"0".equals(baseBean.getCode())) {
            Toasts.showErrorShort(this, baseBean.getMessage());
            return;
        }
        Toasts.showSuccessShort(this, "已切换车牌");
        // Records the new plate as the member's default trailer, then writes the user entity back
        // so the change persists.
        UserSpf.getMemberInfoBean().setDefaultTrailer(switching.getPlateNum());
        UserSpf.setUserEntity(UserSpf.getUserEntity());
        // Event code 19 tells subscribed screens that user data changed.
        RxBus.get().send(19, new UserEvent());
        reload();
    }
}
