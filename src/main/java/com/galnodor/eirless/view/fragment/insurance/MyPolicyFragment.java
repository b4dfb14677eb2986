/*
 * Shows the member's insurance policies page by page, filtered by a status and a time range picked
 * from two popup windows, with pull-to-refresh and load-more. Filter and paging state lives in
 * fields (billStatus, timeParam, pageNo, pageSize, isLoding). Each trigger updates those fields
 * and calls searchInsurance: init, a popup pick, refresh, load-more, retry, or InsuranceEvent code
 * 17 or 18. searchInsurance hands them and this fragment to InsuranceModel. searchInsurance2View
 * applies a page result by ending the matching animation, toggling load-more against totalPage,
 * and replacing or appending rows. querySelect2View appends the fetched status options after a
 * local all-status entry and builds the status popup.
 */
package com.galnodor.eirless.view.fragment.insurance;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.MypolicyAtAdapter;
import com.galnodor.eirless.entity.TimeAdapter2Entity;
import com.galnodor.eirless.entity.insurance.InsuranceStatus;
import com.galnodor.eirless.entity.insurance.MypolicyEntity;
import com.galnodor.eirless.model.insurance.InsuranceModel;
import com.galnodor.eirless.model.insurance.SelectModel;
import com.galnodor.eirless.rxevent.InsuranceEvent;
import com.galnodor.eirless.view.activity.insurance.PolicyDetailActivity;
import com.galnodor.eirless.view.dialog.InsuranceStatusPw;
import com.galnodor.eirless.view.dialog.Time2Pw;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyPolicyFragment extends BaseFragment {
    @BindView(R.id.llState)
    LinearLayout llState;//选择状态
    @BindView(R.id.llTime)
    LinearLayout llTime;//选择时间
    /**
     * Built by fillPw2 in init; showPopuwWindow ignores it while null.
     */
    PopupWindow mTimePw;//时间弹框
    /**
     * Stays null until querySelect2View receives a successful status list, so the status selector
     * does nothing before then.
     */
    PopupWindow mInsuranceStatusPw;//状态弹框
    @BindView(R.id.tvTime)
    TextView tvTime;//选择时间
    @BindView(R.id.tvState)
    TextView tvState;//选择状态
    @BindView(R.id.viewP)
    View viewP;
    @BindView(R.id.viewTranBg)
    View viewTranBg;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    /**
     * Time range options; element 0 supplies the initial timeParam in init.
     */
    ArrayList<TimeAdapter2Entity.TimeBean> timeList = TimeAdapter2Entity.getList();
    @BindView(R.id.rcv)
    RecyclerView rcv;//我的保单
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvtip)
    TextView tvtip;
    private InsuranceStatusPw insuranceStatusPw;//状态弹框
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;

    private MypolicyAtAdapter mMyPolicyAdapter;
    /**
     * Index 0 is the all-status entry with an empty value, added in init. Server options are
     * appended after it, so popup positions index straight into this list.
     */
    private List<InsuranceStatus.ListBean> iList = new ArrayList<>();
    String id_2 = "";
    String billStatus = "";
    /**
     * True when a filter pick started the fetch, which makes a successful result scroll back to
     * the top. Refresh, load-more and retry set it to false.
     */
    boolean isLoding;
    /**
     * Counts from 1; page 1 means the response replaces the list, while later pages are appended.
     */
    int pageNo = 1;
    int timeParam;
    int pageSize = 15;
    private Time2Pw timePw;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_policy;
    }

    @Override
    protected void init() {
        id_2 = UserSpf.getMemberInfoBean().getId();
        timeParam = timeList.get(0).getTimeParam();
        progressLayout.showLoading();
        initRcv();
        //把透明背景设置为隐藏
        viewTranBg.setVisibility(View.GONE);
        // Alpha is set to 0 at once so the first fade-in in showPopuwWindow starts from
        // transparent.
        ObjectAnimator.ofFloat(viewTranBg, "alpha", 0).setDuration(0).start();
        InsuranceStatus.ListBean bean = new InsuranceStatus.ListBean();
        bean.setParamName("全部状态");
        // An empty value makes billStatus empty, which queries every status.
        bean.setParamValue("");
        iList.add(bean);
        // Both requests are sent here. The status popup is built only when its response arrives,
        // while fillPw2 builds the time popup at once from local options.
        querySelect();
        searchInsurance();
        fillPw2();

        //注册rxbus
        RxBus.get().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insuranceEvent(InsuranceEvent insuranceEvent) {
        switch (insuranceEvent.getCode()) {
            case 17://刷新数据
                // Back to page 1 so the response replaces the list instead of appending.
                pageNo = 1;
                searchInsurance();
                break;

            case 18://刷新数据
                pageNo = 1;
                searchInsurance();
                break;
            default:
                break;

        }
    }


    @OnClick({R.id.llState, R.id.viewTranBg, R.id.llTime})
    public void click(View view) {
        //选择状态
        if (view.getId() == R.id.llState) {
            if (iList != null) {
                // The popup itself may still be null before status options load, and
                // showPopuwWindow then does nothing.
                showPopuwWindow(mInsuranceStatusPw, viewP);
            }
        }
        //选择时间
        if (view.getId() == R.id.llTime) {
            showPopuwWindow(mTimePw, viewP);
        }
        if (view.getId() == R.id.viewTranBg) {
            // Tapping the dimmed background dismisses the status popup.
            if (mInsuranceStatusPw != null) {
                mInsuranceStatusPw.dismiss();
            }
        }
    }

    public void showPopuwWindow(PopupWindow popupView, View dropDownView) {
        //判断是否已经打开
        if (popupView != null && !popupView.isShowing()) {
            //打开弹出菜单时把，透明背景显示
            viewTranBg.setVisibility(View.VISIBLE);
            popupView.showAsDropDown(dropDownView);
            if (insuranceStatusPw != null) {
                // The adapter's target is set to the label currently shown, so the list marks the
                // current choice each time it opens.
                insuranceStatusPw.mInsuranceStatusAdapter.target = tvState.getText().toString();//当前状态
                insuranceStatusPw.mInsuranceStatusAdapter.notifyDataSetChanged();
                insuranceStatusPw.rcv.scrollToPosition(0);//用于刷新适配器避免错乱
            }
            if (timePw != null) {
                timePw.timePwAdapter.target = tvTime.getText().toString();
                timePw.timePwAdapter.notifyDataSetChanged();
            }
            //把透明背景设置为可见
            ObjectAnimator.ofFloat(viewTranBg, "alpha", 0.0f, 0.4f).setDuration(50).start();
        }
    }


    /**
     * 查询状态
     */
    private void querySelect() {
        SelectModel.getInstance().querySelect(this, "INSURANCE_STATUS");
    }

    private void fillPw2() {
        timePw = new Time2Pw();
        mTimePw = timePw.getPopupWindow(mActivity, viewTranBg, timeList, (view, position) -> {
            // A time pick closes the popup, stores its timeParam, resets to page 1, updates the
            // label and sets isLoding so the result scrolls to the top.
            mTimePw.dismiss();
            TimeAdapter2Entity.TimeBean bean = timeList.get(position);
            timeParam = bean.getTimeParam();
            pageNo = 1;
            tvTime.setText(bean.getText());
            isLoding = true;
            searchInsurance();
        });
    }

    /**
     * 按状态查询我的保单
     */
    private void searchInsurance() {
        // Every filter field is read at call time, so callers must set pageNo, billStatus and
        // timeParam before calling.
        InsuranceModel.getInstance().searchInsurance(this, id_2, billStatus, timeParam, pageNo, pageSize);
    }

    private void initRcv() {
        rcv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mActivity)
                .colorResId(R.color.colorBackground)
                .sizeResId(R.dimen.s10)
                .build());
        mMyPolicyAdapter = new MypolicyAtAdapter(mActivity);
        //下拉刷新
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 下拉刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isLoding = false;
                pageNo = 1;
                searchInsurance();
            }

            /**
             * 上拉加载更多
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request; searchInsurance2View steps it back if
                // the response fails.
                pageNo++;
                isLoding = false;
                searchInsurance();
            }
        });
        rcv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);
        rcv.setAdapter(mMyPolicyAdapter);
        mMyPolicyAdapter.setOnItemClickListener((view, position) -> {
            // Rows are the MypolicyEntity.ResultBean objects added by searchInsurance2View, and
            // their insuranceSeq is passed to the detail screen.
            MypolicyEntity.ResultBean bean = (MypolicyEntity.ResultBean) mMyPolicyAdapter.getList().get(position);
            Intent intent = new Intent(mActivity, PolicyDetailActivity.class);
            intent.putExtra("insuranceSeq", bean.getInsuranceSeq());
            startActivity(intent);
        });
    }

    public void querySelect2View(InsuranceStatus insuranceStatus) {
        // Success is code "0" in any letter case; otherwise nothing happens and the status popup
        // stays unbuilt.
        if ("0".equalsIgnoreCase(insuranceStatus.getCode())) {
            if (insuranceStatus.getList() != null) {
                iList.addAll(insuranceStatus.getList());
                fillPw();
            }
        }
    }

    private void fillPw() {
        if (iList != null) {
            // A new popup is built unless the current one is on screen.
            if (mInsuranceStatusPw == null || !mInsuranceStatusPw.isShowing()) {
                insuranceStatusPw = new InsuranceStatusPw();
                mInsuranceStatusPw = insuranceStatusPw.getPopupWindow(mActivity, viewTranBg, iList, (view, position) -> {
                    mInsuranceStatusPw.dismiss();
                    InsuranceStatus.ListBean bean = iList.get(position);
                    billStatus = bean.getParamValue();//业务申请单状态不传为全部状态
                    tvState.setText(bean.getParamName());
                    pageNo = 1;
                    isLoding = true;
                    searchInsurance();
                });
            }
        }
    }

    /**
     * 根据状态 我的保单
     *
     * @param mypolicyEntity
     */
    public void searchInsurance2View(MypolicyEntity mypolicyEntity) {
        int totalPage = mypolicyEntity.getTotalPage();
        // The page number in the response decides which animation ends: page 1 ends pull-down,
        // later pages end load-more.
        if (mypolicyEntity.getPageNo() == 1) {
            refresh.finishRefreshing();//  结束刷新
        } else {
            refresh.finishLoadmore();//  结束加载更多
        }
        // This runs before the code check, so even a failed response updates it. For example, page
        // 2 of 2 turns load-more off and shows the tip after 100 ms. Page 1 of 3 turns it on and
        // hides the tip.
        if (mypolicyEntity.getPageNo() >= totalPage) {//把状态改成没有更多数据
            refresh.setEnableLoadmore(false);
            refresh.setAutoLoadMore(false);
            new Handler().postDelayed(() -> tvtip.setVisibility(View.VISIBLE), 100);
        } else {//把状态改成不设置
            refresh.setEnableLoadmore(true);
            refresh.setAutoLoadMore(true);
            tvtip.setVisibility(View.GONE);
        }
        if ("0".equals(mypolicyEntity.getCode())) {
            progressLayout.hide();
            List<MypolicyEntity.ResultBean> result = mypolicyEntity.getResult();
            if (mypolicyEntity.getPageNo() == 1) {
                mMyPolicyAdapter.clear();
                // An empty first page leaves the list cleared, shows a no-data hint with retry,
                // and returns before any scrolling.
                if (result == null || result.size() == 0) {
                    progressLayout.showHint("暂无数据", view -> {
                        isLoding = false;
                        searchInsurance();
                        progressLayout.showLoading();
                    });
                    return;
                }
                mMyPolicyAdapter.addAll(result);
            } else {
                mMyPolicyAdapter.addAll(result);
            }
            //切换筛选条件后回到第一条位置
            if (isLoding) {
                rcv.scrollToPosition(0);
            }
        } else {
            // A failed page rolls back the load-more increment. If page 3 fails, pageNo returns to
            // 2, so the next load-more asks for page 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error hint appears only while the progress layout is visible, that is, during
            // the first load or a retry.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(mypolicyEntity.getMessage(), view -> {
                    isLoding = false;
                    searchInsurance();
                    progressLayout.showLoading();
                });
            }
        }
    }
}
