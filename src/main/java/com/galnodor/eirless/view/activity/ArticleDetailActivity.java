/*
 * Shows a notice in an AgentWeb view placed in the container layout, starting by loading the
 * httpUrl extra. When an id extra is present, the article is then fetched through ArticleModel,
 * and its HTML, with a title and date header added, replaces that page. articleDetail2View is the
 * public entry for the fetched result and drives the loading, hide and retry states of
 * progressLayout.
 */
package com.galnodor.eirless.view.activity;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.just.agentweb.AgentWeb;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ArticleDetailEntity;
import com.galnodor.eirless.model.ArticleModel;

public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.container)
    LinearLayout container;

    private String httpUrl;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    AgentWeb mAgentWeb;

    @Override
    protected void init() {
        initToolbar(lBar);
        toolbar.setTitle("通知详情");
        // id alone decides which path is taken below, and an empty or missing id counts as absent.
        id = getIntent().getStringExtra("id");
        httpUrl = getIntent().getStringExtra("httpUrl");

        progressLayout.showLoading();

        // A failure while building the web view is only printed, so init still goes on to the id
        // check.
        try {
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(httpUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without an id, only httpUrl is loaded and the loading layout is hidden here.
        if (!TextUtils.isEmpty(id)) {
            articleDetail();
        } else {
            progressLayout.hide();
        }
    }

    private void articleDetail() {
        ArticleModel.getInstance().articleDetail(this, id);
    }

    /**
     * Hides the loader whatever the outcome, and "200" is the only code treated as success.
     */
    public void articleDetail2View(ArticleDetailEntity articleDetailEntity) {
        progressLayout.hide();
        if ("200".equals(articleDetailEntity.getCode())) {
            ArticleDetailEntity.DataBean data = articleDetailEntity.getData();
            if (data != null) {
                // The header is added by string replacement. For example, content
                // "<body><p>Hi</p>" with title "T" and date "D" becomes
                // "<body><h3>T</h3><span>D</span><p>Hi</p>". Content without a literal <body> tag
                // is left unchanged, so it shows no header.
                String html = data.getContent()
                    .replace("<body>", "<body><h3>" + data.getTitle() + "</h3><span>" + data.getGmtCreate() + "</span>");
                mAgentWeb.getUrlLoader().loadData(html,
                    "text/html; charset=UTF-8", "UTF-8");
            }
        } else {
            // Tapping the hint shows the loader again and repeats the same request with the stored
            // id.
            progressLayout.showHint(articleDetailEntity.getMessage(), view -> {
                progressLayout.showLoading();
                articleDetail();
            });
        }
    }

}
