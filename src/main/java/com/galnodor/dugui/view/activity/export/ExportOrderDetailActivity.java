/*
 * Shows the detail screen for one export transport order. The order arrives as a serialized
 * DatasetBean extra, and a separate tradeId string comes with it. init fills the bound views
 * through initView only when that extra has the expected type. Click handlers read the same bean
 * to open the fee list, feedback, document viewers and a map navigation chooser. Every document
 * link goes through showBillPic: PDF URLs open a PDF screen, while single or comma-separated image
 * paths are turned into full URLs and shown in a picture gallery by showBillPicList.
 */
package com.galnodor.dugui.view.activity.export;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.ITrackBiz;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.Base64Util;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.MapUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.view.ManagerShowPictureActivity;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.view.activity.ExPDFActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * bizJson is the one ITrackBiz member here; it reports the order's shelfId as a key/value pair.
 */
public class ExportOrderDetailActivity extends BaseActivity implements ITrackBiz {

    @BindView(R.id.tvApUsername)
    TextView tvApUsername;
    @BindView(R.id.tvBillUpDatetime)
    TextView tvBillUpDatetime;
    @BindView(R.id.tvTradeConfirmDatetime)
    TextView tvTradeConfirmDatetime;
    @BindView(R.id.tvPayDatetime)
    TextView tvPayDatetime;
    @BindView(R.id.tvActualFreightFee)
    TextView tvActualFreightFee;
    @BindView(R.id.tvFeelistStatus)
    TextView tvFeelistStatus;
    @BindView(R.id.tvTradeStatus)
    TextView tvTradeStatus;
    @BindView(R.id.tvemark)
    TextView tvemark;

