/*
 * Asks the logged-in member to confirm an account binding requested through a phoneNum extra. init
 * fills the name and phone from UserSpf and disables the confirm button unless phoneNum equals the
 * stored login name. click handles closing and confirming. Closing fires an ACTION_VIEW intent for
 * a custom-scheme URI and finishes. Confirming calls DuguiModel under a loading dialog and, on
 * code "0", offers a dialog with the same exit.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.model.DuguiModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AuthAccountActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relate_account;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @Override
    protected void init() {
        // The title bar is restyled so the back control loses its icon and becomes a grey text
        // button.
        initWindow2(lBar);

        lBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvBack.setCompoundDrawables(null, null, null, null);
        tvBack.setTextColor(getResources().getColor(R.color.colorTextB4));
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvBack.setText("关闭");

        // phone is the member's login name. It is compared to auth_phone below with equals, so it
        // must not be null.
        String phone = UserSpf.getMemberInfoBean().getLoginName();
        String name = UserSpf.getMemberInfoBean().getMemberName();
        String auth_phone = getIntent().getStringExtra("phoneNum");
        tvName.setText(name);
        tvPhone.setText(phone);

        // Binding is only allowed when the requesting phone number matches the logged-in account
        if (StringUtil.isEmpty(auth_phone) || !phone.equals(auth_phone)) {
            // The message in tvError and the disabled btnOK last for the life of the screen, since
            // nothing in this class enables the button again.
            tvError.setText("关联的账号不一致，相同的手机号才能关联");
            btnOK.setEnabled(false);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnOK, R.id.tvBack})
    public void click(View view) {
        // Close and back both leave by firing an ACTION_VIEW intent for a custom-scheme URI and
        // then finishing, instead of just returning to the previous screen.
        if (view.getId() == R.id.btnCancel
            || view.getId() == R.id.tvBack) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tuo-app://com.acecamel")));
            finish();
        }

        if (view.getId() == R.id.btnOK) {
            LoadingLayoutHelper.showDialogForLoading(this, "正在绑定");

            DuguiModel.getInstance()
                .bindEirlessPhone2Aclt()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // Only code "0" counts as success. Any other code closes the loading dialog
                    // and leaves the screen as it was, with no message.
                    if ("0".equals(bean.getCode())) {

                        new MaterialDialog.Builder(this)
                            .title("关联成功")
                            .negativeText("留在易提柜")
                            .positiveText("返回驼老板")
                            .onPositive((dialog, which) -> {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tuo-app://com.acecamel")));
                                finish();
                            })
                            .show();
                    }
                }, throwable -> LoadingLayoutHelper.cancelDialogForLoading());
        }
    }
}
