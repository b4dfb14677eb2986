/*
 * Shows the expenses of one trade as a list and lets the user submit them for audit, after a chain
 * of checks has passed. init reads tradeId, billId and weightType from the intent, sets up the
 * list and starts the checks. When billId is present, the container node details must come back
 * with an accepted feedback status before the bank-card check runs; the transport-info audit check
 * runs after that. Separately, each onResume fetches the fee-name configuration, which requests
 * the fee details; getAdditionalFeeDetails2View turns the response into rows and shows or hides
 * the submit controls. The click handlers read fields that these callbacks fill in, so they depend
 * on both responses having arrived.
 */
package com.galnodor.dugui.view.activity.export;

import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.BankInfoEntity;
import com.solvedor.entity.TransAuditEntity;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.dugui.R;
import com.galnodor.dugui.R2;
import com.galnodor.dugui.adapter.rcv.ExpenseRcvAdapter;
import com.galnodor.dugui.entity.AdditionalFeeDetail;
import com.galnodor.dugui.entity.TranzContainerNodeDetails;
import com.galnodor.dugui.model.DriverModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpensesListActivity extends BaseActivity {

    @BindView(R2.id.flStatus)
    FrameLayout flStatus;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.lBar)
    LinearLayout lBar;
    @BindView(R2.id.rcv)
    RecyclerView rcv;

    @BindView(R2.id.tvAdd)
    TextView tvAdd;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R2.id.tvHint)
    TextView tvHint;
    @BindView(R2.id.tvHint2)
    TextView tvHint2;
    @BindView(R2.id.tvBottomExplain1)
    TextView tvBottomExplain1;
    @BindView(R2.id.tvBottomExplain2)
    TextView tvBottomExplain2;
    @BindView(R2.id.llAdd)
    View llAdd;

    private ArrayList<String> datasetstr;
    private String tradeId;
    private ExpenseRcvAdapter expenseRcvAdapter;
    // 0：不可提交  1：可提交
    public int operationStatus;
    private AdditionalFeeDetail.DatasetBean list;
    /**
     * Sent with the detail request, and decides whether the weighing-fee row is marked required.
     */
    private String weightType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expenses_list;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        // billId may be absent; reportCheck then skips the container node check.
        tradeId = getIntent().getStringExtra("tradeId");
        billId = getIntent().getStringExtra("billId");
        weightType = getIntent().getStringExtra("weightType");
        initRcv();
        // The checks run once per creation, unlike the fee list, which reloads on every resume.
        reportCheck();
    }

    private void reportCheck() {
        // With a billId, the bank check waits for getTranzContainerNodeDetails2View; without one
        // it starts at once.
        if (StringUtil.isNotEmpty(billId)) {
            DriverModel.getTranzContainerNodeDetails(this, billId, tradeId, 0);
        } else {
            bindBankCheck();
        }

    }

    /**
     * Callback for the node-details request. The flow continues only when the code is "0" and the
     * feedback status is one of the three listed strings. A missing feedback bean leaves the
     * status null, which is not in the list, so it gets the blocking dialog like any other
     * failure.
     */
    public void getTranzContainerNodeDetails2View(TranzContainerNodeDetails model) {
        if ("0".equals(model.getCode())) {
            TranzContainerNodeDetails.ExportAuditFeebackBean exportAuditFeebackBean = model.getExportAuditFeeback();
            String feeAuditStatus = null;
            if (exportAuditFeebackBean != null) {
                feeAuditStatus = exportAuditFeebackBean.getStatus();
            }
            List<String> containerStatusList = Arrays.asList("审核不通过", "审核通过", "已提交待审核");
            if (containerStatusList.contains(feeAuditStatus)) {
                bindBankCheck();
            } else {
                reportDisableTips();

            }
        } else {
            reportDisableTips();

        }
    }

    private void reportDisableTips() {
        // Touching outside does not dismiss this dialog; its only button closes the activity, so
        // the list cannot be used until the prerequisite step is done.
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("请先完成【做柜反馈】操作再收取运费")
                .canceledOnTouchOutside(false)
                .positiveText("知道了")
                .onPositive((dialog, which) -> finish())
                .show();
    }

    private void bindBankCheck() {
        // AutoDispose cancels the subscription at ON_DESTROY, so the callback cannot open a dialog
        // on a destroyed activity. Any code other than "200" leaves the screen as it is.
        DriverModel.bankInfo()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    if ("200".equals(entity.getCode())) {
                        BankInfoEntity.DataBean dataBean = entity.getData();
                        // A missing data bean counts as unverified, the same as any verified value
                        // other than 1.
                        if (dataBean == null || dataBean.getVerified() != 1) {
                            jumpToBindBank();
                        } else {
                            transInfoCheck();
                        }
                    }
                });
    }

    private void jumpToBindBank() {
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("请先绑定银行卡再进行收取运费操作")
                .canceledOnTouchOutside(false)
                .positiveText("去绑卡")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    // Opens the bank page built from the H5 host plus "myBank". The activity
                    // finishes whichever button is pressed.
                    ESARouterHelper.navigation("/hyt/business"
                            + "?hiddenToolbar=Y&httpUrl=" + ServerConfig.HYT_H5_HOST + "myBank");
                    finish();
                })
                .onNegative((dialog, which) -> finish())
                .show();
    }

    private void transInfoCheck() {
        // This response counts as successful on code "0", while the bank check uses "200".
        DriverModel.getTransferAuditResult(UserSpf.getMemberInfoBean().getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    if ("0".equals(entity.getCode())) {
                        TransAuditEntity.DatasetBean datasetBean = entity.getDataset();
                        if (datasetBean != null) {
                            // A null dataset, or both statuses PASSED, shows no prompt and leaves
                            // the list usable.
                            if ("PASSED".equals(datasetBean.getPersonAuditStatus())
                                    && "PASSED".equals(datasetBean.getVhclAuditStatus())) {
                                // 信息完整，不做提示。
                            } else {
                                jumpToTransportInfo(datasetBean);
                            }
                        }
                    }
                });
    }

    private void jumpToTransportInfo(TransAuditEntity.DatasetBean datasetBean) {
        // The caller passes only datasets where at least one status is not PASSED, so one branch
        // always sets the path: both failing gives "transportInfo", only the person status gives
        // "driverProfile", only the vehicle status gives "vehicleNoList".
        String path = "";
        if (!"PASSED".equals(datasetBean.getPersonAuditStatus())
                && !"PASSED".equals(datasetBean.getVhclAuditStatus())) {
            path = "transportInfo";
        } else {
            if (!"PASSED".equals(datasetBean.getPersonAuditStatus())) {
                path = "driverProfile";
            } else if (!"PASSED".equals(datasetBean.getVhclAuditStatus())) {
                path = "vehicleNoList";
            }
        }
        // The member's default trailer is inserted into the message text.
        String defaultTrailer = UserSpf.getMemberInfoBean().getDefaultTrailer();
        // Copied into a variable that is never reassigned so the lambda below can capture it; path
        // itself is reassigned.
        String finalPath = path;
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("您当前的个人资料及车牌（" + defaultTrailer + "）车辆资料不完整，请尽快补充完整，以免影响后续运费结算。")
                .canceledOnTouchOutside(false)
                .positiveText("去补充资料")
                .negativeText("放弃收取")
                .onPositive((dialog, which) -> {
                    ESARouterHelper.navigation("/eirless/html5"
                            + "?hiddenToolbar=Y&httpUrl=" + ServerConfig.EIRLESS_H5_HOST + finalPath);
                    finish();
                })
                .onNegative((dialog, which) -> finish())
                .show();
    }

    /**
     * The generated binding wires this handler through a debouncing click listener.
     */
    @OnClick(R2.id.tvSubmit)
    public void tvSubmit(View view) {
        submitAdditionalFeeForAudit();
    }

    /**
     * Filled from each fee-detail response; the confirm dialog's call button dials it.
     */
    private String dispatcherPhone;

    /**
     * HTML text from the last fee-detail response, rendered in the confirm dialog.
     */
    private String confirmMessage;

    /**
     * A row blocks submission only if it is required, its name is in editableFeeNames, and it has
     * no id. Example: rows A (required, editable, no id), B (required, editable, id set) and C
     * (required, not editable, no id) list only A, and "fill in" opens A, the first blocking row
     * in adapter order.
     */
    private void submitAdditionalFeeForAudit() {
        List<String> strList = new ArrayList<>();
        List<AdditionalFeeDetail.DatasetBean> emptylist = new ArrayList<>();
        for (AdditionalFeeDetail.DatasetBean bean : expenseRcvAdapter.getList()) {
            if (bean.isRequired() && editableFeeNames.contains(bean.getFeeName())
                    && StringUtil.isEmpty(bean.getId())) {
                strList.add(bean.getFeeName());
                emptylist.add(bean);
            }
        }
        if (strList.size() > 0) {
            String strings = StringUtil.join(strList, ",");
            new MaterialDialog.Builder(this)
                    .title("【" + strings + "】还未填写")
                    .negativeText("暂不填写")
                    .positiveText("去填写")
                    .onPositive((dialog, which) -> jumpToFeeEdit(emptylist.get(0)))
                    .show();
        } else {
            // On this dialog the negative button is the one that submits; the positive button only
            // closes it, and the neutral button calls the dispatcher.
            new MaterialDialog.Builder(this)
                    .title("确认无遗漏项？")
                    .content(Html.fromHtml(confirmMessage))
                    .neutralText("拨打电话")
                    .negativeText("我确定")
                    .positiveText("再等一下")
                    .onNegative((dialog, which) -> {
                        LoadingLayoutHelper.showDialogForLoading(this, "正在请求");
                        // The first attempt passes false; the -1 path in
                        // submitAdditionalFeeForAudit2View repeats the call with true.
                        DriverModel.getInstance().submitAdditionalFeeForAudit(this, tradeId, false);
                    }).onNeutral((dialog, which) ->
                        ApplicationUtil.startPhone(dispatcherPhone, ExpensesListActivity.this))
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same exit prompt as the back key.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // A hidden submit button means the status no longer allows submission, so the activity
        // closes without asking.
        if (tvSubmit.getVisibility() == View.GONE) {
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .content(("还未提交审核，是否退出？"))
                    .negativeText("否")
                    .positiveText("是")
                    .onPositive((dialog, which) -> finish())
                    .show();
        }

    }

    /**
     * These configured name lists set the row order, base fees first, then additional fees.
     */
    private List<String> additionalFeeNames, feeNames;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows edits made in EntryFeeActivity when the user returns.
        getAdditionalFeeNames();
        tvHint2.setVisibility(View.GONE);
    }

    private void getAdditionalFeeNames() {

        DriverModel.getInstance().getAdditionalFeeNames()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(feeNames -> {
                    // The fields are assigned whatever the code is. Null lists are then replaced
                    // by empty ones, so later contains checks and loops get a list.
                    this.additionalFeeNames = feeNames.getAdditionalFeeNames();
                    this.editableFeeNames = feeNames.getEditableFeeNames();
                    this.feeNames = feeNames.getFeeNames();
                    // The fee details are requested only when this response succeeds.
                    if ("0".equals(feeNames.getCode())) {
                        getAdditionalFeeDetails(tradeId);
                    }
                    if (additionalFeeNames == null) {
                        additionalFeeNames = new ArrayList<>();
                    }
                    if (editableFeeNames == null) {
                        editableFeeNames = new ArrayList<>();
                    }
                    if (this.feeNames == null) {
                        this.feeNames = new ArrayList<>();
                    }

                });
    }

    /**
     * Taken from the intent; empty or null means no container node check, and it is sent with the
     * detail request.
     */
    private String billId;

    public void getAdditionalFeeDetails(String tradeId) {
        // The loading dialog is dismissed in getAdditionalFeeDetails2View.
        LoadingLayoutHelper.showDialogForLoading(this, "正在请求");
        DriverModel.getInstance().getAdditionalFeeDetails(this, tradeId, billId, weightType);
    }

    public void initRcv() {
        expenseRcvAdapter = new ExpenseRcvAdapter(this);
        rcv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(expenseRcvAdapter);
        rcv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .drawable(R.drawable.lin_divider2)
                .sizeResId(R.dimen.s04)
                .build());
        rcv.setHasFixedSize(true);

        // Clicking a row opens its editor; jumpToFeeEdit ignores rows whose names are not
        // editable.
        expenseRcvAdapter.setOnItemClickListener((view, postion) -> {
            AdditionalFeeDetail.DatasetBean bean = expenseRcvAdapter.getList().get(postion);
            jumpToFeeEdit(bean);
        });
    }

    private void jumpToFeeEdit(AdditionalFeeDetail.DatasetBean bean) {
        // Non-editable rows, including the display-only total row, never open the editor.
        if (!editableFeeNames.contains(bean.getFeeName())) {
            return;
        }
        Intent intent = new Intent(this, EntryFeeActivity.class);
        intent.putExtra("datasetBean", bean);
        // Passes operationStatus and the current feedback status so the editor knows whether the
        // list can still be changed.
        intent.putExtra("operationStatus", operationStatus);
        intent.putExtra("status", exportAuditFeeback.getStatus());
        startActivity(intent);
    }

    /**
     * Callback for the fee-detail request; it rebuilds all rows and sets the submit state.
     */
    public void getAdditionalFeeDetails2View(AdditionalFeeDetail data, String tradeId, String billId, String weightType) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(data.getCode())) {
            // Clears the adapter first so repeated resumes do not pile up duplicate rows.
            expenseRcvAdapter.clear();
            dispatcherPhone = data.getDispatcherPhone();
            confirmMessage = data.getConfirmMessage();
            exportAuditFeeback = data.getExportAuditFeeback();
            ArrayList<AdditionalFeeDetail.DatasetBean> additionalFeeDetails = data.getAdditionalFeeDetails();
            ArrayList<AdditionalFeeDetail.DatasetBean> feeDetails = data.getFeeDetails();
            //先处理配置字段
            ArrayList<AdditionalFeeDetail.DatasetBean> configList = new ArrayList<>();

            // For each configured base fee name, in configuration order, this takes the first
            // returned detail with that name, or else a placeholder with price 0. Example:
            // feeNames [X, Y] with only Y returned gives [placeholder X at 0, returned Y].
            // Returned details whose names are not configured are dropped.
            for (String feeName :
                    feeNames) {
                boolean feeFlag = false;
                for (AdditionalFeeDetail.DatasetBean bean :
                        feeDetails) {
                    if (bean.getFeeName().equals(feeName)) {
                        feeFlag = true;
                        configList.add(bean);
                        break;
                    }
                }
                if (!feeFlag) {
                    AdditionalFeeDetail.DatasetBean emptyDataset = new AdditionalFeeDetail.DatasetBean();
                    emptyDataset.setBemTradeId(tradeId);
                    emptyDataset.setFeeName(feeName);
                    emptyDataset.setPrice(new BigDecimal(0));

                    configList.add(emptyDataset);

                }

            }

            // Additional fees use the same matching and are appended after the base fees.
            for (String feeName :
                    additionalFeeNames) {
                boolean strflag = false;
                for (AdditionalFeeDetail.DatasetBean bean :
                        additionalFeeDetails) {
                    if (bean.getFeeName().equals(feeName)) {
                        strflag = true;
                        configList.add(bean);
                        // The weighing fee becomes required when weightType is non-empty and not
                        // the no-weighing value. The flag is set on the returned bean itself.
                        if ("过磅费".equals(feeName) && StringUtil.isNotEmpty(weightType)
                                && !"无需过磅".equals(weightType)) {
                            //过磅规则的是否必填
                            bean.setRequired(true);
                        }

                        break;
                    }
                }
                if (!strflag) {
                    AdditionalFeeDetail.DatasetBean emptyDataset = new AdditionalFeeDetail.DatasetBean();
                    emptyDataset.setBemTradeId(tradeId);
                    emptyDataset.setFeeName(feeName);
                    emptyDataset.setPrice(new BigDecimal(0));
                    if ("过磅费".equals(feeName) && StringUtil.isNotEmpty(weightType)
                            && !"无需过磅".equals(weightType)) {
                        //过磅规则的是否必填
                        emptyDataset.setRequired(true);
                    }

                    configList.add(emptyDataset);

                }
            }

            // When the status blocks submission, a display-only total row is appended. It sums
            // price and approvePrice over all rows and skips nulls; for example, prices 100, null
            // and 20.5 give 120.5. Its string fields come from the response totals, not from these
            // sums.
            if (exportAuditFeeback != null && !exportAuditFeeback.statusAvailableToSubmit()) {
                //添加总金额 若可以提交则不加 用于纯展示
                AdditionalFeeDetail.DatasetBean total = new AdditionalFeeDetail.DatasetBean();
                total.setFeeName("总金额");
                BigDecimal price = new BigDecimal(0);
                BigDecimal approvePrice = new BigDecimal(0);
                for (AdditionalFeeDetail.DatasetBean bean :
                        configList) {
                    if (bean.getPrice() != null) {
                        price = price.add(bean.getPrice());
                    }
                    if (bean.getApprovePrice() != null) {
                        approvePrice = approvePrice.add(bean.getApprovePrice());
                    }

                }
                total.setPrice(price);
                total.setApprovePrice(approvePrice);
                total.setFreightFeeStr(data.getTotalFreightFeeStr());
                total.setApprovePriceStr(data.getTotalApprovePriceStr());

                configList.add(total);

            }

            expenseRcvAdapter.addAll(configList);

            // 费用清单状态显示
            StringBuilder statusResult = new StringBuilder();
            // With a null feedback bean, the hint stays empty and the submit controls and
            // operationStatus keep their previous state.
            if (exportAuditFeeback != null) {
                if (!StringUtil.isEmpty(exportAuditFeeback.getStatus())) {
                    statusResult.append("费用清单状态：").append(exportAuditFeeback.getStatus()).append("。");
                }
                // The reason is appended only for the one status literal checked here, and only
                // when the message is non-empty.
                if ("驳回".equals(exportAuditFeeback.getStatus())) {
                    if (!StringUtil.isEmpty(exportAuditFeeback.getMessageX())) {
                        statusResult.append("原因：").append(exportAuditFeeback.getMessageX());
                    }
                }
                // This sets both the button visibility that exit() reads and the operationStatus
                // passed to the editor.
                if (!exportAuditFeeback.statusAvailableToSubmit()) {
                    tvBottomExplain1.setVisibility(View.GONE);
                    tvBottomExplain2.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    operationStatus = 0;
                } else {
                    operationStatus = 1;
                    tvBottomExplain1.setVisibility(View.VISIBLE);
                    tvBottomExplain2.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.VISIBLE);
                }

            }
            tvHint.setText(statusResult.toString());

        } else {
            // On failure the list has not been cleared yet, so the previous rows stay.
            Toasts.showErrorShort(this, data.getMessage());
        }

    }

    /**
     * Callback for the submit request. Code "0" closes the activity; "-1" asks whether to submit
     * anyway; any other code shows the message and keeps the screen open.
     */
    public void submitAdditionalFeeForAudit2View(BaseBean data) {

        LoadingLayoutHelper.cancelDialogForLoading();
        // code ＝ 0表示请求成功 ＝ -1 表示跳出风控弹窗，其他为请求失败
        if ("0".equals(data.getCode())) {
            Toasts.showSuccessShort(this, "提交成功");
            finish();
        } else if ("-1".equals(data.getCode())) {
            stillSubmitAudit(data.getMessage());
        } else {
            Toasts.showErrorShort(this, data.getMessage());
        }

    }

    /**
     * The negative button resubmits with the flag set to true. The positive button opens the bank
     * page without finishing, so the user returns to this list.
     */
    private void stillSubmitAudit(String message) {
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content(message)
                .canceledOnTouchOutside(false)
                .negativeText("继续提交")
                .positiveText("去绑卡")
                .onNegative((dialog, which) -> {
                    LoadingLayoutHelper.showDialogForLoading(this, "正在请求");
                    DriverModel.getInstance().submitAdditionalFeeForAudit(this, tradeId, true);
                })
                .onPositive((dialog, which) -> {
                    ESARouterHelper.navigation("/hyt/business"
                            + "?hiddenToolbar=Y&httpUrl=" + ServerConfig.HYT_H5_HOST + "myBank");
                })
                .show();
    }

    /**
     * Replaced by each fee-detail response; jumpToFeeEdit reads its status for the editor.
     */
    public AdditionalFeeDetail.ExportAuditFeebackBean exportAuditFeeback;

    /**
     * Filled by the fee-name response. It decides which rows open the editor and which required
     * rows block submission.
     */
    public List<String> editableFeeNames;

}
