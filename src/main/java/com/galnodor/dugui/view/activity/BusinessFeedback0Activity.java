/*
 * Lets the driver report a container's condition with a remark and photos, then saves the report.
 * Every added photo starts an upload at once and raises a running-upload counter. Each upload
 * callback lowers the counter and records the uploaded path. Submitting only sets a pending flag;
 * the save itself runs in submitData, which waits until the flag is set and the counter is zero.
 * The save is therefore triggered by the tap or by the last upload to finish, whichever comes
 * later.
 */
package com.galnodor.dugui.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnodor.dugui.R;
import com.galnodor.dugui.common.ZzImageBoxUtil;
import com.galnodor.dugui.entity.ExcepFileBean;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.model.DriverModel;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

/**
 * Reports the condition of one dugui trade's container (extra "bean"), with a remark and photos.
 * Each photo uploads when added; 提交 waits for the uploads still running, then saves the report
 * (extra returnRpStatus: 0 not yet reported, 1 reported before).
 */
public class BusinessFeedback0Activity extends BaseActivity {
    /**
     * Both request codes go to ZzImageBoxUtil and come back in onActivityResult, where they tell a
     * gallery pick apart from a camera shot.
     */
    public static final int REQUEST_CODE_CHOOSE = 31;
    public static final int REQUEST_CODE_TAKE = 32;

    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvCertificateNo)
    TextView tvCertificateNo;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.imageBox)
    ZzImageBox imageBox;

    private TranzOperationListEntity.DatasetBean bean;
    /**
     * Read from the intent once; in the code shown it only chooses the toolbar title.
     */
    private int returnRpStatus;
    /** picture shown -> its uploaded path */
    private final HashMap<String, String> pathMap = new HashMap<>();
    private ZzImageBoxUtil imageBoxUtil;
    /** uploads still running */
    private int ic;
    /**
     * Set by the submit tap and cleared by submitData just before saving, so a later upload
     * callback cannot save a second time.
     */
    private boolean isSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_feedback0;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        // A missing extra gives 0, so the title is "箱况反馈".
        returnRpStatus = getIntent().getIntExtra("returnRpStatus", 0);
        setActionBarTitle(returnRpStatus == 1 ? "修改箱况反馈" : "箱况反馈");
        Serializable extra = getIntent().getSerializableExtra("bean");
        // A missing extra or one of another type leaves bean null; the submit tap then returns at
        // once.
        if (extra instanceof TranzOperationListEntity.DatasetBean) {
            bean = (TranzOperationListEntity.DatasetBean) extra;
            tvCertificateNo.setText(bean.getCertificateNo());
            // Shows the route as pickup address, a dash, then return address.
            tvLocation.setText(bean.getPickupAddress() + " - " + bean.getReturnAddress());
        }
        // pathMap is handed to the helper as well, so it works on the same map that collects
        // uploaded paths.
        imageBoxUtil = new ZzImageBoxUtil(this, imageBox, pathMap, 5, false, false, REQUEST_CODE_CHOOSE, REQUEST_CODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera returns here before either branch, so no upload starts.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_TAKE && data != null) {
            // The camera result gives one path in "imgPath", which is shown and uploaded at once.
            imageBoxUtil.setPhotoing(false);
            String path = data.getStringExtra("imgPath");
            imageBox.addImage(path);
            upload(path);
        } else if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            // Each chosen path is compressed. The callback may run once per image, and each image
            // is shown and uploaded on its own.
            List<String> selected = Matisse.obtainPathResult(data);
            imageBoxUtil.zipImage(false, s -> {
                // An empty compressed path shows an error and is neither added nor uploaded.
                if (TextUtils.isEmpty(s)) {
                    Toasts.showErrorShort(this, "获取图片失败！");
                } else {
                    imageBox.addImage(s);
                    upload(s);
                }
            }, selected.toArray(new String[0]));
        }
    }

    private void upload(String path) {
        // The counter rises before the request starts, so a submit tap made during the upload
        // waits for it.
        ic++;
        DriverModel.getInstance().excepFileUpload(this, path);
    }

    public void excepFileUpload2View(ExcepFileBean excepFileBean, String path) {
        // The counter drops on success and failure alike, so a failed upload cannot stall a
        // pending submit. A failed photo gets no pathMap entry, so its path is not part of the
        // save.
        ic--;
        if ("0".equals(excepFileBean.getCode())) {
            pathMap.put(path, excepFileBean.getTempFilePath());
        } else {
            Toasts.showErrorShort(this, excepFileBean.getMessage());
        }
        // Called after every upload; it saves only when a submit is pending and this was the last
        // upload. Example: two uploads running and submit tapped gives ic=2, so nothing is saved;
        // the first reply makes ic=1 and still nothing is saved; the second makes ic=0 and the
        // save is sent.
        submitData();
    }

    @OnClick(R.id.btnSubmit)
    public void click(View v) {
        if (bean == null) return;
        // getCount counts the pictures shown, whether or not their uploads have finished.
        if (imageBox.getCount() == 0) {
            Toasts.showWarningShort(this, "请上传箱况照片");
            return;
        }
        isSubmit = true;
        // The loading dialog stays up while uploads finish, because the save may run later from an
        // upload callback.
        LoadingLayoutHelper.showDialogForLoading(this, "正在提交");
        submitData();
    }

    /** Saves once a submit is pending and no upload is running. */
    private void submitData() {
        if (!isSubmit || ic > 0) return;
        // The flag is cleared before the request so that no other call path can save again.
        isSubmit = false;
        // A copy of pathMap (shown path to uploaded path) is sent, taken at the moment of saving.
        ArrayMap<String, String> voucherMap = new ArrayMap<>();
        voucherMap.putAll(pathMap);
        DriverModel.getInstance().saveContainerTranzFeedback(this, 1, bean.getBillId(), bean.getTradeId(),
                etRemark.getText().toString(), voucherMap);
    }

    public void saveContainerTranzFeedback2View(BaseBean baseBean) {
        // Only code "0" closes the screen. Any other code shows the server message, and tapping
        // submit again repeats the save.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "提交成功");
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }
}
