/*
 * Shows the home page's message preview list. init creates the adapter and sets up the
 * RecyclerView, and every onResume reloads the list from AppBizModel.homeMsgList, with the request
 * disposed at ON_DESTROY. A "200" result fills the adapter and switches between the more link and
 * the empty text; any other code shows the server message. Tapping tvMore only posts a
 * TabbarEvent(2) on RxBus code 2151801.
 */
package com.brareren.eshipping.view.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseFragment;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.HomeMsgAdapter;
import com.brareren.eshipping.entity.MsgDataEntity;
import com.brareren.eshipping.event.TabbarEvent;
import com.brareren.eshipping.model.AppBizModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;

public class HomeMsgVpFragment extends BaseFragment {
    public HomeMsgVpFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.tvMore) TextView tvMore;
    @BindView(R.id.tvMsgEmpty) TextView tvMsgEmpty;
    /**
     * Replaced, not refilled, by the list from each successful response.
     */
    private ArrayList<MsgDataEntity.DataBean> msgList = new ArrayList<>();
    private HomeMsgAdapter mHomeMsgAdapter;
    @BindView(R.id.msgRcv) public RecyclerView msgRcv;

    @Override
    protected void init() {
        initMsgRcv();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMsgList();
    }

    private void initMsgRcv(){
        mHomeMsgAdapter = new HomeMsgAdapter();
        msgRcv.setNestedScrollingEnabled(false);
        msgRcv.setHasFixedSize(true);
        msgRcv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).drawable(R.color.white)
                .sizeResId(R.dimen.s10)
                .build());
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msgRcv.setLayoutManager(manager);
        msgRcv.setAdapter(mHomeMsgAdapter);
        Log.d("HomeMsgVpFragment", "initMsgRcv");
    }

    public void getMsgList(){
    // Skips the request while the fragment is detached or before init has created the adapter and
    // the views are bound, because the callback writes to the text views without further checks.
    if (!isAdded() || mHomeMsgAdapter == null || tvMsgEmpty == null || tvMore == null) {return;}
        // AutoDispose bound to ON_DESTROY cancels the request if the fragment is destroyed before
        // the response arrives.
        AppBizModel.homeMsgList().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity->{
                    if("200".equals(entity.getCode())) {
                        msgList = entity.getData();
                        if(mHomeMsgAdapter!=null)
                            mHomeMsgAdapter.setItems(msgList);
                        if(msgList.size()>0) {
                            tvMsgEmpty.setVisibility(View.GONE);
                            tvMore.setVisibility(View.VISIBLE);
                        }else{
                            tvMsgEmpty.setVisibility(View.VISIBLE);
                            tvMore.setVisibility(View.GONE);
                        }
                    }else{
                        tvMsgEmpty.setVisibility(View.VISIBLE);
                        tvMsgEmpty.setText(entity.getMessage());
                    }
                }, throwable -> Log.e("HomeMsgVpFragment", "getMsgList failed", throwable));

    }
    @OnClick(R.id.tvMore)
    public  void click(View v){
        // The event carries 2 as its argument; what happens next is up to whichever RxBus
        // subscriber listens on 2151801.
        RxBus.get().send(2151801,new TabbarEvent(2));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.vp_frgmt_home_msg;
    }


}
