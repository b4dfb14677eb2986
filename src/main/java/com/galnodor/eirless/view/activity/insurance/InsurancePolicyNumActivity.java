/*
 * Shows the insured entries passed in the "insuranceSet" intent extra in a list, and totals their
 * copies and premium using the plan held in InsuranceActivity.insuranceScheme. init builds the
 * list adapter, copies the set into resultBeans and creates the order request before total() fills
 * in the request's bill detail. Tapping tvOrder sends that request through InsuranceAppModel.
 * addInsuranceBillInfo2View handles the response: it either opens InsurancePayActivity or offers a
 * retry dialog.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.NumberUtil;
import com.solvedor.widget.HFRRecyclerView.SmartRecyclerAdapter;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.InsurancePolicyNumAtAdapter;
import com.galnodor.eirless.entity.insurance.InsuranceBillInfoEntity;
import com.galnodor.eirless.entity.insurance.InsuranceEntity;
import com.galnodor.eirless.entity.req.DddInsuranceBillInfoReq;
import com.galnodor.eirless.model.insurance.InsuranceAppModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * 输入投保信息
 */
public class InsurancePolicyNumActivity extends BaseActivity {
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the row data. The RecyclerView is given smartRecyclerAdapter, which wraps this adapter
     * so a footer view can be added.
     */
    private InsurancePolicyNumAtAdapter insurancePolicyNumAtAdapter;

    /**
     * The set keeps the insertion order of the entries from the intent.
     */
    private LinkedHashSet<InsuranceEntity.ResultBean> insuranceSet ;//投保人数的集合
    /**
     * An ordered copy of insuranceSet holding the same entry objects, so the adapter rows and the
     * request's bill detail see the plan id that total() writes into each entry.
     */
    private ArrayList<InsuranceEntity.ResultBean> resultBeans;
    /**
     * The order request sent by addInsuranceBillInfo. Its id comes from the stored member info and
     * its bill detail from total().
     */
    private DddInsuranceBillInfoReq dddInsuranceBillInfoReq;

    private SmartRecyclerAdapter smartRecyclerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_policy_num;
    }

    @Override
    protected void init() {

        initToolbar(lBar);
        // Must run before the addAll call below, which otherwise would hit a null adapter.
        initRcv();
        Serializable serializable = getIntent().getSerializableExtra("insuranceSet");
        // Created before total(), because total() writes the bill detail into this request.
        dddInsuranceBillInfoReq = new DddInsuranceBillInfoReq();
        dddInsuranceBillInfoReq.setId(UserSpf.getMemberInfoBean().getId());

        // If the extra is missing or of another type, resultBeans stays null, nothing is listed
        // and total() is not called, so the request is sent without bill detail.
        if (serializable instanceof LinkedHashSet<?>) { //检查数据类型
            // Unchecked cast: the set's elements are taken to be ResultBean without checking them.
            insuranceSet = (LinkedHashSet<InsuranceEntity.ResultBean>) serializable;
            resultBeans = new ArrayList<>(insuranceSet);
            insurancePolicyNumAtAdapter.addAll(resultBeans);
            total();
        }
    }

    //对全部人数，保费总计进行统计
    public void total() {
        int num = 0;// 保险份数
        // An empty or null list leaves num at 0, so the premium shown is premium × 0.
        if (resultBeans != null && resultBeans.size() > 0) {
            for (InsuranceEntity.ResultBean entity : resultBeans) {
                num += entity.getInsuranceNum();
                // Stored as a String by appending "", so every entry carries the currently chosen
                // plan.
                entity.setInsuranceTypeSeq(InsuranceActivity.insuranceScheme.getInsuranceTypeSeq() + "");// 添加保险计划id
            }
        }

        // Premium per copy times the total copies, formatted by numFormat45up; for example, a
        // premium of 12.50 with entries of 2 and 1 copies gives 12.50 × 3 = 37.50.
        String money = NumberUtil.numFormat45up(InsuranceActivity.insuranceScheme.getPremium().multiply(new BigDecimal(num)));

        // Html.fromHtml renders the count in bold black; the premium below is shown in bold red.
        tvNum.setText(Html.fromHtml("投保份数总计： <font color='#000000'><b>" + num + "</></font> 份"));
        tvMoney.setText(Html.fromHtml("保费总计： <font color='#ff0000'><b>" + money + "</></font> 元"));

        // Passes the list itself, not a copy.
        dddInsuranceBillInfoReq.setBillDetail(resultBeans);
    }

    public void initRcv() {
        insurancePolicyNumAtAdapter = new InsurancePolicyNumAtAdapter(this);
        smartRecyclerAdapter = new SmartRecyclerAdapter(insurancePolicyNumAtAdapter);

        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.lin_divider2)
                .sizeResId(R.dimen.s04)
                .build();
        rcv.addItemDecoration(decoration);
        rcv.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(smartRecyclerAdapter);

        // Inflated with no parent, then handed to the wrapping adapter as its footer.
        View view = LayoutInflater.from(this).inflate(R.layout.foot_insure_that, null);
        TextView tvFoot = (TextView) view.findViewById(R.id.tvFoot);
        // Without a scheme, the footer keeps whatever text its layout defines.
        if(InsuranceActivity.insuranceScheme != null){
            tvFoot.setText(Html.fromHtml(InsuranceActivity.insuranceScheme.getAppGenInstructionUrl()));
        }
        smartRecyclerAdapter.setFooterView(view);
    }

    @OnClick(R.id.tvOrder)
    public void click(View view) {
        if (view.getId() == R.id.tvOrder) {
            addInsuranceBillInfo();
        }
    }

    private void addInsuranceBillInfo() {
        // The loading dialog stays up until addInsuranceBillInfo2View cancels it.
        LoadingLayoutHelper.showDialogForLoading(this, "正在请求");
        // This activity is passed in with the request; addInsuranceBillInfo2View is its public
        // handler for the order response.
        InsuranceAppModel.getInstance().addInsuranceBillInfo(this, dddInsuranceBillInfoReq);
    }

    //下单 生成订单
    public void addInsuranceBillInfo2View(InsuranceBillInfoEntity insuranceBillInfoEntity) {
        // Dismissed first, on both the success and the failure path.
        LoadingLayoutHelper.cancelDialogForLoading();
        // Only code "0" counts as success; any other code, including null, opens the failure
        // dialog.
        if ("0".equals(insuranceBillInfoEntity.getCode())) {

            Intent intent = new Intent(this, InsurancePayActivity.class);
            intent.putExtra("insuranceBillInfoEntity", insuranceBillInfoEntity);
            startActivity(intent);

            // Finished so that going back from the payment screen does not return to this order
            // form.
            finish();
        } else {
            // 下单失败
            new MaterialDialog.Builder(this)
                    .negativeText("取消")
                    .positiveText("重试")
                    .content(insuranceBillInfoEntity.getMessage()).onPositive((dialog, which) -> {
                // Retry shows the loading dialog again and resends the same request object.
                addInsuranceBillInfo();
            }).show();
        }
    }

}
