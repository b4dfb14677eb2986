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

import androidx.annotation.NonNull;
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
import com.galnodor.eirless.view.intfc.IOpMyDetailBusinessForMtcView;
import com.galnodor.eirless.widget.sv.SmartScrollView;

import gorden.rxbus2.RxBus;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one bill passed as the "DETAIL" extra, refreshes it from the server, and offers dispatch,
 * change, reassign and invalidate actions. When entered as mHistory, every action button is
 * greyed.
 */
public class OpMyDetailBusinessForMtcActivity extends BaseActivity implements IOpMyDetailBusinessForMtcView {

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
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvDispatchRemark)
    TextView tvDispatchRemark;
    @BindView(R.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tvCompanyNameEn)
    TextView tvCompanyNameEn;
    @BindView(R.id.tvQrCode)
    TextView tvQrCode;
    @BindView(R.id.rlUpdateData)
    RelativeLayout rlUpdateData;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnChange)
    Button btnChange;
    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvAssignTime)
    TextView tvAssignTime;
    @BindView(R.id.sv)
    SmartScrollView sv;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tvUpdateData)
    TextView tvUpdateData;
    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;
    @BindView(R.id.tvPickupBill)
    TextView tvPickupBill;
    @BindView(R.id.tvDeclareBill)
    TextView tvDeclareBill;
    @BindView(R.id.tvReturnBill)
    TextView tvReturnBill;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvPickValidTime)
    TextView tvPickValidTime;
    @BindView(R.id.tvReturnValidTime)
    TextView tvReturnValidTime;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvBookingNo)
    TextView tvBookingNo;
    @BindView(R.id.tvPlanArriveTime)
    TextView tvPlanArriveTime;
    @BindView(R.id.tvPayNo)
    TextView tvPayNo;
    @BindView(R.id.tvDispatchSource)
    TextView tvDispatchSource;
    @BindView(R.id.tvAssignPlate)
    TextView tvAssignPlate;
    @BindView(R.id.tvElectricalDate)
    TextView tvElectricalDate;
    @BindView(R.id.tvFeiZai)
    TextView tvFeiZai;
    @BindView(R.id.tvOutGatePaper)
    TextView tvOutGatePaper;
    @BindView(R.id.tvSubcontractDispatchCompany)
    TextView tvSubcontractDispatchCompany;
    @BindView(R.id.tvSubcontractStatus)
    TextView tvSubcontractStatus;

    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView21)
    TextView textView21;

    private ArrayList<FeiZaiEntity.DatasetBean> dataset;

    private ArrayList<DCBCheckoutEntity.DatasetBean> dataset1;

    private boolean isSendEir = true;


    private String oldPlate;
    private String plateNum;
    private String plateColor;

    /**
     * 将原有返回的task info信息放入最后刷新的数据中
     */
    private String taskInfo;
    private EirEntity.DatasetBean billEntity;

    /**
     * 将原有返回的dispatchInfo信息放入最后刷新的数据中
     */
    private String dispatchInfo;
    private String imagePath;
    private OpMyBusinessActivity.enumStatue whoEnter;
    private String feiZaiDatasetBean;
    private String dCBCheckoutBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_op_my_detail_business_for_mtc;
    }


    @Override
    protected void init() {
        initToolbar(lBar);
        // The passed bill is shown at once and later replaced by the fresh copy in
        // queryDetail2View. taskInfo and dispatchInfo are saved here so they can be copied onto
        // that copy.
        billEntity = (EirEntity.DatasetBean) getIntent().getSerializableExtra("DETAIL");
        if (billEntity != null) {
            taskInfo = billEntity.getTaskInfo();
            dispatchInfo = billEntity.getDispatchInfo();
        }
        // valueOf needs the extra to be exactly one constant name of enumStatue. A missing extra
        // throws NullPointerException and an unknown name throws IllegalArgumentException, both
        // before initView runs.
        whoEnter = OpMyBusinessActivity.enumStatue.valueOf(getIntent().getStringExtra(OpMyBusinessActivity.mStatue));

        initView();

        //详情信息展示
        initBillDetail();

        //获取当前eir
        getCurentEir();

        RxBus.get().register(this);

        // Both look-ups use the same bill id. Their responses decide whether tvFeiZai and
        // tvOutGatePaper are greyed and whether taps on them do anything.
        TrailerModel.getInstance().queryDCBFeizaiByBillId(this, billEntity.getEirBillId() + "");
        TrailerModel.getInstance().queryDCBCheckoutByBillId(this, billEntity.getEirBillId() + "");
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy to pair with the register in init.
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tvPickupBill, R.id.tvReturnBill, R.id.tvQrCode, R.id.tvDeclareBill, R.id.btnSend
            , R.id.btnChange, R.id.rlUpdateData, R.id.btnDel, R.id.btnCancel, R.id.tvOutGatePaper, R.id.tvFeiZai})
    public void click(View view) {

        // One Intent is shared by all branches. The ids are distinct, so at most one branch uses
        // it, and the dispatch branches replace it with a new one.
        Intent intent = new Intent();

        //更新资料
        if (view.getId() == R.id.rlUpdateData && !whoEnter.equals(OpMyBusinessActivity.enumStatue.mHistory)) {
            intent.setClass(this, ManagerPictrueDetailActivity.class);
            intent.putExtra(MlispContent.BUNDEL_QUERY, billEntity);
            intent.putExtra(ManagerPictrueDetailActivity.INTENT_PICTRUE, ManagerPictrueDetailActivity.WhoEnterEnum.business.toString());
            startActivityForResult(intent, REQ_CODE_UPDATE_DATA);
        }
        //提柜单
        if (view.getId() == R.id.tvPickupBill) {
            String path = String.format(ServerConfig.COMMON_EIR_PICTRUE_FORMAT, billEntity.getEirBillId() + "");
            showPhoto(billEntity.getPickAttachs(), path);
        }

        //还柜单
        if (view.getId() == R.id.tvReturnBill) {
            String path = String.format(ServerConfig.COMMON_EIR_PICTRUE_FORMAT, billEntity.getEirBillId() + "");
            showPhoto(billEntity.getReturnAttachs(), path);
        }

        //二维码
        if (view.getId() == R.id.tvQrCode) {
            MyTaskEntity.DatasetBean bean = new MyTaskEntity.DatasetBean();
            bean.setCompany_logo(billEntity.getCompany_logo());
            bean.setCompany_name_cn(billEntity.getCompany_name_cn());
            bean.setCompany_name_en(billEntity.getCompany_name_en());
            String certificateNo = billEntity.getCertificateNo();
            // The certificate number wins when present, else the booking number is used. This is
            // the same rule as the detail view, so the QR code carries the number shown on screen.
            bean.setBooking_no(TextUtils.isEmpty(certificateNo) ? billEntity.getBookingNo() : certificateNo);
            bean.setEir_typesize(billEntity.getContaTypesize());
            bean.setBusiness_type(billEntity.getBusinessType());
            bean.setFinal_pickup_name(billEntity.getFinalPickupName());
            bean.setFinal_return_name(billEntity.getFinalReturnName());
            bean.setTrailer_no(billEntity.getTrailer_no());
            bean.setEir_bill_id(billEntity.getEirBillId() + "");
            bean.setAccept_time(billEntity.getAcceptTime());
            bean.setAppoint_time(billEntity.getAppoinTime());
            bean.setStatus(billEntity.getStatus());
            bean.setAppointTime(billEntity.getAppointTime());
            bean.setYardAppointResult(billEntity.getYardAppointResult());
            bean.setBillPickupAddr(billEntity.getFinalPickupAddress());
            bean.setBillPickupTel(billEntity.getFinalPickupPhone());
            intent.setClass(this, CreateQrCodeActivity.class);
            intent.putExtra("DETAIL", bean);
            startActivity(intent);
        }

        //出柜报备
        if (view.getId() == R.id.tvDeclareBill) {
            intent.setClass(this, AddPreReturnActivity.class);
            intent.putExtra("eirBillJson", JsonUtil.object2Json(billEntity));
            intent.putExtra(AddPreReturnActivity.INTENT, AddPreReturnActivity.WhoEnterEnum.business.toString());
            intent.putExtra("preTime", "pick_place");
            intent.putExtra("logo", billEntity.getCompany_logo());
            intent.putExtra("finalReturnSeq", billEntity.getFinalReturnSeq());
            intent.putExtra("taskInfo", "N");
            startActivityForResult(intent, REQ_CODE_UPDATE_DATA);
        }


        //派单
        if (view.getId() == R.id.btnSend) {
            intent = new Intent(this, ManagerSelectDispatchTypeActivity.class);
            intent.putExtra(MlispContent.BUNDEL_DRIVER, billEntity.getEirBillId() + "");
            intent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, 1);
            intent.putExtra("dispatchType", 2);
            intent.putExtra(MlispContent.INTENT_EIR_STATUE, ManagerEirListActivity.EirListEnter.sendEir.toString());
            startActivityForResult(intent, REQ_CODE_UPDATE_DATA);
            // Because finish() follows startActivityForResult at once, this screen is gone before
            // the dispatch result comes back, and onActivityResult here never handles it.
            finish();
        }
        //变更
        if (view.getId() == R.id.btnChange) {
            intent = new Intent(this, ManagerSelectDispatchTypeActivity.class);
            intent.putExtra(MlispContent.BUNDEL_DRIVER, billEntity.getEirBillId() + "");
            intent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, 2);
            intent.putExtra("dispatchType", 2);
            intent.putExtra(MlispContent.INTENT_EIR_STATUE, ManagerEirListActivity.EirListEnter.chuangeEir.toString());
            // On RESULT_OK the change flow closes this screen as well; see onActivityResult.
            startActivityForResult(intent, REQ_CODE_CHANGE);
        }

        //删除
        if (view.getId() == R.id.btnDel) {
            cancelOrder();
        }

        //失效
        if (view.getId() == R.id.btnCancel) {
            // Invalidation cannot be undone, hence the confirm dialog. The outcome is handled in
            // cancelAction2View.
            new MaterialDialog.Builder(this)
                    .content("确定失效此单证吗？单据一旦取消后无法恢复!")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            DispatchModel.getInstance().cancelAction(OpMyDetailBusinessForMtcActivity.this, "APP"
                                    , UserSpf.getMemberInfoBean().getId(), billEntity.getEirBillId() + "");
                        }
                    }).show();
        }

        if (view.getId() == R.id.tvFeiZai) {
            // Returns quietly until the query has reported at least one business number. This also
            // covers taps made before the response arrives.
            if (dataset == null || TextUtils.isEmpty(feiZaiDatasetBean)) {
                return;
            }
            intent.setClass(this, FeiZaiActivity.class);
            intent.putExtra("EirBillId", billEntity.getEirBillId() + "");
            startActivity(intent);
        }

        if (view.getId() == R.id.tvOutGatePaper) {
            if (dataset1 == null || TextUtils.isEmpty(dCBCheckoutBean)) {
                return;
            }
            intent.setClass(this, DCBCheckoutActivity.class);
            intent.putExtra("EirBillId", billEntity.getEirBillId() + "");
            startActivity(intent);
        }

    }


    private void cancelOrder() {
        final String bookingNo = billEntity.getBookingNo();
        //已预录入提柜，请先联系司机确认。
        if (!TextUtils.isEmpty(bookingNo) && "已预录入提柜".equals(billEntity.getStatus())) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_pre_pick, true)
                    .positiveText("确定")
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            cancelOrder2();
                        }
                    }).build();

            final View positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
            CheckBox cb = (CheckBox) dialog.getCustomView().findViewById(R.id.cb);
            TextView tvContent = (TextView) dialog.getCustomView().findViewById(R.id.tvContent);
            tvContent.setText("业务号:" + bookingNo + "已预申报无纸化提柜业务，可能正在路上，请先联系司机进行确认。");

            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    positiveAction.setEnabled(isChecked); // only enabled if checked
                }
            });
            dialog.show();
            // The positive button starts disabled, and only ticking the checkbox enables it;
            // unticking disables it again. Confirming still leads to the second dialog in
            // cancelOrder2.
            positiveAction.setEnabled(false); // disabled by default

        } else {
            cancelOrder2();
        }
    }

    private void cancelOrder2() {
        new MaterialDialog.Builder(this)
                .content("确定重新分配此单证？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        DispatchModel.getInstance().undoSubcontractionForOP(OpMyDetailBusinessForMtcActivity.this
                                , "APP", UserSpf.getMemberInfoBean().getId(), billEntity.getEirBillId() + "");
                    }
                }).show();
    }

    @Override
    public void cancelOrder2View(BaseBean bean) {
        // "0" is the only success code. On success RESULT_OK tells the caller the bill changed and
        // the screen closes; on failure the screen stays open and shows the server message.
        if ("0".equals(bean.getCode())) {
            Toasts.showSuccessShort(this, bean.getMessage());
            setResult(RESULT_OK);
            finish();
        } else {
            Toasts.showErrorShort(this, bean.getMessage());
        }
    }

    //===================================================//
    //失效
    @Override
    public void cancelAction2View(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, baseBean.getMessage());
            setResult(RESULT_OK);
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }


    @Override
    public void queryDCBFeizaiByBillId(final FeiZaiEntity myTaskEntity) {
        // On a non-"0" code nothing changes. The dataset stays as it was (null on first load), so
        // taps are ignored, but the label keeps its normal colour.
        if ("0".equals(myTaskEntity.getCode())) {
            dataset = myTaskEntity.getDataset();
            if (dataset != null) {
                // Keeps the last non-empty business number in the list; for example, [null, "A",
                // "", "B"] leaves "B". An empty or all-blank list leaves the field null, which
                // greys the label and makes taps on tvFeiZai do nothing.
                for (FeiZaiEntity.DatasetBean datasetBean : dataset) {
                    if (datasetBean == null || TextUtils.isEmpty(datasetBean.getBusinessNo())) {
                        continue;
                    }
                    feiZaiDatasetBean = datasetBean.getBusinessNo();
                }
            }
            if (dataset == null || TextUtils.isEmpty(feiZaiDatasetBean)) {
                tvFeiZai.setTextColor(getResources().getColor(R.color.colorText66));
            }
        }
    }

    @Override
    public void queryDCBCheckoutByBillId2View(DCBCheckoutEntity myTaskEntity) {
        // Same rule as queryDCBFeizaiByBillId, applied to the out-gate paper label.
        if ("0".equals(myTaskEntity.getCode())) {
            dataset1 = myTaskEntity.getDataset();
            if (dataset1 != null) {
                for (DCBCheckoutEntity.DatasetBean datasetBean : dataset1) {
                    if (datasetBean == null || TextUtils.isEmpty(datasetBean.getBusinessNo())) {
                        continue;
                    }
                    dCBCheckoutBean = datasetBean.getBusinessNo();
                }
            }
            if (dataset1 == null || TextUtils.isEmpty(dCBCheckoutBean)) {
                tvOutGatePaper.setTextColor(getResources().getColor(R.color.colorText66));
            }
        }
    }


    private void showPhoto(ArrayList<AttachFile> photo, final String path) {
        final ArrayList<String> images = new ArrayList<>();
        // The network is checked before the attachment list, so with no connection the user sees
        // the network error even when there are no images.
        if (!NetWorkUtil.isNetworkConnected()) {
            Toasts.showErrorShort(this, "网络连接原因无法完成操作，请稍后再试");
            return;
        }
        if (photo == null || photo.size() == 0) {
            Toasts.showWarningShort(this, "无图片！");
            return;
        }
        // Each URL is the formatted bill path followed by the attachment file name, in attachment
        // order.
        for (AttachFile attachFile : photo) {
            images.add(path + attachFile.getAttachFilename());
        }

        if (photo == null || photo.size() == 0 || images.size() == 0) {
            return;
        }

        // Only the first image is checked against the cache. Its file name is the MD5 of its full
        // URL, so the same URL always maps to the same file. A missing file, or one of 50 bytes or
        // less, counts as not cached and triggers a download.
        final File file = new File(PathConfig.CachePath.IMAGE.getPath(), Md5.getMD5(images.get(0)));
        if (!file.exists() || file.length() <= 50) {
            LoadingLayoutHelper.showDialogForLoading(this, "正在加载，请稍后", true);
            DownloadUtil.get().download(images.get(0), PathConfig.CachePath.IMAGE.getPath(), Md5.getMD5(images.get(0)), new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    // UI work is posted with runOnUiThread, so it does not depend on which thread
                    // the download listener is called on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A file under 50 bytes after a reported success counts as a bad
                            // download and is retried once through load2. Otherwise the viewer
                            // opens with every URL, not only the cached one.
                            if (file.exists() && file.length() < 50) {
                                load2();
                            } else {
                                LoadingLayoutHelper.cancelDialogForLoading();
                                Intent intent = new Intent(OpMyDetailBusinessForMtcActivity.this, ManagerShowPictureActivity.class);
                                intent.putExtra("images", images);
                                if (images.size() > 1) {
                                    intent.putExtra("title", String.format("单证有%d张", images.size()));
                                }
                                startActivity(intent);
                            }
                        }
                    });
                }

                //重新下载图片
                private void load2() {
                    // This is the second and last attempt. Every outcome here dismisses the
                    // loading dialog, then shows an error toast or opens the viewer.
                    DownloadUtil.get().download(images.get(0), PathConfig.CachePath.IMAGE.getPath(), Md5.getMD5(images.get(0)), new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingLayoutHelper.cancelDialogForLoading();
                                    if (file.exists() && file.length() < 50) {
                                        Toasts.showErrorShort(OpMyDetailBusinessForMtcActivity.this, "图片不存在或加载失败");
                                    } else {
                                        Intent intent = new Intent(OpMyDetailBusinessForMtcActivity.this, ManagerShowPictureActivity.class);
                                        intent.putExtra("images", images);
                                        if (images.size() > 1) {
                                            intent.putExtra("title", String.format("单证有%d张", images.size()));
                                        }
                                        startActivity(intent);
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
                                    Toasts.showErrorShort(OpMyDetailBusinessForMtcActivity.this, "图片不存在或加载失败");
                                }
                            });
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    // A failed first download goes straight to the single retry. No toast is shown
                    // unless the retry also fails.
                    load2();
                }
            });
        } else {
            Intent intent = new Intent(this, ManagerShowPictureActivity.class);
            intent.putExtra("images", images);
            // A title is set only for two or more images; for example, 3 attachments give "单证有3张".
            // A single image gets no title.
            if (images.size() > 1) {
                intent.putExtra("title", String.format("单证有%d张", images.size()));
            }
            startActivity(intent);
        }

    }


    /**
     * 获得当前eir最新的状态
     */
    private void getCurentEir() {
        TrailerModel.getInstance().queryDetail(OpMyDetailBusinessForMtcActivity.this, billEntity.getEirBillId() + "");
    }


    /**
     * 置灰
     */
    private void unableButton(Button... btnCancelAtBillDetailBusinessForMtc) {
        for (Button button : btnCancelAtBillDetailBusinessForMtc) {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
        }
    }


    /**
     * 激活
     */
    private void preButton(Button... btnConfirmInBillForMtcBusiness) {
        for (Button button : btnConfirmInBillForMtcBusiness) {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.selector_round_rect_green);
        }
    }

    /**
     * 初始化详情页面内容
     */
    private void initBillDetail() {
        // With a null bill nothing is filled in and the layout keeps its default text.
        if (billEntity != null) {
            GlideUtil.loadImage(this, ivLogo, ServerConfig.COMMON_EIR_PICTRUE + billEntity.getCompany_logo());
            tvConsignor.setText(billEntity.getConsignor());
            tvPlate.setText(billEntity.getTrailer_no());
            // Holds the trailer number as shown at this load; each refresh overwrites it.
            oldPlate = billEntity.getTrailer_no();
            tvContaType.setText(billEntity.getContaTypesize());
            tvFinalPickupName.setText(billEntity.getFinalPickupName());
            tvFinalReturnName.setText(billEntity.getFinalReturnName());
            tvRemark.setText(billEntity.getRemark());
            tvDispatchRemark.setText(billEntity.getDispatchRemark());
            tvCompanyNameCn.setText(billEntity.getCompany_name_cn());
            tvCompanyNameEn.setText(billEntity.getCompany_name_en());
            tvDriver.setText(billEntity.getMbr_scy_mobile());

            // Same number rule as the QR code: the certificate number unless it is empty.
            String certificateNo = TextUtils.isEmpty(billEntity.getCertificateNo()) ? billEntity.getBookingNo() : billEntity.getCertificateNo();
            tvBusinessType.setText(billEntity.getBusinessType2());
            tvBookingNo.setText(certificateNo);
            tvPickValidTime.setText(billEntity.getPickValiTime());
            tvReturnValidTime.setText(billEntity.getReturnValiTime());
            tvAssignTime.setText(billEntity.getAssignTime());
            tvPayNo.setText(billEntity.getIsPay());
            tvDispatchSource.setText(billEntity.getIsNormal());
            tvAssignPlate.setText(billEntity.getTrailer_no2());
            tvElectricalDate.setText(billEntity.getIsAuth());
            tvPlanArriveTime.setText(billEntity.getPlanArriveTime());
            tvSubcontractDispatchCompany.setText(billEntity.getSubcontractDispatchCompany());
            tvSubcontractStatus.setText(billEntity.getSubcontractStatus());
        }
    }


    /**
     * 详情页面数据返回
     */
    @Override
    public void queryDetail2View(EirDetailEntity eirEntity) {
        if ("0".equals(eirEntity.getCode())) {
            // The fresh entity replaces the one from the intent, and the two saved strings are
            // written back onto it before the buttons and fields are rebuilt. On a failure code
            // the old entity stays on screen.
            billEntity = eirEntity.getDatasetBean();
            billEntity.setTaskInfo(taskInfo);
            billEntity.setDispatchInfo(dispatchInfo);
            initView();
            initBillDetail();
        } else {
            Toasts.showErrorShort(this, eirEntity.getMessage());
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // btnSend and btnCancel are always greyed here. btnDel and btnChange are greyed only when
        // their flag is "N" in any case; a null or other flag leaves them untouched. Nothing here
        // re-enables a button, so one greyed by an earlier pass stays greyed after a refresh.
        unableButton(btnSend);
        unableButton(btnCancel);
        if ("N".equalsIgnoreCase(billEntity.getCancelableOrder())) {
            unableButton(btnDel);
        }
        if ("N".equalsIgnoreCase(billEntity.getRedispatchableOrder())) {
            unableButton(btnChange);
        }


        if (whoEnter == OpMyBusinessActivity.enumStatue.mHistory) {
            tvUpdateData.setVisibility(View.GONE);
            unableButton(btnSend, btnChange, btnDel, btnCancel);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //变更
        if (REQ_CODE_CHANGE == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        } else if (REQ_CODE_UPDATE_DATA == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getCurentEir();
        }
    }

    /**
     * 17 and 18 must stay distinct, since onActivityResult tells the two flows apart only by these
     * codes.
     */
    public static final int REQ_CODE_CHANGE = 18; //请求码
    public static final int REQ_CODE_UPDATE_DATA = 17; //请求码
}
