/*
 * Shows the installed version and lets the user check for an update or open the user agreement or
 * the privacy terms. The update button fetches the latest version from the server and passes it to
 * UpdateManager only when that version is enabled and numerically newer than the installed one.
 * The two text links open the same terms route with different titles.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvedor.base.BaseActivity;
import com.solvedor.common.AppVersionEntity;
import com.solvedor.common.UpdateManager;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.brareren.eshipping.R;
import com.brareren.eshipping.model.AppCommonModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 版本更新
 */
public class UpdateAppActivity extends BaseActivity {

    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    private UpdateManager mUpdateManager;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void init() {
        initCustomToolbar(lBar,true, R.mipmap.back_gray);
        tvVersion.setText("您当前的版本（" + ApplicationUtil.getVersionName(this) + "）");

        mUpdateManager = UpdateManager.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_app;
    }



    @OnClick({R.id.btnUpdate, R.id.tvTermsUser,R.id.tvPrivacy})
    public void click(View v) {
        if (v.getId() == R.id.btnUpdate) {
            // The installed version name is read before the request so that the reply can be
            // compared against it.
            String versionName = ApplicationUtil.getVersionName(this);

            LoadingLayoutHelper.showDialogForLoading(this);
            // The subscription uses AutoDispose's default lifecycle mapping, so a click made while
            // the screen is resumed is disposed at onPause, and its callbacks do not run after
            // that.
            AppCommonModel.getInstance().checkAppVersion()
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(entity -> {
                        LoadingLayoutHelper.cancelDialogForLoading();

                        // Any code other than 200 only closes the loading dialog, with no message;
                        // a failed request does the same.
                        if ("200".equals(entity.getCode())) {
                            AppVersionEntity.DataBean data = entity.getData();
                            // Versions are compared as the numbers calcVersionNameNumber returns,
                            // not as strings; a disabled server version counts as no update and
                            // shows the already-latest toast.
                            if (data.isEnable() && ApplicationUtil.calcVersionNameNumber(data.getVersion())
                                    > ApplicationUtil.calcVersionNameNumber(versionName)) {
                                mUpdateManager = UpdateManager.getInstance();
                                mUpdateManager.checkUpdateInfo(UpdateAppActivity.this, data);
                            } else {
                                Toasts.showSuccessShort(this, "当前已是最新版本！");
                            }

                        }
                    }, throwable -> LoadingLayoutHelper.cancelDialogForLoading());

        } else if (v.getId() == R.id.tvTermsUser) {
            // Both links open the /eirless/terms route and pass only a title extra, which is the
            // one thing that differs between them.
            ARouter.getInstance()
                    .build("/eirless/terms")
                    .withString("title", "用户协议")
                    .navigation();
        } else if (v.getId() == R.id.tvPrivacy) {
            ARouter.getInstance()
                    .build("/eirless/terms")
                    .withString("title", "隐私条款")
                    .navigation();
        }
    }


}
