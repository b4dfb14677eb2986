/*
 * Shows one driver's bill and the actions on it. init renders the bill from the extra and sends
 * three requests. The fresh detail reply replaces bill and redraws it; the DCB load-paper and
 * gate-paper replies record a business number and enable the matching link. Changing the plate
 * runs a chain: plate list, choice dialog, changeCurrentPlate, then rebingPlate for this bill,
 * then a new detail query. A certificate returned with an image path is uploaded for the bill. A
 * successful rebind sets RESULT_OK, which the list screen uses to reload.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.DCBCheckoutEntity;
import com.galnodor.eirless.entity.EirDetailEntity;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.FeiZaiEntity;
import com.galnodor.eirless.entity.PlateListEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.rxevent.UserEvent;
import com.galnodor.eirless.view.intfc.IDriverMyDetailBusinessView;
import com.galnodor.eirless.view.intfc.ISwitchPlateView;

import java.util.ArrayList;
import java.util.List;

import gorden.rxbus2.RxBus;

/**
 * A driver's bill (extra DETAIL): its data, the e-certificate (made, then uploaded), a change of
 * plate (the chosen plate becomes current and is bound to the bill), and the DCB load and gate
 * papers once the terminal has them.
 */
public class DriverMyDetailBusinessActivity extends BaseActivity implements IDriverMyDetailBusinessView, ISwitchPlateView {

