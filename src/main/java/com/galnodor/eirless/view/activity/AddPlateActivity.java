/*
 * Edits one plate through a form whose mode depends on whether a PlateBean extra was passed.
 * Without one, submit sends addPlateNum with the frame fields; with one, the form is filled from
 * that plate, the frame section is hidden, submit sends updatePlateNum and a delete button
 * appears. All three TrailerModel replies come back through the IAddPlateView callbacks to done,
 * which closes the screen with RESULT_OK on code "0" and otherwise shows the server message.
 */
package com.galnodor.eirless.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.AllCapTransformationMethod;
import com.galnodor.eirless.entity.PlateListEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IAddPlateView;

/**
 * Adds a plate (titleStr 新增车牌) or edits one (修改车牌, extra PlateBean, which can also be
 * deleted). A saved change closes the screen with RESULT_OK.
 */
public class AddPlateActivity extends BaseActivity implements IAddPlateView {

    /**
     * Null in add mode; otherwise the plate being edited, used for its id on update and delete.
     */
    private PlateListEntity.DatasetBean plate;
    private EditText etPlateNum, etPlateColor, etHeadWeight, etFrameNo, etFrameWeight;
    private CheckBox cbActive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_plate;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle(getIntent().getStringExtra("titleStr"));
        // A missing extra casts to null, which selects add mode.
        plate = (PlateListEntity.DatasetBean) getIntent().getSerializableExtra("PlateBean");
        etPlateNum = findViewById(R.id.etPlateNum);
        etPlateColor = findViewById(R.id.etPlateColor);
        etHeadWeight = findViewById(R.id.etHeadWeight);
        etFrameNo = findViewById(R.id.etFrameNo);
        etFrameWeight = findViewById(R.id.etFrameWeight);
        cbActive = findViewById(R.id.cbActive);
        // The transformation only changes how the text is shown, so submit upper-cases the value
        // itself.
        etPlateNum.setTransformationMethod(new AllCapTransformationMethod());
        // In edit mode the frame section is hidden because updatePlateNum sends no frame number or
        // frame weight.
        if (plate != null) {
            etPlateNum.setText(plate.getPlateNum());
            etPlateColor.setText(plate.getPlateColor());
            etHeadWeight.setText(plate.getCarHeadWeight());
            // Only "Y" checks the box; any other value, including null, leaves it unchecked.
            cbActive.setChecked("Y".equals(plate.getIsActive()));
            findViewById(R.id.llFrame).setVisibility(View.GONE);
            findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        // The dialog reads plate, which is set whenever the delete button is visible; confirming
        // sends the plate id and the current member id.
        findViewById(R.id.btnDelete).setOnClickListener(v -> new MaterialDialog.Builder(this).content("确定删除车牌" + plate.getPlateNum() + "？")
                .positiveText("删除").negativeText("取消")
                .onPositive((d, w) -> TrailerModel.getInstance().deletePlate(this, plate.getPlateId(), UserSpf.getMemberInfoBean().getId())).show());
    }

    private void submit() {
        // Trims and upper-cases, e.g. " ab123 " becomes "AB123".
        String plateNum = etPlateNum.getText().toString().trim().toUpperCase();
        // An empty plate number stops here with a warning and no request.
        if (TextUtils.isEmpty(plateNum)) {
            Toasts.showWarningShort(this, "请输入车牌号");
            return;
        }
        String color = etPlateColor.getText().toString().trim();
        // The checkbox maps to "Y" or "N", the same values init reads back.
        String active = cbActive.isChecked() ? "Y" : "N";
        String mbrId = UserSpf.getMemberInfoBean().getId();
        if (plate == null) {
            // Empty fields go out as empty strings; the frame number is upper-cased like the
            // plate.
            TrailerModel.getInstance().addPlateNum(this, mbrId, color, plateNum, etFrameNo.getText().toString().trim().toUpperCase(),
                    etHeadWeight.getText().toString().trim(), etFrameWeight.getText().toString().trim(), active);
        } else {
            // The plate id is turned into a String by concatenation with "".
            TrailerModel.getInstance().updatePlateNum(this, mbrId, color, plateNum, etHeadWeight.getText().toString().trim(), active, plate.getPlateId() + "");
        }
    }

    /**
     * On code "0" it shows the text, sets RESULT_OK and finishes; otherwise it shows the server
     * message and the screen stays open for another try.
     */
    private void done(BaseBean bean, String text) {
        if ("0".equals(bean.getCode())) {
            Toasts.showSuccessShort(this, text);
            setResult(RESULT_OK);
            finish();
        } else {
            Toasts.showErrorShort(this, bean.getMessage());
        }
    }

    /**
     * Add, update and delete all go through done, differing only in the success text.
     */
    @Override
    public void addPlateNum2View(BaseBean baseBean) {
        done(baseBean, "添加成功");
    }

    @Override
    public void updatePlateNum2View(BaseBean baseBean) {
        done(baseBean, "修改成功");
    }

    @Override
    public void deletePlate2View(BaseBean baseBean) {
        done(baseBean, "删除成功");
    }
}
