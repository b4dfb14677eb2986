/*
 * Shows one bill's details and runs its freight cash-settlement request in three server steps.
 * Submit asks for the settle fee. A code "0" opens a confirm dialog prefilled with the bank card
 * from that reply. Confirming sends the application with the chosen card's account, and success
 * closes the screen. The menu item fetches the notice separately. Every request is tied to the
 * activity's lifecycle through AutoDispose, so its callbacks stop once that scope ends.
 */
package com.galnodor.eirless.view.activity.yftx;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.FreightSettleFeeEntity;
import com.galnodor.eirless.entity.FreightWdrawalEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.FreightWdrawalModul;
import com.galnodor.eirless.view.dialog.FreightWithdrawalDialog;
import com.galnodor.eirless.view.dialog.PYBConfirmSettleDialog;
import com.galnodor.eirpay.entity.WithDrawWaysEntity;
import com.galnodor.eirpay.view.activity.EirPayHomeActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Applies for the cash settlement of one bill's freight (extra bean): the bill, the notice (menu
 * 须知), then the amount, fee and bank card to confirm; 选择银行卡 opens the wallet.
 */
public class Apply4FreightWithdrawalActivity extends BaseActivity {

    /**
     * The bill from the "bean" extra; its eirbillId keys both the fee query and the application.
     */
    private FreightWdrawalEntity.DatasetBean bill;
    private MenuItem menuItem;

    /**
     * The bean travels as a Serializable extra, matching how init reads it back with
     * getSerializableExtra.
     */
    public static void start(Activity activity, String type, FreightWdrawalEntity.DatasetBean bean, boolean fromIdx) {
        Intent intent = new Intent(activity, Apply4FreightWithdrawalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        intent.putExtra("fromIdx", fromIdx);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_freight_withdrawal;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("申请运费现结");
        // The screen needs start to have supplied the bean, because the next lines read its fields
        // at once.
        bill = (FreightWdrawalEntity.DatasetBean) getIntent().getSerializableExtra("bean");
        TextUtil.setText(findViewById(R.id.tvCompany), bill.getRequesterCompName());
        TextUtil.setText(findViewById(R.id.tvCertificateNo), bill.getCertificateNo());
        TextUtil.setText(findViewById(R.id.tvBusinessType), TypeConver.converBusinessType(bill.getBusinessType()));
        TextUtil.setText(findViewById(R.id.tvContaNo), bill.getContaNo());
        TextUtil.setText(findViewById(R.id.tvPickup), bill.getFinalPickupName());
        TextUtil.setText(findViewById(R.id.tvReturn), bill.getFinalReturnName());
        // FreightAgreementActivity reads exactly these two extras; the URL is the PYB HTML base
        // with agreement.html appended.
        findViewById(R.id.tvAgreement).setOnClickListener(v -> startActivity(new Intent(this, FreightAgreementActivity.class)
                .putExtra("title", "运费现结协议").putExtra("httpUrl", ServerConfig.PYB_HTML_URL + "agreement.html")));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> querySettleFee());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added without an id, so it is kept here and onOptionsItemSelected matches it
        // by identity.
        menuItem = menu.add("须知");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == menuItem) {
            // A code of "0" opens the notice dialog with the reply; any other code shows the
            // server's own message.
            FreightWdrawalModul.getInstance().queryWdrawalNotice(UserSpf.getMemberInfoBean().getId())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(notice -> {
                        if ("0".equals(notice.getCode())) FreightWithdrawalDialog.show(this, menuItem, notice, null);
                        else Toasts.showErrorShort(this, notice.getMessage());
                    });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void querySettleFee() {
        // The loading dialog is cancelled on both the reply path and the error path, so it never
        // outlives the request.
        LoadingLayoutHelper.showDialogForLoading(this);
        FreightWdrawalModul.getInstance().querySettleFee(UserSpf.getMemberInfoBean().getId(), bill.getEirbillId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(fee -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // Only code "0" moves on to confirmation; any other code shows the server's
                    // message, and a network failure shows a fixed message instead.
                    if ("0".equals(fee.getCode())) confirm(fee);
                    else Toasts.showErrorShort(this, fee.getMessage());
                }, e -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    Toasts.showErrorShort(this, "网络异常，请稍后重试");
                });
    }

    /**
     * The dialog's starting card is built from the bank name and account in the fee reply, so the
     * card offered by default is the one the server returned.
     */
    private void confirm(FreightSettleFeeEntity fee) {
        PYBConfirmSettleDialog dialog = new PYBConfirmSettleDialog(this);
        dialog.setFeeEntity(fee);
        WithDrawWaysEntity.DatasetBean card = new WithDrawWaysEntity.DatasetBean();
        card.setBankName(fee.getBankName());
        card.setBankAccount(fee.getBankAccount());
        dialog.setCurrentBank(card);
        dialog.setMyListener(new PYBConfirmSettleDialog.myOnClickListener() {
            @Override
            public void selectBindBank() {
                // Opens the wallet home to manage cards; nothing is returned to this screen from
                // there.
                startActivity(new Intent(Apply4FreightWithdrawalActivity.this, EirPayHomeActivity.class));
            }

            @Override
            public void submitConfirm(WithDrawWaysEntity.DatasetBean currentBank) {
                // Only the account of the card the dialog holds at confirm time is sent.
                apply(currentBank.getBankAccount());
            }
        });
        dialog.show();
    }

    private void apply(String bankAccount) {
        // This call uses its own loading text, unlike the fee query, which uses the default one.
        LoadingLayoutHelper.showDialogForLoading(this, "正在提交", false);
        FreightWdrawalModul.getInstance().applyFreightWdrawal(UserSpf.getMemberInfoBean().getId(), bill.getEirbillId(), bankAccount)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // On success the screen finishes and returns to whoever opened it; on failure
                    // it stays open so the user can submit again.
                    if ("0".equals(bean.getCode())) {
                        Toasts.showSuccessShort(this, "申请已提交");
                        finish();
                    } else {
                        Toasts.showErrorShort(this, bean.getMessage());
                    }
                }, e -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    Toasts.showErrorShort(this, "网络异常，请稍后重试");
                });
    }
}
