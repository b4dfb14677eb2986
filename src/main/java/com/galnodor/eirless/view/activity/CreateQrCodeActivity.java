/*
 * Shows a QR pass for one task passed in the launching intent under "DETAIL", with its company,
 * pickup and return details. init reads the task, raises window brightness and starts an
 * asynchronous port/shipping-company lookup through TrailerModel. queryPortShipCompCode2View calls
 * the no-argument initBillDetail in every branch. That method first builds the QR bitmap through
 * the two-argument overload, then loads the logo and fills the fields. It then recolours labels by
 * feed stowage type and shows at most one of the pick and return appointment rows, depending on
 * status. A screen-bright wake lock is held between onResume and onPause.
 */
package com.galnodor.eirless.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.AppConstant;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.MyTaskEntity;
import com.galnodor.eirless.entity.PortShipCompEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IPortShipCompView;
import com.galnodor.eirless.widget.mining.app.zxing.encoding.EncodingHandler;

import java.util.Date;

public class CreateQrCodeActivity extends BaseActivity implements IPortShipCompView{

    /**
     * Same five-slot payload format as the certificate screen, but here the bill number is always
     * the booking number.
     */
    private static final String TAG = "<Eirless><BusinessSeq>%s</BusinessSeq><BusinessType>%s</BusinessType>%s<BookingNO>%s</BookingNO><Encrypt><![CDATA[%s]]></Encrypt></Eirless>";

    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_company_name_en)
    TextView tvCompanyNameEn;
    @BindView(R.id.tv_company_name_cn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tv_booking_no)
    TextView tvBookingNo;
    @BindView(R.id.tv_final_pickup_name)
    TextView tvFinalPickupName;
    @BindView(R.id.tv_final_pickup_address)
    TextView tvFinalPickupAddress;
    @BindView(R.id.tv_final_pickup_phone)
    TextView tvFinalPickupPhone;
    @BindView(R.id.tv_final_return_name)
    TextView tvFinalReturnName;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_contaType)
    TextView tvContaType;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;


    @BindView(R.id.ll_pick)
    LinearLayout llPick;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_pick_state_value)
    TextView tvPickStateValue;
    @BindView(R.id.tv_return_state_value)
    TextView tvReturnStateValue;
    @BindView(R.id.tv_pick_title)
    TextView tvPickTitle;
    @BindView(R.id.tv_return_title)
    TextView tvReturnTitle;

    private Bitmap bmQrCode;
    /**
     * Set from the intent in init and dereferenced throughout, so the "DETAIL" extra is required.
     */
    MyTaskEntity.DatasetBean billEntity;
    /**
     * Stays null unless the lookup succeeds with a non-empty English port company name.
     */
    private PortShipCompEntity.DatasetBean shipCompEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_qr_code;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        Intent intent = getIntent();
        billEntity = (MyTaskEntity.DatasetBean) intent.getSerializableExtra("DETAIL");
        // The task id is already a String and is passed to the lookup unchanged.
        queryShipCode(billEntity.getEir_bill_id());
        setLight(this, AppConstant.Light);
    }


    /**
     * 设置屏幕亮度
     *
     */
    private void setLight(Activity context, int progress) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Maps 0–255 to the 0.0–1.0 screenBrightness range, e.g. 255 gives 1.0 and 51 gives 0.2.
        float bl = Float.valueOf(progress) * (1.0f / 255.0f);
        lp.screenBrightness = bl;
        context.getWindow().setAttributes(lp);

    }

    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Bright wake lock keeps the screen on while resumed; ON_AFTER_RELEASE keeps it on briefly
        // after onPause releases it.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                getClass().getName());
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    private void queryShipCode(String eirbillId) {
        LoadingLayoutHelper.showDialogForLoading(this);
        TrailerModel.getInstance().queryPortShipCompCode(this, eirbillId);
    }

    /**
     * Only builds bmQrCode; with an empty booking number it leaves bmQrCode unchanged, which is
     * null on the first render.
     */
    private void initBillDetail(MyTaskEntity.DatasetBean entity, PortShipCompEntity.DatasetBean  shipCompEntity ) {
        String billNo = entity.getBooking_no();
        String shippingCode = "";
        // A null company record or empty English name omits the ShippingCode element from the
        // payload.
        String shippingCodeString = shipCompEntity != null ? shipCompEntity.getPortCompanyNameEn() : null;
        if (!TextUtils.isEmpty(shippingCodeString)) {
            shippingCode = String.format("<ShippingCode>%s</ShippingCode>", shippingCodeString);
        }
        if (!TextUtils.isEmpty(billNo)) {
            // Example: id "7", type "I", shipping code "ABC", booking "B9" fills the slots in that
            // order, with the current millisecond time last.
            String bookingNo = String.format(TAG, entity.getEir_bill_id(), entity.getBusiness_type(), shippingCode, billNo, new Date().getTime());
            bmQrCode = EncodingHandler.createQRCode(bookingNo, 500);
            if (bmQrCode == null) {
                Toast.makeText(this, "解析错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void queryPortShipCompCode2View(PortShipCompEntity portShipCompEntity) {
        LoadingLayoutHelper.cancelDialogForLoading();
        // Code "0" means success; a success with an empty English name shows a fetch-failed
        // warning instead of storing the record.
        if ("0".equals(portShipCompEntity.getCode())) {
            if (StringUtil.isNotEmpty(portShipCompEntity.getDataset().getPortCompanyNameEn())) {
                shipCompEntity = portShipCompEntity.getDataset();
            } else {
                Toasts.showWarningLong(this, "获取失败");
            }
        } else {
            Toasts.showWarningLong(this, portShipCompEntity.getMessage());
        }
        // Rendering runs after every outcome, so the pass shows even when the lookup fails.
        initBillDetail();
    }

    /**
     * Returns the text between the first "(" and the first ")", e.g. "Yard(North Gate)" gives
     * "North Gate"; null gives "" and a name without both brackets is returned as is.
     */
    private String getPickReturnName(String name) {
        if(name==null) return "";
        if(name.contains("(") && name.contains(")")){
            return name.substring(name.indexOf("(")+1,name.indexOf(")"));
        }
        return name;
    }

    private void initBillDetail() {
       // Must run before the image is set below, since it is what fills bmQrCode.
       initBillDetail(billEntity, shipCompEntity);
        if (bmQrCode != null) {
            ivQrCode.setImageBitmap(bmQrCode);
        }
        if(billEntity.getCompany_logo()!=null) {
            // The logo URL is the server picture prefix followed by the task's relative logo path.
            GlideUtil.loadImage(this, ivLogo, ServerConfig.COMMON_EIR_PICTRUE + billEntity.getCompany_logo());
        }
        if(billEntity.getCompany_name_en() !=null) {
            tvCompanyNameEn.setText(billEntity.getCompany_name_en());
        }
        if(billEntity.getCompany_name_cn() !=null) {
            tvCompanyNameCn.setText(billEntity.getCompany_name_cn());
        }
        tvBookingNo.setText(billEntity.getBooking_no());
        tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusiness_type()));
        // The company name is preferred over the final pickup name when it is non-empty; the
        // return name below follows the same rule.
        if(!TextUtils.isEmpty(billEntity.getPick_com_name())){
            tvFinalPickupName.setText(getPickReturnName(billEntity.getPick_com_name()));
        }else {
            tvFinalPickupName.setText(getPickReturnName(billEntity.getFinal_pickup_name()));
        }
        tvFinalPickupAddress.setText(billEntity.getBillPickupAddr());
        tvFinalPickupPhone.setText(billEntity.getBillPickupTel());
        if(!TextUtils.isEmpty(billEntity.getReturn_com_name())) {
            tvFinalReturnName.setText(getPickReturnName(billEntity.getReturn_com_name()));
        }else {
            tvFinalReturnName.setText(getPickReturnName(billEntity.getFinal_return_name()));
        }
        int colorRed = getResources().getColor(R.color.colorWarningRed);
        int colorOrange = getResources().getColor(R.color.txt_orange);
        // Only the first matching branch applies: "3" tags the type as a return and marks pickup
        // red, "4" tags it as a pickup and marks return red, and otherwise a non-empty feed source
        // marks it as a supplementary container.
        if("3".equals(billEntity.getFeedStowageType())) {
            tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusiness_type())+"(还柜)");
            tvBusinessType.setTextColor(colorOrange);
            tvFinalPickupName.setTextColor(colorRed);
            tvPickTitle.setTextColor(colorRed);
        }else if("4".equals(billEntity.getFeedStowageType())) {
            tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusiness_type())+"(提柜)");
            tvBusinessType.setTextColor(colorOrange);
            tvFinalReturnName.setTextColor(colorRed);
            tvReturnTitle.setTextColor(colorRed);
        }else if(!TextUtils.isEmpty(billEntity.getFeedDispSource())) {
            // 补料柜
            tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusiness_type()) + "(补料柜)");
            tvBusinessType.setTextColor(colorOrange);
            // For a supplementary container, "Y" puts the deposit yard in place of the pickup
            // name; any other value puts it in place of the return name.
            if("Y".equals(billEntity.getIsPickedAndReAssign())) {
                // 已提柜并已指配
                tvFinalPickupName.setText(billEntity.getFeedDepositYardNameCn());
                tvFinalPickupName.setTextColor(colorRed);
                tvPickTitle.setTextColor(colorRed);
            }else{
                // 未提柜
                tvFinalReturnName.setText(billEntity.getFeedDepositYardNameCn());
                tvFinalReturnName.setTextColor(colorRed);
                tvReturnTitle.setTextColor(colorRed);
            }
        }
        tvContaType.setText(billEntity.getEir_typesize());
        tvPlate.setText(billEntity.getTrailer_no());
        tvAcceptTime.setText(billEntity.getAccept_time());

        // Both rows are hidden first, so at most one becomes visible below, and none for other
        // statuses.
        llPick.setVisibility(View.GONE);
        llReturn.setVisibility(View.GONE);
        String appoint = billEntity.getAppointTime();
        // Status is matched either by its code or by its Chinese label.
        if("PRE_PICK".equals(billEntity.getStatus()) || "已预录入提柜".equals(billEntity.getStatus())) {
            String yardAppointResult = billEntity.getYardAppointResult();
            if(StringUtil.isNotEmpty(yardAppointResult)) {
                // The yard result is appended in brackets, e.g. "09:00" with "OK" becomes
                // "09:00(OK)".
                appoint += "("+yardAppointResult+")";
            }
            llPick.setVisibility(View.VISIBLE);
            tvPickStateValue.setText(appoint);
        }else if("PRE_RETURN".equals(billEntity.getStatus()) || "已预录入还箱".equals(billEntity.getStatus())) {
            String yardAppointResult = billEntity.getYardAppointResult();
            if(StringUtil.isNotEmpty(yardAppointResult)) {
                appoint += "("+yardAppointResult+")";
            }
            llReturn.setVisibility(View.VISIBLE);
            tvReturnStateValue.setText(appoint);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the QR bitmap reference once the activity is gone.
        bmQrCode = null;
    }
}
