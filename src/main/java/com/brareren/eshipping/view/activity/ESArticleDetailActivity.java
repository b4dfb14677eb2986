/*
 * Shows a notice in an embedded AgentWeb view. init first loads the httpUrl extra. When an id
 * extra is also given, it shows a loading state and fetches the notice. The notice's HTML is
 * rewritten to put the title and creation time at the top of the body, then loaded in place of the
 * URL page. A response without a "200" code shows its message with a tap action that shows loading
 * and fetches again.
 */
package com.brareren.eshipping.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.just.agentweb.AgentWeb;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.ArticleDetailEntity;
import com.brareren.eshipping.model.AppCommonModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 通知详情
 */
public class ESArticleDetailActivity extends BaseActivity {

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_es_article_detail;
    }
    private String id;
    private String httpUrl;
    @Override
    protected void init() {
        initCustomToolbar(lBar,true, R.mipmap.back_gray);
        toolbar.setTitle("通知详情");

        // Either extra may be absent. Without an id, only the URL is loaded and no loading state
        // is shown.
        id = getIntent().getStringExtra("id");
        httpUrl = getIntent().getStringExtra("httpUrl");
        if(!TextUtils.isEmpty(id)){
            progressLayout.showLoading();
        }
        // A failure while building AgentWeb is only printed, and init goes on.
        try {
            mAgentWeb=AgentWeb.with(this)
                    .setAgentWebParent(container,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                    .closeIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(httpUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!TextUtils.isEmpty(id)){
            articleDetail();
        }

    }

    /**
     * Created in init; articleDetail loads the notice HTML through it.
     */
    AgentWeb mAgentWeb;

    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;

    private void articleDetail(){
        AppCommonModel.getInstance().articleDetail(id)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity->{
                    progressLayout.hide();
                    if("200".equals(entity.getCode())){
                        ArticleDetailEntity.DataBean data = entity.getData();
                        if(data!=null){
                            String loadUrl=data.getContent();
                            // The header is added only where the content has a literal "<body>"
                            // tag; otherwise the text loads unchanged. For example,
                            // "<body><p>x</p></body>" with title T and time t becomes
                            // "<body><h3>T</h3><span>t</span><p>x</p></body>".
                            loadUrl=loadUrl.replace("<body>","<body><h3>"+data.getTitle()+"</h3><span>"+data.getGmtCreate()+"</span>");
                            // Loading the HTML as data, with UTF-8 stated, replaces the page
                            // opened from httpUrl in init.
                            mAgentWeb.getUrlLoader().loadData(loadUrl,"text/html; charset=UTF-8", "UTF-8");
                        }
                    }else {
                        progressLayout.showHint(entity.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                progressLayout.showLoading();
                                articleDetail();
                            }
                        });
                    }
                });
    }
}
