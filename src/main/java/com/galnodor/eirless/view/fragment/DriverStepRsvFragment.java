/*
 * Shows one pre-booking order from the hosting DriverStepRsvActivity's order list and lets the
 * driver submit a pickup or a return reservation for it. init picks the order by the position
 * argument, and initView fills the card and chooses which button and return section to show. The
 * click handler runs checkOneTrailer and a time-slot check, then confirmToSubmitRsv hands the
 * request to the activity's addNewStepRsv. Return orders on special bookings first fetch seal
 * rules, then run validate on the editable form, which sorts problems into blocking messages and
 * warnings the driver may override. The activity's terminal, time selection and order list must be
 * set before any button is pressed.
 */
package com.galnodor.eirless.view.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.ComUtils;
import com.solvedor.util.EtUtil;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.AllCapTransformationMethod;
import com.galnodor.eirless.common.DriverPreSignAtUtil;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.SealCheckConfig;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.view.activity.DriverStepRsvActivity;
import com.galnodor.eirless.view.intfc.IDriverPreSignFview;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.ziyeyouhu.library.KeyboardTouchListener;
import com.ziyeyouhu.library.KeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class DriverStepRsvFragment extends BaseFragment implements IDriverPreSignFview {
    /**
     * Argument key holding the index of this fragment's order in the activity's
     * driverPreSignOrders list.
     */
    public static final String INTENT_INT_POSITION = "intent_int_position";
    @BindView(R.id.ll_fragment)
    LinearLayout llFragment;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_company_name_cn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tv_company_name_en)
    TextView tvCompanyNameEn;
    @BindView(R.id.tag_special)
    TextView tagSpecial;
    @BindView(R.id.tv_booking_no)
    TextView tvBookingNo;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_contaTypesize)
    TextView tvContaTypesize;
    @BindView(R.id.tv_conta_no)
    TextView tvContaNo;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_sealNo)
    TextView tvSealNo;
    @BindView(R.id.tv_seaNo)
    TextView tvSeaNo;
    @BindView(R.id.tv_pickValidTime)
    TextView tvPickValidTime;
    @BindView(R.id.tv_returnValidTime)
    TextView tvReturnValidTime;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.btnTi)
    Button btnTi;
    @BindView(R.id.btnHuan)
    Button btnHuan;
    @BindView(R.id.et_conta_no)
    EditText etContaNo;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_sealNo)
    EditText etSealNo;
    @BindView(R.id.et_seaNo)
    EditText etSeaNo;
    @BindView(R.id.title_sealNo)
    TextView titleSealNo;
    @BindView(R.id.title_weight)
    TextView titleWeight;
    @BindView(R.id.title_conaNo)
    TextView titleContaNo;
    @BindView(R.id.ll_return_form)
    LinearLayout llReturnForm;
    @BindView(R.id.ll_return_info)
    LinearLayout llReturnInfo;
    @BindView(R.id.sl_parent)
    NestedScrollView slParent;
    @BindView(R.id.tv_return_title)
    TextView tvReturnTitle;
    @BindView(R.id.tv_pick_title)
    TextView tvPickTitle;

    /**
     * Hosting activity, cast once in init. It supplies the order list, terminal name and sequence,
     * the chosen time slot and the final submit call.
     */
    private DriverStepRsvActivity dpsActivity;
    String contaRules = "[a-zA-Z]{4}\\d{7}";
    private String cutSealRules = "^[A-Za-z0-9]+$";
    /**
     * Order shown by this fragment. It stays null if the activity's list was null or empty at
     * init, and then initView draws nothing.
     */
    private DriverPreSignOrder.DatasetBean datasetBean;
    /**
     * Bill id of the order, sent as the key when fetching seal check rules.
     */
    private String orderId;
    /**
     * 自定义键盘
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Blocking problems found by the last validate run. Any text here stops the return submit, and
     * the dialog only lets the driver acknowledge it.
     */
    String datalmsg = "";
    /**
     * Warnings from the last validate run that the driver may accept and submit anyway. validate
     * empties it whenever datalmsg is non-empty, so the two never both hold text after a call.
     */
    String errormsg = "";
    public String contaNoErrMsg = "";
    public String sealNoErrMsg = "";
    public String weightErrMsg = "";
    /**
     * Upper-cased, trimmed form values captured by the last validate call. rsvSubmit sends these
     * instead of reading the EditTexts again.
     */
    public String contaNoMsg = "";
    public String sealNoMsg = "";
    public String weightMsg = "";
    public String seaNoMsg = "";
    /**
     * Seal rules from the last successful fetch. It stays null until then, and a failed fetch
     * leaves the earlier value in place.
     */
    private SealCheckConfig sealRulesConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_step_rsv;
    }

    @Override
    protected void init() {
        dpsActivity = (DriverStepRsvActivity) mActivity;
        // The position must be a valid index into the activity's list, or get throws. When the
        // list is null or empty nothing is bound.
        int position = getArguments().getInt(INTENT_INT_POSITION);
        if (dpsActivity.driverPreSignOrders != null && dpsActivity.driverPreSignOrders.size() > 0) {
            datasetBean = dpsActivity.driverPreSignOrders.get(position);
            orderId = datasetBean.getEirBillId();
            initView();
        }
    }

    private void initView() {
        if (datasetBean == null) {
            return;
        }
        // The logo URL is the server's picture base plus the order's logo path.
        GlideUtil.loadImage(mActivity, ivLogo, ServerConfig.COMMON_EIR_PICTRUE + datasetBean.getCompany_logo());
        TextUtil.setText(tvCompanyNameCn, datasetBean.getCompany_name_cn());
        TextUtil.setText(tvCompanyNameEn, datasetBean.getCompany_name_en());
        tagSpecial.setVisibility(datasetBean.isSpecialBkg() ? View.VISIBLE : View.GONE);
        TextUtil.setText(tvBookingNo, datasetBean.getBookingNo());
        TextUtil.setText(tvBusinessType, TypeConver.converBusinessType(datasetBean.getBusinessType()));
        // Empty or "-" values show as "--". Slashes inside the times become dashes so that "/"
        // only separates time from place; an order with no pickup time and a place of "-" shows
        // "--/--".
        String pickValidTime = TextUtils.isEmpty(datasetBean.getPickValidTime()) || "-".equals(datasetBean.getPickValidTime()) ? "--" : datasetBean.getPickValidTime().replace("/", "-");
        String returnValidTime = TextUtils.isEmpty(datasetBean.getReturnValidTime()) || "-".equals(datasetBean.getReturnValidTime()) ? "--" : datasetBean.getReturnValidTime().replace("/", "-");
        String finalPickupName = TextUtils.isEmpty(datasetBean.getFinalPickupName()) || "-".equals(datasetBean.getFinalPickupName()) ? "--" : datasetBean.getFinalPickupName();
        String finalReturnName = (TextUtils.isEmpty(datasetBean.getFinalReturnName()) || "-".equals(datasetBean.getFinalReturnName())) ? "--" : datasetBean.getFinalReturnName();
        TextUtil.setText(tvPickValidTime, pickValidTime + "/" + finalPickupName);
        TextUtil.setText(tvReturnValidTime, returnValidTime + "/" + finalReturnName);
        TextUtil.setText(tvContaTypesize, datasetBean.getContaTypesize());
        // Status suffix prefers the record creation time, falls back to the operation time, and is
        // empty when neither is present.
        String opTime = StringUtil.isNotEmpty(datasetBean.getJdRecCreateTime()) ? "(" + datasetBean.getJdRecCreateTime() + ")" : StringUtil.isNotEmpty(datasetBean.getOpTime()) ? "(" + datasetBean.getOpTime() + ")" : "";
        TextUtil.setText(tvStatus, TypeConver.getRsvStatus(datasetBean.getStatus()) + opTime);
        // PICKUP orders show only the pickup button. Every other task type shows the return
        // button, and only special bookings get the editable return form.
        if ("PICKUP".equals(datasetBean.getTaskType())) {
            llReturnInfo.setVisibility(View.GONE);
            llReturnForm.setVisibility(View.GONE);
            btnTi.setVisibility(View.VISIBLE);
            btnHuan.setVisibility(View.GONE);
        } else {
            btnTi.setVisibility(View.GONE);
            btnHuan.setVisibility(View.VISIBLE);
            llReturnInfo.setVisibility(View.GONE);
            llReturnForm.setVisibility(View.GONE);
            if (datasetBean.isSpecialBkg()) {
                llReturnForm.setVisibility(View.VISIBLE);
                EtUtil.setTextStyle(titleContaNo, "柜号");
                EtUtil.setTextStyle(titleWeight, "总重(货+柜)(KG)");
                EtUtil.setTextStyle(titleSealNo, "铅封");
                etContaNo.setText(datasetBean.getConta_no());
                etWeight.setText(datasetBean.getWeight());
                etSealNo.setText(datasetBean.getSeal_no());
                etSeaNo.setText(datasetBean.getCustomsSealNo());

                // These fields only display in upper case. validate upper-cases the values it
                // actually submits.
                etContaNo.setTransformationMethod(new AllCapTransformationMethod());
                etSeaNo.setTransformationMethod(new AllCapTransformationMethod());
                etSealNo.setTransformationMethod(new AllCapTransformationMethod());
            } else {
                llReturnInfo.setVisibility(View.VISIBLE);
                TextUtil.setText(tvContaNo, datasetBean.getConta_no());
                TextUtil.setText(tvWeight, datasetBean.getWeight());
                TextUtil.setText(tvSealNo, datasetBean.getSeal_no());
                TextUtil.setText(tvSeaNo, datasetBean.getCustomsSealNo());
            }
        }
        // A picked order keeps its pickup button visible but greys it and relabels it. The click
        // handler then refuses a second pickup.
        if ("PICKED".equals(datasetBean.getStatus())) {
            btnTi.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
            btnTi.setText("已提柜");
        }
        // Greys the return button when checkOneTrailer would block a return for one of its three
        // fixed reasons. The match is by exact message text, so these strings must stay identical
        // to those returned in checkOneTrailer.
        if ("还柜地址非当前码头，不能做预申报业务，请重新选择".equals(checkOneTrailer(datasetBean, "RETURN"))) {
            btnHuan.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
        } else if ("此业务为补料柜提柜业务，不能直接做还柜预申报".equals(checkOneTrailer(datasetBean, "RETURN"))) {
            btnHuan.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
        } else if ("补料业务做完提柜业务后，不能直接做还柜预申报，请联系调度改派".equals(checkOneTrailer(datasetBean, "RETURN"))) {
            btnHuan.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
        }
        // Feed stowage type "3" tags the business type as a return and highlights the pickup place
        // in red. Type "4" tags it as a pickup and highlights the return place. Either one
        // overrides the plain text set earlier.
        if("3".equals(datasetBean.getFeedStowageType())){
            TextUtil.setText(tvBusinessType, TypeConver.converBusinessType(datasetBean.getBusinessType()) + "(还柜)");
            tvPickValidTime.setText(Html.fromHtml(pickValidTime + "/" + "<font color='#D0011B'>" + finalPickupName + "</font>"));
            tvPickTitle.setText(Html.fromHtml("提柜有效时间/" + "<font color='#D0011B'>" + "地点" + "</font>"));
        }else if("4".equals(datasetBean.getFeedStowageType())){
            TextUtil.setText(tvBusinessType, TypeConver.converBusinessType(datasetBean.getBusinessType()) + "(提柜)");
            tvReturnValidTime.setText(Html.fromHtml(returnValidTime + "/" + "<font color='#D0011B'>" + finalReturnName + "</font>"));
            tvReturnTitle.setText(Html.fromHtml("还柜有效时间/" + "<font color='#D0011B'>" + "地点" + "</font>"));
        }else if (!TextUtils.isEmpty(datasetBean.getFeedDispSource())){//不为空说明有补料跟监
            TextUtil.setText(tvBusinessType, TypeConver.converBusinessType(datasetBean.getBusinessType()) + "(补料柜)");
            // For a picked-and-reassigned feed order the red place is the feed deposit yard on the
            // pickup line. Otherwise the yard replaces the place on the return line.
            if("Y".equals(datasetBean.getIsPickedAndReAssign())){
                tvPickValidTime.setText(Html.fromHtml(pickValidTime + "/" + "<font color='#D0011B'>" + datasetBean.getFeedDepositYardNameCn() + "</font>"));
                tvPickTitle.setText(Html.fromHtml("提柜有效时间/" + "<font color='#D0011B'>" + "地点" + "</font>"));
            }else{
                tvReturnValidTime.setText(Html.fromHtml(returnValidTime + "/" + "<font color='#D0011B'>" + datasetBean.getFeedDepositYardNameCn() + "</font>"));
                tvReturnTitle.setText(Html.fromHtml("还柜有效时间/" + "<font color='#D0011B'>" + "地点" + "</font>"));
            }
        }
    }

    //自定义键盘
    private void initCustomKeyboard() {
        // Touch and focus on the seal and container fields drive the custom keyboard. Gaining
        // focus shows it for that field and losing focus hides every keyboard.
        etSealNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6, 0));
        etContaNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6, 0));
        etSealNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 对于已经获得焦点的EditText显示自定义键盘
                keyboardUtil.showKeyBoardLayout(etSealNo, 6, -1);
            } else {
                keyboardUtil.hideAllKeyBoard();
            }
        });
        etContaNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 对于已经获得焦点的EditText显示自定义键盘
                keyboardUtil.showKeyBoardLayout(etContaNo, 6, -1);
            } else {
                keyboardUtil.hideAllKeyBoard();
            }
        });
    }

    @OnClick({R.id.btnTi, R.id.btnHuan, R.id.ll1})
    public void click(View view) {
        // One handler covers the pickup button, the return button and ll1. Each branch returns
        // early after showing its dialog, so nothing is submitted while a check fails.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DriverPreSignOrder.DatasetBean eirEntity = datasetBean;
        if (view.getId() == R.id.btnTi) {
            if ("PICKED".equals(datasetBean.getStatus())) {
                new MaterialDialog.Builder(mActivity)
                        .positiveText("知道了")
                        .content("当前业务已提柜，不能再重复交单")
                        .show();
                return;
            }
            // checkOneTrailer returns "0" on success and otherwise the message shown to the
            // driver.
            String checkResult = checkOneTrailer(eirEntity, "PICKUP");
            if (!"0".equals(checkResult)) {
                new MaterialDialog.Builder(mActivity)
                        .positiveText("知道了")
                        .content(checkResult)
                        .show();
                return;
            }
            // Pickup is allowed only at the terminal the activity was opened for. Choosing "yes"
            // closes the activity so a terminal can be picked again.
            if (!dpsActivity.appComSeq.equals(datasetBean.getFinal_pickup_seq())) {
                new MaterialDialog.Builder(dpsActivity)
                        .content("此业务不在当前码头提柜，是否重新选择对应码头")
                        .negativeText("否")
                        .positiveText("是")
                        .onPositive((dialog, which) -> {
                            //调回首页去选择对应码头
                            dpsActivity.finish();
                        })
                        .show();
                return;
            }
            // A time slot counts as chosen only when the activity has a date type and the
            // adapter's second time index is set. Without this the driver just gets a warning
            // toast.
            if (!StringUtil.isEmpty(dpsActivity.dateType) && dpsActivity.selectTimeAdapter.timeIndex[1] != null && dpsActivity.selectTimeAdapter.timeIndex.length >= 2) {
                // Pickup always confirms the time period and sends no form values, since isSpecial
                // is false.
                confirmToSubmitRsv("PICKUP", true, false);

            } else {
                Toasts.showWarningShort(mActivity, "请选择预约时间！");
            }
        } else if (view.getId() == R.id.btnHuan) {
            String checkResult = checkOneTrailer(eirEntity, "RETURN");
            if (!"0".equals(checkResult)) {
                new MaterialDialog.Builder(mActivity)
                        .positiveText("知道了")
                        .content(checkResult)
                        .show();
                return;
            }
            if (!StringUtil.isEmpty(dpsActivity.dateType) && dpsActivity.selectTimeAdapter.timeIndex[1] != null && dpsActivity.selectTimeAdapter.timeIndex.length >= 2) {
                // Special bookings need seal rules before their form can be validated, so the
                // submit continues in the asynchronous getSealCheckConfig. Other returns go
                // straight to the time confirmation.
                if (datasetBean.isSpecialBkg()) {
                    getSealCheckConfig();
                } else {
                    confirmToSubmitRsv("RETURN", true, false);
                }
            } else {
                Toasts.showWarningShort(mActivity, "请选择预约时间！");
            }
        } else if (view.getId() == R.id.ll1) {
        }

    }

    /**
     * Returns "0" when the task may go ahead, or else a message that both the click handler and
     * initView use. PICKUP is blocked only when isPort is "N" (any case). RETURN is checked for
     * terminal, then status.
     */
    private String checkOneTrailer(DriverPreSignOrder.DatasetBean eirEntity, String taskType) {
        if ("PICKUP".equals(taskType) && "N".equalsIgnoreCase(eirEntity.getIsPort())) {
            return "此业务为外堆场提柜";
        } else if ("RETURN".equals(taskType)) {
            String wharf = eirEntity.getFinalReturnName();
            // The current terminal text must contain the return company short name or the final
            // return name. The "" + turns a null name into the text "null", which is then matched
            // as that literal.
            if (!dpsActivity.wharf.contains("" + eirEntity.getReturnComShort()) && !dpsActivity.wharf.contains("" + eirEntity.getFinalReturnName())) {
                return "还柜地址非当前码头，不能做预申报业务，请重新选择";
            } else if ("ACCEPTED".equals(eirEntity.getStatus())) {
                if (!TextUtils.isEmpty(eirEntity.getFeedDispSource())) {
                    return "此业务为补料柜提柜业务，不能直接做还柜预申报";
                }
            } else if ("PICKED".equals(eirEntity.getStatus())) {
                if (!"3".equals(eirEntity.getFeedStowageType()) && !"4".equals(eirEntity.getFeedStowageType())) {
                    if (!TextUtils.isEmpty(eirEntity.getFeedDispSource()) && "N".equals(eirEntity.getIsPickedAndReAssign())) {
                        return "补料业务做完提柜业务后，不能直接做还柜预申报，请联系调度改派";
                    }
                }
            }
            if (eirEntity.isSpecialBkg()) {
                String contaNo = etContaNo.getText().toString().trim();
                String weight = etWeight.getText().toString().trim();
                String sealNo = etSealNo.getText().toString().trim();
                String customsSealNo = etSeaNo.getText().toString().trim();
            }
        }

        return "0";
    }

    /**
     * 获取铅封校验规则后校验并提交
     **/
    public void getSealCheckConfig() {
        // The loading dialog is cancelled in both the success and error callbacks. AutoDispose
        // ties the request to this fragment's lifecycle.
        LoadingLayoutHelper.showDialogForLoading(mActivity);
        ParameterModel.getInstance()
                .getSealCheckConfig(orderId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(sealRulesConfig -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // The rules are kept only when the response code is "0" and it has a dataset.
                    // validate reads them from the field, so this assignment must come before
                    // validate runs.
                    if ("0".equals(sealRulesConfig.getCode()) && sealRulesConfig.getDataset() != null) {
                        this.sealRulesConfig = sealRulesConfig;
                    }
                    // This first call only fills datalmsg and errormsg for the check below.
                    // addPreReturnSubmit runs validate again before deciding.
                    validate();
                    // With the strict flag "Y", any message mentioning the seal number blocks with
                    // a toast. That includes both an empty seal and a rule mismatch, and the
                    // driver gets no chance to override it. Without the flag the normal warning
                    // flow decides.
                    if ("0".equals(sealRulesConfig.getCode()) && sealRulesConfig.getDataset() != null && "Y".equalsIgnoreCase(sealRulesConfig.getDataset().getFlag()) && (datalmsg.contains("铅封号") || errormsg.contains("铅封号"))) {
                        Toasts.showWarningShort(mActivity, "铅封号格式不正确，请重新输入！");
                        return;
                    } else {
                        addPreReturnSubmit();
                    }
                }, throwable -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    Toasts.showWarningShort(mActivity, "获取铅封校验规则失败，请重试！");
                });
    }

    //还柜提交逻辑
    private void addPreReturnSubmit() {
        // Since validate clears errormsg whenever datalmsg has text, at most one of these two
        // dialogs appears. Blocking problems only get an acknowledgement, while warnings get a
        // cancel or submit choice.
        if (!validate()) {
            if (!TextUtils.isEmpty(datalmsg)) {
                new MaterialDialog.Builder(mActivity)
                        .content(datalmsg)
                        .positiveText("知道了")
                        .show();
            }
            if (!TextUtils.isEmpty(errormsg)) {
                //询问是否提交
                new MaterialDialog.Builder(mActivity)
                        .content(errormsg)
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // Accepting the warnings submits at once without the time-period
                            // dialog, but still sends the form values.
                            confirmToSubmitRsv("RETURN", false, true);
                        })
                        .show();
                return;
            }
        } else {
            //验证通过
            confirmToSubmitRsv("RETURN", true, true);
        }

    }


    /**
     * 提交时间
     *
     * @param taskType
     * @param isShowDialog
     */
    private void confirmToSubmitRsv(String taskType, boolean isShowDialog, boolean isSpecial) {
        // getTime must return at least a start and an end, because rsvSubmit reads indexes 0 and
        // 1. formatAppointPeriod joins them with "~" for the dialog text.
        String[] time = dpsActivity.getTime();
        String formatTime = DriverPreSignAtUtil.formatAppointPeriod(time, "~");
        if (isShowDialog) {
            String title = "RETURN".equals(taskType) ? "确定还柜预约吗？" : "确定提柜预约吗？";
            String content = "你选择的预约时段为\n" + formatTime;
            new MaterialDialog.Builder(mActivity)
                    .title(title)
                    .content(content)
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive((dialog, which) ->
                            rsvSubmit(time, taskType, isSpecial))
                    .show();
        } else {
            rsvSubmit(time, taskType, isSpecial);
        }
    }


    private void rsvSubmit(String[] time, String taskType, boolean isSpecial) {
        // Only special-booking returns send form values, taken from the last validate call.
        // Pickups and other returns pass null for all four.
        String contaNo = isSpecial ? contaNoMsg : null;
        String sealNo = isSpecial ? sealNoMsg : null;
        String weight = isSpecial ? weightMsg : null;
        String seaNo = isSpecial ? seaNoMsg : null;
        dpsActivity.addNewStepRsv(taskType, time[0], time[1],
                datasetBean, contaNo, weight, sealNo, seaNo);

    }


    /**
     * Returns true only when there are no blocking problems and no warnings. As a side effect it
     * resets and refills every message field and captures the normalized form values used by
     * rsvSubmit.
     */
    public boolean validate() {
        contaNoErrMsg = "";
        sealNoErrMsg = "";
        weightErrMsg = "";
        contaNoMsg = etContaNo.getText().toString().trim().toUpperCase();
        sealNoMsg = etSealNo.getText().toString().trim().toUpperCase();
        weightMsg = etWeight.getText().toString().trim();
        seaNoMsg = etSeaNo.getText().toString().trim().toUpperCase();
        datalmsg = "";
        errormsg = "";
        if (contaNoMsg == null || contaNoMsg.length() == 0) {
            datalmsg += "柜号不能为空！";
        }

        // With matches() the input must fully match either a decimal with 1 to 5 fraction digits
        // or up to 15 plain digits. "12345.5" passes, "12.123456" fails, and a failure is
        // blocking.
        Pattern pattern = Pattern.compile("^([0-9]+\\.[0-9]{1,5})|([0-9]{1,15})?$");
        if (!TextUtils.isEmpty(weightMsg)) {
        if (!pattern.matcher(weightMsg).matches()) {
                datalmsg += "总重（货+柜）必须是整数，且不超过15位，小数点后不超过5位！";
            }else {
                Double w = Double.parseDouble(weightMsg);
                // The weight range is a warning only and is skipped when the container type is
                // blank. A type containing "20" allows 1800 to 33000 kg and any other type allows
                // 3800 to 34000 kg, so "20GP" at 35000 adds a warning.
                if (datasetBean.getContaTypesize() != null && !datasetBean.getContaTypesize().trim().equals("")) {
                    if (datasetBean.getContaTypesize().indexOf("20") != -1) {
                        if (w < 1800 || w > 33000) {
                            errormsg += "20尺柜总重为1800KG~33000KG;";
                            weightErrMsg = "20尺柜总重为1800KG~33000KG";
                        }
                    } else {
                        if (w < 3800 || w > 34000) {
                            errormsg += "非20尺柜总重为3800KG~34000KG;";
                            weightErrMsg = "非20尺柜总重为3800KG~34000KG";
                        }
                    }
                }
            }
        }
        // The two exempt business types may leave seal and weight empty. All other types must fill
        // both, and a gap is blocking.
        if (!TypeConver.converBusinessType(datasetBean.getBusinessType()).equals("提空返空") && !TypeConver.converBusinessType(datasetBean.getBusinessType()).equals("渡柜")) {
            if (sealNoMsg == null || sealNoMsg.length() == 0) {
                datalmsg += "铅封号不能为空！";
            }
            if (weightMsg == null || weightMsg.length() == 0) {
                datalmsg += "总重（货+柜）不能为空！";
            }
        }

        if (!TextUtils.isEmpty(contaNoMsg)) {
            if ((contaRules != null) && (contaRules.length() > 0)) {
                // Container number validity comes from ComUtils.isValidCntrId, and a failure is
                // only a warning. The contaRules guard just has to be non-empty; the regex itself
                // is not applied here.
                if (Boolean.valueOf(ComUtils.isValidCntrId(contaNoMsg.toUpperCase())) != true) {
                    errormsg += "柜号不符合规范;";
                    contaNoErrMsg = "柜号不符合规范";
                }
            }
        }
        if (!TextUtils.isEmpty(sealNoMsg) && !TypeConver.converBusinessType(datasetBean.getBusinessType()).equals("提空返空") && !TypeConver.converBusinessType(datasetBean.getBusinessType()).equals("渡柜")) {
            // Seal format is checked only when rules were fetched and are non-empty. A mismatch is
            // a warning here, though getSealCheckConfig turns it into a block when the strict flag
            // is set.
            if (sealRulesConfig != null && sealRulesConfig.getDataset().getRules() != null && sealRulesConfig.getDataset().getRules().length() > 0) {
                if (!isRegexValid(sealNoMsg, sealRulesConfig.getDataset().getRules())) {
                    errormsg += "铅封号格式不正确，您可以修改后重新提交，或者忽略此信息;";
                    if (!(TypeConver.converBusinessType(datasetBean.getBusinessType()).equals("提空返空") || TypeConver.converBusinessType(datasetBean.getBusinessType()).equals("渡柜"))) {
                        sealNoErrMsg = "铅封号格式不正确";
                    }
                }
            }
        }
        // The customs seal must be letters and digits only, so "AB12-3" adds a blocking message.
        if (!TextUtils.isEmpty(seaNoMsg)) {
            if ((cutSealRules != null) && (cutSealRules.length() > 0)) {
                if (!isRegexValid(seaNoMsg, cutSealRules)) {
                    datalmsg += "海关封格式不正确;";
                }
            }
        }
        if (TextUtils.isEmpty(datalmsg)) {
            if (TextUtils.isEmpty(errormsg)) {
                return true;  // validation success
            } else {
                // The closing question is appended only when warnings stand alone, turning
                // errormsg into the text of the confirm dialog.
                errormsg += "是否确定提交！";
                return false;  // validation error
            }
        } else {
            errormsg = "";
            return false;  // validation error
        }
    }

    /**
     * Rules are a comma-separated list of regexes, and the seal passes if any one fully matches.
     * With "A\d{6},[0-9]{8}", the seal "12345678" passes through the second pattern. A single
     * pattern cannot itself contain a comma.
     */
    private Boolean isRegexValid(String sealNo, String sealRules) {
        String[] sealArry = sealRules.split(",");
        boolean b = false;
        for (int i = 0; i < sealArry.length; i++) {
            b = Pattern.compile(sealArry[i]).matcher(sealNo).matches();
            if (b) {
                break;
            }
        }
        return b;
    }

    private void initMoveKeyBoard() {
    }

    /**
     * Both keyboard listener classes have empty bodies, so finishing input or a change in keyboard
     * state does nothing in this fragment.
     */
    class inputOverListener implements KeyboardUtil.InputFinishListener {
        @Override
        public void inputHasOver(int onclickType, EditText editText) {
        }
    }

    class KeyBoardStateListener implements KeyboardUtil.KeyBoardStateChangeListener {
        @Override
        public void KeyBoardStateChange(int state, EditText editText) {
        }
    }
}
