/*
 * Shows at most two recent orders fetched through TrailerModel. init sets up the RecyclerView and
 * its adapter, and loadData requests the first page of 15 orders for the stored member id, with
 * this fragment as the callback view. queryReceiveAbleOrder2View filters the result to orders less
 * than a day old, keeps the first two, and switches between the list with its more link and an
 * empty or error text. Tapping tvMore writes role 0 and routes to the accept screen.
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IReceiveOrderView;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.HomeJdOrderAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gorden.rxbus2.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 陆基-车队
 */
public class HomeJdVpFragment extends BaseFragment implements IReceiveOrderView {
    /**
     * Holds the filtered orders handed to the adapter; filterExpriedOrder clears it and may
     * replace it with a new list of at most two.
     */
    ArrayList<ReceiveOrderEntity.DatasetBean> orderList = new ArrayList<>();
    public HomeJdVpFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.tvMore) TextView tvMore;
    @BindView(R.id.tvMsgEmpty) TextView tvMsgEmpty;
    @BindView(R.id.msgRcv) public RecyclerView msgRcv;

    private HomeJdOrderAdapter mReceiveOrderAtAdapter;

    @Override
    protected void init() {
        initOrderRcv();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initOrderRcv(){
        mReceiveOrderAtAdapter = new HomeJdOrderAdapter(mActivity);
        msgRcv.setNestedScrollingEnabled(false);
        msgRcv.setHasFixedSize(true);
        msgRcv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).drawable(R.color.white)
                .sizeResId(R.dimen.s10)
                .build());
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msgRcv.setLayoutManager(manager);
        msgRcv.setAdapter(mReceiveOrderAtAdapter);
    }
    /**
     * Stays true until the first result is filtered, so the RxBus event 66177 is sent only after
     * the first load, and only if that load kept orders.
     */
    private boolean isFirstLoad = true;
    public void loadData(){
        // Returns early if the fragment is detached or init has not yet created the adapter and
        // bound the views, because the callback writes to them.
        if (!isAdded() || mReceiveOrderAtAdapter == null || tvMsgEmpty == null || tvMore == null) {return;}
        UserEntity.DatasetBean.MemberInfoBean memberInfoBean = UserSpf.getMemberInfoBean();
        // Without a non-empty member id no request is made, and the list keeps its previous
        // content.
        if (memberInfoBean!=null&& StringUtil.isNotEmpty(memberInfoBean.getId())) {
            TrailerModel.getInstance().queryReceiveAbleOrder(this, memberInfoBean.getId(), 1, 15);
        }
    }
    @Override
    public void queryReceiveAbleOrder2View(ReceiveOrderEntity receiveOrderEntity) {
        totalCount = receiveOrderEntity.getTotalCount();
        // Only code "0" counts as success; any other code shows the server message in the empty
        // text and leaves tvMore as it was.
        if("0".equals(receiveOrderEntity.getCode())) {
            filterExpriedOrder(receiveOrderEntity.getDataset());
            mReceiveOrderAtAdapter.setItems(orderList);
            if(orderList.size()>0) {
                tvMsgEmpty.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
            }else{
                tvMsgEmpty.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
            }
        }else{
            tvMsgEmpty.setVisibility(View.VISIBLE);
            tvMsgEmpty.setText(receiveOrderEntity.getMessage());
        }


    }

    private void filterExpriedOrder(ArrayList<ReceiveOrderEntity.DatasetBean> dataset) {
        orderList.clear();
        // 只保留24小时内的订单，最多显示2条
        try {
            // Times are parsed to the minute, so a value in any other format throws and only that
            // order is skipped, by the inner catch.
            SimpleDateFormat myfmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date curDate =  new Date();
            for (int i = 0; i <dataset.size() ; i++) {
                try {
                    ReceiveOrderEntity.DatasetBean bean = dataset.get(i);
                    // Orders whose status maps to "转单中" are aged by their transfer time, and all
                    // others by their assign time.
                    Date linkDate= myfmt2.parse("转单中".equals(TypeConver.getStatus(bean.getStatus()))?bean.getTransTime():bean.getAssignTime());
                    long timelong = curDate.getTime() - linkDate.getTime();
                    // An order is kept when under 24 hours have passed. For example, with now at
                    // 10:00 and an assign time of 09:30 the day before, timelong is 24.5 h in ms,
                    // the difference is negative, and the order is dropped.
                    if (24*60*60*1000L-timelong>0) {
                        orderList.add(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trimmed to the first two kept orders in server order; copying the subList detaches it
        // from the longer list.
        if (orderList.size()>2) {
            orderList = new ArrayList<>(orderList.subList(0, 2));
        }
        if (orderList.size()>0 && isFirstLoad) {
            RxBus.get().send(66177);
        }
        isFirstLoad = false;
    }


    @OnClick(R.id.tvMore)
    public  void click(View v){
        UserSpf.setRole(0);
        ESARouterHelper.navigation("/eirless/tra_accept");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.vp_frgmt_home_eirless_jd;
    }


}
