/*
 * Lets a driver fill in, check and submit a container report: container and seal numbers, empty
 * weight, seal and door photos, an exception note with up to five exception images, and optional
 * locker details. The screen is filled from an existing report bean passed in the intent, or from
 * a bill bean after a server query merges the bill's fields into the fetched report. Photos come
 * from the in-app camera, the system picker or Matisse, and each goes through compression and
 * result routing by request code. Exception images upload one by one while the form is open.
 * pendingUploadCount and isSubmit together hold back the final submit until every upload has
 * answered.
 */
package com.galnodor.eirless.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.solvedor.base.ResponseDataset;
import com.solvedor.common.MyGlideEngine;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Base64Util;
import com.solvedor.util.FileProviderUtil;
import com.solvedor.util.FileUtil;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.SoftKeyInputHidWidget;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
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
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.ExcepFileBean;
import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.galnodor.eirless.model.AddressConfModel;
import com.galnodor.eirless.model.CommonModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IEirLessReportView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class EirLessReportActivity extends BaseActivity implements IEirLessReportView {


    @BindView(R2.id.ivLogo)
    ImageView ivLogo;
    @BindView(R2.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R2.id.tvCompanyNameEn)
    TextView tvCompanyNameEn;
    @BindView(R2.id.tvBusinessType)
    TextView tvBusinessType;
    @BindView(R2.id.tvBookingNo)
    TextView tvBookingNo;
    @BindView(R2.id.lBar)
    LinearLayout lBar;
    /**
     * ivQf shows the seal photo and ivGm the door photo: the SEAL_* and DOOR_* request codes load
     * their images into these views.
     */
    @BindView(R2.id.ivQf)
    ImageView ivQf;
    @BindView(R2.id.ivGm)
    ImageView ivGm;
    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.tvContaNo)
    TextView tvContaNo;
    @BindView(R2.id.tvSealNo)
    TextView tvSealNo;
    @BindView(R2.id.tvContaTypesize)
    TextView tvContaTypesize;
    @BindView(R2.id.rlHgf)
    RelativeLayout rlHgf;
    @BindView(R2.id.flStatus)
    FrameLayout flStatus;
    @BindView(R2.id.etWeight)
    EditText etWeight;
    @BindView(R2.id.guideline5)
    Guideline guideline5;
    @BindView(R2.id.tvPickTime)
    TextView tvPickTime;
    @BindView(R2.id.tvPickAddress)
    TextView tvPickAddress;
    @BindView(R2.id.llException)
    LinearLayout llException;
    @BindView(R2.id.rcvExImage)
    RecyclerView rcvExImage;
    @BindView(R2.id.llAddImag)
    LinearLayout llAddImag;
    @BindView(R2.id.btnCancel)
    Button btnCancel;
    @BindView(R2.id.btnSave)
    Button btnSave;
    @BindView(R2.id.tvException)
    TextView tvException;
    @BindView(R2.id.etSealNo)
    EditText etSealNo;
    @BindView(R2.id.etContaNo)
    EditText etContaNo;
    @BindView(R2.id.ivCancel2)
    ImageView ivCancel2;
    /**
     * Report being edited. It is set in init or in the query callback, and initViewDate reads it,
     * so initViewDate must not run before it is assigned.
     */
    private ReportContaInfoEntity.DatasetBean bean;
    private String tExPhotoPath;

    /**
     * Locker addresses from the server. Null or empty hides ivSelectAddr, and showListDialog does
     * nothing in that case.
     */
    private List<AddressConfEntity> addressConfList;
    private static final int REQ_CODE_COMPANY = 17;
    /**
     * Each request code is distinct so onActivityResult and zipImage can tell which picker or
     * camera call a result belongs to.
     */
    private static final int REQ_CODE_EXCEPTION = 18;
    private static final int REQUEST_CODE_CHOOSE = 19;
    private static final int REQUEST_CODE_TAKE_EXPHOTO = 20;
    private static final int DOOR_TAKE_PHOTO_REQUEST_CODE = 21;
    private static final int SEAL_TAKE_PHOTO_REQUEST_CODE = 22;
    private static final int SEAL_ALBUM_REQUEST_CODE = 23;
    private static final int DOOR_ALBUM_REQUEST_CODE = 24;
    @BindView(R2.id.textView17)
    TextView textView17;
    @BindView(R2.id.textView12)
    TextView textView12;
    @BindView(R2.id.textView11)
    TextView textView11;
    @BindView(R2.id.tvSelectQf)
    TextView tvSelectQf;
    @BindView(R2.id.tvSelectGm)
    TextView tvSelectGm;
    @BindView(R2.id.etContaStatus)
    EditText etContaStatus;
    @BindView(R2.id.llLocker)
    View llLocker;
    @BindView(R2.id.rootView)
    LinearLayout rootView;
    @BindView(R2.id.svMain)
    ScrollView svMain;


    private String sealRule;
    /**
     * Local path of the seal image. It is set from a camera result, a compressed album pick or the
     * cached server image; paramCheck refuses to save while it is empty.
     */
    private String sealFilePath;
    /**
     * Local path of the door image, filled the same ways as sealFilePath and also required by
     * paramCheck.
     */
    private String contaDoorPath;
    /**
     * Bill id sent with the report. It is taken from the report's eirBean in initViewDate, so it
     * stays null when that bean is missing.
     */
    private String reportEirbillId;
    /**
     * Report id from the loaded bean, passed to the server on submit.
     */
    private String reportContaId;
    /**
     * Bill id as text, built in queryRptContaInfoForAcceptListPage by string concatenation, so a
     * numeric id 42 becomes "42".
     */
    private String eirBillId;
    /**
     * Guards against opening the camera twice from quick taps. It is set before takePhoto and
     * cleared at the start of every onActivityResult, or when launching throws.
     */
    private boolean isPhotoing;
    /**
     * Intent extra "fromSource". Only the value "waitAdapter" changes behaviour, by making
     * initViewDate prefer the eirBean's seal and container numbers.
     */
    private String fromSource;
    /**
     * Grid of exception images. Its item count enforces the five-image limit in click and
     * selectExImage.
     */
    private ExceptionImageRcvAdapter mExceptionImageRcvAdapter;
    private String contaStatus;
    private String isUseLocker;
    private String lockerPwd;
    private String lockerAddr;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.ivSelectAddr)
    View ivSelectAddr;
    @BindView(R2.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R2.id.etLockerPwd)
    EditText etLockerPwd;
    @BindView(R2.id.etLockerAddr)
    EditText etLockerAddr;
    @BindView(R2.id.switchLocker)
    Switch switchLocker;
    /**
     * Custom keyboard for the seal and container number fields. It is created in initMoveKeyBoard,
     * and onKeyDown reads its isShow flag.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Bill bean passed as "EirEntityDatasetBean". When present, its fields overwrite the eirBean
     * of the fetched report.
     */
    private EirEntity.DatasetBean eirEntityDatasetBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eir_less_report;
    }

    @Override
    protected void init() {
        // Order matters here: initRcv must run before initViewDate, because initViewDate adds
        // existing exception images to the adapter.
        initToolbar(lBar);
        // Hides the locker section at start. The switch listener shows it again only while the
        // switch is checked.
        switchLocker();
        llLocker.setVisibility(View.GONE);

        //转大写
        etContaNo.setTransformationMethod(new AllCapTransformationMethod());//"大写"
        etSealNo.setTransformationMethod(new AllCapTransformationMethod());//"大写"
        //小数点2位
        etWeight.addTextChangedListener(EtUtil.getTextWatcher2Decimal(-1,5));
        initRcv();
        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("ITEM_BEAN");
        Serializable serializable2 = getIntent().getSerializableExtra("EirEntityDatasetBean");
        fromSource = intent.getStringExtra("fromSource");
        // Two entry modes. A ready report bean fills the view at once, while a bill bean needs a
        // server query first and fills the view in its callback.
        if (null != serializableExtra) {
            bean = (ReportContaInfoEntity.DatasetBean) serializableExtra;
            if(null != bean) {

                initViewDate();
            }
        } else if(serializable2 instanceof EirEntity.DatasetBean) {

            eirEntityDatasetBean = (EirEntity.DatasetBean) serializable2;
            queryRptContaInfoForAcceptListPage();
        }

        initMoveKeyBoard();
        SoftKeyInputHidWidget.assistActivity(this);
        // Runs in both entry modes, independent of the report data.
        queryFeedAddrConfList();
    }

    private void queryFeedAddrConfList() {
        // AutoDispose ties the subscription to this activity's lifecycle, so the callback is
        // dropped once the screen is destroyed.
        AddressConfModel.getInstance().queryFeedAddrConfList().as(AutoDispose.<ResponseDataset<AddressConfEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Consumer<ResponseDataset<AddressConfEntity>>() {
            @Override
            public void accept(ResponseDataset<AddressConfEntity> responseDataset) throws Exception {
                addressConfList = responseDataset.getDataset();
                // With no configured addresses the picker icon is hidden, so the user can only
                // type the locker address.
                if(addressConfList == null || addressConfList.size() == 0) {

                    ivSelectAddr.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows each configured address's detail text as a list. The chosen row's text goes into the
     * locker address field, and cancelling leaves the field unchanged.
     */
    private void showListDialog() {

        if(addressConfList != null && addressConfList.size() != 0) {


            List<String> addressList = new ArrayList<>();
            for (AddressConfEntity addressConfEntity : addressConfList) {
                addressList.add(addressConfEntity.getAddrDetail());
            }
            new MaterialDialog.Builder(this).items(addressList).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    etLockerAddr.setText(text);
                }
            }).negativeText("取消").show();
        }
    }

    private void switchLocker() {
        switchLocker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                llLocker.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Fetches the report for the bill and this member. When the server returns no report, an empty
     * bean is used, so the screen still opens with the bill's data.
     */
    private void queryRptContaInfoForAcceptListPage() {
        eirBillId = "" + eirEntityDatasetBean.getEirBillId();
        String id = UserSpf.getMemberInfoBean().getId();


        TrailerModel.getInstance().queryRptContaInfoForAcceptListPage(eirBillId, id).as(AutoDispose.<ReportContaInfoEntity>autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Consumer<ReportContaInfoEntity>() {
            @Override
            public void accept(ReportContaInfoEntity trailPageEntity) throws Exception {

                if(null != trailPageEntity.getDataset() && trailPageEntity.getDataset().size() > 0 ) {

                    // Only the first report in the dataset is used; any others are ignored.
                    bean = trailPageEntity.getDataset().get(0);
                } else {

                    bean =  new ReportContaInfoEntity.DatasetBean();
                }

                // Ensures eirBean exists before the bill fields are copied into it. A null eirBean
                // would otherwise throw on the setters below.
                if(null == bean.getEirBean()) {

                    bean.setEirBean(new ReportContaInfoEntity.DatasetBean.EirBeanBean());
                }
                ReportContaInfoEntity.DatasetBean.EirBeanBean eirBean = bean.getEirBean();


                // The bill bean's values overwrite whatever the server report held, so the header
                // always shows the bill passed in.
                eirBean.setBookingNo(eirEntityDatasetBean.getBookingNo());
                eirBean.setCompanyLogo(eirEntityDatasetBean.getCompany_logo());
                eirBean.setCompanyNameCn(eirEntityDatasetBean.getCompany_name_cn());
                eirBean.setCompanyNameEn(eirEntityDatasetBean.getCompany_name_en());
                eirBean.setContaNo(eirEntityDatasetBean.getContaNo());
                eirBean.setContaType(eirEntityDatasetBean.getContaTypesize());
                eirBean.setEirBillId(eirEntityDatasetBean.getEirBillId() + "");

                eirBean.setFinalPickTime(eirEntityDatasetBean.getFinalPickTime());
                eirBean.setFinalPickupName(eirEntityDatasetBean.getFinalPickupName());
                eirBean.setFinalPickupSeq(eirEntityDatasetBean.getFinalPickupSeq());
                eirBean.setSealNo(eirEntityDatasetBean.getSealNo());
                eirBean.setSealRules(eirEntityDatasetBean.getSealRules());
                eirBean.setStatus(eirEntityDatasetBean.getStatus());
                eirBean.setWeight(eirEntityDatasetBean.getWeight());
                initViewDate();

            }
        });
    }


    /**
     * While the custom keyboard is shown, the first back press closes it and returns without
     * calling super, so the screen stays open. Repeated back events and later presses behave
     * normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_BACK==keyCode){
            if(event.getRepeatCount()==0){
                if(keyboardUtil.isShow){
                    keyboardUtil.hideSystemKeyBoard();
                    keyboardUtil.hideAllKeyBoard();
                    keyboardUtil.hideKeyboardLayout();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both number fields open the custom keyboard on touch and on focus, and losing focus hides
     * it. The arguments 6 and -1 are passed through to KeyboardUtil unchanged.
     */
    private void initMoveKeyBoard() {
        keyboardUtil = new KeyboardUtil(this, rootView,svMain);

        etSealNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6, -1));
        etContaNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6, -1));

        etSealNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if(hasFocus) {

                    keyboardUtil.showKeyBoardLayout(etSealNo, 6,-1);
                } else {

                    keyboardUtil.hideAllKeyBoard();
                }
            }
        });

        etContaNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if(hasFocus) {

                    keyboardUtil.showKeyBoardLayout(etContaNo, 6,-1);
                } else {

                    keyboardUtil.hideAllKeyBoard();
                }
            }
        });
    }

    /**
     * Single handler for all bound buttons, dispatched by view id.
     */
    @OnClick({R2.id.llException, R2.id.ivGm, R2.id.tvSelectGm, R2.id.ivQf, R2.id.tvSelectQf, R2.id.llAddImag, R2.id.btnSave,R2.id.btnCancel, R2.id.ivSelectAddr})
    public void click(View v) {
        if (v.getId() == R.id.btnCancel) {
            new MaterialDialog.Builder(this).content("是否确定取消?").negativeText("取消").positiveText("确认").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                }
            }).show();
        } else if (v.getId() == R.id.llException) {
            // Sends the current exception text as "Value". The edited text comes back as "ExValue"
            // under REQ_CODE_EXCEPTION.
            Intent intent = new Intent(this, ExceptionMsgActivity.class);
            intent.putExtra("Value", tvException.getText().toString());
            startActivityForResult(intent, REQ_CODE_EXCEPTION);
        } else if (v.getId() == R.id.ivGm) {
            try {
                if(!isPhotoing) {

                    isPhotoing = true;
                    // Door photos open the camera with isCover false; seal photos below use
                    // isCover true, which turns on cropping in the camera screen.
                    takePhoto(DOOR_TAKE_PHOTO_REQUEST_CODE, false);
                }
            } catch (Exception e) {
                isPhotoing = false;
                e.printStackTrace();
            }
        } else if(v.getId() == R.id.tvSelectGm) {

            choosePicture(DOOR_ALBUM_REQUEST_CODE);
        } else if (v.getId() == R.id.ivQf) {
            try {
                if(!isPhotoing) {

                    isPhotoing = true;
                    takePhoto(SEAL_TAKE_PHOTO_REQUEST_CODE, true);
                }
            } catch (Exception e) {
                isPhotoing = false;
                e.printStackTrace();
            }
        }
        else if(v.getId() == R.id.tvSelectQf) {

            choosePicture(SEAL_ALBUM_REQUEST_CODE);
        }
            else if (v.getId() == R.id.llAddImag) {
            // Caps exception images at five. For example, with 5 items the toast shows and no
            // picker opens, while with 3 items selectExImage allows 2 more.
            if (mExceptionImageRcvAdapter.getItemCount() >= 5) {
                Toasts.showWarningShort(this, "最多支持5张图片！");
                return;
            }

            new MaterialDialog.Builder(this).items("相册选择", "拍照").itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    // Row 0 is the album, row 1 the camera. Each asks for its own permission first
                    // and continues only in the granted callback.
                    if (position == 0) {
                        CommonModel.getInstance().checkPermissions(EirLessReportActivity.this, "没有读取储存权限,请到应用管理开启", Manifest.permission.READ_EXTERNAL_STORAGE, new CommonModel.IPermissionsCheck() {
                            @Override
                            public void checkPermissionsCallback() {

                                selectExImage();
                            }
                        });
                    } else {
                        CommonModel.getInstance().checkPermissions(EirLessReportActivity.this, "没有拍照权限,请到应用管理开启", Manifest.permission.CAMERA, new CommonModel.IPermissionsCheck() {
                            @Override
                            public void checkPermissionsCallback() {
                                try {
                                    if(!isPhotoing) {
                                        isPhotoing = true;
                                        takePhoto(REQUEST_CODE_TAKE_EXPHOTO, false);
                                    }
                                } catch (Exception e) {
                                    isPhotoing = false;
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }).show();
        } else if (v.getId() == R.id.btnSave) {
            paramCheck();
        } else if (v.getId() == R.id.ivSelectAddr) {

            showListDialog();
        }

    }

    private void initRcv() {
        // pathMap is a field initialiser, so it already exists when initRcv runs, even though it
        // is declared further down. The adapter receives the same map instance that uploads later
        // fill.
        mExceptionImageRcvAdapter = new ExceptionImageRcvAdapter(this, pathMap);
        rcvExImage.setNestedScrollingEnabled(false);
        // Three-column vertical grid for the exception thumbnails.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvExImage.setHasFixedSize(true);
        rcvExImage.setLayoutManager(gridLayoutManager);
        rcvExImage.setAdapter(mExceptionImageRcvAdapter);
    }

    /**
     * Copies the report into the form. Server images for seal and door are shown and also saved to
     * local files, so an unchanged report still has the local paths that paramCheck and submit
     * need.
     */
    private void initViewDate() {
        etWeight.setText(bean.getCounterWeight());
        reportContaId = bean.getReportId();
        Glide.with(this).load(ServerConfig.COMMON_EIR_PICTRUE + bean.getSealFileName()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ivQf.setImageBitmap(resource);
                ThreadPoolManager.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {

                        // Cache file name is the Base64 of the server file name plus the same
                        // extension. A name ending in neither ".png" nor ".jpg" is not cached, so
                        // sealFilePath stays as before.
                        if(bean.getSealFileName().endsWith(".png")) {

                            // This runs on a pool thread, so sealFilePath is assigned some time
                            // after the image appears; a save tapped before then may still see the
                            // old value.
                            sealFilePath = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getSealFileName()).toString() + ".png";
                            FileUtil.saveBitmap(resource, sealFilePath);
                        } else if(bean.getSealFileName().endsWith(".jpg")) {

                            sealFilePath = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getSealFileName()).toString() + ".jpg";
                            FileUtil.saveBitmap(resource, sealFilePath);
                        }
                    }
                });


            }
        });
        Glide.with(this).load(ServerConfig.COMMON_EIR_PICTRUE + bean.getGateFileName()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ivGm.setImageBitmap(resource);
                ThreadPoolManager.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        if(bean.getGateFileName().endsWith(".png")) {

                            // Same caching as for the seal image, writing contaDoorPath instead.
                            contaDoorPath = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getGateFileName()).toString() + ".png";
                            FileUtil.saveBitmap(resource, contaDoorPath);
                        } else if(bean.getGateFileName().endsWith(".jpg")) {

                            contaDoorPath = PathConfig.CachePath.IMAGE.getPath() + Base64Util.encodeToString(bean.getGateFileName()).toString() + ".jpg";
                            FileUtil.saveBitmap(resource, contaDoorPath);
                        }
                    }
                });
            }
        });
        tvException.setText(bean.getDescException());

        // The two lists are read by the same index, so getExcepFilePathList must hold at least as
        // many entries as getExceptionFileList. Each server URL is mapped to its stored file path,
        // and that mapping is sent again on submit.
        List<String> fileLst = bean.getExceptionFileList();
        if (null != fileLst && fileLst.size() > 0) {
            for (int i = 0; i < fileLst.size(); i++) {
                pathMap.put(ServerConfig.COMMON_EIR_PICTRUE + fileLst.get(i), bean.getExcepFilePathList().get(i));
                mExceptionImageRcvAdapter.add(ServerConfig.COMMON_EIR_PICTRUE + fileLst.get(i));
            }
        }
        ReportContaInfoEntity.DatasetBean.EirBeanBean eirBean = bean.getEirBean();
        // For "waitAdapter" the eirBean's numbers win over the report's own, falling back to the
        // report when eirBean is null; every other source uses the report's numbers. Empty values
        // become "", and the rest are uppercased.
        if ("waitAdapter".equals(fromSource)) {
            if (null != eirBean) {
                etSealNo.setText(TextUtils.isEmpty(eirBean.getSealNo()) ? "" : eirBean.getSealNo().toUpperCase());
                etContaNo.setText(TextUtils.isEmpty(eirBean.getContaNo()) ? "" : eirBean.getContaNo().toUpperCase());
            } else {

                etSealNo.setText(TextUtils.isEmpty(bean.getSealNo()) ? "" : bean.getSealNo().toUpperCase());
                etContaNo.setText(TextUtils.isEmpty(bean.getContaNo()) ? "" : bean.getContaNo().toUpperCase());
            }

        } else {
            etSealNo.setText(TextUtils.isEmpty(bean.getSealNo()) ? "" : bean.getSealNo().toUpperCase());
            etContaNo.setText(TextUtils.isEmpty(bean.getContaNo()) ? "" : bean.getContaNo().toUpperCase());
        }
        etContaStatus.setText(TextUtils.isEmpty(bean.getContaStatus()) ? "" : bean.getContaStatus());
        etLockerPwd.setText(TextUtils.isEmpty(bean.getLockerPwd()) ? "" : bean.getLockerPwd());
        etLockerAddr.setText(bean.getLockerAddr());
        // Header fields and the bill id are only filled when the report carries an eirBean.
        if (null != eirBean) {
            sealRule = eirBean.getSealRules();
            reportEirbillId = eirBean.getEirBillId();
            GlideUtil.loadImage(this, ivLogo, ServerConfig.COMMON_EIR_PICTRUE + eirBean.getCompanyLogo());
            TextUtil.setText(tvCompanyNameCn, eirBean.getCompanyNameCn());
            TextUtil.setText(tvCompanyNameEn, eirBean.getCompanyNameEn());
            TextUtil.setText(tvBookingNo, !TextUtils.isEmpty(eirBean.getBookingNo()) ? eirBean.getBookingNo().toUpperCase() : "");
            TextUtil.setText(tvPickAddress, eirBean.getFinalPickupName());
            TextUtil.setText(tvPickTime, eirBean.getFinalPickTime());
            TextUtil.setText(tvContaTypesize, eirBean.getContaType());

    }

    }

    /**
     * isPhotoing is cleared first, for every result including cancels, so the camera buttons work
     * again. Each branch then needs RESULT_OK and its own request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isPhotoing = false;
        if (null != data && resultCode == Activity.RESULT_OK&& requestCode == REQ_CODE_EXCEPTION) {
            String stringExtra = data.getStringExtra("ExValue");
            tvException.setText(stringExtra);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAKE_EXPHOTO) {

            // Camera result for an exception image: the path is shown in the grid and uploaded
            // without compression.
            mExceptionImageRcvAdapter.add(data.getExtras().getString("imgPath"));
            excepFileUpload(data.getExtras().getString("imgPath"));
        } else if (null != data && resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {

            // Matisse returns a list of paths. All of them go through zipImage, which adds and
            // uploads each compressed copy.
            zipImage(REQUEST_CODE_CHOOSE, false, Matisse.obtainPathResult(data).toArray(new String[0]));
        }else if (resultCode == Activity.RESULT_OK && requestCode == SEAL_TAKE_PHOTO_REQUEST_CODE&& data != null) {
            String sealValue = etSealNo.getText().toString();
            int length = sealValue.length();
            // A seal photo from the camera is used as is; only album picks go through zipImage and
            // the middle-band crop in setSelectImage.
            sealFilePath = data.getExtras().getString("imgPath");
            GlideUtil.loadImage3(this, ivQf, sealFilePath);
            parseImage(sealFilePath, SEAL_TAKE_PHOTO_REQUEST_CODE);
        }else if (resultCode == Activity.RESULT_OK && requestCode == DOOR_TAKE_PHOTO_REQUEST_CODE&& data != null) {
            contaDoorPath = data.getExtras().getString("imgPath");
            GlideUtil.loadImage3(this, ivGm, contaDoorPath);
        }else if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK && requestCode == SEAL_ALBUM_REQUEST_CODE && data != null && data.getData() != null) {

            // Album picks return a content URI, which GetImagePath turns into a file path before
            // compression.
            zipImage(SEAL_ALBUM_REQUEST_CODE, false, GetImagePath.getPath(EirLessReportActivity.this, data.getData()));
        } else if(resultCode == Activity.RESULT_OK && requestCode == DOOR_ALBUM_REQUEST_CODE && data != null && data.getData() != null){

            zipImage(DOOR_ALBUM_REQUEST_CODE, false, GetImagePath.getPath(EirLessReportActivity.this, data.getData()));
        }
    }


    /**
     * Handles the text-recognition result for a seal image. Only errno 0 with data proceeds, and
     * any other result shows the same "enter manually" toast.
     */
    @Override
    public void baiduPost2View(BaiduOciEntity baiduOciEntity, int RequestCode) {
        materialProgressBar.setVisibility(View.INVISIBLE);
        if (0 == baiduOciEntity.getErrno()&& null != baiduOciEntity.getRetData()) {
            String baiduNo = "";
            List<BaiduOciEntity.RetDataBean> retData = baiduOciEntity.getRetData();
            // Takes the first recognised word that contains four digits in a row, then removes
            // spaces and uppercases it. For example, "ab 1234 5" becomes "AB12345", and a word
            // with only "12 34" is skipped.
            for (BaiduOciEntity.RetDataBean entity : retData) {
                if (entity.getWord().matches(".*\\d{4}.*")) {
                    baiduNo = entity.getWord().replace(" ", "").toUpperCase();
                    break;
                }
            }

            if(TextUtils.isEmpty(baiduNo.toUpperCase())) {

                Toasts.showErrorShort(this, "图片无法识别文字，请手动输入！");
                return;
            }
            // Only the two seal request codes fill etSealNo and show the check dialog; other codes
            // get no visible effect.
            switch (RequestCode) {
                case SEAL_TAKE_PHOTO_REQUEST_CODE:
                case SEAL_ALBUM_REQUEST_CODE:

                    new MaterialDialog.Builder(EirLessReportActivity.this).positiveText("知道了").content("自动识别号码为：" + baiduNo + "，请仔细核对，如果识别的号码不对，请手工修改").show();
                    etSealNo.setText(baiduNo);
                    break;
            }
        } else {

            Toasts.showErrorShort(this, "图片无法识别文字，请手动输入！");
        }
    }

    /**
     * Compresses each path to a new randomly named file in the image folder. The callback then
     * routes the small copy by requestCode: exception picks are added and uploaded, seal picks are
     * cropped and parsed, door picks are just shown.
     */
    private void zipImage(final int requestCode, boolean isDelect, String... photoLst) {
        if (null == photoLst) {
            Toasts.showErrorShort(this, "图片不存在！");
        } else {
            for (String path : photoLst) {
                String name = NameUtil.getRandonName();
                // Keeps the source extension when there is one: "/pics/IMG_1.png" gives a random
                // name plus ".png", and a path with no dot gets ".jpg".
                if (path.contains(".")) {
                    name += path.substring(path.lastIndexOf("."));
                } else {
                    name += ".jpg";
                }
                CommonModel.getInstance().zipImage(this, new CommonModel.ISmaillCallback() {
                    @Override
                    public void callback(String smailPath) {

                        // An empty result path means compression failed; the user is told and
                        // nothing is changed for that image.
                        if(TextUtils.isEmpty(smailPath)) {

                            Toasts.showErrorShort(EirLessReportActivity.this, "获取图片失败！");
                            return;
                        }

                        if (requestCode == REQUEST_CODE_CHOOSE) {
                            if (requestCode == REQUEST_CODE_TAKE_EXPHOTO) {
                                ScannerUtils.saveImageToGallery(EirLessReportActivity.this, smailPath);
                            }
                            mExceptionImageRcvAdapter.add(smailPath);
                            excepFileUpload(smailPath);
                        } else if(SEAL_ALBUM_REQUEST_CODE == requestCode) {

                            sealFilePath = smailPath;
                            Glide.with(EirLessReportActivity.this).load(sealFilePath).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    setSelectImage(resource, sealFilePath, ivQf, SEAL_ALBUM_REQUEST_CODE);

                                }
                            });
                        } else if(DOOR_ALBUM_REQUEST_CODE == requestCode) {

                            contaDoorPath = smailPath;
                            GlideUtil.loadImage3(EirLessReportActivity.this, ivGm, contaDoorPath);
                        }

                    }
                }, path, PathConfig.getImagePath() + name, 1080, 1440, isDelect, false);
            }
            LoadingLayoutHelper.cancelDialogForLoading();
        }
    }

    /**
     * Crops the image to a 400-pixel-high band around its vertical centre on a pool thread,
     * overwriting smailPath as JPEG at quality 90. It then returns to the UI thread to parse and
     * show the file.
     */
    private void setSelectImage(final Bitmap resource, final String smailPath, final ImageView ivPhoto, final int type) {

        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                int width = resource.getWidth();
                int height = resource.getHeight();

                // 截取图片中间高400像素的区域
                int x = 0;
                // For a height of 1440, y is 520 and rows 520 to 919 are kept. When y is 0 or less
                // (height up to 401), no crop happens and the file stays as it was.
                int y = height / 2 - 200;
                if (y > 0) {
                    final Bitmap tempBitmap = Bitmap.createBitmap(resource, x, y, width, 400);
                    File sealFile = new File(smailPath);
                    sealFile.delete();
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(smailPath);
                        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // parseImage and the view update must run on the UI thread, and they run whether
                // or not the crop happened.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        parseImage(smailPath, type);
                        GlideUtil.loadImage3(EirLessReportActivity.this, ivPhoto, smailPath);
                    }
                });
                }
        });
        }

    /**
     * Opens the system content picker for any image after the storage permission is granted. The
     * URI comes back to onActivityResult under the given requestCode.
     */
    private void choosePicture(final int requestCode) {
        CommonModel.getInstance().checkPermissions(this, "没有读取储存权限,请到应用管理开启", Manifest.permission.READ_EXTERNAL_STORAGE, new CommonModel.IPermissionsCheck() {
            @Override
            public void checkPermissionsCallback() {
                Intent intent = new Intent();
                // 开启Pictures画面Type设定为image
                intent.setType("image/*");
                // 使用Intent.ACTION_GET_CONTENT这个Action
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Starts CameraActivity with extras set by mode: seal shots (isCover true) ask for cropping,
     * other shots turn cropping and rotation off. Both modes return the file path as "imgPath".
     */
    public void takePhoto(final int requestCode, final boolean isCover) {
        CommonModel.getInstance().checkPermissions(this, "没有拍照权限,请到应用管理开启", Manifest.permission.CAMERA, new CommonModel.IPermissionsCheck() {
            @Override
            public void checkPermissionsCallback() {
                if(isCover) {

                    Intent intent = new Intent();
                    intent.putExtra("ISCROP",true);
                    intent.putExtra("ISDECODE",false);
                    intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.seal.toString());
                    intent.putExtra("photo_selt","");
                    intent.setClass(EirLessReportActivity.this, CameraActivity.class);

                    startActivityForResult(intent, requestCode);
                } else {

                    Intent intent = new Intent();
                    intent.putExtra("ISCROP",false);
                    intent.putExtra("ISDECODE",false);
                    intent.putExtra("isRotate",false);
                    intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.noCover.toString());
                    intent.putExtra("photo_selt","");
                    intent.setClass(EirLessReportActivity.this, CameraActivity.class);

                    startActivityForResult(intent, requestCode);
                }
            }
        });
    }
    /**
     * Launches the system camera writing to a new file under the image folder, shared through
     * FileProviderUtil. If no app can handle the capture intent, nothing happens.
     */
    public void takePhotoExImage() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            String photoName = NameUtil.getRandonName() + ".jpg";
            File imageFile = new File(PathConfig.getImagePath() + photoName);
            tExPhotoPath = imageFile.getAbsolutePath();
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.getUriForFile(this, imageFile));
            startActivityForResult(imageCaptureIntent, REQUEST_CODE_TAKE_EXPHOTO);
        }
    }

    /**
     * Multi-select picker limited to JPEG and PNG. It allows only the slots left under five, and
     * filters with GifSizeFilter(320, 320, 5 * 1024 * 1024), that is 5242880 bytes.
     */
    private void selectExImage() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), true)
                .countable(true)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.galnodor.eirless.android7.fileprovider"))
                .maxSelectable(5 - mExceptionImageRcvAdapter.getItemCount())
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.s120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .showSingleMediaType(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }
    /**
     * Maps each exception image's display path to its server file path. Entries come from the
     * loaded report and from successful uploads, and the whole map is sent on submit.
     */
    ArrayMap<String, String> pathMap = new ArrayMap<>();
    private void excepFileUpload(String path) {
        // The count goes up before the upload starts, so a submit confirmed meanwhile waits for
        // this image; excepFileUpload2View lowers it again.
        pendingUploadCount++;
        TrailerModel.getInstance().excepFileUpload(this, path);
    }

    /**
     * Uploads started but not yet answered. It must reach zero before submitData sends anything.
     */
    int pendingUploadCount = 0;

    @Override
    public void excepFileUpload2View(ExcepFileBean excepFileBean, String path) {
        // Decremented on success and failure alike, so a failed upload does not block submit
        // forever; only successful ones get a pathMap entry.
        pendingUploadCount--;
        if ("0".equals(excepFileBean.getCode())) {
            pathMap.put(path, excepFileBean.getTempFilePath());
        }
        // Retries the submit after every upload reply, and it only proceeds once the user has
        // confirmed and no uploads remain.
        submitData();
    }

    /**
     * Adds a newline only between messages, so the first error has no leading blank line.
     */
    private void appendLine(StringBuilder sb) {
        if(sb != null && sb.length() > 0) {

            sb.append("\n");
        }
    }

    //提交数据检查
    private void paramCheck() {
        // Collects every failed check so the user sees all problems in one dialog instead of one
        // at a time.
        final StringBuilder sb = new StringBuilder();
        StringBuilder msg = new StringBuilder();

        String s = etWeight.getText().toString();
        if (!TextUtils.isEmpty(s)){ //整数不超过6位,小数不超过2位
                    // Accepts up to 6 integer digits and up to 2 decimals, with or without a dot.
                    // For example, "123456.78", "12.", ".5" and "600" pass, while "1234567" and
                    // "1.234" fail. An empty weight is not checked.
                    Pattern p1 = Pattern.compile("\\d{1,6}\\.\\d{0,2}|\\d{0,6}\\.\\d{1,2}");//  可以2位小数
                    Pattern p2 = Pattern.compile("\\d{0,6}");
                    Matcher isNum = p1.matcher(s);
                    boolean isNum2 = p2.matcher(s).matches();
                    if( !isNum.matches() &&  !isNum2 ){
                        appendLine(sb);
                        sb.append("【空柜重量】" + "整数不超过6位," + "小数不超过2位;");
                    }

                }
       if(StringUtil.isEmpty(contaDoorPath)) {
           appendLine(sb);
           sb.append("【柜门图片】不能为空;");
       }
       if(StringUtil.isEmpty(sealFilePath)) {
           appendLine(sb);
           sb.append("【铅封图片】不能为空;");
       }
        // The locker address is required only while the locker switch is on; the password is never
        // checked.
        if(switchLocker.isChecked() && StringUtil.isEmpty(etLockerAddr.getText().toString().trim())) {
            appendLine(sb);
            sb.append("【存柜地址】不能为空;");
        }

        if (sb.length() > 0) {
            new MaterialDialog.Builder(this).content(sb.toString()).positiveText("确定").show();

        } else {
            new MaterialDialog.Builder(this).positiveText("确定").negativeText("取消").content(msg + "是否确定保存数据？").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Marks the confirmed submit so that later upload replies can finish it, then
                    // tries right away.
                    isSubmit = true;
                    submitData();
                }
            }).show();
        }
    }

    /**
     * True from confirmation until submitData actually sends. Upload replies use it to decide
     * whether to continue a waiting submit.
     */
    boolean isSubmit = false;
    private void submitData() {
        if(isSubmit) {

            // The loading dialog shows on every call while a submit is pending, including each
            // call made from an upload reply.
            LoadingLayoutHelper.showDialogForLoading(EirLessReportActivity.this,"正在提交,请稍后", true);
        }
        if (pendingUploadCount > 0||!isSubmit) {
            return;
        }
        // Cleared before sending, so a later upload reply cannot send the report a second time.
        isSubmit = false;
        lockerAddr = etLockerAddr.getText().toString();
        lockerPwd = etLockerPwd.getText().toString();
        contaStatus = etContaStatus.getText().toString();
        isUseLocker = switchLocker.isChecked() ? "Y" : "N";
        // Numbers are uppercased and trimmed here because a transformation method only changes how
        // the text is displayed, not the text getText returns.
        TrailerModel.getInstance().createEirlessReportConta(this, reportContaId, UserSpf.getMemberInfoBean().getId(), etContaNo.getText().toString().toUpperCase().trim(),
                etWeight.getText().toString().trim(), sealFilePath,  contaDoorPath, reportEirbillId, etSealNo.getText().toString().toUpperCase().trim(), tvException.getText().toString(), pathMap, lockerAddr,lockerPwd, isUseLocker,contaStatus);
    }

    @Override
    public void createEirlessReportConta(BaseBean baseBean) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode())) {
            setResult(RESULT_OK);
            Toasts.showSuccessShort(this, "保存成功！");
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    private void parseImage(String filePath, final int requestCode) {
    }
}
