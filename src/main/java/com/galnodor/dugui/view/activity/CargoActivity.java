/*
 * The transaction home screen, opening the order, record, report, group and income screens. On
 * start it checks whether the driver has accepted the transport protocol. If not, it asks
 * SystemModel for the "APP" text, which comes back through getProtocolContent2View and is shown in
 * a dialog; acceptProtocol2View closes that dialog on success. The income entry starts hidden and
 * appears only when the switch response allows it.
 */
package com.galnodor.dugui.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.IncomeDetailSwitchStatus;
import com.galnodor.dugui.entity.ProtocolContentEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.model.SystemModel;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;
import com.galnodor.dugui.view.activity.group.GroupActivity;
import com.galnodor.dugui.view.dialog.UsersProtocolDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.util.Toasts;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * The transaction home: the order screens, the records, reports, groups and (when the server's
 * switch is on) the income records. The transport service protocol is asked for first.
 */
public class CargoActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvIncome)
    TextView tvIncome;

    /**
     * Kept so that acceptProtocol2View can close the protocol dialog opened earlier.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cargo;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("首页");
        // Hidden until incomeDetailSwitchStatus2View decides, so the entry never shows before the
        // server answers.
        tvIncome.setVisibility(View.GONE);
        // AutoDispose ties the subscription to this activity's lifecycle, so a reply arriving
        // after the screen closes is dropped.
        DriverModel.getInstance().hasProtocol()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    // A null or any value other than "1" counts as not accepted. Example: code "0"
                    // with hasProtocol "0" loads the text; code "1" loads nothing, whatever the
                    // flag.
                    if ("0".equals(entity.getCode()) && !"1".equals(entity.getHasProtocol())) {
                        // Passing this as the view makes SystemModel's CargoActivity branch call
                        // getProtocolContent2View here, unless an earlier branch there matches
                        // first.
                        SystemModel.getInstance().getProtocolContent(this, "APP");
                    }
                });
        DriverModel.getInstance().incomeDetailSwitchStatus(this);
    }

    public void getProtocolContent2View(ProtocolContentEntity entity) {
        if ("0".equals(entity.getCode())) {
            // A new dialog replaces the stored reference without dismissing any earlier one.
            dialog = new UsersProtocolDialog().show(this, entity.getProtocol());
        }
    }

    public void acceptProtocol2View(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            // The null check covers an accept reply arriving when no dialog was opened here.
            if (dialog != null) dialog.dismiss();
        } else {
            // On failure the dialog stays open, so the driver can try again.
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    public void incomeDetailSwitchStatus2View(IncomeDetailSwitchStatus status) {
        // Both conditions must hold. Example: code "0" with status 1 shows the entry; code "0"
        // with status 0, or any other code, hides it.
        tvIncome.setVisibility("0".equals(status.getCode()) && status.getStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tvDugui, R.id.tvExport, R.id.tvDuguiOrder, R.id.tvExportOrder, R.id.tvFeedback, R.id.tvGroup, R.id.tvIncome})
    public void click(View v) {
        int id = v.getId();
        // Any id not matched above opens IncomeDetailsActivity. Among the ids bound to this method
        // that can only be tvIncome, so a new button needs its own branch here.
        Class<?> page = id == R.id.tvDugui ? DuGuiHomeActivity.class
                : id == R.id.tvExport ? ExportCargoActivity.class
                : id == R.id.tvDuguiOrder ? LoadingRecordActivity.class
                : id == R.id.tvExportOrder ? ExportRecordActivity.class
                : id == R.id.tvFeedback ? DuguiBusinessFeedbackActivity.class
                : id == R.id.tvGroup ? GroupActivity.class
                : IncomeDetailsActivity.class;
        startActivity(new Intent(this, page));
    }
}
