/*
 * Shows one bill of QrcodeCheckActivity's dataset as a card with a QR code, a barcode, and its
 * company, pickup, return and appointment details. init picks the bill at this fragment's position
 * and asks TrailerModel for the port shipping company code. queryPortShipCompCode2View then builds
 * both code bitmaps on a pool thread with initBillDetail and afterwards runs fillView on the UI
 * thread, so the bitmaps exist before the views read them. Tapping a code opens a full-screen
 * viewer, with the bitmap handed over through static fields of the activity. tvDel deletes the
 * bill after a confirmation dialog and removes it from the activity's dataset.
 */
package com.galnodor.eirless.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.PortShipCompEntity;
import com.galnodor.eirless.entity.QrcodeCheckEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.activity.QrcodeCheckActivity;
import com.galnodor.eirless.view.intfc.IPortShipCompView;
import com.galnodor.eirless.widget.mining.app.zxing.encoding.EncodingHandler;
import com.galnodor.eirless.widget.viewpagercards.Image2Activity;
import com.galnodor.eirless.widget.viewpagercards.ImageActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Date;

/**
 * 二维码界面
 */

public class QrcodeCheckFragment extends BaseFragment implements IPortShipCompView {

    @BindView(R.id.image_qr_code)
    ImageView imageQrCode;
    @BindView(R.id.layout_qr_code)
    LinearLayout layoutQrCode;
    @BindView(R.id.image_one_code)
    ImageView imageOneCode;
    @BindView(R.id.image_one_code_content)
    TextView imageOneCodeContent;
    @BindView(R.id.layout_one_code)
    LinearLayout layoutOneCode;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tvCompanyNameEn)
    TextView tvCompanyNameEn;
    @BindView(R.id.tvBookingNo)
    TextView tvBookingNo;
    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;

    @BindView(R.id.tvFinalPickupName)
    TextView tvFinalPickupName;
    @BindView(R.id.tvPickAddrValue)
    TextView tvPickAddrValue;
    @BindView(R.id.tvPickContactValue)
    TextView tvPickContactValue;
    @BindView(R.id.tvPickTitle)
    TextView tvPickTitle;

    @BindView(R.id.tvFinalReturnName)
    TextView tvFinalReturnName;
    @BindView(R.id.tvReturnTitle)
    TextView tvReturnTitle;

    @BindView(R.id.tvContaType)
    TextView tvContaType;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvAcceptTime)
    TextView tvAcceptTime;
    @BindView(R.id.tvStateTitle)
    TextView tvStateTitle;
    @BindView(R.id.addViewContent)
    ScrollView addViewContent;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.tvPickStateValue)
    TextView tvPickStateValue;
    @BindView(R.id.llPick)
    LinearLayout llPick;
    @BindView(R.id.tvReturnStateValue)
    android.widget.TextView tvReturnStateValue;
    @BindView(R.id.llReturn)
    android.widget.LinearLayout llReturn;
    @BindView(R.id.tvDel)
    TextView tvDel;


    /**
     * The bill on show; init sets it only when the position lies within the activity's dataset,
     * and every later method assumes it was set.
     */
    private QrcodeCheckEntity.DatasetBean billEntity;
    /**
     * Port shipping company data from the last successful query; it stays null if the query failed
     * or returned an empty English name, and initBillDetail then omits the shipping code element.
     */
    private PortShipCompEntity.DatasetBean shipCompEntity;
    /**
     * Host activity, cast in init; the fragment reads and edits its dataset and hides its hint
     * view.
     */
    QrcodeCheckActivity qrcodeCheckActivity;
    /**
     * Template for the QR payload; its five %s slots take, in order, the bill id, the business
     * type, an optional ShippingCode element, the certificate or booking number, and the
     * generation time in milliseconds.
     */
    private static final String TAG = "<Eirless><BusinessSeq>%s</BusinessSeq><BusinessType>%s</BusinessType>%s<BookingNO>%s</BookingNO><Encrypt><![CDATA[%s]]></Encrypt></Eirless>";


    /**
     * Generated in initBillDetail on a pool thread and read by fillView on the UI thread; null
     * until generated and again after onDestroyView.
     */
    private Bitmap bmQrCode, bmOneCode;
    /**
     * The number the barcode encodes; it is shown under the barcode and passed to the barcode
     * viewer.
     */
    private String bmOneCodeContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_check;
    }


    @Override
    protected void init() {
        // Lets the card's shadow grow to four times its current elevation, so an elevation of 2
        // allows up to 8.
        cv.setMaxCardElevation(cv.getCardElevation() * 4);
        // Throws if the fragment was created without arguments; a missing "position" key reads as
        // 0.
        int position = getArguments().getInt("position");
        qrcodeCheckActivity = (QrcodeCheckActivity) mActivity;
        // With no dataset, or a position past its end, no query is made and the card keeps its
        // layout defaults.
        if (qrcodeCheckActivity.getDataset() != null && qrcodeCheckActivity.getDataset().size() > position) {
            billEntity = qrcodeCheckActivity.getDataset().get(position);
            queryShipCode();
        }
    }

    private void queryShipCode() {
        // This fragment is passed as the IPortShipCompView that receives the result in
        // queryPortShipCompCode2View.
        TrailerModel.getInstance().queryPortShipCompCode(this, billEntity.getEirBillId());
    }


    @OnClick({R.id.image_one_code, R.id.image_qr_code, R.id.tvDel})
    public void click(View view) {
        if (view.getId() == R.id.image_one_code) {
            startOneImage(imageOneCode, bmOneCodeContent);
        }
        if (view.getId() == R.id.image_qr_code) {
            startQrImage(imageQrCode);
        }
        if (view.getId() == R.id.tvDel) {
            // Deletion runs only when the positive button is pressed; the negative button triggers
            // nothing.
            new MaterialDialog.Builder(mActivity)
                    .content("是否确认删除")
                    .negativeText("取消")
                    .positiveText("确认")
                    .onPositive((dialog, which) -> {
                        del();
                    }).show();
        }
    }

    private void del() {
        // The member id read from UserSpf is sent with the bill id in the delete request.
        String memberId = UserSpf.getMemberInfoBean().getId();
        TrailerModel.getInstance().deleteMyBill(billEntity.getEirBillId(), memberId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(bean -> {
                    // Code "0" counts as success: the bill is removed from the activity's shared
                    // dataset and the activity refreshes its pages. Any other code shows the
                    // response message.
                    if ("0".equals(bean.getCode())) {
                        Toasts.showSuccessShort(mActivity, "删除成功");
                        qrcodeCheckActivity.getDataset().remove(billEntity);
                        qrcodeCheckActivity.notifyChangedPage();
                    } else {
                        Toasts.showErrorShort(mActivity, bean.getMessage());
                    }
                });
    }

    private void fillView() {
        // Returns early when the views are not bound, for example when the background work
        // finishes after unbind has nulled the fields. One field is checked as the sign for all of
        // them.
        if (tvCompanyNameEn == null) return;
        // The delete link is shown only when the bill's isDelete value is exactly "Y".
        tvDel.setVisibility("Y".equals(billEntity.isDelete()) ? View.VISIBLE : View.GONE);

        // A bitmap left null by initBillDetail leaves that image as the layout had it.
        if (bmQrCode != null)
            imageQrCode.setImageBitmap(bmQrCode);
        if (bmOneCode != null) {
            imageOneCode.setImageBitmap(bmOneCode);
            imageOneCodeContent.setText(bmOneCodeContent);
        }

        // The logo path is appended to the common picture base from ServerConfig.
        if (billEntity.getCompany_logo() != null && mActivity != null)
            GlideUtil.loadImage(mActivity, ivLogo, ServerConfig.COMMON_EIR_PICTRUE + billEntity.getCompany_logo());
        if (billEntity.getCompany_name_en() != null)
            tvCompanyNameEn.setText(billEntity.getCompany_name_en());
        if (billEntity.getCompany_name_cn() != null)
            tvCompanyNameCn.setText(billEntity.getCompany_name_cn());
        // Shows the certificate number when present and otherwise the booking number, the same
        // choice initBillDetail makes for the code contents.
        if (TextUtils.isEmpty(billEntity.getCertificateNo())) {
            tvBookingNo.setText(billEntity.getBookingNo());
        } else {
            tvBookingNo.setText(billEntity.getCertificateNo());
        }
        tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusinessType()));
        tvFinalPickupName.setText(billEntity.getFinalPickupName());
        tvPickAddrValue.setText(billEntity.getBillPickupAddr());
        tvPickContactValue.setText(billEntity.getBillPickupTel());

        // Both appointment rows start hidden and at most one is shown. The pickup row appears for
        // status PRE_PICK and the return row for PRE_RETURN, each only when the appointment time
        // is non-empty.
        llPick.setVisibility(View.GONE);
        llReturn.setVisibility(View.GONE);
        String appointTime = billEntity.getAppointTime();
        if ("PRE_PICK".equals(billEntity.getStatus()) && StringUtil.isNotEmpty(appointTime)) {
            // The yard's appointment result, if any, is bracketed after the time: time T with
            // result R gives "T(R)", and time T alone gives "T".
            String result = StringUtil.isNotEmpty(billEntity.getYardAppointResult()) ? appointTime + "(" + billEntity.getYardAppointResult() + ")" : appointTime;
            llPick.setVisibility(View.VISIBLE);
            tvPickStateValue.setText(result);
        } else if ("PRE_RETURN".equals(billEntity.getStatus()) && StringUtil.isNotEmpty(appointTime)) {
            llReturn.setVisibility(View.VISIBLE);
            String result = StringUtil.isNotEmpty(billEntity.getYardAppointResult()) ? appointTime + "(" + billEntity.getYardAppointResult() + ")" : appointTime;
            tvReturnStateValue.setText(result);
        }

        tvFinalReturnName.setText(billEntity.getFinalReturnName());
        tvContaType.setText(billEntity.getContaTypesize());
        tvPlate.setText(billEntity.getTrailer_no());

        tvAcceptTime.setText(billEntity.getAcceptTime());
        // The default dark colour is taken from tvTypeTitle's current text colour rather than from
        // a resource.
        int mainBlack = tvTypeTitle.getCurrentTextColor();
        int mainWhite = mActivity.getResources().getColor(R.color.colorTextFF);
        int colorRed = mActivity.getResources().getColor(R.color.colorWarningRed);
        int colorOrange = mActivity.getResources().getColor(R.color.txt_orange);

        // Colours are reset before the branches below so that colours from an earlier fill do not
        // carry over when fillView runs again on the same views.
        tvBusinessType.setTextColor(mainWhite);//重置颜色
        tvPickTitle.setTextColor(mainBlack);//重置颜色
        tvFinalPickupName.setTextColor(mainWhite);//重置颜色

        // Feed stowage types "3" and "4" each add a bracketed suffix to the business type in
        // orange, and "3" also marks the pickup name and title red. A non-empty feed dispatch
        // source adds its own suffix only when neither type matches.
        if ("3".equals(billEntity.getFeedStowageType())) {
            tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusinessType()) + "(还柜)");
            tvBusinessType.setTextColor(colorOrange);
            tvFinalPickupName.setTextColor(colorRed);
            tvPickTitle.setTextColor(colorRed);
        } else if ("4".equals(billEntity.getFeedStowageType())) {
            tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusinessType()) + "(提柜)");
            tvBusinessType.setTextColor(colorOrange);
        } else if (!TextUtils.isEmpty(billEntity.getFeedDispSource())) {
            tvBusinessType.setText(TypeConver.converBusinessType(billEntity.getBusinessType()) + "(补料柜)");
            tvBusinessType.setTextColor(colorOrange);
            // When the value is "Y", the feed deposit yard replaces the pickup name and is marked
            // red; otherwise it replaces the return name set above.
            if ("Y".equals(billEntity.getIsPickedAndReAssign())) {
                tvFinalPickupName.setText(billEntity.getFeedDepositYardNameCn());
                tvFinalPickupName.setTextColor(colorRed);
                tvPickTitle.setTextColor(colorRed);
            } else {
                tvFinalReturnName.setText(billEntity.getFeedDepositYardNameCn());
            }
        }
    }

    @Override
    public void queryPortShipCompCode2View(PortShipCompEntity portShipCompEntity) {
        // On failure a warning toast is shown and shipCompEntity keeps its previous value, but the
        // codes are still generated and the view is still filled.
        if ("0".equals(portShipCompEntity.getCode())) {
            if (StringUtil.isNotEmpty(portShipCompEntity.getDataset().getPortCompanyNameEn())) {
                shipCompEntity = portShipCompEntity.getDataset();
            } else {
                Toasts.showWarningLong(mActivity, "获取失败");
            }
        } else {
            Toasts.showWarningLong(mActivity, portShipCompEntity.getMessage());
        }
        // Bitmap generation runs on a pool thread, and fillView is posted to the UI thread only
        // after initBillDetail returns, so it sees the new bitmaps.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                initBillDetail(billEntity, shipCompEntity);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fillView();
                    }
                });
            }
        });
    }


    /**
     * 根据提单内容生成二维码和条形码
     */
    private void initBillDetail(QrcodeCheckEntity.DatasetBean checkEntity, PortShipCompEntity.DatasetBean shipCompEntity) {
        // For example, an empty certificate number with booking number B gives ciNo B; if both are
        // empty, no bitmaps are made.
        String ciNo = checkEntity.getCertificateNo();
        String portCompanyNameEn = null;
        if (shipCompEntity != null) {
            portCompanyNameEn = shipCompEntity.getPortCompanyNameEn();
        }
        // A company name ABC yields "<ShippingCode>ABC</ShippingCode>"; no name yields an empty
        // string, so the element is left out of the payload.
        String shippingCode = !TextUtils.isEmpty(portCompanyNameEn) ? String.format("<ShippingCode>%s</ShippingCode>", portCompanyNameEn) : "";
        if (TextUtils.isEmpty(ciNo))
            ciNo = checkEntity.getBookingNo();
        // The current time in milliseconds fills the last slot of TAG, so each generation gives a
        // different QR code for the same bill.
        Long nowTime = new Date().getTime();

        if (!TextUtils.isEmpty(ciNo)) {
            // The QR code is built at size 500 from the full payload; the barcode is built at 700
            // by 100 from ciNo alone.
            bmQrCode = EncodingHandler.createQRCode(
                    String.format(TAG, checkEntity.getEirBillId(), checkEntity.getBusinessType(), shippingCode, ciNo, nowTime)
                    , 500);
            bmOneCode = EncodingHandler.creatBarcode(mActivity, ciNo, 700, 100, false);
            bmOneCodeContent = ciNo;
            // A null result from either encoder is reported with an error toast, and fillView then
            // skips that image.
            if (bmQrCode == null || bmOneCode == null) {
                Toasts.showErrorShort(mActivity, "解析错误");
            }
        }
    }


    /**
     * Returns the bound card view, which is null once the binding is cleared.
     */
    public CardView getCardView() {
        return cv;
    }


    private void startQrImage(final ImageView ivQrCode) {
        Intent intent = new Intent(mActivity, ImageActivity.class);
        // The cast assumes the image was set from a bitmap, as fillView does. A null drawable
        // means no QR code is shown, and nothing happens.
        BitmapDrawable drawable = (BitmapDrawable) ivQrCode.getDrawable();
        if (drawable != null) {
            // The bitmap goes through a static field of QrcodeCheckActivity rather than the
            // intent, while the image's screen position and size go as extras.
            QrcodeCheckActivity.codeBitMap = drawable.getBitmap();
            int[] location = new int[2];
            ivQrCode.getLocationOnScreen(location);
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            intent.putExtra("width", ivQrCode.getWidth());
            intent.putExtra("height", ivQrCode.getHeight());
            qrcodeCheckActivity.tvHint.setVisibility(View.GONE);
            startActivity(intent);
            // Zero animation resources turn off the default transition, leaving the viewer to
            // animate from the passed position.
            mActivity.overridePendingTransition(0, 0);
        }
    }

    protected void startOneImage(ImageView ivOneCode, String oneCode) {
        Intent intent = new Intent(mActivity, Image2Activity.class);
        // The barcode text goes as an extra, while the bitmap passes through a static field.
        intent.putExtra("oneCode", oneCode);
        BitmapDrawable drawable = (BitmapDrawable) ivOneCode.getDrawable();
        // no barcode was generated for this bill
        if (drawable == null) return;
        QrcodeCheckActivity.oneCodeBitMap = drawable.getBitmap();
        startActivity(intent);
        mActivity.overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bitmaps along with the views; a later fillView shows no codes until
        // queryPortShipCompCode2View regenerates them.
        bmQrCode = null;
        bmOneCode = null;
    }
}