    /**
     * Hidden when shelfMode is "P" and shown otherwise.
     */
    @BindView(R.id.llLoading1)
    LinearLayout llLoading1;
    /**
     * Container that initView appends one inflated row to for each extra loading entry.
     */
    @BindView(R.id.llLoading2)
    LinearLayout llLoading2;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tvCompanyNameEn)
    TextView tvCompanyNameEn;
    @BindView(R.id.tvDispatcherPhone)
    TextView tvDispatcherPhone;
    @BindView(R.id.tvLoadingAddrPhone)
    TextView tvLoadingAddrPhone;
    @BindView(R.id.tvCertificateNo)
    TextView tvCertificateNo;
    @BindView(R.id.tvCarCompName)
    TextView tvCarCompName;
    @BindView(R.id.tvBillMode)
    TextView tvBillMode;
    @BindView(R.id.tvCustomsMode)
    TextView tvCustomsMode;

    //订单信息
    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;
    @BindView(R.id.tvReturnExamineStatus)
    TextView tvReturnExamineStatus;
    @BindView(R.id.tvWeightType)
    TextView tvWeightType;
    @BindView(R.id.tvTwincontAllow)
    TextView tvTwincontAllow;
    @BindView(R.id.tvPickValidTime)
    TextView tvPickValidTime;
    @BindView(R.id.llReturnValidTime)
    LinearLayout llReturnValidTime;
    @BindView(R.id.tvReturnValidTime)
    TextView tvReturnValidTime;
    @BindView(R.id.tvRequiredArriveTime)
    TextView tvRequiredArriveTime;
    @BindView(R.id.tvContaNo)
    TextView tvContaNo;
    @BindView(R.id.tvContaTypesizeOwner)
    TextView tvContaTypesizeOwner;
    //提柜/装货地址
    @BindView(R.id.tvFinalPickupName)
    TextView tvFinalPickupName;
    @BindView(R.id.tvPickupAddr)
    TextView tvPickupAddr;
    @BindView(R.id.tvPickupPhone)
    TextView tvPickupPhone;
    @BindView(R.id.tvPickupRemark)
    TextView tvPickupRemark;

    //回柜/卸货地址
    @BindView(R.id.tvFinalReturnNameTitle)
    TextView tvFinalReturnNameTitle;
    @BindView(R.id.tvFinalReturnName)
    TextView tvFinalReturnName;
    @BindView(R.id.tvReturnAddr)
    TextView tvReturnAddr;
    @BindView(R.id.tvReturnPhone)
    TextView tvReturnPhone;
    @BindView(R.id.tvReturnRemark)
    TextView tvReturnRemark;
    @BindView(R.id.tvBusinessStatus)
    TextView tvBusinessStatus;

    //装货地址
    @BindView(R.id.tvLoadingNameHit)
    TextView tvLoadingNameHit;
    @BindView(R.id.tvLoadingName)
    TextView tvLoadingName;

    @BindView(R.id.llFeelistStatus)
    View llFeelistStatus;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lBar)
    LinearLayout lBar;

    /**
     * Set only in init, when the intent extra is a DatasetBean; initView, bizJson and all click
     * handlers read it.
     */
    private TranzOperationListEntity.DatasetBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_order_detail;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        // The extra keys "DatasetBean" and "tradeId" must match the ones the starting screen uses.
        Serializable serializableExtra = getIntent().getSerializableExtra("DatasetBean");
        tradeId = getIntent().getStringExtra("tradeId");
        // instanceof is also false for a missing extra, so in that case bean stays unset and the
        // views keep their layout defaults.
        if (serializableExtra instanceof TranzOperationListEntity.DatasetBean) {
            bean = (TranzOperationListEntity.DatasetBean) serializableExtra;
            initView();
        }
    }

    /**
     * Read from the intent rather than the bean, and only forwarded to the expenses screen.
     */
    private String tradeId;

    @Override
    public Object bizJson() {
        Map<String,Object> params = new HashMap<>();
        params.put("key","shelfId");
        params.put("value",bean.getShelfId());
        return params;
    }

    @OnClick(R.id.llFeelistStatus)
    public void llFeelistStatus(View view){
        // Passes the intent's tradeId together with the bean's billId and weightType.
        Intent intent = new Intent(this,ExpensesListActivity.class);
        intent.putExtra("tradeId",tradeId);
        intent.putExtra("billId",bean.getBillId());
        intent.putExtra("weightType",bean.getWeightType());
        startActivity(intent);
    }

    @OnClick(R.id.llFeedback)
    public void llFeedback(View view){
        Intent intent = new Intent(this, ArkFeedbackActivity.class);
        // Hands the whole order bean to the feedback screen under the key "item".
        intent.putExtra("item", this.bean);
        startActivity(intent);
    }

    @OnClick(R.id.llDispatchBillUrl)
    public void llDispatchBillUrl(View view){
        // The URL may be empty, a PDF or a comma-separated image list; showBillPic handles all
        // three.
        showBillPic(bean.getDispatchBillUrl(),"作业单");
    }

    @OnClick(R.id.tvEntrustBill)
    public void tvEntrustBill(View view){
        showBillPic(bean.getEntrustBillUrl(),"客户委托单");
    }

    /**
     * 运输合同
     */
    @OnClick(R.id.tvExContact)
    public void tvExContact(View view){
        // The trade id is Base64-encoded for the encodeData parameter, while fileName uses it raw.
        // For trade id T1 the URL ends in "&fileName=ExContract_T1.pdf", so showBillPic always
        // opens it in the PDF screen.
        String tradeIdStr = Base64Util.encodeToString(bean.getTradeId());
        String pdfUrl = ServerConfig.DUGUI_OPEN_URL+"image/downloadExContractForApp?encodeData="+tradeIdStr+"&fileName="+ "ExContract_"+bean.getTradeId()+".pdf";
        showBillPic(pdfUrl,"运输服务合同");
    }

    @OnClick(R.id.tvEirPic)
    public void tvEirPic(View view){
        // urlBoth holds the EIR documents, either one PDF URL or one or more comma-separated image
        // paths.
        String tvEirNo = bean.getUrlBoth();
        if (StringUtil.isEmpty(tvEirNo)) {
            Toasts.showWarningShort(this,"没有"+"EIR单证"+"信息");
        }else {
            // The match ignores case, so a URL ending in ".PDF" also goes to the PDF screen.
            if (tvEirNo.toLowerCase().endsWith(".pdf")) {
                showBillPic(tvEirNo,"EIR单证");
            }else {
                List<String> list = new ArrayList<>();
                // A value with no comma becomes a one-item list, so the loop below treats both
                // forms the same way.
                if (tvEirNo.contains(",")) {
                    list = StringUtil.splitToList(",",tvEirNo);
                }else {
                    list.add(tvEirNo);
                }

                ArrayList<String> finalList = new ArrayList<>();
                for (String pic :list) {
                    // The rule here differs from showBillPic. A path containing ":" gets the
                    // common EIR picture prefix; any other path is appended to DUGUI_IMAGE_URL
                    // formatted with the billId. For "a.jpg,b.jpg", both entries use the
                    // bill-specific prefix and the gallery title becomes "EIR单证(2张)".
                    if (pic.contains(":")) {
                        finalList.add(ServerConfig.COMMON_EIR_PICTRUE+pic);
                    }else {
                        finalList.add(String.format(ServerConfig.DUGUI_IMAGE_URL,bean.getBillId())+pic);
                    }
                }

                showBillPicList(finalList, "EIR单证");
            }
        }
    }

    @OnClick(R.id.tvNavigation)
    public void tvNavigation() {
        // Navigation targets the loading location, not the pickup or return address.
        double lng = bean.getLoadingLongitude();
        double lat = bean.getLoadingLatitude();
        String address = bean.getLoadingCargoDetailAddress();
        if (StringUtil.isNotEmpty(address)) {
            // Strips the "地址" label with both the ASCII and the full-width colon, so the map app
            // gets a bare address.
            address = address.replace("地址:", "");
            address = address.replace("地址：", "");
        }

        // mapType defaults to the Baidu package name and switches to the AutoNavi package when the
        // bean's mapType is "1". The same value goes to both helpers, whichever item the user
        // picks.
        String mapType = "com.baidu.BaiduMap";
        if ("1".equals(bean.getMapType())) {
            mapType = "com.autonavi.minimap";
        }

        // Effectively final copies so the lambda below can capture them.
        String finalAddress = address;
        String finalMapType = mapType;
        new MaterialDialog.Builder(this)
                .items("高德地图","百度地图")
                .itemsCallback((dialog, view, which, text) -> {
                    // which follows the order of the items list: 0 is 高德地图 and 1 is 百度地图. A tap on
                    // the negative button reaches neither branch.
                    if (which == 0) {
                        // A failure to launch is only printed to the log; the user gets no
                        // message.
                        try {
                            MapUtil.openGaoDeNavi(ExportOrderDetailActivity.this, 0, 0, null, lat, lng,
                                    finalAddress, finalMapType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if(which == 1){
                        try {
                            MapUtil.openBaiDuNavi(ExportOrderDetailActivity.this, 0, 0, null, lat, lng,
                                    finalAddress, finalMapType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).negativeText("取消").show();
    }


    private void initView() {
        // Shows the name alone, or "name/mobile" when a mobile number is present.
        if (TextUtils.isEmpty(bean.getApMobile())) {
            TextUtil.setText(tvApUsername, bean.getApUsername());
        } else {
            TextUtil.setText(tvApUsername, bean.getApUsername() + "/" + bean.getApMobile());
        }
        TextUtil.setText(tvBillUpDatetime, bean.getBillUpDatetime());
        TextUtil.setText(tvTradeConfirmDatetime, bean.getTradeConfirmDatetime());
        TextUtil.setText(tvPayDatetime, bean.getPayDatetime());
        // A null fee leaves the layout's default text in place.
        if (bean.getFreightFeeStr() != null) {
            TextUtil.setText(tvActualFreightFee, bean.getFreightFeeStr());
        }
        TextUtil.setText(tvFeelistStatus, bean.getFeelistStatus());

        TextUtil.setText(tvTradeStatus, bean.getTradeStatus());

        // The logo path from the bean is appended to the common picture base URL.
        GlideUtil.loadImage(this, ivLogo, ServerConfig.COMMON_EIR_PICTRUE + bean.getCompanyLogo());
        tvCompanyNameCn.setText(bean.getCompCshortname());
        TextUtil.setText(tvCompanyNameEn, bean.getCompEshortname());

        TextUtil.setText(tvCertificateNo, bean.getCertificateNo());
        TextUtil.setText(tvCarCompName, bean.getCarCompName());
        // Captures the title's layout colour before any branch changes it, so every branch except
        // "9" can reset the title to it.
        int currentTextColor = tvFinalReturnNameTitle.getCurrentTextColor();
        // shelfType "9" gets an orange type label and red return-name texts to mark it. "10", "2"
        // and "5" get their own labels in normal colours. Any other value, null included, shows
        // "--".
        if ("9".equals(bean.getShelfType())) {
            TextUtil.setText(tvBusinessType, "渡柜(补料柜)");
            tvBusinessType.setTextColor(getResources().getColor(R.color.colorOrange));
            tvFinalReturnNameTitle.setTextColor(getResources().getColor(R.color.colorWarningRed));
            tvFinalReturnName.setTextColor(getResources().getColor(R.color.colorWarningRed));
        } else if ("10".equals(bean.getShelfType())) {
            TextUtil.setText(tvBusinessType, "出口(还柜)");
            tvBusinessType.setTextColor(getResources().getColor(R.color.colorTextFF));
            tvFinalReturnNameTitle.setTextColor(currentTextColor);
            tvFinalReturnName.setTextColor(getResources().getColor(R.color.colorTextFF));
        } else if ("2".equals(bean.getShelfType())) {
            TextUtil.setText(tvBusinessType, "出口");
            tvBusinessType.setTextColor(getResources().getColor(R.color.colorTextFF));
            tvFinalReturnNameTitle.setTextColor(currentTextColor);
            tvFinalReturnName.setTextColor(getResources().getColor(R.color.colorTextFF));
        }else  if ("5".equals(bean.getShelfType())) {
            TextUtil.setText(tvBusinessType, "渡柜");
            tvBusinessType.setTextColor(getResources().getColor(R.color.colorTextFF));
            tvFinalReturnNameTitle.setTextColor(currentTextColor);
            tvFinalReturnName.setTextColor(getResources().getColor(R.color.colorTextFF));
        }  else {
            TextUtil.setText(tvBusinessType, "--");
            tvBusinessType.setTextColor(getResources().getColor(R.color.colorTextFF));
            tvFinalReturnNameTitle.setTextColor(currentTextColor);
            tvFinalReturnName.setTextColor(getResources().getColor(R.color.colorTextFF));
        }

        TextUtil.setText(tvReturnExamineStatus, bean.getReturnExamineStatus());
        TextUtil.setText(tvWeightType, bean.getWeightType());
        // Shows both twin-container fields in one view, separated by a comma.
        TextUtil.setText(tvTwincontAllow, bean.getTwincontAllow() + "," + bean.getTwincontMode());
        TextUtil.setText(tvPickValidTime, bean.getPickValidTime());
        TextUtil.setText(tvReturnValidTime, bean.getReturnValidTime());
        TextUtil.setText(tvRequiredArriveTime, bean.getRequiredArriveTime());
        TextUtil.setText(tvContaNo, bean.getContaNo());
        TextUtil.setText(tvContaTypesizeOwner, bean.getContaTypesizeOwner());
        TextUtil.setText(tvFinalPickupName, bean.getPickupAddress());
        TextUtil.setText(tvPickupAddr, bean.getPickupDetailAddress());
        TextUtil.setText(tvPickupPhone, bean.getPickupTelephone());
        TextUtil.setText(tvPickupRemark, bean.getPickupAttention());
        TextUtil.setText(tvFinalReturnName, bean.getReturnAddress());
        TextUtil.setText(tvReturnAddr, bean.getReturnDetailAddress());
        TextUtil.setText(tvReturnPhone, bean.getReturnTelephone());
        TextUtil.setText(tvReturnRemark, bean.getReturnAttention());

        TextUtil.setText(tvBusinessStatus, bean.getBusinessStatus());
        TextUtil.setText(tvDispatcherPhone, bean.getDispatcherPhone());

        TextUtil.setText(tvLoadingName, bean.getLoadingCargoDetailAddress());
        TextUtil.setText(tvDispatcherPhone, bean.getDispatcherPhone());
        TextUtil.setText(tvLoadingAddrPhone, bean.getLoadingAddrPhone());
        TextUtil.setText(tvCustomsMode, bean.getCustomsMode());
        // Only billMode "0" shows the "print the EIR document" notice; every other value, null
        // included, shows "支持".
        TextUtil.setText(tvBillMode,"0".equals(bean.getBillMode())?"不支持，请打印EIR单证作业":"支持");
        TextUtil.setText(tvemark,bean.getExDispatchRemark());
        //只有在P模式才隐藏，其他都不隐藏
        if ("P".equals(bean.getShelfMode())) {
            llLoading1.setVisibility(View.GONE);
        }else {
            llLoading1.setVisibility(View.VISIBLE);
        }
        List<TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = bean.getOtherLoadingEntries();
        // With extra entries present, the main loading label is renamed "装货地点1" and the extra rows
        // are numbered from 2. Two entries produce rows labelled 2 and 3.
        if (otherLoadingEntries != null && otherLoadingEntries.size() > 0) {
            tvLoadingNameHit.setText("　　装货地点1");
            TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean entriesBean;
            for (int i = 0; i < otherLoadingEntries.size(); i++) {
                entriesBean = otherLoadingEntries.get(i);
                // A null entry ends initView, so no later rows are added; nothing else follows the
                // loop.
                if (entriesBean == null) return;
                // The row is inflated without a parent and attached by addView below. The locals
                // deliberately shadow the bound fields of the same names, so those fields are left
                // untouched.
                View view = View.inflate(this, R.layout.layout_loading, null);
                TextView tvLoading = view.findViewById(R.id.tvLoading);
                TextView tvLoadingName = view.findViewById(R.id.tvLoadingName);
                TextView tvRequiredArriveTime = view.findViewById(R.id.tvRequiredArriveTime);
                TextView tvLoadingAddrPhone = view.findViewById(R.id.tvLoadingAddrPhone);
                tvLoading.setText("　  装货地点" + (i + 2));
                tvLoadingName.setText(entriesBean.getLoadingNameOther());
                tvRequiredArriveTime.setText(entriesBean.getRequiredArriveTimeStr());
                tvLoadingAddrPhone.setText(entriesBean.getLoadingAddrPhone());
                // Rows are only appended, never cleared; this works because initView runs once per
                // init.
                llLoading2.addView(view);
            }
        }

    }

    private void showBillPicList(ArrayList<String> list, String title){
        // More than one picture adds a count suffix: three pictures give "title(3张)". An empty or
        // one-item list gets no suffix.
        int size = list.size();
        String suffix = "";
        if (size > 1) {
            suffix = "(" + size + "张)";
        }
        ManagerShowPictureActivity.show(this, title+suffix,0,true,list);
    }

    private void showBillPic(String url,String tag) {
        // An empty URL shows a warning toast built from the tag, for example "没有作业单信息".
        if (StringUtil.isEmpty(url)) {
            Toasts.showWarningShort(this,"没有"+tag+"信息");
        }else {
            // The whole string is checked, so a comma-separated value whose last entry ends in
            // .pdf is sent to the PDF screen in full.
            if (url.toLowerCase().endsWith(".pdf")) {//PDF
                Intent intent = new Intent(this, ExPDFActivity.class);
                intent.putExtra("title",tag);
                intent.putExtra("pdfUrl",url);
                startActivity(intent);
            }else{
                List<String> temp = new ArrayList<>();
                if (url.contains(",")) {
                    temp = StringUtil.splitToList(",",url);
                }else {
                    temp.add(url);
                }

                ArrayList<String> list = new ArrayList<>();
                for (String pic :temp) {
                    // Entries without an "http" prefix are treated as relative paths and get the
                    // common picture base URL; entries that have it are used unchanged.
                    if (!pic.startsWith("http")) {
                        list.add(ServerConfig.COMMON_EIR_PICTRUE+pic);
                    }else {
                        list.add(pic);
                    }
                }

                showBillPicList(list,tag);
            }
        }
    }

}
