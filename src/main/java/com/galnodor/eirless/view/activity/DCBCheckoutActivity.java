/*
 * Shows the gate papers for one bill on two tabs. init reads the bill id, shows a loading state
 * and asks TrailerModel; the answer arrives in queryDCBCheckoutByBillId2View. On success it sorts
 * the returned records by operation type and builds one CheckoutFragment per tab; on failure it
 * shows the message with a retry that repeats the same request.
 */
package com.galnodor.eirless.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.eirless.entity.DCBCheckoutEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.fragment.CheckoutFragment;
import com.galnodor.eirless.view.intfc.IDCBCheckoutView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The DCB gate papers of a bill (extra EirBillId), the pick-up and the return one on two tabs.
 */
public class DCBCheckoutActivity extends BaseActivity implements IDCBCheckoutView {

    /**
     * Tab titles; their order must match the order of pages added in
     * queryDCBCheckoutByBillId2View, pick-up first.
     */
    private final String[] titles = {"提柜业务", "还柜业务"};
    private String eirBillId;
    private MyProgressLayout progressLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dcb_checkout;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("出闸纸");
        progressLayout = findViewById(R.id.progressLayout);
        eirBillId = getIntent().getStringExtra("EirBillId");
        progressLayout.showLoading();
        TrailerModel.getInstance().queryDCBCheckoutByBillId(this, eirBillId);
    }

    @Override
    public void queryDCBCheckoutByBillId2View(DCBCheckoutEntity entity) {
        // Any code other than "0" counts as failure; tapping the hint reloads with the same bill
        // id.
        if (!"0".equals(entity.getCode())) {
            progressLayout.showHint(entity.getMessage(), v -> {
                progressLayout.showLoading();
                TrailerModel.getInstance().queryDCBCheckoutByBillId(this, eirBillId);
            });
            return;
        }
        progressLayout.hide();
        // Either stays null when no record of that type arrives; if several records share a type,
        // the last one wins.
        DCBCheckoutEntity.DatasetBean pickUp = null, ret = null;
        if (entity.getDataset() != null) {
            for (DCBCheckoutEntity.DatasetBean b : entity.getDataset()) {
                if ("提柜".equals(b.getOperType())) pickUp = b;
                else if ("还柜".equals(b.getOperType())) ret = b;
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        // Both tabs are always built, even with a null bean, so the fragment must handle missing
        // data.
        fragments.add(page(0, pickUp));
        fragments.add(page(1, ret));
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewpager);
    }

    /**
     * type 0 is the pick-up page and 1 the return page, as passed from the caller above.
     */
    private Fragment page(int type, DCBCheckoutEntity.DatasetBean bean) {
        CheckoutFragment fragment = new CheckoutFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("dataBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
