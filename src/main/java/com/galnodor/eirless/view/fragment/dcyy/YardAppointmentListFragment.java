/*
 * Shows the logged-in member's yard appointment list in a vertical RecyclerView and fetches it
 * from YardModel again each time the fragment becomes visible. init reads the member id once, sets
 * up the list, and puts the progress layout into its loading state. onVisible then fires the
 * request. Its result either replaces the adapter contents or shows a hint that retries on tap.
 * Tapping a row opens YardAppointmentActivity with that row's item.
 */
package com.galnodor.eirless.view.fragment.dcyy;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.YardAppointmentListFrgmAdapter;
import com.galnodor.eirless.model.YardModel;
import com.galnodor.eirless.view.activity.dcyy.YardAppointmentActivity;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class YardAppointmentListFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;

    /**
     * Member id read once in init and sent with every list request, including retries from the
     * hint.
     */
    private String mbrId;
    private YardAppointmentListFrgmAdapter mYardAppointmentListFrgmAdapter;

    public static Fragment getInstance() {
        return new YardAppointmentListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yard_appointment_list;
    }

    @Override
    protected void init() {
        mbrId = UserSpf.getMemberInfoBean().getId();
        initRcv();
    }

    private void initRcv() {
        mYardAppointmentListFrgmAdapter = new YardAppointmentListFrgmAdapter();
        // The list's own bounds do not depend on its contents, so adapter changes need not trigger
        // a relayout of the RecyclerView itself.
        rcv.setHasFixedSize(true);
        rcv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mActivity)
                .drawable(com.galnodor.dugui.R.drawable.lin_divider2)
                .sizeResId(R.dimen.s04)
                .build());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);
        rcv.setAdapter(mYardAppointmentListFrgmAdapter);
        // The tapped position indexes the adapter, and the item there is handed to
        // YardAppointmentActivity.start together with the host activity.
        mYardAppointmentListFrgmAdapter.setOnItemClickListener((view, position) ->
                YardAppointmentActivity.start(mYardAppointmentListFrgmAdapter.getItem(position), mActivity));

        // Loading stays on screen until the first response or error calls hide in
        // getYardDeclareCountList.
        progressLayout.showLoading();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every switch to visible, so the list is fetched again each time the page is
        // shown, not only once.
        getYardDeclareCountList();
    }

    private void getYardDeclareCountList() {
        YardModel.getInstance()
                .getYardDeclareCountList(mbrId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(responseDataset -> {
                    progressLayout.hide();
                    // Only code "0" counts as success; any other code shows the server's message
                    // with a retry hint.
                    if ("0".equals(responseDataset.getCode())) {
                        List list = responseDataset.getDataset();
                        // A non-empty dataset replaces the whole list through clear followed by
                        // addAll, so repeated visits do not duplicate rows.
                        if (list != null && list.size() > 0) {
                            mYardAppointmentListFrgmAdapter.clear();
                            mYardAppointmentListFrgmAdapter.addAll(list);
                        } else {
                            // Retry sends the request again and puts the layout back into loading;
                            // server errors and thrown failures below use the same pattern.
                            progressLayout.showHint("无堆场预约的业务", view -> {
                                getYardDeclareCountList();
                                progressLayout.showLoading();
                            });
                        }
                    } else {
                        progressLayout.showHint(responseDataset.getMessage(), view -> {
                            getYardDeclareCountList();
                            progressLayout.showLoading();
                        });
                    }
                }, throwable -> {
                    progressLayout.hide();
                    // A thrown error, such as a failed network call, hides loading and offers
                    // tap-to-retry.
                    progressLayout.showHint("加载失败，点击重试", view -> {
                        getYardDeclareCountList();
                        progressLayout.showLoading();
                    });
                });
    }
}
