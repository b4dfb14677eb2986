/*
 * Collects and submits a container report for an EIR: shipping company, booking number, container
 * number and size, empty weight, seal number and photo, door photo, up to five exception photos,
 * plate, pickup address and time, and optional locker details. init() fills the form either from a
 * ReportContaInfoEntity passed in the intent or from one fetched for a passed EirEntity, and it
 * requests the trailer list and the address list at the same time. Photos come from
 * CameraActivity, the system picker or Matisse. Album images are compressed first, seal images are
 * sent to a text recognition call that fills the seal number, and exception photos are uploaded
 * right away, with their server paths kept in pathMap. Saving runs paramCheck and then submitData,
 * which waits until no exception upload is pending before calling createEirReportConta; the models
 * report back through the IEirReportContaView callbacks.
 */
package com.galnodor.eirless.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.common.MyGlideEngine;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Base64Util;
import com.solvedor.util.FileUtil;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.SoftKeyInputHidWidget;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.R2;
import com.galnodor.eirless.adapter.rcv.ExceptionImageRcvAdapter;
import com.galnodor.eirless.common.AllCapTransformationMethod;
import com.galnodor.eirless.common.EtUtil;
import com.galnodor.eirless.common.GetImagePath;
import com.galnodor.eirless.common.GifSizeFilter;
import com.galnodor.eirless.common.NameUtil;
import com.galnodor.eirless.common.ScannerUtils;
import com.galnodor.eirless.entity.AddressConfEntity;
import com.galnodor.eirless.entity.BaiduOciEntity;
import com.galnodor.eirless.entity.CompanyEntity;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.ExcepFileBean;
import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.galnodor.eirless.entity.TrailerListEntity;
import com.galnodor.eirless.model.AddressConfModel;
import com.galnodor.eirless.model.CommonModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.dialog.TimeDialog;
import com.galnodor.eirless.view.intfc.IEirReportContaView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.ziyeyouhu.library.KeyboardTouchListener;
import com.ziyeyouhu.library.KeyboardUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * @Description:EIR放箱提交
 */
