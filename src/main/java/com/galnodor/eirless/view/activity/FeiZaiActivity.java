/*
 * Shows the FeiZai details of one bill in two tabs, pick-up and return, each a FeiZaiFragment that
 * gets its data as fragment arguments. init builds the pager once with empty fragments, then
 * requests the data for the "EirBillId" extra through TrailerModel. queryDCBFeizaiByBillId sorts
 * the returned rows into pickUpBean and returnBean by operation type and rebuilds the pager, so
 * the fragments are recreated with the data.
 */
package com.galnodor.eirless.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.eirless.entity.FeiZaiEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.fragment.FeiZaiFragment;
import com.galnodor.eirless.view.intfc.IFeiZaiView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 费载 详情
 */
public class FeiZaiActivity extends BaseActivity implements IFeiZaiView {
    private FeiZaiFragment pickUpFeiZaiFragment;
    private FeiZaiFragment returnFeiZaiFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    /**
     * The order must match the fragments list: the pick-up tab comes first and the return tab
     * second.
     */
    String[] titles = {"提柜业务", "还柜业务"};
    private String eirBillId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rr)
    RelativeLayout rr;

    /**
     * Both beans stay null until a successful response arrives, so the first pager build hands
     * null beans to the fragments.
     */
    FeiZaiEntity.DatasetBean pickUpBean;
    FeiZaiEntity.DatasetBean returnBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fei_zai;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        // The pager is built before the data arrives so the tabs show during loading.
        initViewPage();

        eirBillId = getIntent().getStringExtra("EirBillId");

        TrailerModel.getInstance().queryDCBFeizaiByBillId(FeiZaiActivity.this, eirBillId);
        progressLayout.showLoading();
    }

    private void initViewPage() {
        // Without this clear, the rebuild after the response would leave four fragments in the
        // list instead of two.
        fragments.clear();
        pickUpFeiZaiFragment = new FeiZaiFragment();
        returnFeiZaiFragment = new FeiZaiFragment();

        Bundle bundle = new Bundle();
        // type 0 marks the pick-up fragment and type 1 the return fragment, matching the order of
        // the titles.
        bundle.putInt("type", 0);
        bundle.putSerializable("dataBean", pickUpBean);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        bundle1.putSerializable("dataBean", returnBean);

        pickUpFeiZaiFragment.setArguments(bundle);
        returnFeiZaiFragment.setArguments(bundle1);

        fragments.add(pickUpFeiZaiFragment);
        fragments.add(returnFeiZaiFragment);
        // Each call creates a new adapter, which replaces the previous one on the pager.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);

        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void queryDCBFeizaiByBillId(FeiZaiEntity feiZaiEntity) {
        if ("0".equals(feiZaiEntity.getCode())) {
            progressLayout.hide();

            ArrayList<FeiZaiEntity.DatasetBean> dataset = feiZaiEntity.getDataset();
            if (dataset != null) {
                // Rows are matched by operType. If several rows share a type, the last one wins,
                // and rows of any other type are ignored; for example, [提柜 A, 还柜 B] puts A on the
                // first tab and B on the second.
                for (FeiZaiEntity.DatasetBean dataSetBean : dataset) {
                    if ("提柜".equals(dataSetBean.getOperType())) {
                        pickUpBean = dataSetBean;
                    } else if ("还柜".equals(dataSetBean.getOperType())) {
                        returnBean = dataSetBean;
                    }
                }

            }

            // Runs even when dataset is null, in which case the fragments are rebuilt with
            // whatever beans they already held.
            initViewPage();

        } else {
            // The hint appears only while the loading view is visible. Its retry shows loading
            // again and repeats the request with the same eirBillId.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(feiZaiEntity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        TrailerModel.getInstance().queryDCBFeizaiByBillId(FeiZaiActivity.this, eirBillId);
                    }
                });
            }
        }
    }
}
