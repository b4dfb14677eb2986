/*
 * Shows an agreement either as plain text in a scroll view or as a web page loaded through
 * AgentWeb, then records whether the user accepts or cancels. init resolves the title and content
 * from the intent, with a protocol entity extra taking priority over the plain strings, and picks
 * the display mode. Submit sends an accept request for that protocol to the server, and cancel
 * posts the protocol on RxBus and closes. The pause, resume, destroy and back-key overrides
 * forward to AgentWeb only when the URL branch created it.
 */
package com.brareren.eshipping.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.just.agentweb.AgentWeb;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.AppProtocolEntity;
import com.brareren.eshipping.model.AppBizModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;

import java.io.Serializable;

/**
 * 第三方协议组件
 */
public class ThirdAgreementActivity extends BaseActivity {


    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.slContent)
    ScrollView slContent;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    private OnActionClickListener listener;
    /**
     * 协议标题
     */
    public String title;
    /**
     * 协议内容
     */
    public String plainContent;
    /**
     * 协议的http地址
     */
    public String httpUrl;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AgentWeb mAgentWeb;
    /**
     * Set only when the intent carries a protocol entity; acceptProtocol and both RxBus posts
     * depend on it.
     */
    private AppProtocolEntity.DataBean protocolBean;

    public abstract class OnActionClickListener {
        public abstract void onSubmitClick(BaseActivity activity);

        public abstract void onCancelClick(BaseActivity activity);
    }



    /**
     * Puts only the three string extras, so a screen opened this way has no protocolBean and its
     * submit button does nothing.
     */
    public static void start(Activity context, String title, String plainContent, String httpUrl) {
        Intent intent = new Intent(context, ThirdAgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("plainContent", plainContent);
        intent.putExtra("httpUrl", httpUrl);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initCustomToolbar(lBar, true, R.mipmap.back_gray);

        title = getIntent().getStringExtra("title");
        plainContent = getIntent().getStringExtra("plainContent");
        httpUrl = getIntent().getStringExtra("httpUrl");

        //传入协议实体时，以协议的名称和内容为准
        Serializable protocol = getIntent().getSerializableExtra("AppProtocolEntity.DataBean");
        if (protocol != null) {
            // An extra under that key of another Serializable type is ignored, and the plain
            // string extras stay in effect.
            if (protocol instanceof AppProtocolEntity.DataBean) {
                protocolBean = (AppProtocolEntity.DataBean) protocol;
                title = protocolBean.getProtocolName();
                plainContent = protocolBean.getProtocolContent();
            }
        }

        setActionBarTitle(title);


        //有文本内容时显示文本，否则加载网址
        if (StringUtil.isNotEmpty(plainContent)) {
            // Plain text wins when both text and URL are present; when neither is non-empty
            // nothing is shown and mAgentWeb stays null.
            slContent.setVisibility(View.VISIBLE);
            tvContent.setText(plainContent);
        }else if (StringUtil.isNotEmpty(httpUrl)) {
            slContent.setVisibility(View.GONE);
            // The web view is added to ll with -1 by -1 layout params (MATCH_PARENT both ways) and
            // its progress indicator is turned off; this is the only place mAgentWeb is created.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(ll, new LinearLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(httpUrl);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_agreement;
    }


    @OnClick({R.id.btnSubmit, R.id.btnCancel})
    public void click(View v) {
        if (v.getId() == R.id.btnSubmit) {
            acceptProtocol();
        } else if (v.getId() == R.id.btnCancel) {
            // Cancel reports RESULT_CANCELED and posts protocolBean under RxBus code 17 even when
            // it is null, then closes.
            setResult(Activity.RESULT_CANCELED);
            RxBus.get().send(17, protocolBean);
            finish();
        }
    }

    private void acceptProtocol() {
        // Without a protocol entity there is no module id to accept, so the click is ignored.
        if (protocolBean == null) {
            return;
        }
        LoadingLayoutHelper.showDialogForLoading(this);
        // The request is disposed at ON_DESTROY, so a reply that arrives after the screen is
        // destroyed never reaches the callbacks below.
        AppBizModel.acceptModuleProtocol(protocolBean.getAssociateModuleBean().getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // Only response code 200 counts as accepted: the screen then posts
                    // protocolBean under RxBus code 1, returns RESULT_OK and closes. Any other
                    // code shows the server's message and leaves the screen open, and a failed
                    // request only closes the loading dialog.
                    if ("200".equals(entity.getCode())) {
                        Toasts.showSuccessLong(this, entity.getMessage());
                        RxBus.get().send(1, protocolBean);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        Toasts.showErrorLong(this, entity.getMessage());
                    }
                }, throwable -> LoadingLayoutHelper.cancelDialogForLoading()
                );
    }


    protected void onSubmitClick() {

    }

    protected void onCancelClick() {

    }

    /**
     * mAgentWeb exists only after the URL branch of init, which is why these lifecycle hooks check
     * for null.
     */
    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The back key goes to AgentWeb first, which may consume it, for example by going back in
        // web history; only a key it does not handle reaches the superclass.
        if (null != mAgentWeb && mAgentWeb.handleKeyEvent(keyCode, event))
            return true;

        return super.onKeyDown(keyCode, event);
    }
}
