/*
 * Lists the member's cargo orders for the operation status given in the arguments and opens the
 * detail screen when a row is tapped, passing the bill, this class's name and a status that is
 * processing for 1 and history for any other value. Loading starts in init and the reply arrives
 * through the queryMyOrder22View callback, which either fills the adapter or shows a hint whose
 * tap repeats the query.
 */
package com.galnodor.eirless.view.fragment.trailer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.EirBillAtAdapter;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.activity.OpMyBusinessActivity;
import com.galnodor.eirless.view.activity.OpMyDetailBusinessActivity;
import com.galnodor.eirless.view.intfc.IOpMyBusinessView;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * The cargo orders in progress (arg operationStatus 1) or finished (0); a row opens its detail.
 */
public class CargoOrderFragment extends BaseFragment implements IOpMyBusinessView {

    /**
     * Created with the fragment so the click listener and the reply callback share one adapter.
     */
    private final EirBillAtAdapter adapter = new EirBillAtAdapter(false, null);
    private MyProgressLayout progressLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void init() {
        RecyclerView rcv = getView().findViewById(R.id.rcv);
        progressLayout = getView().findViewById(R.id.progressLayout);
        rcv.setLayoutManager(new LinearLayoutManager(mActivity));
        rcv.setAdapter(adapter);
        // a row opens the bill's detail, as the cargo business list does
        adapter.setOnItemClickListener((v, i) -> startActivity(new Intent(mActivity, OpMyDetailBusinessActivity.class)
                .putExtra("DETAIL", adapter.getItem(i)).putExtra("fromAt", getClass().getName())
                .putExtra(OpMyBusinessActivity.mStatue, (getArguments().getInt("operationStatus") == 1
                        ? OpMyBusinessActivity.enumStatue.mProcessing : OpMyBusinessActivity.enumStatue.mHistory).toString())));
        // Loading is shown before the request so the list area stays covered until the reply.
        progressLayout.showLoading();
        query();
    }

    private void query() {
        // Only the first page of at most 50 rows is requested; more orders than that are not
        // shown.
        TrailerModel.getInstance().queryMyProcess(this, PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId()).p("businessType", "DG")
                .p("operationStatus", getArguments().getInt("operationStatus")).p("pageNo", 1).p("pageSize", 50), false);
    }

    @Override
    public void queryMyOrder22View(EirEntity eirEntity) {
        // A code other than "0", or a null code, counts as failure and shows the server message.
        if (!"0".equals(eirEntity.getCode())) {
            progressLayout.showHint(eirEntity.getMessage(), v -> query());
            return;
        }
        adapter.setItems(eirEntity.getDataset());
        // Checks the adapter's count after setItems, so an empty dataset gets the same retry hint.
        if (adapter.getItemCount() == 0) progressLayout.showHint("暂无数据", v -> query());
        else progressLayout.hide();
    }

    @Override
    public void queryOftenSelect_Company2View(ShippingCompanyEntity entity) {
    }
}
