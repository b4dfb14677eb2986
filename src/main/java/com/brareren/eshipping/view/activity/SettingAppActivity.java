/*
 * Shows the app settings screen. ButterKnife binds the fields, and one switch in click handles
 * seven row ids. The rows open the update, change-password and terms screens and show the logout
 * and account-removal dialogs. The debug row opens a dialog that adds entries to a string set in
 * private SharedPreferences or clears that preferences file.
 */
package com.brareren.eshipping.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.rxevent.LogoutEvent;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.view.activity.TermsActivity;
import com.brareren.eshipping.R;

import gorden.rxbus2.RxBus;

import java.util.HashSet;
import java.util.Set;

public class SettingAppActivity extends BaseActivity {

    /**
     * Serves as the preferences file name; the next constant is the key of the stored string set.
     */
    public static String HYT_DEBUG_SP_KEY = "HYT_DEBUG_SP_KEY";
    public static String HYT_DEBUG_SP_MENU = "HYT_DEBUG_SP_MENU";

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvIsVer)
    TextView tvIsVer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_app;
    }

    @Override
    protected void init() {
        initCustomToolbar(lBar, true, R.mipmap.back_gray);
    }


    /**
     * Each id listed here must also have a case below; any other id reaches the empty default and
     * does nothing.
     */
    @OnClick(value = {R.id.llUpdate, R.id.llTerms, R.id.llPrivacy, R.id.llLogOut, R.id.llChangePwd, R.id.llDebug, R.id.llRemoveAcc})
    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.llUpdate:
                startActivity(new Intent(this, UpdateAppActivity.class));
                break;
            case R.id.llChangePwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.llLogOut:
                new MaterialDialog.Builder(this)
                        .content("是否确定退出当前账号？")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // Logout only sends a LogoutEvent on RxBus with code 18; this activity
                            // takes no other logout step.
                            RxBus.get().send(18, new LogoutEvent());
                        })
                        .show();
                break;
            case R.id.llTerms:
                // TermsActivity is opened for both rows; only the title extra differs.
                intent = new Intent(this, TermsActivity.class);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.llPrivacy:
                intent = new Intent(this, TermsActivity.class);
                intent.putExtra("title", "隐私条款");
                startActivity(intent);
                break;
            case R.id.llRemoveAcc:
                new MaterialDialog.Builder(this)
                        .title("帐户注销")
                        .content("请联系示例客服电话4000 0000 00进行帐户注销。")
                        .positiveText("知道了")
                        .show();
                break;
            case R.id.llDebug:
                createDebugMenu();
                break;
            default:
        }
    }

    /**
     * The input must split into exactly two parts on an ASCII or full-width semicolon. For example
     * "url;name" gives 2 parts and is stored whole, while text with no semicolon gives 1 part and
     * shows a warning.
     */
    private void createDebugMenu() {
        SharedPreferences sp = getSharedPreferences(HYT_DEBUG_SP_KEY, Activity.MODE_PRIVATE);
        new MaterialDialog.Builder(SettingAppActivity.this)
                .title("新增测试菜单")
                .input("请输入url和菜单名称，用;分隔", "http://", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        httpUrl = input.toString();
                        if (httpUrl.split(";|；").length != 2) {
                            Toasts.showWarningShort(SettingAppActivity.this, "输入有误");
                            return;
                        }
                        Set<String> sets = sp.getStringSet(HYT_DEBUG_SP_MENU, new HashSet<>());
                        // The set from getStringSet must not be changed in place, so it is copied
                        // before adding. A duplicate entry leaves the set unchanged.
                        Set<String> newSets = new HashSet<>(sets);
                        newSets.add(httpUrl);
                        sp.edit().putStringSet(HYT_DEBUG_SP_MENU, newSets).apply();
                    }
                })
                .negativeText("取消")
                .neutralText("删除测试菜单")
                .onNeutral((d, w) -> sp.edit().clear().apply())
                .show();
    }

    /**
     * Holds the text of the last debug-menu input; the dialog callback writes it.
     */
    String httpUrl = "";
}
