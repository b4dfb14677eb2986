/*
 * Shows a driver's certification record read-only and lets them switch to editing it. Everything
 * is filled once in init from the intent extra, and the images load from the picture server by
 * file name.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.TextUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.VerifyDriverEntity;

/**
 * The driver's real-name certification as held (extra VerifyDriverBean): name, masked ID number
 * and the ID and licence photos; 修改 opens the certification form with the same data.
 */
public class DriverAuthShowActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_auth_show;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("实名认证");
        // The extra must be present, since bean is used below without a null check.
        VerifyDriverEntity.DatasetBean bean = (VerifyDriverEntity.DatasetBean) getIntent().getSerializableExtra("VerifyDriverBean");
        TextUtil.setText(findViewById(R.id.tvName), bean.getOwnerSeq());
        String id = bean.getCertificateNo();
        // Numbers longer than 16 characters keep the first 10 characters and everything from index
        // 14 on, with **** between them; an 18-character number becomes its first 10 characters,
        // ****, then its last 4. Shorter or null values show unchanged.
        TextUtil.setText(findViewById(R.id.tvIdCard), id != null && id.length() > 16 ? id.substring(0, 10) + "****" + id.substring(14) : id);
        if (bean.getAttachFiles() != null) {
            for (VerifyDriverEntity.DatasetBean.AttachFilesBean file : bean.getAttachFiles()) {
                // Attachment types other than the three known ones map to 0 and are skipped; a
                // repeated type loads into the same view again.
                int view = "REALNAME".equals(file.getAttachType()) ? R.id.ivIdCard : "REALNAME_REV_IDCARD".equals(file.getAttachType()) ? R.id.ivIdCard2
                        : "DRIVERLICENSE".equals(file.getAttachType()) ? R.id.ivDriver : 0;
                if (view != 0) GlideUtil.loadImage3(this, (ImageView) findViewById(view), ServerConfig.COMMON_EIR_PICTRUE + file.getAttachFilename());
            }
        }
        findViewById(R.id.btnModify).setOnClickListener(v -> {
            Intent intent = new Intent(this, DriverAuthActivity.class);
            intent.putExtra("VerifyDriverBean", bean);
            startActivity(intent);
            // Finishes, so pressing back on the form skips this screen.
            finish();
        });
    }
}
