/*
 * Shows one dugui order passed in as a serialized DatasetBean and lets the driver take it or view
 * its EIR images. init fills the screen from the bean, and hides the bottom bar when the extra is
 * absent. click either closes the screen, asks DriverModel to take the order, or opens an image
 * viewer. tvCarriage2View turns a take result into one of three outcomes. The pages it opens come
 * from successPage and refusedPage, which DuguiInfoActivity overrides along with
 * isRecommendedBill.
 */
package com.galnodor.dugui.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.dugui.entity.TakeOrderBean;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.fragment.DuGuiListFragment;
import com.galnodor.dugui.view.intfc.IAtDuguiInfoDetail;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.view.ManagerShowPictureActivity;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A recommended dugui order (extra "DatasetBean", a PrintBillsEntity.DatasetBean): its yards,
 * times, container and amount. 接单 takes it; in this pre-sign flow the result opens
 * CarriageSucess2Activity, or CarriageNoBind2Activity with the server's message.
 */
public class DuguiInfoDetailActivity extends BaseActivity implements IAtDuguiInfoDetail {
    @BindView(R.id.tvTi)
    TextView tvTi;
    @BindView(R.id.lBar)
    View lBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvHuan)
    TextView tvHuan;
    @BindView(R.id.tvPickupName)
    TextView tvPickupName;
    @BindView(R.id.tvPickupPhone)
    TextView tvPickupPhone;
    @BindView(R.id.tvPickupAddr)
    TextView tvPickupAddr;
    @BindView(R.id.tvReturnName)
    TextView tvReturnName;
    @BindView(R.id.tvReturnPhone)
    TextView tvReturnPhone;
    @BindView(R.id.tvReturnAddr)
    TextView tvReturnAddr;
    @BindView(R.id.tvPickValidTime1)
    TextView tvPickValidTime1;
    @BindView(R.id.tvBusineAmount)
    TextView tvBusineAmount;
    @BindView(R.id.ll11)
    RelativeLayout ll11;
    @BindView(R.id.ll12)
    View ll12;
    @BindView(R.id.tvCertificateNo)
    TextView tvCertificateNo;
    @BindView(R.id.tvOpCompName)
    TextView tvOpCompName;
    @BindView(R.id.tvOwnerCode)
    TextView tvOwnerCode;
    @BindView(R.id.tvEirTypesize)
    TextView tvEirTypesize;
    @BindView(R.id.tvContaNo)
    TextView tvContaNo;
    @BindView(R.id.tvPickValidTime)
    TextView tvPickValidTime;
    @BindView(R.id.tvReturnValidTime)
    TextView tvReturnValidTime;
    @BindView(R.id.tvRrlPickup)
    TextView tvRrlPickup;
    @BindView(R.id.tvUrlReturn)
    TextView tvUrlReturn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvPickupRemark)
    TextView tvPickupRemark;
    @BindView(R.id.tvReturnRemark)
    TextView tvReturnRemark;
    @BindView(R.id.tvVdContactPhone)
    TextView tvVdContactPhone;
    @BindView(R.id.tvVdDemandTime)
    TextView tvVdDemandTime;
    @BindView(R.id.tvContaStatus)
    TextView tvContaStatus;
    @BindView(R.id.tvCarCompName)
    TextView tvCarCompName;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.vBottom)
    View vBottom;

    /**
     * Stays null until init finds a valid extra. While it is null, click ignores every view except
     * tvBack.
     */
    protected PrintBillsEntity.DatasetBean bean;
    /** 1: taken from a recommendation */
    protected int isRecommendedBill = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dugui_info_detail;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        Serializable extra = getIntent().getSerializableExtra("DatasetBean");
        // instanceof is also false for a missing extra, so both a missing and a wrong-type extra
        // hide vBottom and leave bean null.
        if (!(extra instanceof PrintBillsEntity.DatasetBean)) {
            vBottom.setVisibility(View.GONE);
            return;
        }
        bean = (PrintBillsEntity.DatasetBean) extra;
        // Shelf type "9" gives the 补料柜 title and shows tvHint. Any other value, null included,
        // gives the plain title and hides the hint.
        boolean buliao = "9".equals(bean.getShelfType());
        tvTi.setText(buliao ? "渡柜(补料柜)" : "渡柜");
        tvHint.setVisibility(buliao ? View.VISIBLE : View.GONE);
        TextUtil.setText(tvPickupName, bean.getPickupAddress());
        TextUtil.setText(tvPickupPhone, bean.getPickupTelephone());
        TextUtil.setText(tvPickupAddr, bean.getPickupDetailAddress());
        TextUtil.setText(tvPickupRemark, bean.getPickupAttention());
        TextUtil.setText(tvReturnName, bean.getReturnAddress());
        TextUtil.setText(tvReturnPhone, bean.getReturnTelephone());
        TextUtil.setText(tvReturnAddr, bean.getReturnDetailAddress());
        TextUtil.setText(tvReturnRemark, bean.getReturnAttention());
        // Every '/' becomes '-', so a pickup time like a/b reads a-b in both tvPickValidTime1 and
        // tvPickValidTime. tvReturnValidTime is shown as received.
        String pickValidTime = StringUtil.isEmpty(bean.getPickValidTime(), "").replace("/", "-");
        TextUtil.setText(tvPickValidTime1, pickValidTime);
        TextUtil.setText(tvPickValidTime, pickValidTime);
        TextUtil.setText(tvReturnValidTime, bean.getReturnValidTime());
        // Shows the value of DuGuiListFragment.driverAmount(bean), formatted by numFormat45 and
        // prefixed with ¥.
        tvBusineAmount.setText("¥" + NumberUtil.numFormat45(DuGuiListFragment.driverAmount(bean)));
        TextUtil.setText(tvCertificateNo, bean.getCertificateNo());
        TextUtil.setText(tvOpCompName, bean.getOpCompName());
        TextUtil.setText(tvOwnerCode, bean.getOwnerCode());
        TextUtil.setText(tvEirTypesize, bean.getEirTypesize());
        TextUtil.setText(tvContaNo, bean.getContaNo());
        TextUtil.setText(tvContaStatus, bean.getContaStatus());
        TextUtil.setText(tvCarCompName, bean.getCarCompName());
        TextUtil.setText(tvRemark, bean.getRemark());
        TextUtil.setText(tvVdContactPhone, bean.getVdContactPhone());
        TextUtil.setText(tvVdDemandTime, bean.getVdDemandTime());
        // Each EIR link shows only when the order has that URL. The image address built in click
        // does not use this URL.
        tvRrlPickup.setVisibility(StringUtil.isEmpty(bean.getVdUrlPickup()) ? View.GONE : View.VISIBLE);
        tvUrlReturn.setVisibility(StringUtil.isEmpty(bean.getVdUrlReturn()) ? View.GONE : View.VISIBLE);
    }

    /**
     * tvBack is checked before bean, so the screen can always be closed. The other three views do
     * nothing while bean is null.
     */
    @OnClick({R.id.tvRrlPickup, R.id.tvUrlReturn, R.id.tvBack, R.id.tvCarriage})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.tvBack) {
            finish();
        } else if (bean == null) {
            return;
        } else if (id == R.id.tvCarriage) {
            // The arguments are the order id, isRecommendedBill (1 here, 0 in DuguiInfoActivity),
            // a fixed 0, and the twin id passed through the two-argument StringUtil.isEmpty.
            // tvCarriage2View handles a take result.
            DriverModel.getInstance().takeOrder(this, bean.getId(), isRecommendedBill, 0, StringUtil.isEmpty(bean.getTwinId(), ""));
        } else if (id == R.id.tvRrlPickup || id == R.id.tvUrlReturn) {
            // The yard's paper EIR of this order, P pickup or R return.
            String type = id == R.id.tvRrlPickup ? "P" : "R";
            ArrayList<String> images = new ArrayList<>();
            // The address carries the login name, order id and type, then t set to the current
            // time in milliseconds, so each tap builds a different URL. The trailing .png is part
            // of t's value.
            images.add(ServerConfig.DUGUI_OPEN_URL + "image/downloadImage?loginAccount=" + UserSpf.getEsUserEntity().getLoginName()
                    + "&billId=" + bean.getId() + "&type=" + type + "&t=" + System.currentTimeMillis() + ".png");
            // The viewer title follows the type: 提柜EIR for P and 还柜EIR for R.
            ManagerShowPictureActivity.show(this, "P".equals(type) ? "提柜EIR" : "还柜EIR", 0, true, images);
        }
    }

    /**
     * Code "0" opens successPage with the whole result and the order id. "444" and "544" only show
     * the server message and keep this screen open. Any other code, null included, opens
     * refusedPage with the message as msg.
     */
    @Override
    public void tvCarriage2View(TakeOrderBean takeOrderBean) {
        if ("0".equals(takeOrderBean.getCode())) {
            Intent intent = new Intent(this, successPage());
            intent.putExtra("TakeOrderBean", takeOrderBean);
            // On the path through click, bean is already set, because click calls takeOrder only
            // after its null check.
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        } else if ("444".equals(takeOrderBean.getCode()) || "544".equals(takeOrderBean.getCode())) {
            Toasts.showErrorShort(this, takeOrderBean.getMessage());
        } else {
            Intent intent = new Intent(this, refusedPage());
            intent.putExtra("msg", takeOrderBean.getMessage());
            startActivity(intent);
        }
    }

    /**
     * Hook for the page opened on code "0". DuguiInfoActivity returns CarriageSucessActivity
     * instead.
     */
    protected Class<?> successPage() {
        return CarriageSucess2Activity.class;
    }

    /**
     * Hook for the page opened on a refused take. DuguiInfoActivity returns CarriageNoBindActivity
     * instead.
     */
    protected Class<?> refusedPage() {
        return CarriageNoBind2Activity.class;
    }
}