public class EirReportContaActivity extends BaseActivity implements IEirReportContaView {
    /**
     * Views injected by ButterKnife from the layout named in getLayoutId; R2 ids are used because
     * annotation values must be constants.
     */
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.lBar)
    LinearLayout lBar;
    @BindView(R2.id.etBookingNo)
    EditText etBookingNo;
    @BindView(R2.id.rb20)
    RadioButton rb20;
    @BindView(R2.id.rb40)
    RadioButton rb40;
    @BindView(R2.id.rb45)
    RadioButton rb45;
    @BindView(R2.id.etWeight)
    EditText etWeight;
    @BindView(R2.id.etSealNo)
    EditText etSealNo;
    @BindView(R2.id.etContaStatus)
    EditText etContaStatus;
    /**
     * Seal photo preview; a click opens the camera in seal mode, and the image shown may be the
     * cropped strip made by setSelectImage.
     */
    @BindView(R2.id.ivQf)
    ImageView ivQf;
    /**
     * Door photo preview; a click opens the camera without cropping.
     */
    @BindView(R2.id.ivGm)
    ImageView ivGm;
    /**
     * Three-column grid of exception photos, fed by mExceptionImageRcvAdapter.
     */
    @BindView(R2.id.rcvExImage)
    RecyclerView rcvExImage;
    /**
     * When checked, the locker panel is shown, paramCheck requires a locker address and submitData
     * sends "Y".
     */
    @BindView(R2.id.switchLocker)
    Switch switchLocker;
    @BindView(R2.id.etLockerPwd)
    EditText etLockerPwd;
    @BindView(R2.id.etLockerAddr)
    EditText etLockerAddr;
    @BindView(R2.id.llLocker)
    View llLocker;
    @BindView(R2.id.llShipCompany)
    LinearLayout llShipCompany;
    @BindView(R2.id.llPlateNum)
    LinearLayout llPlateNum;
    @BindView(R2.id.btnCancel)
    Button btnCancel;
    @BindView(R2.id.btnSave)
    Button btnSave;
    @BindView(R2.id.rg)
    RadioGroup rg;
    @BindView(R2.id.tvShipCompany)
    TextView tvShipCompany;
    @BindView(R2.id.tvPlateNum)
    TextView tvPlateNum;
    @BindView(R2.id.tvContaType)
    TextView tvContaType;
    @BindView(R2.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R2.id.guideline5)
    Guideline guideline5;
    @BindView(R2.id.etContaNo)
    EditText etContaNo;
    @BindView(R2.id.tvContaNo)
    TextView tvContaNo;
    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.tvShipCompany2)
    TextView tvShipCompany2;
    @BindView(R2.id.tvBookingNo)
    TextView tvBookingNo;
    @BindView(R2.id.tvPlateNum2)
    TextView tvPlateNum2;
    @BindView(R2.id.tvSealNo)
    TextView tvSealNo;
    @BindView(R2.id.ivCancel2)
    ImageView ivCancel2;
    @BindView(R2.id.tvException)
    TextView tvException;
    @BindView(R2.id.flStatus)
    FrameLayout flStatus;
    @BindView(R2.id.llException)
    LinearLayout llException;
    @BindView(R2.id.rootView)
    LinearLayout rootView;
    @BindView(R2.id.svMain)
    ScrollView svMain;
    @BindView(R2.id.llAddImag)
    LinearLayout llAddImag;
    @BindView(R2.id.textView11)
    TextView textView11;
    @BindView(R2.id.textView12)
    TextView textView12;
    @BindView(R2.id.etPickAddress)
    EditText etPickAddress;
    @BindView(R2.id.tvPickTime)
    TextView tvPickTime;
    /**
     * Hidden by queryFeedAddrConfList when the server returns no address configs, so
     * showListDialog is only reachable when there is a list.
     */
    @BindView(R2.id.ivSelectAddr)
    View ivSelectAddr;
    @BindView(R2.id.rlHgf)
    RelativeLayout rlHgf;
    @BindView(R2.id.tvSelectQf)
    TextView tvSelectQf;
    @BindView(R2.id.tvSelectGm)
    TextView tvSelectGm;

    /**
     * Request codes that come back in onActivityResult. The seal and door codes are also passed as
     * a type to parseImage and zipImage, so every code must stay distinct.
     */
    private static final int REQ_CODE_COMPANY = 17;
    private static final int REQ_CODE_EXCEPTION = 18;
    private static final int REQUEST_CODE_TAKE_EXPHOTO = 20;
    private static final int REQUEST_CODE_CHOOSE = 19;
    private static final int DOOR_TAKE_PHOTO_REQUEST_CODE = 21;
    private static final int SEAL_TAKE_PHOTO_REQUEST_CODE = 22;
    private static final int SEAL_ALBUM_REQUEST_CODE = 23;
    private static final int DOOR_ALBUM_REQUEST_CODE = 24;
    /**
     * Built with the same pathMap instance that submitData sends.
     */
    private ExceptionImageRcvAdapter mExceptionImageRcvAdapter;
    /**
     * Owner sequence of the selected shipping company, taken from the bean or from the company
     * picker; paramCheck rejects the form while it is empty.
     */
    private String companySeq;
    /**
     * Filled by queryTrailerList2View; trailer is the selected entry, and its plate id goes into
     * the submission.
     */
    private List<TrailerListEntity.DatasetBean> trailerList;
    private TrailerListEntity.DatasetBean trailer;
    /**
     * Set before a camera launch and cleared in onActivityResult, so repeated taps cannot open
     * several cameras at once.
     */
    private boolean isPhotoing;
    /**
     * Container size sent on submit; set by initViewDate and by the radio group listener.
     */
    private String contaType;
    /**
     * Local file path of the door image. It comes from the camera, an album pick or a cached copy
     * of the server image, and it must be non-empty to submit.
     */
    private String contaDoorPath;
    /**
     * Local file path of the seal image, with the same sources and requirement as contaDoorPath.
     */
    private String sealFilePath;
    private String isUseLocker;
    private String lockerPwd;
    private String lockerAddr;
    private String tExPhotoPath;
    /**
     * Report being edited; every field of the form is filled from it in initViewDate.
     */
    private ReportContaInfoEntity.DatasetBean bean;
    private String eirBillId;
    private EirEntity.DatasetBean eirEntityDatasetBean;
    private Serializable serializableExtra;
    /**
     * Pickup address configs from the server, listed by showListDialog.
     */
    private List<AddressConfEntity> addressConfList;
    private String contaStatus;
    /**
     * Custom keyboard helper used by the seal and container number fields; onKeyDown checks it to
     * decide whether back only closes the keyboard.
     */
    private KeyboardUtil keyboardUtil;
    private String sealRule;
    private CompanyEntity.DatasetBean companyEntityItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eir_report_conta;
    }

    /**
     * Called by BaseActivity once the layout is bound; it wires the listeners first and then loads
     * data.
     */
    @Override
    protected void init() {
        initToolbar(lBar);
        switchLocker();
        llLocker.setVisibility(View.GONE);
        initRcv();
        // Limits the weight field as the user types; paramCheck checks the final value again with
        // regular expressions.
        etWeight.addTextChangedListener(EtUtil.getTextWatcher2Decimal(-1, 2));
        initSetting();
        // Sent before the bean is known. Whichever arrives later, this reply or the bean, links
        // trailer to the bean's plate (see initViewDate and queryTrailerList2View).
        TrailerModel.getInstance().queryTrailerList(this, UserSpf.getMemberInfoBean().getId());

        Intent intent = getIntent();
        serializableExtra = intent.getSerializableExtra("ITEM_BEAN");
        Serializable eirEntityDatasetBean = intent.getSerializableExtra("EirEntityDatasetBean");
        // ITEM_BEAN wins. EirEntityDatasetBean is used only when ITEM_BEAN is absent, and then the
        // report is fetched from the server before the form is filled.
        if (serializableExtra != null) {
            bean = (ReportContaInfoEntity.DatasetBean) serializableExtra;
            if (bean != null)
                initViewDate();
        } else if (eirEntityDatasetBean instanceof EirEntity.DatasetBean) {
            this.eirEntityDatasetBean = (EirEntity.DatasetBean) eirEntityDatasetBean;
            queryRptContaInfoForAcceptListPage();
        }
        initMoveKeyBoard();
        // Adjusts the window for the soft keyboard so the focused field is not covered.
        SoftKeyInputHidWidget.assistActivity(this);
        queryFeedAddrConfList();
    }

    /**
     * AutoDispose drops the subscription when the activity's lifecycle ends, so the callback does
     * not touch views that are gone.
     */
    private void queryFeedAddrConfList() {
        AddressConfModel.getInstance().queryFeedAddrConfList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(addressConfListEntity -> {
            addressConfList = addressConfListEntity.getDataset();
            // A null or empty list hides the picker icon; the locker address can then only be
            // typed.
            if (addressConfList == null || addressConfList.size() == 0) {
                ivSelectAddr.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Lists each config's detail text; the picked text replaces the locker address field.
     */
    private void showListDialog() {
        if (addressConfList != null && addressConfList.size() != 0) {
            List<String> strings = new ArrayList<>();
            for (AddressConfEntity datasetBean : addressConfList) {
                strings.add(datasetBean.getAddrDetail());
            }
            new MaterialDialog.Builder(this).items(strings).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    etLockerAddr.setText(text);
                }
            }).negativeText("取消").show();
        }
    }

    /**
     * Builds the bean for an EIR that has no ReportContaInfoEntity in the intent. The first
     * dataset entry is used when the server has one, otherwise a blank bean, and the EIR item's
     * fields are then copied on top.
     */
    private void queryRptContaInfoForAcceptListPage() {
        eirBillId = "" + eirEntityDatasetBean.getEirBillId();
        String id = UserSpf.getMemberInfoBean().getId();
        TrailerModel.getInstance().queryRptContaInfoForAcceptListPage(eirBillId, id)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(reportContaInfoEntity -> {
            if (reportContaInfoEntity.getDataset() != null && reportContaInfoEntity.getDataset().size() != 0) {
                bean = reportContaInfoEntity.getDataset().get(0);
            } else {
                bean = new ReportContaInfoEntity.DatasetBean();
            }
            // A non-null EirBean is ensured so later code reading it does not need a null check.
            if (bean.getEirBean() == null) {
                bean.setEirBean(new ReportContaInfoEntity.DatasetBean.EirBeanBean());
            }
            bean.getEirBean();
            // These values from the EIR list item overwrite whatever the server report holds for
            // the same fields.
            bean.setContaType(eirEntityDatasetBean.getContaTypesize());
            bean.setCompanyLogo(eirEntityDatasetBean.getCompany_logo());
            bean.setCompanyNameCn(eirEntityDatasetBean.getCompany_name_cn());
            bean.setCompanyNameEn(eirEntityDatasetBean.getCompany_name_en());
            bean.setBusinessBillno(eirEntityDatasetBean.getBookingNo());
            bean.setPickTime(eirEntityDatasetBean.getPickValidTime());
            bean.setFinalPickup(eirEntityDatasetBean.getFinalPickupName());
            bean.setEirBillId("" + eirEntityDatasetBean.getEirBillId());
            bean.setPickTime(eirEntityDatasetBean.getFinalPickTime());

            // Runs inside the callback, so the form stays empty until the reply arrives.
            initViewDate();
        });
    }

    /**
     * Only toggles visibility; whether the locker is used is read from the switch itself in
     * paramCheck and submitData.
     */
    private void switchLocker() {
        switchLocker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llLocker.setVisibility(View.VISIBLE);
                } else {
                    llLocker.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The first back press while the custom keyboard is open closes all its layers and does not
     * call super, so the activity stays open; later presses behave as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (keyboardUtil.isShow) {
                keyboardUtil.hideSystemKeyBoard();
                keyboardUtil.hideAllKeyBoard();
                keyboardUtil.hideKeyboardLayout();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The seal and container number fields use the library's keyboard instead of the system one.
     * Both the touch listener and the focus listener open it, and losing focus closes it.
     */
    private void initMoveKeyBoard() {
        keyboardUtil = new KeyboardUtil(this, rootView, svMain);
        etSealNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil,
                6, -1));
        etContaNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil,
                6, -1));

        etSealNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardUtil.showKeyBoardLayout(etSealNo,
                            6, -1);
                } else {
                    keyboardUtil.hideAllKeyBoard();
                }
            }
        });
        etContaNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardUtil.showKeyBoardLayout(etContaNo,
                            6, -1);
                } else {
                    keyboardUtil.hideAllKeyBoard();
                }
            }
        });
    }

    /**
     * Required fields get a red asterisk, and the three code fields are shown in capitals.
     * submitData also upper-cases their text, since the transformation changes only what is
     * displayed.
     */
    private void initSetting() {
        setTextStyle(tvShipCompany2, "船公司　　　");
        setTextStyle(tvBookingNo, "业务单号　　");
        setTextStyle(tvContaType, "柜型　　　    ");
        setTextStyle(tvPlateNum2, "车牌　　");
        etBookingNo.setTransformationMethod(new AllCapTransformationMethod());
        etContaNo.setTransformationMethod(new AllCapTransformationMethod());
        etSealNo.setTransformationMethod(new AllCapTransformationMethod());

        //初始单选
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // contaType takes the label text of the checked button, and that text is what
            // submitData sends.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                contaType = radioButton.getText().toString();
            }
        });

    }

    /**
     * Adds a red bold asterisk before the title by parsing HTML, so the title must not contain
     * HTML markup.
     */
    public void setTextStyle(TextView textView, String title) {
        textView.setText(Html.fromHtml("<font color='#ff0000'><b>* </></font>" + title));
    }

    /**
     * Nested scrolling is off because the grid sits inside svMain; with a fixed size, adding items
     * does not remeasure the RecyclerView.
     */
    private void initRcv() {
        mExceptionImageRcvAdapter = new ExceptionImageRcvAdapter(this, pathMap);
        rcvExImage.setNestedScrollingEnabled(false);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvExImage.setHasFixedSize(true);
        rcvExImage.setLayoutManager(linearLayoutManager);
        rcvExImage.setAdapter(mExceptionImageRcvAdapter);
    }

    /**
     * Fills every field from bean and takes the seal, door and exception images from the server.
     * It runs either from init or after the report query.
     */
    private void initViewDate() {
        // A report id from the bean marks the submission as an update; without a bean the field
        // keeps its default "0".
        reportContaId = bean.getReportId();
        etBookingNo.setText(TextUtils.isEmpty(bean.getBusinessBillno()) ? "" : bean.getBusinessBillno().toUpperCase());
        companySeq = bean.getOwnerSeq();
        tvShipCompany.setText(bean.getCompanyNameCn());
        etContaNo.setText(TextUtils.isEmpty(bean.getContaNo()) ? "" : bean.getContaNo().toUpperCase());
        etPickAddress.setText(bean.getFinalPickup());
        tvPickTime.setText(bean.getPickTime());
        // Only "20", "40" and "45" select a button; any other value leaves contaType unset, and
        // paramCheck then asks for it. Checking a button also fires the group listener, which sets
        // contaType again from the button's label.
        if ("20".equals(bean.getContaType())) {
            contaType = "20";
            rb20.setChecked(true);
        } else if ("40".equals(bean.getContaType())) {
            contaType = "40";
            rb40.setChecked(true);
        } else if ("45".equals(bean.getContaType())) {
            contaType = "45";
            rb45.setChecked(true);
        }
        //柜体重量
        etWeight.setText(bean.getCounterWeight());
        //封条号
        etSealNo.setText(TextUtils.isEmpty(bean.getSealNo()) ? "" : bean.getSealNo().toUpperCase());
        //柜态
        etContaStatus.setText(TextUtils.isEmpty(bean.getContaStatus()) ? "" : bean.getContaStatus());
        etLockerPwd.setText(TextUtils.isEmpty(bean.getLockerPwd()) ? "" : bean.getLockerPwd());
        etLockerAddr.setText(bean.getLockerAddr());
        // "无" means "none" and is shown when the bean has no exception text; this text is also
        // sent as the exception description on submit.
        if (!TextUtils.isEmpty(bean.getDescException())) {
            tvException.setText(bean.getDescException());
        } else {
            tvException.setText("无");
        }
        /*显示照片*/
        tExPhotoPath = bean.getDescException();
        // The seal image is loaded from the server URL and shown. A copy is then written on a
        // worker thread into the image cache, named by Base64Util from the server file name,
        // because submission needs a local file path.
        Glide.with(this)
                .load(ServerConfig.COMMON_EIR_PICTRUE + bean.getSealFileName())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ivQf.setImageBitmap(resource);
                        ThreadPoolManager.getInstance().addTask(new Runnable() {
                            @Override
                            public void run() {
                                // Only names ending in ".png" or ".jpg" are cached. With any other
                                // ending sealFilePath stays empty, and paramCheck reports the seal
                                // image as missing.
                                if (bean.getSealFileName().endsWith(".png")) {
                                    String path = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getSealFileName()).toString() + ".png";
                                    FileUtil.saveBitmap(resource, path);
                                    // Set on the UI thread and only while empty, so a photo taken
                                    // while the copy was being written is not replaced by the
                                    // server image.
                                    runOnUiThread(() -> { if (StringUtil.isEmpty(sealFilePath)) sealFilePath = path; });
                                } else if (bean.getSealFileName().endsWith(".jpg")) {
                                    String path = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getSealFileName()).toString() + ".jpg";
                                    FileUtil.saveBitmap(resource, path);
                                    runOnUiThread(() -> { if (StringUtil.isEmpty(sealFilePath)) sealFilePath = path; });
                                }
                            }
                        });
                    }
                });
        // Same caching for the door image, except that contaDoorPath is assigned on the worker
        // thread and without an emptiness check.
        Glide.with(this)
                .load(ServerConfig.COMMON_EIR_PICTRUE + bean.getGateFileName())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ivGm.setImageBitmap(resource);
                        ThreadPoolManager.getInstance().addTask(new Runnable() {
                            @Override
                            public void run() {
                                if (bean.getGateFileName().endsWith(".png")) {
                                    contaDoorPath = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getGateFileName()).toString() + ".png";
                                    FileUtil.saveBitmap(resource, contaDoorPath);
                                } else if (bean.getGateFileName().endsWith(".jpg")) {
                                    contaDoorPath = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getGateFileName()).toString() + ".jpg";
                                    FileUtil.saveBitmap(resource, contaDoorPath);
                                }
                            }
                        });
                    }
                });
        //is异常 回显示
        List<String> exceptionFileList = bean.getExceptionFileList();
        // Existing exception images are keyed by their full URL. They go into pathMap already
        // paired with their server paths, so excepFileUpload never uploads them again. The two
        // server lists are read by the same index and must be the same length.
        if (exceptionFileList != null && exceptionFileList.size() > 0) {
            for (int i = 0; i < exceptionFileList.size(); i++) {
                pathMap.put(ServerConfig.COMMON_EIR_PICTRUE + exceptionFileList.get(i), bean.getExcepFilePathList().get(i));
                mExceptionImageRcvAdapter.add(ServerConfig.COMMON_EIR_PICTRUE + exceptionFileList.get(i));
            }
        }
        // Links trailer here only when the trailer list arrived first. Concatenating with "" turns
        // a null plate into the text "null", which then matches no entry.
        if (trailerList != null && trailerList.size() > 0) {
            for (TrailerListEntity.DatasetBean datasetBean : trailerList) {
                if (("" + bean.getPlateNum()).equals(datasetBean.getPlateNum())) {
                    trailer = datasetBean;
                    break;
                }
            }
        }
        tvPlateNum.setText(bean.getPlateNum());
    }

    /**
     * Adds a newline only after earlier text, so the first message in the dialog has no leading
     * blank line.
     */
    private void appendLine(StringBuilder stringBuilder) {
        if (stringBuilder != null && stringBuilder.length() > 0) {
            stringBuilder.append("\n");
        }
    }

    /**
     * Gathers every failed rule into one message and shows it in one dialog. Only when all rules
     * pass does it ask for confirmation and then submit.
     */
    private void paramCheck() {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        if (StringUtil.isEmpty(companySeq)) {
            sb.append("【船公司】不能为空;");
        }
        if (StringUtil.isEmpty(etBookingNo.getText().toString().trim())) {
            appendLine(sb);
            sb.append("【业务单号】不能为空;");
        }
        if (TextUtils.isEmpty(contaType)) {
            appendLine(sb);
            sb.append("【柜型】不能为空;");
        }
        // Weight is optional; only a non-empty value is checked.
        String s = etWeight.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            // pattern1 accepts a value with a decimal point, pattern2 a plain integer of up to six
            // digits. For example "123456.78", "12." and ".5" pass, while "1234567" and "1.234"
            // fail.
            Pattern pattern1 = Pattern.compile("\\d{1,6}\\.\\d{0,2}|\\d{0,6}\\.\\d{1,2}");
            Pattern pattern2 = Pattern.compile("\\d{0,6}");
            if (!pattern1.matcher(s).matches() && !pattern2.matcher(s).matches()) {
                appendLine(sb);
                sb.append("【空柜重量】整数不超过6位,小数不超过2位;");
            }
        }
        // Checks the selected trailer object, not the plate text, because submitData reads
        // trailer.getPlateId().
        if (trailer == null) {
            appendLine(sb);
            sb.append(" 车牌不能为空;");
        }
        if (StringUtil.isEmpty(contaDoorPath)) {
            appendLine(sb);
            sb.append("【柜门图片】不能为空;");
        }
        if (StringUtil.isEmpty(sealFilePath)) {
            appendLine(sb);
            sb.append("【铅封图片】不能为空;");
        }
        if (switchLocker.isChecked()) {
            if (StringUtil.isEmpty(etLockerAddr.getText().toString().trim())) {
                appendLine(sb);
                sb.append("【存柜地址】不能为空;");
            }
        }

        // Any error stops here with a single acknowledgement dialog.
        if (sb.length() > 0) {
            new MaterialDialog.Builder(this).content(sb.toString()).positiveText("知道了").show();
            return;
        }
        if (!TextUtils.isEmpty(sb2)) {
            appendLine(sb2);
        }
        // sb2 becomes a prefix for the confirmation text, on its own line when it has content.
        new MaterialDialog.Builder(this).positiveText("确定").negativeText("取消").content(sb2 + "是否确定保存数据？").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // isSubmit records that the user confirmed, so an upload callback that reaches
                // submitData later can finish the submission.
                isSubmit = true;
                submitData();
            }
        }).show();
    }

    /**
     * Id of the report being updated; "0" is sent for a new report.
     */
    String reportContaId = "0";
    /**
     * True from confirmation until submitData actually sends the request.
     */
    boolean isSubmit = false;
    /**
     * Count of exception uploads started and not yet answered. excepFileUpload increases it and
     * excepFileUpload2View decreases it.
     */
    int ic = 0;

    /**
     * Runs after confirmation and again after each upload reply. For example, with two uploads
     * pending: confirm leaves ic at 2 and returns, the first reply brings ic to 1 and returns, and
     * the second reply brings ic to 0 and sends the request.
     */
    private void submitData() {
        if (isSubmit)
            LoadingLayoutHelper.showDialogForLoading(this, "正在提交,请稍后", true);
        // Returns while uploads are pending, or when the user has not confirmed, which covers
        // upload replies that come in outside a submission.
        if (ic > 0 || !isSubmit) {
            return;
        }
        // Cleared before the request so that further upload replies cannot send the report a
        // second time.
        isSubmit = false;
        lockerAddr = etLockerAddr.getText().toString();
        lockerPwd = etLockerPwd.getText().toString();
        contaStatus = etContaStatus.getText().toString();
        isUseLocker = switchLocker.isChecked() ? "Y" : "N";

        // Upper-cased codes and the local paths of the seal and door images are sent together with
        // pathMap, which maps each exception image to its server path. trailer cannot be null here
        // because paramCheck stops the form without one.
        TrailerModel.getInstance().createEirReportConta(this, UserSpf.getMemberInfoBean().getId(), "" + reportContaId, companySeq,
                etBookingNo.getText().toString().trim().toUpperCase(),
                etContaNo.getText().toString().trim().toUpperCase(), etPickAddress.getText().toString().trim(), tvPickTime.getText().toString(),
                contaType, etWeight.getText().toString().trim(), sealFilePath, contaDoorPath,
                etSealNo.getText().toString().trim().toUpperCase(), tvException.getText().toString(), trailer.getPlateId() + "", pathMap,
                lockerAddr, lockerPwd, isUseLocker, contaStatus);
    }

    /**
     * Dispatches on the request code. Camera results carry the file path in the "imgPath" extra,
     * picker results carry a content Uri, and Matisse results carry a list of paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared for every result, including a cancelled one, so the camera can be opened again.
        isPhotoing = false;
        if (data != null && resultCode == RESULT_OK && requestCode == REQ_CODE_COMPANY) {
            Object datasetBean = data.getSerializableExtra("CompanyEntityItem");
            if (datasetBean instanceof CompanyEntity.DatasetBean) {
                companyEntityItem = (CompanyEntity.DatasetBean) datasetBean;
                tvShipCompany.setText(companyEntityItem.getCompany_name_cn());
                companySeq = companyEntityItem.getOwner_seq();
                // The company's seal rules are stored together with its name and sequence.
                sealRule = companyEntityItem.getSealRules();
            }
        } else if (data != null && resultCode == RESULT_OK && requestCode == REQ_CODE_EXCEPTION) {
            String stringExtra = data.getStringExtra("ExValue");
            tvException.setText(stringExtra);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_EXPHOTO) {
            // A camera exception photo is shown at once and uploaded in the background; its server
            // path is added to pathMap when the reply arrives.
            mExceptionImageRcvAdapter.add(data.getExtras().getString("imgPath"));
            excepFileUpload(data.getExtras().getString("imgPath"));
        } else if (data != null && resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // Every image chosen in Matisse is compressed and then handled as an exception photo
            // in the zipImage callback.
            zipImage(REQUEST_CODE_CHOOSE, false, Matisse.obtainPathResult(data).toArray(new String[0]));
        } else if (resultCode == RESULT_OK && requestCode == SEAL_TAKE_PHOTO_REQUEST_CODE && data != null) {
            etSealNo.getText().length();
            // The seal photo path replaces any earlier one and is sent to text recognition to fill
            // the seal number.
            sealFilePath = data.getExtras().getString("imgPath");
            GlideUtil.loadImage2(this, ivQf, sealFilePath, R.mipmap.camera);
            parseImage(sealFilePath, SEAL_TAKE_PHOTO_REQUEST_CODE);
        } else if (resultCode == RESULT_OK && requestCode == DOOR_TAKE_PHOTO_REQUEST_CODE && data != null) {
            contaDoorPath = data.getExtras().getString("imgPath");
            GlideUtil.loadImage3(this, ivGm, contaDoorPath);
        } else if (resultCode == RESULT_OK && resultCode == RESULT_OK && requestCode == SEAL_ALBUM_REQUEST_CODE && data != null && data.getData() != null) {
            // Album seal and door images are resolved from the Uri to a file path and compressed
            // before use.
            zipImage(SEAL_ALBUM_REQUEST_CODE, false, GetImagePath.getPath(this, data.getData()));
        } else if (resultCode == RESULT_OK && requestCode == DOOR_ALBUM_REQUEST_CODE && data != null && data.getData() != null) {
            zipImage(DOOR_ALBUM_REQUEST_CODE, false, GetImagePath.getPath(this, data.getData()));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the progress bar until baiduPost2View returns, and passes type along so the reply can
     * tell where the image came from.
     */
    private void parseImage(String filePath, int type) {
        materialProgressBar.setVisibility(View.VISIBLE);
        CommonModel.getInstance().baiduPost(this, "android", "10.10.10.0", "LocateRecognize", "ENG", "2", filePath, type);
    }

    /**
     * Takes the first recognised word that contains four digits in a row, removes its spaces and
     * upper-cases it. For example "ab 1234 5" becomes "AB12345", while "12 34" is skipped because
     * the digits are tested before the spaces are removed.
     */
    @Override
    public void baiduPost2View(BaiduOciEntity entity, int type) {
        materialProgressBar.setVisibility(View.INVISIBLE);
        if (entity.getErrno() == 0 && entity.getRetData() != null) {
            String s = "";
            for (BaiduOciEntity.RetDataBean retDataBean : entity.getRetData()) {
                if (retDataBean.getWord().matches(".*\\d{4}.*")) {
                    s = retDataBean.getWord().replace(" ", "").toUpperCase();
                    break;
                }
            }
            if (TextUtils.isEmpty(s.toUpperCase())) {
                Toasts.showErrorShort(this, "图片无法识别文字，请手动输入！");
            } else {
                // Only seal images fill the seal number, followed by a dialog asking the user to
                // check the recognised value.
                if (type == SEAL_TAKE_PHOTO_REQUEST_CODE || type == SEAL_ALBUM_REQUEST_CODE) {
                    new MaterialDialog.Builder(this).positiveText("知道了").content("自动识别号码为：" + s +
                            "，请仔细核对，如果识别的号码不对，请手工修改").show();
                    etSealNo.setText(s);
                }
            }
        } else {
            Toasts.showErrorShort(this, "图片无法识别文字，请手动输入！");
        }
    }

    /**
     * Compresses each image into the app image folder under a random name with the same extension,
     * and then routes the result by type to the exception list, the seal image or the door image.
     */
    private void zipImage(final int type, boolean isFront, String... mCurrentPhotoPath) {
        if (mCurrentPhotoPath == null) {
            Toasts.showErrorShort(this, "图片不存在！");
        } else {
            for (String photoPath : mCurrentPhotoPath) {
                String drandonName = NameUtil.getRandonName();
                String fileName;
                // The extension is taken from the last dot onward, so "/x/a.png" gives a random
                // name plus ".png"; a path without any dot gets ".jpg".
                if (photoPath.contains(".")) {
                    fileName = drandonName + photoPath.substring(photoPath.lastIndexOf("."));
                } else {
                    fileName = drandonName + ".jpg";
                }
                CommonModel.getInstance().zipImage(this, new CommonModel.IZipImage() {
                    @Override
                    public void zipImageCallback(String filePath) {
                        if (TextUtils.isEmpty(filePath)) {
                            Toasts.showErrorShort(EirReportContaActivity.this, "获取图片失败！");
                        } else {
                            // An album pick for the exception list is shown and then uploaded like
                            // a camera exception photo.
                            if (type == REQUEST_CODE_CHOOSE) {
                                if (type == REQUEST_CODE_TAKE_EXPHOTO)
                                    ScannerUtils.saveImageToGallery(EirReportContaActivity.this, filePath);
                                mExceptionImageRcvAdapter.add(filePath);
                                excepFileUpload(filePath);
                            } else if (type == SEAL_ALBUM_REQUEST_CODE) {
                                sealFilePath = filePath;
                                // The compressed seal image is loaded as a bitmap so
                                // setSelectImage can crop it before recognition.
                                Glide.with(EirReportContaActivity.this)
                                        .load(sealFilePath)
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                setSelectImage(resource, sealFilePath, ivQf);
                                            }
                                        });
                            } else if (type == DOOR_ALBUM_REQUEST_CODE) {
                                contaDoorPath = filePath;
                                GlideUtil.loadImage3(EirReportContaActivity.this, ivGm, contaDoorPath);
                            }
                        }
                    }
                }, photoPath, PathConfig.getImagePath() + fileName, 1080, 1440, isFront, false);
            }
        }
    }

    /**
     * On a worker thread, replaces the file at path with a full-width strip 400 pixels high taken
     * from the vertical middle, saved as JPEG at quality 90. It then runs recognition on that file
     * and shows it. For a 1080x1440 image startY is 720 - 200 = 520, so rows 520 to 919 are kept.
     */
    private void setSelectImage(Bitmap resource, String path, ImageView iv) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                int tWidth = resource.getWidth();
                int tHeight = resource.getHeight();
                int lan = 400;
                int startX = 0;
                int startY = tHeight / 2 - lan / 2;
                // An image 400 pixels high or less gives startY of zero or below and is left
                // uncropped, but it is still recognised and shown.
                if (startY > 0) {
                    Bitmap tb = Bitmap.createBitmap(resource, startX, startY, tWidth, lan);
                    File file = new File(path);
                    file.delete();
                    // The stream is closed by try-with-resources; a write error is only printed,
                    // and the code then goes on to recognise whatever file exists.
                    try (FileOutputStream out = new FileOutputStream(path)) {
                        tb.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Recognition and loading run on the UI thread because they touch views and the
                // progress bar.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseImage(path, SEAL_ALBUM_REQUEST_CODE);
                        GlideUtil.loadImage3(EirReportContaActivity.this, iv, path);
                    }
                });
            }
        });
    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @OnClick({R2.id.llShipCompany, R2.id.llException, R2.id.llPlateNum, R2.id.ivGm, R2.id.tvSelectGm, R2.id.ivQf, R2.id.tvSelectQf, R2.id.llAddImag, R2.id.tvPickTime, R2.id.btnSave, R2.id.btnCancel, R2.id.ivSelectAddr})
    public void click(View v) {
        if (v.getId() == R.id.btnCancel) {
            new MaterialDialog.Builder(this).content("是否确定取消?").negativeText("取消").positiveText("确认").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    finish();
                }
            }).show();
        } else if (v.getId() == R.id.llShipCompany) {
            // The picked company comes back in onActivityResult under REQ_CODE_COMPANY.
            startActivityForResult(new Intent(this, CompanyConfigAllActivity.class), REQ_CODE_COMPANY);
        } else if (v.getId() == R.id.llException) {
            // The current text is passed in for editing; the edited text comes back as "ExValue".
            Intent intent = new Intent(this, ExceptionMsgActivity.class);
            intent.putExtra("Value", tvException.getText().toString());
            startActivityForResult(intent, REQ_CODE_EXCEPTION);
        } else if (v.getId() == R.id.llPlateNum) {
            // The dialog position is used as an index into trailerList, which works because the
            // labels are built from that list in the same order.
            if (trailerList != null && trailerList.size() > 0) {
                List<String> stringlist = new ArrayList<>();
                for (TrailerListEntity.DatasetBean datasetBean : trailerList) {
                    stringlist.add(datasetBean.getPlateNum());
                }
                new MaterialDialog.Builder(this).items(stringlist).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        trailer = trailerList.get(which);
                        tvPlateNum.setText(trailer.getPlateNum());
                    }
                }).negativeText("取消").show();
            }
        } else if (v.getId() == R.id.ivGm) { /*门进入拍照*/
            try {
                // If takePhoto throws, the guard is reset so the user can try again.
                if (!isPhotoing) {
                    isPhotoing = true;
                    takePhoto(DOOR_TAKE_PHOTO_REQUEST_CODE, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                isPhotoing = false;
            }
        } else if (v.getId() == R.id.tvSelectGm) {
            choosePicture(DOOR_ALBUM_REQUEST_CODE);
        } else if (v.getId() == R.id.ivQf) { /*封条进入拍照*/
            try {
                if (!isPhotoing) {
                    isPhotoing = true;
                    // isCover true makes takePhoto open the cropping seal camera.
                    takePhoto(SEAL_TAKE_PHOTO_REQUEST_CODE, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                isPhotoing = false;
            }
        } else if (v.getId() == R.id.tvSelectQf) {
            choosePicture(SEAL_ALBUM_REQUEST_CODE);
        } else if (v.getId() == R.id.llAddImag) {
            // At most five exception images, counting those already on the server; selectExImage
            // applies the same limit to how many can be picked.
            if (mExceptionImageRcvAdapter.getItemCount() >= 5) {
                Toasts.showWarningShort(this, "最多支持5张图片！");
                return;
            }
            new MaterialDialog.Builder(this).items("相册选择", "拍照").itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // Item 0 is the album, opened through Matisse once read permission is granted;
                    // any other item opens the camera without cropping.
                    if (which == 0) {
                        CommonModel.getInstance().checkPermissions(EirReportContaActivity.this, "没有读取储存权限,请到应用管理开启", Manifest.permission.READ_EXTERNAL_STORAGE, new CommonModel.IPermissionsCheck() {
                            @Override
                            public void checkPermissionsCallback() {
                                selectExImage();
                            }
                        });
                    } else {
                        try {
                            if (!isPhotoing) {
                                isPhotoing = true;
                                takePhoto(REQUEST_CODE_TAKE_EXPHOTO, false);
                            }
                        } catch (Exception e) {
                            isPhotoing = false;
                            e.printStackTrace();
                        }
                    }
                }
            }).show();
        } else if (v.getId() == R.id.tvPickTime) {
            TimeDialog.show(this, tvPickTime);
        } else if (v.getId() == R.id.btnSave) {
            // Only validates here; submission happens after the confirmation dialog.
            paramCheck();
        } else if (v.getId() == R.id.ivSelectAddr) {
            showListDialog();
        }
    }

    /**
     * Opens the system content picker for one image after storage permission is granted; the Uri
     * comes back in onActivityResult under the given request code.
     */
    private void choosePicture(int requestCode1) {
        CommonModel.getInstance().checkPermissions(EirReportContaActivity.this, "没有读取储存权限,请到应用管理开启", Manifest.permission.READ_EXTERNAL_STORAGE, new CommonModel.IPermissionsCheck() {
            @Override
            public void checkPermissionsCallback() {
                Intent intent = new Intent();
                /*设置只能上传图片*/
                intent.setType("image/*");
                //意图动作
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //跳转界面，传递相应的参数调用系统的相册
                startActivityForResult(intent, requestCode1);
            }
        });
    }

    /**
     * Starts CameraActivity after camera permission is granted. With isCover true it opens seal
     * mode with cropping; otherwise it opens the uncropped, unrotated mode. The result path comes
     * back as "imgPath".
     */
    public void takePhoto(final int requestCode1, boolean isCover) {
        CommonModel.getInstance().checkPermissions(EirReportContaActivity.this, "没有拍照权限,请到应用管理开启",
                Manifest.permission.CAMERA, new CommonModel.IPermissionsCheck() {
                    @Override
                    public void checkPermissionsCallback() {
                        if (isCover) {
                            Intent sealCamera = new Intent();
                            sealCamera.putExtra("ISCROP", true);
                            sealCamera.putExtra("ISDECODE", false);
                            sealCamera.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.seal.toString());
                            sealCamera.putExtra("photo_selt", "");
                            sealCamera.setClass(EirReportContaActivity.this, CameraActivity.class);
                            startActivityForResult(sealCamera, requestCode1);
                        } else {
                            Intent doorCamera = new Intent();
                            doorCamera.putExtra("ISCROP", false);
                            doorCamera.putExtra("ISDECODE", false);
                            doorCamera.putExtra("isRotate", false);
                            doorCamera.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.noCover.toString());
                            doorCamera.putExtra("photo_selt", "");
                            doorCamera.setClass(EirReportContaActivity.this, CameraActivity.class);
                            startActivityForResult(doorCamera, requestCode1);
                        }
                    }
                });
    }

    /**
     * Lets the user pick only as many JPEG or PNG images as will keep the total at five; for
     * example, with three already listed, two more can be picked.
     */
    private void selectExImage() {
        Matisse.from(EirReportContaActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), true)
                .countable(true)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.galnodor.eirless.android7.fileprovider"))
                .maxSelectable(5 - mExceptionImageRcvAdapter.getItemCount())
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.s120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .showSingleMediaType(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Applies only when the server code is "0" and the list is not empty. The first trailer is the
     * default, replaced by any entry whose plate equals the plate text already shown, which
     * initViewDate set when the bean arrived first.
     */
    @Override
    public void queryTrailerList2View(TrailerListEntity trailerListEntity) {
        if ("0".equals(trailerListEntity.getCode())) {
            List<TrailerListEntity.DatasetBean> dataset = trailerListEntity.getDataset();
            if (dataset != null && dataset.size() > 0) {
                this.trailerList = dataset;
                /*默认第一条数据*/
                trailer = trailerList.get(0);
                String string = tvPlateNum.getText().toString();
                tvPlateNum.setText(trailer.getPlateNum());
                // The loop has no break, so if several entries share the plate the last one is
                // kept.
                for (TrailerListEntity.DatasetBean datasetBean : trailerList) {
                    if (string.equals(datasetBean.getPlateNum())) {
                        trailer = datasetBean;
                        tvPlateNum.setText(trailer.getPlateNum());
                    }
                }
            }
        }
    }

    /**
     * Maps each exception image key (local path or server URL) to its server path; the adapter and
     * submitData share this same instance.
     */
    ArrayMap<String, String> pathMap = new ArrayMap<>();

    /**
     * Only existing local files are uploaded and counted; a path that does not exist is neither
     * uploaded nor counted.
     */
    private void excepFileUpload(String filePath) {
        if (new File(filePath).exists()) {
            ic++;
            TrailerModel.getInstance().excepFileUpload(this, filePath);
        }
    }

    /**
     * Called once per upload. A failed upload leaves no pathMap entry but still lowers the count,
     * so a pending submission goes ahead without that image.
     */
    @Override
    public void excepFileUpload2View(ExcepFileBean excepFileBean, String filePath) {
        ic--;
        if ("0".equals(excepFileBean.getCode())) {
            pathMap.put(filePath, excepFileBean.getTempFilePath());
        }
        // Resumes a confirmed submission that was waiting on this upload; outside a submission,
        // submitData returns at once.
        submitData();
    }

    /**
     * Closes the loading dialog in both cases; on success it returns RESULT_OK to the caller and
     * closes, otherwise it shows the server message and keeps the form open for another try.
     */
    @Override
    public void createEirReportConta2View(BaseBean baseBean) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode())) {
            setResult(RESULT_OK);
            Toasts.showSuccessShort(this, "保存成功！");
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

}
