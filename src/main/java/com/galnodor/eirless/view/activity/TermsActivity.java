/*
 * Shows either the privacy text or the user agreement as HTML, chosen from the "title" intent
 * extra, which also becomes the toolbar title.
 */
package com.galnodor.eirless.view.activity;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;

/**
 * 用户协议 / 隐私条款: the "title" extra names the document shown (also route /eirless/terms).
 */
public class TermsActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms;
    }

    @Override
    protected void init() {
        initCustomToolbar(lBar, true, R.mipmap.back_gray);
        String title = getIntent().getStringExtra("title");
        setActionBarTitle(title);
        // Any title other than exactly "隐私条款", null included, shows the user agreement.
        int terms = "隐私条款".equals(title) ? R.string.terms_privacy : R.string.terms_user;
        // The string resource is HTML, so Html.fromHtml turns its markup into styled text.
        tvContent.setText(Html.fromHtml(getString(terms)));
    }
}
