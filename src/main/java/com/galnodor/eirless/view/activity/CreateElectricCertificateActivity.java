/*
 * Shows an electronic certificate for one bill passed in the launching intent under "DETAIL", then
 * saves a picture of it and hands the file path back to the caller. init reads the bill, raises
 * window brightness and starts an asynchronous port/shipping-company lookup through TrailerModel,
 * with this activity as the view that receives the answer. queryPortShipCompCode2View runs
 * initBillDetail in every branch, with or without a company record. initBillDetail draws a QR code
 * and a 1-D barcode, fills the text fields and schedules a delayed snapshot. loadImage draws the
 * scroll view into a bitmap, saveBitmap writes it as a JPEG, and the path goes back as the
 * IMAGEPATH extra with RESULT_OK.
 */
package com.galnodor.eirless.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.AppConstant;
import com.solvedor.config.PathConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Md5;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.common.ScannerUtils;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.PortShipCompEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IPortShipCompView;
import com.galnodor.eirless.widget.mining.app.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class CreateElectricCertificateActivity extends BaseActivity implements IPortShipCompView {

    /**
     * Format string with five %s slots, filled in order with bill id, business type, an optional
     * ShippingCode element (an empty string when absent), bill number, and a millisecond timestamp
     * placed inside the CDATA of the Encrypt element.
     */
    private static final String TAG = "<Eirless><BusinessSeq>%s</BusinessSeq><BusinessType>%s</BusinessType>%s<BookingNO>%s</BookingNO><Encrypt><![CDATA[%s]]></Encrypt></Eirless>";

    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;

    @BindView(R.id.tv_booking_no)
    TextView tvBookingNo;
    @BindView(R.id.tv_certificate_no)
    TextView tvCertificateNo;
    @BindView(R.id.tv_final_pickup_name)
    TextView tvFinalPickupName;
    @BindView(R.id.tv_pickup_address)
    TextView tvPickupAddress;
    @BindView(R.id.tv_pickup_telephone)
    TextView tvPickupTelephone;
    @BindView(R.id.tv_return_address)
    TextView tvReturnAddress;
    @BindView(R.id.tv_return_telephone)
    TextView tvReturnTelephone;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_idard)
    TextView tvIdard;
    @BindView(R.id.tv_plate_num)
    TextView tvPlateNum;
    @BindView(R.id.tv_pre_time)
    TextView tvPreTime;
    @BindView(R.id.tv_company_name_cn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tv_company_name_en)
    TextView tvCompanyNameEn;

    @BindView(R.id.image_qr_code)
    ImageView imageQrCode;
    @BindView(R.id.image_one_code)
    ImageView imageOneCode;
    @BindView(R.id.tv_contasize)
    TextView tvContasize;
    @BindView(R.id.tv_final_return_name)
    TextView tvFinalReturnName;
    @BindView(R.id.layout_one_code)
    LinearLayout layoutOneCode;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.image_one_code_content)
    TextView imageOneCodeContent;


    private Bitmap bmOneCode;
    private Bitmap bmQrCode;
    /**
     * Set from the intent in init and dereferenced by every later method, so this activity
     * requires the "DETAIL" extra.
     */
    private EirEntity.DatasetBean billEntity;
    /**
     * Stays null unless a lookup succeeds with a non-empty English port company name;
     * initBillDetail accepts null.
     */
    private PortShipCompEntity.DatasetBean shipCompEntity;

    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll)
    View ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_electric_certificate;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        Intent intent = getIntent();
        billEntity = (EirEntity.DatasetBean) intent.getSerializableExtra("DETAIL");
        queryShipCode(billEntity.getEirBillId());
        // Brightness is applied before the lookup answer arrives, so the screen is already bright
        // while the loading dialog shows.
        setLight(this, AppConstant.Light);
    }

    /**
     * 设置屏幕亮度
     *
     */
    private void setLight(Activity context, int progress) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Maps a 0–255 scale onto the 0.0–1.0 range of screenBrightness, e.g. 255 gives 1.0 and 51
        // gives 0.2; the attributes must be set back on the window to take effect.
        float bl = Float.valueOf(progress) * (1.0f / 255.0f);
        lp.screenBrightness = bl;
        context.getWindow().setAttributes(lp);

    }

    /**
     * Created anew on each onResume and released on the matching onPause.
     */
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while the activity is resumed;
        // ON_AFTER_RELEASE resets the user-activity timer on release, so the screen stays on a
        // little after leaving.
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

    private void queryShipCode(int eirBillId) {
        // The loading dialog opened here is dismissed at the start of queryPortShipCompCode2View.
        LoadingLayoutHelper.showDialogForLoading(this);
        TrailerModel.getInstance().queryPortShipCompCode(this, eirBillId + "");
    }

    private void initBillDetail(PortShipCompEntity.DatasetBean entity) {
        // The certificate number is preferred; the booking number is used only when it is null or
        // empty.
        String billNo = billEntity.getCertificateNo();
        String shippingCode = "";
        // A null entity or an empty English name leaves shippingCode empty, so the ShippingCode
        // element is simply absent from the payload; e.g. "ABC" yields
        // "<ShippingCode>ABC</ShippingCode>".
        String shippingCodeString = entity != null ? entity.getPortCompanyNameEn() : null;
        if (!TextUtils.isEmpty(shippingCodeString)) {
            shippingCode = String.format("<ShippingCode>%s</ShippingCode>", shippingCodeString);
        }
        if (TextUtils.isEmpty(billNo)) {
            billNo = billEntity.getBookingNo();
        }
        // When both numbers are empty no codes are drawn, but the text fields below are still
        // filled and the snapshot still runs.
        if (!TextUtils.isEmpty(billNo)) {
            // Example: id 12, type "E", no shipping code, bill "B1" gives
            // "<Eirless><BusinessSeq>12</BusinessSeq><BusinessType>E</BusinessType><BookingNO>B1</BookingNO><Encrypt><![CDATA[ms]]></Encrypt></Eirless>";
            // the timestamp changes on every render, so the QR code does too.
            String bookingNo = String.format(TAG, billEntity.getEirBillId(), billEntity.getBusinessType(), shippingCode, billNo, new Date().getTime());
            bmQrCode = EncodingHandler.createQRCode(bookingNo, 500);
            // The barcode encodes only the bill number, at 700×100, while the QR code carries the
            // full payload at 500.
            bmOneCode = EncodingHandler.creatBarcode(this,
                    billNo, 700, 100, false);
            imageOneCodeContent.setText(billNo);
            // If either encoding fails, a parse-error toast shows and neither image is set, though
            // the caption text above is already set.
            if (bmQrCode == null || bmOneCode == null) {
                Toast.makeText(this, "解析错误", Toast.LENGTH_SHORT).show();
            } else {
                imageQrCode.setImageBitmap(bmQrCode);
                imageOneCode.setImageBitmap(bmOneCode);
            }
        }
        tvBookingNo.setText(billEntity.getBookingNo());
        tvCertificateNo.setText(billEntity.getCertificateNo());
        tvFinalPickupName.setText(billEntity.getFinalPickupName());
        tvPickupAddress.setText(billEntity.getFinalPickupAddress());
        tvPickupTelephone.setText(billEntity.getFinalPickupPhone());
        tvCompanyNameCn.setText(billEntity.getCompany_name_cn());
        tvCompanyNameEn.setText(billEntity.getCompany_name_en());
        tvFinalReturnName.setText(billEntity.getFinalReturnName());
        tvReturnAddress.setText(billEntity.getFinalReturnAddress());
        tvReturnTelephone.setText(billEntity.getFinalReturnPhone());
        tvContasize.setText(billEntity.getContaTypesize());
        // Driver name and ID number come from the stored logged-in member, not from the bill.
        tvDriverName.setText(UserSpf.getMemberInfoBean().getLoginName());
        tvIdard.setText(UserSpf.getMemberInfoBean().getIdNo());
        tvPlateNum.setText(billEntity.getTrailer_no());
        tvPreTime.setText(billEntity.getAppoinTime());
        tvDate.setHint(CalendarUtil.getOtherDay(0));

        // A pool thread waits a fixed 200 ms, so the text set above can be laid out first; the
        // snapshot is then taken on the UI thread, which owns the views.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(200);
                runOnUiThread(() -> loadImage());

            }
        });
    }

    private void loadImage() {
        // Runs on the UI thread after the 200 ms delay, so the views already hold their text and
        // images.
        Bitmap bitmap = loadBitmapFromView(sv);
        if (null != bitmap) {
            String imagePath = saveBitmap(bitmap);
            Intent data = new Intent();
            if (!imagePath.equals("") && imagePath != null) {
                data.putExtra("IMAGEPATH", imagePath);
            } else {
                data.putExtra("IMAGEPATH", "");
            }
            // The result is only recorded here; the caller receives it when this activity
            // finishes.
            this.setResult(RESULT_OK, data);
        } else {
            Log.i("CACHE_BITMAP", "DrawingCache=null");
        }
    }

    /**
     * Height is the sum of the children's heights, so the whole scrollable content is captured
     * rather than just the visible part; width is the scroll view's own.
     */
    public Bitmap loadBitmapFromView(ScrollView v) {
        int h = 0;
        for (int i = 0; i < v.getChildCount(); i++) {
            h += v.getChildAt(i).getHeight();
        }
        // RGB_565 uses 2 bytes per pixel with no alpha, e.g. 1080×3000 needs about 6.5 MB.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);

        v.draw(c);
        return bitmap;
    }

    public String saveBitmap(Bitmap bitmap) {
        StringBuffer sb = new StringBuffer();
        sb.append(billEntity.getEirBillId());
        sb.append(tvBookingNo.getText());
        sb.append(tvContasize.getText());
        // File name is the MD5 of bill id, booking text and container size joined, e.g. 12 + "B1"
        // + "40GP" hashes "12B140GP", so re-rendering the same bill overwrites the same file.
        String imgPath = PathConfig.getImagePath() + Md5.getMD5(sb.toString()) + ".jpg";
        File f = new File(imgPath);
        try {
            FileOutputStream fOut = new FileOutputStream(f);
            // JPEG at quality 80; the stream is flushed and closed before the gallery is told
            // about the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
            fOut.flush();
            fOut.close();

            ScannerUtils.saveImageToGallery(this, imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not the write succeeded; an IOException is only printed.
        return imgPath;
    }

    @Override
    public void queryPortShipCompCode2View(PortShipCompEntity portShipCompEntity) {
        LoadingLayoutHelper.cancelDialogForLoading();
        // Code "0" means success; a success with an empty English name warns and leaves
        // shipCompEntity as it was.
        if ("0".equals(portShipCompEntity.getCode())) {
            if (StringUtil.isNotEmpty(portShipCompEntity.getDataset().getPortCompanyNameEn())) {
                shipCompEntity = portShipCompEntity.getDataset();
            } else {
                Toasts.showWarningLong(this, "获取失败");
            }
        } else {
            Toasts.showWarningLong(this, portShipCompEntity.getMessage());
        }
        // Rendering runs after every outcome, so the certificate still appears without a shipping
        // code when the lookup fails.
        initBillDetail(shipCompEntity);
    }
}
