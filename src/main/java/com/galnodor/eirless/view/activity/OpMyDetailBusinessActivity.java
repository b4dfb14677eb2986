package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.Md5;
import com.solvedor.util.NetWorkUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.DownloadUtil;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.entity.AttachFile;
import com.galnodor.eirless.entity.DCBCheckoutEntity;
import com.galnodor.eirless.entity.EirDetailEntity;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.FeiZaiEntity;
import com.galnodor.eirless.entity.MyTaskEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IOpMyDetailBusinessView;
import com.galnodor.eirless.widget.sv.SmartScrollView;

import gorden.rxbus2.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 业务管理-业务信息
 */
public class OpMyDetailBusinessActivity extends BaseActivity implements IOpMyDetailBusinessView {

    /**
     * Result of the picture, declare-bill and send screens. On RESULT_OK this screen reloads the
     * bill and keeps running.
     */
    public static final int REQ_CODE_UPDATE_DATA = 17;
    /**
     * Result of the change screen. On RESULT_OK this screen closes, because the bill has been
     * reassigned.
     */
    public static final int REQ_CODE_CHANGE = 18;

    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv)
    SmartScrollView sv;
    @BindView(R.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tvCompanyNameEn)
    TextView tvCompanyNameEn;
    @BindView(R.id.tvUpdateData)
    TextView tvUpdateData;
    @BindView(R.id.rlUpdateData)
    RelativeLayout rlUpdateData;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvConsignor)
    TextView tvConsignor;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvContaType)
    TextView tvContaType;
    @BindView(R.id.tvFinalPickupName)
    TextView tvFinalPickupName;
    @BindView(R.id.tvFinalReturnName)
    TextView tvFinalReturnName;
    @BindView(R.id.tvPlanArriveTime)
    TextView tvPlanArriveTime;
    @BindView(R.id.tvLoadingAddress)
    TextView tvLoadingAddress;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvDispatchRemark)
    TextView tvDispatchRemark;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnChange)
    Button btnChange;
    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.tvDispatchSource)
    TextView tvDispatchSource;//派单来源

    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;//单证类型/业务类型
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.tvPickupBill)
    TextView tvPickupBill;//提柜单据
    @BindView(R.id.tvReturnBill)
    TextView tvReturnBill;//还柜单据
    @BindView(R.id.llDeclareBill)
    LinearLayout llDeclareBill;//报关单据（如果有）
    @BindView(R.id.tvDeclareBill)
    TextView tvDeclareBill;

    @BindView(R.id.tvPayNo)
    TextView tvPayNo;//电子回单号
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvAssignTime)
    TextView tvAssignTime;//分配时间
    @BindView(R.id.tvAssignPlate)
    TextView tvAssignPlate;//分配车牌号
    @BindView(R.id.tvElectricalDate)
    TextView tvElectricalDate;

    private boolean isSendEir = true;
    private EirEntity.DatasetBean billEntity;
    private String oldPlate;
    private String plateNum;
    private String plateColor;
    private String imagePath;
    @BindView(R.id.tvPickValidTime)
    TextView tvPickValidTime;//提柜有效日

    @BindView(R.id.tvReturnValidTime)
    TextView tvReturnValidTime;//还柜有效日

    @BindView(R.id.tvQrCode)
    TextView tvQrCode;

    @BindView(R.id.tvCustomName)
    TextView tvCustomName;//报关行

    @BindView(R.id.tvContactor)
    TextView tvContactor;//报关联系人

    @BindView(R.id.tvContactPhone)
    TextView tvContactPhone;//报关电话

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.tvBookingNo)
    TextView tvBookingNo;//业务号
    @BindView(R.id.tvDriver)
    TextView tvDriver;//司机电话
    private OpMyBusinessActivity.enumStatue whoEnter;
    private String inType;
    @BindView(R.id.tvOutGatePaper)
    TextView tvOutGatePaper;//出闸纸
    @BindView(R.id.tvDeclarationType)
    TextView tvDeclarationType;//申报类型，CC清关/CT转关
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvFeiZai)
    TextView tvFeiZai;
    private ArrayList<FeiZaiEntity.DatasetBean> dataset;
    private String feiZaiDatasetBean;
    private ArrayList<DCBCheckoutEntity.DatasetBean> dataset1;
    private String dCBCheckoutBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_op_my_detail_business;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        billEntity = (EirEntity.DatasetBean) getIntent().getSerializableExtra("DETAIL");
        fromAt = getIntent().getStringExtra("fromAt");
        if (billEntity != null) {
            // Keep taskInfo and dispatchInfo apart from billEntity, because queryDetail2View
            // replaces billEntity with the server copy and has to put these two values back on it.
            this.taskInfo = billEntity.getTaskInfo();
            this.dispatchInfo = billEntity.getDispatchInfo();
        }
        // Enum.valueOf throws if the mStatue extra is missing or does not match a constant name,
        // so every caller must pass one of the enumStatue names.
        whoEnter = OpMyBusinessActivity.enumStatue.valueOf(getIntent().getStringExtra(OpMyBusinessActivity.mStatue));
        initView();
        initBillDetail();
        // Ask the server for the current bill. queryDetail2View then redraws the screen over the
        // values taken from the intent.
        getCurentEir();
        // Registered here and unregistered in onDestroy so RxBus stops delivering to a destroyed
        // activity.
        RxBus.get().register(this);
        // These two queries, getCurentEir and initView all read billEntity without a null check,
        // so the DETAIL extra is required. Only initBillDetail tolerates its absence.
        TrailerModel.getInstance().queryDCBFeizaiByBillId(this, billEntity.getEirBillId() + "");
        TrailerModel.getInstance().queryDCBCheckoutByBillId(this, billEntity.getEirBillId() + "");
        // inType is read only when tvDeclareBill is clicked, so reading it after the requests
        // start is harmless.
        inType = getIntent().getStringExtra("inType");
    }


    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tvPickupBill, R.id.tvReturnBill, R.id.tvQrCode, R.id.tvDeclareBill,
            R.id.btnSend,
            R.id.btnChange, R.id.rlUpdateData,
            R.id.btnDel, R.id.btnCancel, R.id.tvOutGatePaper, R.id.tvFeiZai})
    public void click(View view) {
        String url = "";
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rlUpdateData://更新信息
                // Entries opened from history are read-only, so tapping does nothing for them.
                if (!whoEnter.equals(OpMyBusinessActivity.enumStatue.mHistory)) {
                    intent.setClass(this, ManagerPictrueDetailActivity.class);
                    intent.putExtra(MlispContent.BUNDEL_QUERY, billEntity);
                    // fromAt selects the business4mtc variant when the caller was
                    // MtcMyBusinessActivity, and the plain business variant otherwise.
                    if (MtcMyBusinessActivity.class.getName().equals(fromAt)) {
                        intent.putExtra(ManagerPictrueDetailActivity.INTENT_PICTRUE, ManagerPictrueDetailActivity.WhoEnterEnum.business4mtc.toString());
                    } else {
                        intent.putExtra(ManagerPictrueDetailActivity.INTENT_PICTRUE, ManagerPictrueDetailActivity.WhoEnterEnum.business.toString());
                    }

                    startActivityForResult(intent, REQ_CODE_UPDATE_DATA);
                }
                break;
            case R.id.tvPickupBill://提柜单证
                url = String.format(ServerConfig.COMMON_EIR_PICTRUE_FORMAT, billEntity.getEirBillId() + "");
                showPhoto(billEntity.getPickAttachs(), url);
                break;
            case R.id.tvReturnBill://还柜单证
                url = String.format(ServerConfig.COMMON_EIR_PICTRUE_FORMAT, billEntity.getEirBillId() + "");
                showPhoto(billEntity.getReturnAttachs(), url);
                break;
            case R.id.tvQrCode://二维码
                MyTaskEntity.DatasetBean datasetBean = new MyTaskEntity.DatasetBean();
                datasetBean.setCompany_logo(billEntity.getCompany_logo());
                datasetBean.setCompany_name_cn(billEntity.getCompany_name_cn());
                datasetBean.setCompany_name_en(billEntity.getCompany_name_en());
                String tt = billEntity.getCertificateNo();
                // The QR screen shows the certificate number when there is one, and the booking
                // number otherwise. initBillDetail follows the same rule.
                datasetBean.setBooking_no(TextUtils.isEmpty(tt) ? billEntity.getBookingNo() : tt);
                datasetBean.setEir_typesize(billEntity.getContaTypesize());
                datasetBean.setBusiness_type(billEntity.getBusinessType());
                datasetBean.setFinal_pickup_name(billEntity.getFinalPickupName());
                datasetBean.setFinal_return_name(billEntity.getFinalReturnName());
                datasetBean.setTrailer_no(billEntity.getTrailer_no());
                datasetBean.setEir_bill_id(billEntity.getEirBillId() + "");
                datasetBean.setAccept_time(billEntity.getAcceptTime());
                datasetBean.setAppoint_time(billEntity.getAppoinTime());
                datasetBean.setStatus(billEntity.getStatus());
                datasetBean.setAppointTime(billEntity.getAppointTime());
                datasetBean.setYardAppointResult(billEntity.getYardAppointResult());
                datasetBean.setBillPickupAddr(billEntity.getFinalPickupAddress());
                datasetBean.setBillPickupTel(billEntity.getFinalPickupPhone());
                intent.setClass(this, CreateQrCodeActivity.class);
                intent.putExtra("DETAIL", datasetBean);
                startActivity(intent);
                break;
            case R.id.tvDeclareBill://提交单据
                intent.setClass(this, AddPreReturnActivity.class);
                intent.putExtra("eirBillJson", JsonUtil.object2Json(billEntity));
                if (MtcMyBusinessActivity.class.getName().equals(fromAt)) {
                    intent.putExtra(AddPreReturnActivity.INTENT, AddPreReturnActivity.WhoEnterEnum.business4mtc.toString());
                } else {
                    intent.putExtra(AddPreReturnActivity.INTENT, AddPreReturnActivity.WhoEnterEnum.business.toString());
                }

                intent.putExtra("preTime", "pick_place");
                intent.putExtra("logo", billEntity.getCompany_logo());
                intent.putExtra("finalReturnSeq", billEntity.getFinalReturnSeq());
                intent.putExtra("inType", inType);
                intent.putExtra("taskInfo", taskInfo);
                startActivityForResult(intent, REQ_CODE_UPDATE_DATA);
                break;
            case R.id.btnSend: {
                Intent btnSendIntent = new Intent(this, ManagerSelectDispatchTypeActivity.class);
                btnSendIntent.putExtra(MlispContent.BUNDEL_DRIVER, billEntity.getEirBillId() + "");
                // 1 opens the selector in send mode and 2 in change mode. The selector screen
                // decides what these values mean.
                btnSendIntent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, 1);
                btnSendIntent.putExtra("dispatchType", 1);
                btnSendIntent.putExtra(MlispContent.INTENT_EIR_STATUE, ManagerEirListActivity.EirListEnter.sendEir.toString());
                startActivityForResult(btnSendIntent, REQ_CODE_UPDATE_DATA);
                // This screen closes right after launching the send flow, so the caller's list
                // shows the bill again once the flow ends.
                this.finish();
            }
            break;
            case R.id.btnChange: {
                Intent changeIntent = new Intent(this, ManagerSelectDispatchTypeActivity.class);
                changeIntent.putExtra(MlispContent.BUNDEL_DRIVER, billEntity.getEirBillId() + "");
                changeIntent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, 2);
                // A change started from OpMyBusinessActivity uses dispatchType 3. Every other
                // caller uses 1.
                if (OpMyBusinessActivity.class.getName().equals(fromAt)) {
                    changeIntent.putExtra("dispatchType", 3);
                } else {
                    changeIntent.putExtra("dispatchType", 1);
                }
                changeIntent.putExtra(MlispContent.INTENT_EIR_STATUE, ManagerEirListActivity.EirListEnter.chuangeEir.toString());
                startActivityForResult(changeIntent, REQ_CODE_CHANGE);
            }
            break;
            case R.id.btnDel:
                cancelOrder();
                break;
            case R.id.btnCancel: {
                new MaterialDialog.Builder(this)
                        .content("确定失效此单证吗？单据一旦取消后无法恢复!")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The outcome comes back through cancelAction2View.
                                DispatchModel.getInstance().cancelAction(OpMyDetailBusinessActivity.this, "APP", UserSpf.getMemberInfoBean().getId(), billEntity.getEirBillId() + "");
                            }
                        })
                        .show();

            }
            break;
            case R.id.tvFeiZai:
                // Stays a no-op until queryDCBFeizaiByBillId has returned a dataset with at least
                // one non-empty business number.
                if (dataset == null || TextUtils.isEmpty(feiZaiDatasetBean)) {
                    return;
                }
                intent.setClass(this, FeiZaiActivity.class);
                intent.putExtra("EirBillId", billEntity.getEirBillId() + "");
                startActivity(intent);
                break;
            case R.id.tvOutGatePaper:

                // Stays a no-op until queryDCBCheckoutByBillId has found a non-empty business
                // number.
                if (dataset1 == null || TextUtils.isEmpty(dCBCheckoutBean)) {

                    return;
                }
                intent.setClass(this, DCBCheckoutActivity.class);
                intent.putExtra("EirBillId", billEntity.getEirBillId() + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * 已预录入提柜且有业务号时，需先勾选确认才能继续取消
     */
    private void cancelOrder() {
        String book_no = billEntity.getBookingNo();
        // The extra confirmation applies only when there is a booking number and the status is
        // exactly 已预录入提柜. Every other case goes straight to the plain confirm.
        if (!TextUtils.isEmpty(book_no) && "已预录入提柜".equals(billEntity.getStatus())) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_pre_pick, true)
                .positiveText("确定")
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        cancelOrder2();
                    }
                })
                .build();
            // The positive button is fetched before show so the checkbox listener can toggle it.
            final View positiveAction = dialog.getActionButton(DialogAction.POSITIVE);

            CheckBox checkBox = (CheckBox) dialog.getCustomView().findViewById(R.id.cb);
            TextView textView = (TextView) dialog.getCustomView().findViewById(R.id.tvContent);
            textView.setText("业务号:" + book_no + "已预申报无纸化提柜业务，可能正在路上，请先联系司机进行确认。");
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    positiveAction.setEnabled(isChecked); // toggle the enabled state
                }
            });
            dialog.show();
            // Set after show, so the dialog opens with 确定 locked until the box is ticked.
            positiveAction.setEnabled(false); // disabled by default

        } else {
            cancelOrder2();
        }
    }

    /**
     * Final confirm before reassigning. The server reply arrives in cancelOrder2View.
     */
    private void cancelOrder2() {
        new MaterialDialog.Builder(this)
                .content("确定重新分配此单证？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        DispatchModel.getInstance().cancelOrder(OpMyDetailBusinessActivity.this, "APP", UserSpf.getMemberInfoBean().getId(), billEntity.getEirBillId() + "");

                    }
                })
                .show();

    }

    @Override
    public void cancelOrder2View(BaseBean bean) {
        // Only this callback dismisses the loading dialog. cancelAction2View does not touch it.
        LoadingLayoutHelper.cancelDialogForLoading();
        // Code "0" means success. On success this screen sets RESULT_OK so the caller reloads,
        // then closes. Any other code shows the server message and keeps the screen open.
        if ("0".equals(bean.getCode())) {
            Toasts.showSuccessShort(this, bean.getMessage());
            setResult(RESULT_OK);
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .content(bean.getMessage())
                    .negativeText("知道了")
                    .show();
        }
    }

    @Override
    public void cancelAction2View(BaseBean bean) {
        if ("0".equals(bean.getCode())) {
            Toasts.showSuccessShort(this, bean.getMessage());
            setResult(RESULT_OK);
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .content(bean.getMessage())
                    .negativeText("知道了")
                    .show();
        }
    }

    @Override
    public void queryDCBFeizaiByBillId(FeiZaiEntity entity) {

        // On a non-"0" code nothing changes, so the link keeps its color and clicks stay no-ops.
        if ("0".equals(entity.getCode())) {
            dataset = entity.getDataset();
            if (dataset != null) {
                for (FeiZaiEntity.DatasetBean feiZaiBean : dataset
                ) {
                    // The last entry with a non-empty business number wins, and null entries are
                    // skipped. The value is never cleared, so a later empty reply keeps the old
                    // one.
                    if (feiZaiBean!=null && !TextUtils.isEmpty(feiZaiBean.getBusinessNo())) {
                        feiZaiDatasetBean = feiZaiBean.getBusinessNo();
                    }
                }
            }
            // When no business number was found, the link is greyed to show there is nothing to
            // open.
            if (dataset == null || TextUtils.isEmpty(feiZaiDatasetBean)) {
                tvFeiZai.setTextColor(getResources().getColor(R.color.colorText66));
            }

        }
    }

    @Override
    public void queryDCBCheckoutByBillId2View(DCBCheckoutEntity entity) {
        if ("0".equals(entity.getCode())) {
            dataset1 = entity.getDataset();
            if (dataset1 != null) {
                for (DCBCheckoutEntity.DatasetBean bean : dataset1
                ) {
                    // Same rule as for FeiZai: keep the last non-empty business number.
                    if (bean!=null && !TextUtils.isEmpty(bean.getBusinessNo())) {
                        dCBCheckoutBean = bean.getBusinessNo();
                    }
                }
            }
            // Grey the out-gate link when the lookup found no business number.
            if (dataset1 == null || TextUtils.isEmpty(dCBCheckoutBean)) {
                tvOutGatePaper.setTextColor(getResources().getColor(R.color.colorText66));
            }

        }
    }

    private void showPhoto(ArrayList<AttachFile> attachFiles, String url) {
        final ArrayList<String> images = new ArrayList<>();
        // The network check comes first, so offline users see the network message even when there
        // are no attachments.
        if (!NetWorkUtil.isNetworkConnected()) {
            Toasts.showErrorShort(this, "网络连接原因无法完成操作，请稍后再试");
            return;
        }
        if (attachFiles == null || attachFiles.size() == 0) {
            Toasts.showWarningShort(this, "无图片！");
            return;
        }
        for (AttachFile attachFile : attachFiles) {
            // Each attachment URL is the bill-specific prefix plus the file name. For example,
            // prefix P and files a.jpg and b.jpg give P+a.jpg and P+b.jpg.
            images.add(url + attachFile.getAttachFilename());
        }
        if (attachFiles == null || attachFiles.size() == 0 || images.size() == 0) {
            return;
        }
        // Only the first image is cached and checked, under the MD5 of its full URL. The viewer
        // still receives every URL.
        final File file = new File(PathConfig.CachePath.IMAGE.getPath(), Md5.getMD5(images.get(0)));
        // A cached file of 50 bytes or less does not count as an image, so the image is downloaded
        // again.
        if (file.exists() && file.length() > 50) {

            Intent bundle = new Intent(this, ManagerShowPictureActivity.class);
            bundle.putExtra("images", images);
            if (images.size() > 1) {
                // The title appears only when there are several images. For example, 3 images give
                // "单证有3张".
                bundle.putExtra("title", String.format("单证有%d张", images.size()));
            }
            startActivity(bundle);

        } else {
            // The loading dialog is cancelable, and every download path below dismisses it before
            // showing a result.
            LoadingLayoutHelper.showDialogForLoading(this, "正在加载，请稍后", true);
            DownloadUtil.get().download(images.get(0), PathConfig.CachePath.IMAGE.getPath(), Md5.getMD5(images.get(0)), new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    // Download callbacks may come off the main thread, so UI work is posted with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A file under 50 bytes after a reported success gets one more try. A
                            // missing file falls through and the viewer is opened anyway.
                            if (file.exists() && file.length() < 50) {
                                load2();
                            } else {
                                LoadingLayoutHelper.cancelDialogForLoading();
                                Intent bundle = new Intent(OpMyDetailBusinessActivity.this, ManagerShowPictureActivity.class);
                                bundle.putExtra("images", images);
                                if (images.size() > 1) {
                                    bundle.putExtra("title", String.format("单证有%d张", images.size()));
                                }
                                startActivity(bundle);
                            }
                        }
                    });

                }

                @Override
                public void onDownloading(int progress) {


                }

                @Override
                public void onDownloadFailed() {
                    // A failed first download also gets exactly one retry through load2.
                    load2();

                }

                // Second and last attempt. Both of its outcomes end the loading dialog, and there
                // is no further retry.
                private void load2() {
                    DownloadUtil.get().download(images.get(0), PathConfig.CachePath.IMAGE.getPath(), Md5.getMD5(images.get(0)), new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingLayoutHelper.cancelDialogForLoading();

                                    // The size check here is the same as in the first attempt. A
                                    // file under 50 bytes now ends in an error toast instead of
                                    // another retry.
                                    if (file.exists() && file.length() < 50) {
                                        Toasts.showErrorShort(OpMyDetailBusinessActivity.this, "图片不存在或加载失败");

                                    } else {
                                        Intent bundle = new Intent(OpMyDetailBusinessActivity.this, ManagerShowPictureActivity.class);
                                        bundle.putExtra("images", images);
                                        if (images.size() > 1) {
                                            bundle.putExtra("title", String.format("单证有%d张", images.size()));
                                        }
                                        startActivity(bundle);
                                    }


                                }
                            });

                        }

                        @Override
                        public void onDownloading(int progress) {


                        }

                        @Override
                        public void onDownloadFailed() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingLayoutHelper.cancelDialogForLoading();
                                    Toasts.showErrorShort(OpMyDetailBusinessActivity.this, "图片不存在或加载失败");
                                }
                            });

                        }
                    });
                }
            });
        }
    }

    private void getCurentEir() {
        TrailerModel.getInstance().queryDetail(this, billEntity.getEirBillId() + "");
    }


    /**
     * Only clickability and background change here. The button stays enabled and visible.
     */
    private void unableButton(Button... btnTransBill) {
        for (Button btn : btnTransBill) {
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
        }
    }

    /**
     * 启用按钮，按用户角色设置背景颜色
     */
    private void preButton(Button... btnTransBill) {
        // Role 0 gets blue, role 2 gets orange, and every other role gets green.
        if (UserSpf.getRole() == 0) {
            for (Button btn : btnTransBill) {
                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.selector_round_rect_blue);
            }
        } else if (UserSpf.getRole() == 2) {
            for (Button btn : btnTransBill) {
                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.selector_round_rect_orange);
            }
        } else {
            for (Button btn : btnTransBill) {
                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.selector_round_rect_green);
            }
        }
    }

    private void initBillDetail() {
        // Returns early for a missing bill. Views then keep their layout defaults.
        if (billEntity == null) {
            return;
        }


        GlideUtil.loadImage(this, ivLogo, ServerConfig.COMMON_EIR_PICTRUE + billEntity.getCompany_logo());
        tvConsignor.setText(billEntity.getConsignor());
        tvPlate.setText(billEntity.getTrailer_no());
        // Keeps the plate shown when the detail was loaded.
        oldPlate = billEntity.getTrailer_no();
        tvContaType.setText(billEntity.getContaTypesize());
        tvFinalPickupName.setText(billEntity.getFinalPickupName());
        tvFinalReturnName.setText(billEntity.getFinalReturnName());
        tvLoadingAddress.setText(billEntity.getLoadingLocal());
        tvRemark.setText(billEntity.getRemark());
        tvDispatchRemark.setText(billEntity.getDispatchRemark());
        tvCompanyNameCn.setText(billEntity.getCompany_name_cn());
        tvCompanyNameEn.setText(billEntity.getCompany_name_en());
        tvDriver.setText(billEntity.getMbr_scy_mobile());
        String tt = billEntity.getCertificateNo();
        // Same fallback as the QR code: use the certificate number, or the booking number when it
        // is empty.
        tt = TextUtils.isEmpty(tt) ? billEntity.getBookingNo() : tt;
        tvBusinessType.setText(billEntity.getBusinessType2());
        tvBookingNo.setText(tt);
        tvPickValidTime.setText(billEntity.getPickValiTime());
        tvReturnValidTime.setText(billEntity.getReturnValiTime());
        tvAssignTime.setText(billEntity.getAssignTime());
        tvPayNo.setText(billEntity.getIsPay());
        tvDispatchSource.setText(billEntity.getIsNormal());
        tvAssignPlate.setText(billEntity.getTrailer_no2());
        tvElectricalDate.setText(billEntity.getIsAuth());

        tvCustomName.setText(billEntity.getCustomName());
        tvContactor.setText(billEntity.getContactor());
        tvContactPhone.setText(billEntity.getContactPhone());
        //申报类型，CC清关/CT转关
        if ("CC".equalsIgnoreCase(billEntity.getDeclarationType())) {
            tvDeclarationType.setText("清关");
        } else if ("CT".equalsIgnoreCase(billEntity.getDeclarationType())) {
            tvDeclarationType.setText("转关");
        }

        tvPlanArriveTime.setText(billEntity.getPlanArriveTime());
    }

    @Override
    public void queryDetail2View(EirDetailEntity mEirDetailEntity) {
        if ("0".equals(mEirDetailEntity.getCode())) {
            this.billEntity = mEirDetailEntity.getDatasetBean();
            // The server copy lacks the two values taken from the intent. Without copying them
            // back, the declare-bill screen would receive a null taskInfo.
            this.billEntity.setTaskInfo(this.taskInfo);
            this.billEntity.setDispatchInfo(this.dispatchInfo);
            // initView only disables btnSend, btnChange and btnDel. A refresh that moves the
            // status into an allowed state does not enable them again.
            initView();
            initBillDetail();
        } else {
            Toasts.showErrorShort(this, mEirDetailEntity.getMessage());
        }
    }

    private String dispatchInfo;
    private String taskInfo;
    private String fromAt;

    private void initView() {
        // Send is allowed only for 未分配.
        if (!"未分配".equals(billEntity.getStatus())) {
            unableButton(btnSend);
        }
        // Change is allowed only for 已接单 or 已提柜出闸.
        if (!("已接单".equals(billEntity.getStatus()) || "已提柜出闸".equals(billEntity.getStatus()))) {
            unableButton(btnChange);
        }

        // Reassign is allowed only for 已分配, 已接单 and 已预录入提柜.
        if (!("已分配".equals(billEntity.getStatus()) || "已接单".equals(billEntity.getStatus()) || "已预录入提柜".equals(billEntity.getStatus()))) {
            unableButton(btnDel);
        }

        // Invalidation is offered only for PHOTO bills that have not passed the pickup or return
        // gate. This is the only button that can be enabled again here.
        if (("PHOTO".equals(billEntity.getBillSource())) && !("已提柜出闸".equals(billEntity.getStatus()) ||
            "已还柜进闸".equals(billEntity.getStatus()))) {
            preButton(btnCancel);
        } else {
            unableButton(btnCancel);
        }

        // History view runs last, so it overrides every rule above and locks all four buttons.
        if (whoEnter == OpMyBusinessActivity.enumStatue.mHistory) {
            tvUpdateData.setVisibility(View.GONE);
            unableButton(btnSend, btnChange, btnDel, btnCancel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A successful change closes this screen and passes RESULT_OK up. Other codes that are not
        // RESULT_OK are ignored.
        if ((REQ_CODE_CHANGE == requestCode) && (RESULT_OK == resultCode)) {
            setResult(RESULT_OK);
            finish();
        } else if (REQ_CODE_UPDATE_DATA == requestCode && resultCode == RESULT_OK) {
            // RESULT_OK is set before reloading, so the caller refreshes even if the user leaves
            // this screen without another action.
            setResult(RESULT_OK);
            getCurentEir();
        }
    }

}
