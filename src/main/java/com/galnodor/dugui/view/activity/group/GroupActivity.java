/*
 * Shows a list of groups, either all groups or the ones the user has joined, chosen by the
 * applyStatus intent extra, and lets the user apply to join one. init reads the extra, sets the
 * title, wires the list and pull-to-refresh, then calls loadData, which passes this activity to
 * GroupEvaluateModel with the matching list request. getDriverGroupList2View and
 * getMyGroupList2View both hand a response to refreshRev, which fills the adapter or shows a hint.
 * Applying runs in order: checkGroupApply remembers the group and asks the model for a check,
 * checkApplyToGroup2View opens the input dialog when allowed, and submitApply sends the reason and
 * reloads the list.
 */
package com.galnodor.dugui.view.activity.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.GroupAdapter;
import com.galnodor.dugui.entity.GroupEntity;
import com.galnodor.dugui.model.GroupEvaluateModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class GroupActivity extends BaseActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;
    @BindView(R.id.progress_layout)
    MyProgressLayout progressLayout;

    private GroupAdapter groupAdapter;
    private List<GroupEntity.DatasetBean> groupList;
    /**
     * 0, the default when the extra is absent, selects all groups and 1 selects the joined groups;
     * the extra arrives as a string and is parsed, so a non-numeric value makes Integer.parseInt
     * throw during init.
     */
    private int applyStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void init() {
        String applyStatusStr = getIntent().getStringExtra("applyStatus");
        if(applyStatusStr != null) {
            applyStatus = Integer.parseInt(applyStatusStr);
        }

        initToolbar4(lBar);
        // Any non-zero value gets the joined-groups title.
        setActionBarTitle(applyStatus == 0 ?"群组":"我加入的群组");
        intRcv();

        // Loading is shown before the first request so that refreshRev can later tell a first
        // load, with progress visible, from a pull refresh when a request fails.
        progressLayout.showLoading();
        loadData();
    }

    /**
     * applyStatus 为 0 时加载全部群组，为 1 时加载我加入的群组
     */
    public  void  loadData(){
        if(applyStatus == 0)
            GroupEvaluateModel.getInstance().getDriverGroupList(this);
        else if(applyStatus == 1)
            GroupEvaluateModel.getInstance().getMyGroupList(this);
    }


    private void intRcv() {
        groupAdapter = new GroupAdapter(this);

        // A pull gesture re-runs loadData with the same applyStatus; refreshRev ends the pull
        // animation when the response arrives.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
        refresh.setEnableLoadmore(false);//关闭加载更多

        rcv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(groupAdapter);
    }

    /**
     * Holds the group picked in checkGroupApply until the check response arrives;
     * checkApplyToGroup2View relies on it being set first, and a second call before the response
     * replaces it.
     */
    private GroupEntity.DatasetBean applyToBean;
    public void checkGroupApply(GroupEntity.DatasetBean bean){
        applyToBean = bean;
        LoadingLayoutHelper.showDialogForLoading(GroupActivity.this);
        GroupEvaluateModel.getInstance().checkApplyToGroup(this);
    }
    /**
     * Code "0" means the user may apply, and the server message becomes the dialog body; any other
     * code shows that message in a dialog with a single acknowledge button.
     */
    public void checkApplyToGroup2View(BaseBean result){
        LoadingLayoutHelper.cancelDialogForLoading();

        if("0".equals(result.getCode()))
            showApplyDialog(applyToBean, result.getMessage());//显示申请录入框
        else
            new MaterialDialog.Builder(GroupActivity.this)
                    .positiveText("知道了")
                    .content(result.getMessage())
                    .show();
    }

    public void showApplyDialog(GroupEntity.DatasetBean bean, String applyMsg){
        // A null prefill and allowEmptyInput set to true let the user submit an empty reason; the
        // callback runs on submit with the typed text and the group's sequence as a string.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(GroupActivity.this)
                .title("申请加入【" + bean.getTitle() + "】群组")
                .content(applyMsg)
                .input("请输入验证信息", null, true, (dialog, sequence) -> {
                    submitApply(bean.getGroupSeq().toString(), sequence.toString());
                })
                .positiveText("提交")
                .negativeText("取消")
                .cancelable(true);
        // The dialog is built rather than shown directly so its input field already exists and can
        // be set to two lines before it appears.
        MaterialDialog applyDialog = builder.build();
        applyDialog.getInputEditText().setLines(2);
        applyDialog.show();
    }

    private void submitApply(String groupSeq, String applyReason) {
        LoadingLayoutHelper.showDialogForLoading(GroupActivity.this);
        // AutoDispose ties the request to this activity's lifecycle so the subscription is
        // disposed when the activity is destroyed; on code "0" the list is reloaded after the
        // success toast.
        GroupEvaluateModel.getInstance().submitApplyToGroup(groupSeq, applyReason)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if("0".equals(bean.getCode())){
                        Toasts.showSuccessShort(this, bean.getMessage());
                        loadData();
                    }else{
                        Toasts.showErrorLong(this, bean.getMessage());
                    }

                });
    }

    public void getDriverGroupList2View(GroupEntity groupListEntity) {
        refreshRev(groupListEntity);
    }

    private void refreshRev(GroupEntity groupListEntity) {
        // The pull animation is ended on every response, success or failure.
        refresh.finishRefreshing();
        if ("0".equals(groupListEntity.getCode())) {
            progressLayout.hide();
            groupList = groupListEntity.getDataset();
            // The adapter is cleared before the empty check so an empty result wipes the previous
            // rows instead of leaving them on screen.
            groupAdapter.clear();
            if (groupList == null || groupList.size() == 0) {
                progressLayout.showHint("暂无数据！", v -> {
                    progressLayout.showLoading();
                    loadData();
                });
                return;
            }

            groupAdapter.addAll(groupList);

        } else {
            // Progress is only visible on the first load or after a retry, so a failed pull
            // refresh keeps the rows already shown and displays nothing.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                groupAdapter.notifyDataSetChanged();
                progressLayout.showHint(groupListEntity.getMessage(), v -> {
                    progressLayout.showLoading();
                    loadData();
                });
            }
        }
    }

    public void getMyGroupList2View(GroupEntity groupListEntity) {
        refreshRev(groupListEntity);
    }
}