    /**
     * Request code for the certificate screen; only results carrying this code are uploaded.
     */
    private static final int REQ_CERTIFICATE = 2;
    /**
     * Replaced by each successful detail reply, so later actions use the latest bill data.
     */
    private EirEntity.DatasetBean bill;
    /**
     * Null until a reply holds a non-empty business number; open() ignores taps while they are
     * empty.
     */
    private String feiZaiNo, checkoutNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_my_detail_business;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("业务详情");
        bill = (EirEntity.DatasetBean) getIntent().getSerializableExtra("DETAIL");
        show(bill);
        findViewById(R.id.btnCertificate).setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateElectricCertificateActivity.class);
            intent.putExtra("DETAIL", bill);
            startActivityForResult(intent, REQ_CERTIFICATE);
        });
        // Asks for page 1 with 100 rows, so only the first 100 plates can be offered.
        findViewById(R.id.btnChangePlate).setOnClickListener(v -> TrailerModel.getInstance().queryPlateList(this, 1, 100, UserSpf.getMemberInfoBean().getId()));
        findViewById(R.id.tvFeiZai).setOnClickListener(v -> open(FeiZaiActivity.class, feiZaiNo));
        findViewById(R.id.tvOutGatePaper).setOnClickListener(v -> open(DCBCheckoutActivity.class, checkoutNo));
        // The numeric id as a string, shared by the three requests.
        String id = bill.getEirBillId() + "";
        TrailerModel.getInstance().queryDetail(this, id);
        TrailerModel.getInstance().queryDCBFeizaiByBillId(this, id);
        TrailerModel.getInstance().queryDCBCheckoutByBillId(this, id);
    }

    private void open(Class<?> screen, String businessNo) {
        if (TextUtils.isEmpty(businessNo)) return;
        // The business number only gates the tap; the next screen gets the bill id as EirBillId.
        startActivity(new Intent(this, screen).putExtra("EirBillId", bill.getEirBillId() + ""));
    }

    private void show(EirEntity.DatasetBean b) {
        TextUtil.setText(findViewById(R.id.tvCompany), b.getCompany_name_cn());
        TextUtil.setText(findViewById(R.id.tvBookingNo), StringUtil.isEmpty(b.getCertificateNo(), b.getBookingNo()));
        TextUtil.setText(findViewById(R.id.tvContaNo), StringUtil.isEmpty(b.getContaNo(), "") + " " + StringUtil.isEmpty(b.getContaTypesize(), ""));
        TextUtil.setText(findViewById(R.id.tvBusinessType), TypeConver.converBusinessType(b.getBusinessType()));
        TextUtil.setText(findViewById(R.id.tvPickup), b.getFinalPickupName());
        TextUtil.setText(findViewById(R.id.tvReturn), b.getFinalReturnName());
        TextUtil.setText(findViewById(R.id.tvPlate), b.getTrailer_no());
        TextUtil.setText(findViewById(R.id.tvStatus), TypeConver.getStatus(b.getStatus()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads only for this request code, a RESULT_OK and a non-empty IMAGEPATH; a cancelled
        // certificate does nothing.
        if (requestCode == REQ_CERTIFICATE && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("IMAGEPATH"))) {
            TrailerModel.getInstance().uploadElectronicDocument(this, UserSpf.getMemberInfoBean().getId(), bill.getEirBillId() + "", data.getStringExtra("IMAGEPATH"));
        }
    }

    @Override
    public void queryDetail2View(EirDetailEntity eirEntity) {
        // A failed or empty reply leaves the bill from the extra on screen.
        if ("0".equals(eirEntity.getCode()) && eirEntity.getDatasetBean() != null) {
            bill = eirEntity.getDatasetBean();
            show(bill);
        }
    }

    @Override
    public void queryPlateList2View(PlateListEntity plateListEntity) {
        List<PlateListEntity.DatasetBean> plates = plateListEntity.getDataset();
        if (!"0".equals(plateListEntity.getCode()) || plates == null || plates.isEmpty()) {
            Toasts.showWarningShort(this, StringUtil.isEmpty(plateListEntity.getMessage(), "没有可用的车牌"));
            return;
        }
        List<String> names = new ArrayList<>();
        for (PlateListEntity.DatasetBean p : plates) names.add(p.getPlateNum());
        new MaterialDialog.Builder(this).title("请选择车牌").items(names).itemsCallback((d, v, i, text) -> {
            // i indexes plates directly, because names was built from it in the same order.
            PlateListEntity.DatasetBean p = plates.get(i);
            // The chosen bean is passed along so changeCurrentPlate2View gets it back with the
            // reply.
            TrailerModel.getInstance().changeCurrentPlate(this, p, UserSpf.getMemberInfoBean().getId(), p.getPlateId(), p.getPlateNum(), p.getPlateColor());
        }).show();
    }

    @Override
    public void changeCurrentPlate2View(BaseBean baseBean, PlateListEntity.DatasetBean plateBean) {
        if (!"0".equals(baseBean.getCode())) {
            Toasts.showErrorShort(this, baseBean.getMessage());
            return;
        }
        // The cached member's default trailer is updated, the user entity is stored again and
        // event 19 is sent, all before the bill is rebound.
        UserSpf.getMemberInfoBean().setDefaultTrailer(plateBean.getPlateNum());
        UserSpf.setUserEntity(UserSpf.getUserEntity());
        RxBus.get().send(19, new UserEvent());
        // Runs only after the current plate has changed; if the rebind then fails, the plate stays
        // changed while the bill keeps its old plate.
        TrailerModel.getInstance().rebingPlate(this, UserSpf.getMemberInfoBean().getId(), bill.getEirBillId() + "", plateBean.getPlateNum(), plateBean.getPlateColor());
    }

    @Override
    public void rebingPlate2View(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "车牌已更换");
            // Tells the list screen to reload once this one closes.
            setResult(RESULT_OK);
            TrailerModel.getInstance().queryDetail(this, bill.getEirBillId() + "");
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    @Override
    public void queryDCBFeizaiByBillId(FeiZaiEntity entity) {
        // feiZaiNo keeps the last non-empty businessNo among the records, and the link below is
        // enabled only once one has been found.
        if ("0".equals(entity.getCode()) && entity.getDataset() != null) {
            for (FeiZaiEntity.DatasetBean b : entity.getDataset()) if (b != null && !TextUtils.isEmpty(b.getBusinessNo())) feiZaiNo = b.getBusinessNo();
        }
        ((TextView) findViewById(R.id.tvFeiZai)).setEnabled(feiZaiNo != null);
    }

    @Override
    public void queryDCBCheckoutByBillId2View(DCBCheckoutEntity entity) {
        // Same rule as the load-paper reply: the last non-empty number is kept, and the gate-paper
        // link stays disabled while none is found.
        if ("0".equals(entity.getCode()) && entity.getDataset() != null) {
            for (DCBCheckoutEntity.DatasetBean b : entity.getDataset()) if (b != null && !TextUtils.isEmpty(b.getBusinessNo())) checkoutNo = b.getBusinessNo();
        }
        ((TextView) findViewById(R.id.tvOutGatePaper)).setEnabled(checkoutNo != null);
    }
}
