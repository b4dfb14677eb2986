/*
 * Fills a read-only layout from the ReportContaInfoEntity bean passed in the intent. Text fields
 * are set directly; the gate and seal photos and each exception photo are loaded with Glide from
 * the server's picture base URL plus the stored file name.
 */
package com.galnodor.eirless.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ReportContaInfoEntity;

/**
 * A driver's container report, read only (extra bean): container, seal, weight, plate, pick-up,
 * exceptions, the door and seal photos and the exception photos.
 */
public class ReportContaViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_conta_view;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("报柜详情");
        // The bean is dereferenced straight away, so starting without the "bean" extra throws a
        // NullPointerException.
        ReportContaInfoEntity.DatasetBean bean = (ReportContaInfoEntity.DatasetBean) getIntent().getSerializableExtra("bean");
        TextUtil.setText(findViewById(R.id.tvCompany), bean.getCompanyNameCn());
        TextUtil.setText(findViewById(R.id.tvContaNo), bean.getContaNo());
        TextUtil.setText(findViewById(R.id.tvContaType), bean.getContaType());
        TextUtil.setText(findViewById(R.id.tvSealNo), bean.getSealNo());
        TextUtil.setText(findViewById(R.id.tvWeight), bean.getCounterWeight());
        TextUtil.setText(findViewById(R.id.tvPlateNum), bean.getPlateNum());
        TextUtil.setText(findViewById(R.id.tvPickup), bean.getFinalPickup());
        TextUtil.setText(findViewById(R.id.tvException), StringUtil.isEmpty(bean.getDescException(), "无"));
        image(R.id.ivGm, bean.getGateFileName());
        image(R.id.ivQf, bean.getSealFileName());
        LinearLayout llImages = findViewById(R.id.llImages);
        // A null list means there are no exception photos, and llImages stays empty.
        if (bean.getExceptionFileList() != null) {
            for (String name : bean.getExceptionFileList()) {
                ImageView iv = new ImageView(this);
                // Width 0 with weight 1 shares the row equally among the photos. The height is 80
                // dp turned into pixels, for example 160 px at density 2.0.
                iv.setLayoutParams(new LinearLayout.LayoutParams(0, (int) (80 * getResources().getDisplayMetrics().density), 1));
                llImages.addView(iv);
                // The image URL is the common picture base plus the file name.
                GlideUtil.loadImage(this, iv, ServerConfig.COMMON_EIR_PICTRUE + name);
            }
        }
    }

    private void image(int id, String name) {
        // With an empty name nothing is loaded, and the ImageView keeps whatever the layout gives
        // it.
        if (StringUtil.isNotEmpty(name)) GlideUtil.loadImage(this, (ImageView) findViewById(id), ServerConfig.COMMON_EIR_PICTRUE + name);
    }
}
