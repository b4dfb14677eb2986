package com.galnodor.eirless.view.activity.scanorder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.activity.ReceiveOrderDetailActivity;
import com.galnodor.eirless.view.intfc.IReceiveOrderView;

/**
 * 扫码接单: the EIR barcode (scanned or typed) finds the order offered to the driver, which opens
 * for accepting.
 */
public class ScanTakeOrderActivity extends BaseActivity implements IReceiveOrderView {

    private EditText etEirBillId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_take_order;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("扫码接单");
        etEirBillId = findViewById(R.id.etEirBillId);
        findViewById(R.id.btnScan).setOnClickListener(v -> new IntentIntegrator(this)
                .setDesiredBarcodeFormats("CODE_128", "QR_CODE").setPrompt("").setCaptureActivity(ToolbarCaptureActivity.class).initiateScan());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> query(etEirBillId.getText().toString().trim()));
    }

    private void query(String eirBillId) {
        if (TextUtils.isEmpty(eirBillId)) {
            Toasts.showWarningShort(this, "请扫描或输入EIR条码");
            return;
        }
        TrailerModel.getInstance().queryReceiveAbleOrderByEirBillId(this, eirBillId, UserSpf.getMemberInfoBean().getId(), 1, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                etEirBillId.setText(result.getContents());
                query(result.getContents());
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void queryReceiveAbleOrder2View(ReceiveOrderEntity entity) {
        if (!"0".equals(entity.getCode())) {
            Toasts.showErrorShort(this, entity.getMessage());
        } else if (entity.getDataset() == null || entity.getDataset().isEmpty()) {
            Toasts.showWarningShort(this, "没有找到可接的单");
        } else {
            startActivity(new Intent(this, ReceiveOrderDetailActivity.class).putExtra("ReceiveOrderItem", entity.getDataset().get(0)));
        }
    }
}
