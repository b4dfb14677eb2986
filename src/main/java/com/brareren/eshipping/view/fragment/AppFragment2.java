/*
 * Shows the module catalogue as a vertical list of groups, with a search entry and a tips banner.
 * Each time the fragment becomes visible it requests the module list again and replaces the
 * adapter's items with the groups that contain at least one module. The banner is made visible
 * while a flag in shared preferences is unset. Tapping its close icon hides the banner and sets
 * the flag. The fragment registers with RxBus in init and unregisters in onDestroyView.
 */
package com.brareren.eshipping.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseFragment;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.AppListGroupAdapter;
import com.brareren.eshipping.entity.HomeModuleDataEntity;
import com.brareren.eshipping.entity.ModuleGroupEntity;
import com.brareren.eshipping.model.AppBizModel;
import com.brareren.eshipping.view.activity.ESSearchActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.Iterator;

public class AppFragment2 extends BaseFragment {
    private static final String TAG = "AppFragment2";
    /**
     * Key in the EShipping_Spf preferences. It is true once the tips banner has been closed.
     */
    private static final String HYT_APP_CONFIG_MODULE_TIPS = "hyt_app_config_module_tips";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    View lBar;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llTips)
    LinearLayout llTips;
    @BindView(R.id.ivTipsClose)
    ImageView ivTipsClose;

    private AppListGroupAdapter groupAdapter;
    private ArrayList<ModuleGroupEntity> groupList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app2;
    }

    @Override
    protected void init() {
        initWindow2(lBar);

        SharedPreferences spf = mActivity.getSharedPreferences("EShipping_Spf", Context.MODE_PRIVATE);
        // The banner is only shown here. When the flag is set it keeps whatever visibility the
        // layout gives it.
        if (!spf.getBoolean(HYT_APP_CONFIG_MODULE_TIPS, false)) {
            llTips.setVisibility(View.VISIBLE);
        }


        initNavRcv();
        // Paired with unRegister in onDestroyView.
        RxBus.get().register(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        changStatusIconColor(true);
        getNavItems(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unRegister(this);
    }

    private void initNavRcv() {
        groupList = new ArrayList<>();
        groupAdapter = new AppListGroupAdapter();
        rcv.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(mLayoutManager);
        rcv.setHasFixedSize(true);
        rcv.setLayoutManager(mLayoutManager);
        rcv.setAdapter(groupAdapter);
    }

    public void getNavItems(HomeModuleDataEntity event) {
        // The subscription is disposed on ON_DESTROY, so a response arriving after that does not
        // reach the adapter.
        AppBizModel.moduleList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(response -> {
                    // Only a 200 code updates the list, and any other code leaves the current
                    // items as they are.
                    if ("200".equals(response.getCode())) {
                        ArrayList<ModuleGroupEntity> data = response.getData();
                        //移除没有模块的分组
                        for (Iterator<ModuleGroupEntity> iterator = data.iterator(); iterator.hasNext(); ) {
                            ModuleGroupEntity group =  iterator.next();
                            // Groups with a null or empty module list are dropped through the
                            // iterator, which allows removal while looping. For example, groups A
                            // with 3 modules, B with 0 and C with null leave only A.
                            if (group.getBizModuleDtos() == null || group.getBizModuleDtos().size() == 0) {
                                iterator.remove();
                            }
                        }
                        // groupList now refers to the filtered server list that was also given to
                        // the adapter.
                        groupList = data;
                        groupAdapter.setItems(data);
                    }
                });
    }


    @OnClick({R.id.llSearch, R.id.ivTipsClose})
    public void click(View view) {
        if (view.getId() == R.id.llSearch) {
            startActivity(new Intent(mActivity, ESSearchActivity.class));
        } else if (view.getId() == R.id.ivTipsClose) {
            llTips.setVisibility(View.GONE);
            // apply() writes in the background, and the banner is already hidden before that write
            // completes.
            mActivity.getSharedPreferences("EShipping_Spf", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(HYT_APP_CONFIG_MODULE_TIPS, true)
                    .apply();
        }
    }
}
