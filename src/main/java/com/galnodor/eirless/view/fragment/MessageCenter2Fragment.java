/*
 * Shows the signed-in member's messages as a paged, pull-to-refresh list and lets the user select
 * messages and delete them. getUserMsg asks CmnMsgModel for page pageNo. The reply comes back
 * through getUserMsg2View, which fills the adapter, sets the load-more state and updates the
 * unread badge on IndexActivity. The TreeSet of selected message ids is shared with the adapter
 * and with the check box, long-press and delete handlers. deleteUserMsg2View reloads from page one
 * after a successful delete. The toolbar item switches an edit mode on and off; only its title
 * text records the mode, and the mode shows or hides the delete bar.
 */
package com.galnodor.eirless.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.MessageCenter2AtAdapter;
import com.galnodor.eirless.entity.MsgEntity;
import com.galnodor.eirless.model.CmnMsgModel;
import com.galnodor.eirless.view.activity.IndexActivity;
import com.galnodor.eirless.view.activity.MsgDetailActivity;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class MessageCenter2Fragment extends BaseFragment {
    /**
     * Static, so every instance shares one count. Each successful load sets it, and opening an
     * unread message lowers it by one.
     */
    public static int unReadCount = 0;//未读信息的条数
    /**
     * Ids of the selected messages. The adapter is given this same set, so marks made here and in
     * the rows are seen by both. Adding an id twice has no effect, and iteration runs in sorted
     * string order.
     */
    TreeSet<String> treeSet = new TreeSet<>();
    private MenuItem item;
    /**
     * Starting title for the toolbar item. It is not "编辑", so the call in onCreateOptionsMenu
     * takes the leave-edit branch: the screen opens with the delete bar hidden and the title set
     * to "编辑".
     */
    String title = "取消" ;

    @BindView(R.id.lBar)
    View lBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvDelect)
    TextView tvDelect;
    @BindView(R.id.cb)
    AppCompatCheckBox cb;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;//标题
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvtip)
    TextView tvtip;

    private MessageCenter2AtAdapter mMessageCenterAtAdapter;
    private IndexActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_center;
    }


    @Override
    protected void init() {
        // Needed for onCreateOptionsMenu to be called. That method finds the toolbar item and puts
        // it into its starting state.
        setHasOptionsMenu(true);
        initEmbedToolbar(lBar);
        toolbarTitle.setText("消息中心");
        activity = (IndexActivity) getActivity();
        initRcv();
        RxBus.get().register(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, the list starts again from the first page.
        pageNo =1;
        getUserMsg();
    }

    public void getUserMsg() {
        String id = UserSpf.getMemberInfoBean().getId();
        CmnMsgModel.getInstance().getUserMsg(this, id, pageNo, pageSize);
    }

    public void getUserMsg2View(MsgEntity msgEntity) {
        progressLayout.hide();
        // The page number tells which gesture is waiting: page one means a refresh, any later page
        // a load-more.
        if (pageNo == 1) refresh.finishRefreshing();
        else refresh.finishLoadmore();
        if ("0".equals(msgEntity.getCode())) {
            unReadCount = msgEntity.getUnReadCount();
            totalCount = msgEntity.getTotalCount();

            tvNum.setText(Html.fromHtml("共 <font color='#0c182c'>"  + totalCount+"</font> 条记录"));
            // Rounds up. With 23 messages and a page size of 10: 23 / 10 = 2, and the remainder 3
            // is not zero, so 1 is added, giving 3 pages. When totalCount is 0, the previous
            // pageTotal is kept.
            if (totalCount > 0) pageTotal = (totalCount / pageSize + ((totalCount % pageSize == 0) ? 0 : 1));
            if (pageNo >= pageTotal) {
                refresh.setEnableLoadmore(false);
                refresh.setAutoLoadMore(false);
                // The end-of-list tip appears after 100 ms. The null check skips it if the field
                // has been cleared by then.
                new Handler().postDelayed(() -> {
                    if (tvtip != null) tvtip.setVisibility(View.VISIBLE);
                }, 100);
            } else {
                refresh.setEnableLoadmore(true);
                refresh.setAutoLoadMore(true);
                tvtip.setVisibility(View.GONE);
            }
            List<MsgEntity.DatasetBean> dataset = msgEntity.getDataset();
            if (pageNo == 1) {
                // A first-page reply replaces the list; later pages are appended below it.
                mMessageCenterAtAdapter.clear();
                if (dataset==null||dataset.size()==0) {
                    progressLayout.showHint("暂时没有消息", view -> {
                        getUserMsg();
                        progressLayout.showLoading();
                    });
                    // Returns before the badge update, so an empty first page leaves the badge
                    // unchanged.
                    return;
                }
            }
            mMessageCenterAtAdapter.addAll(dataset);
            // The badge is only updated when the host is IndexActivity and its controller exists.
            if (getActivity() instanceof IndexActivity && (((IndexActivity) getActivity()).controller != null))
                ((IndexActivity) getActivity()).controller.setMessageNumber(2, unReadCount);
        } else {
            // A failed load-more returns to the previous page so the same page is asked for again.
            if (pageNo > 1) pageNo--;
            // The error hint, with a retry action, is only shown while the progress layout is
            // visible.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                mMessageCenterAtAdapter.notifyDataSetChanged();
                progressLayout.showHint(msgEntity.getMessage(), view -> {
                    getUserMsg();
                    progressLayout.showLoading();
                });
            }
        }

    }

    public void updateMsgReadStatus2View(BaseBean baseBean) {
    }

    @OnClick({R.id.tvDelect, R.id.cb})
    public void click(View view) {
        if (view.getId() == R.id.tvDelect) {delect();}
        if (view.getId() == R.id.cb) select();
    }

    /**
     * Joins the selected ids on a pool thread and sends them in one delete request. It then runs
     * the menu toggle on the UI thread, which in edit mode clears the selection and hides the
     * delete bar.
     */
    private void delect() {
        ThreadPoolManager.getInstance().addTask(() -> {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> iterator = treeSet.iterator();
            while (iterator.hasNext()) {
                stringBuilder.append(iterator.next());
                stringBuilder.append(",");
            }
            // Removes the trailing comma. For ids "12" and "7" the loop builds "12,7,", and this
            // step leaves "12,7".
            if (stringBuilder.lastIndexOf(",") > 0) stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
            String ids = stringBuilder.toString();
            // An empty selection gives an empty string, so no request is sent and edit mode stays
            // on.
            if (TextUtils.isEmpty(ids)) return;
            CmnMsgModel.getInstance().deleteUserMsg(this, ids);
            mActivity.runOnUiThread(() -> {
                onOptionsItemSelected(item);
            });
        });
    }

    /**
     * Runs after the check box has changed state. Checked adds the id of every loaded message;
     * unchecked removes them. Messages on pages not yet loaded are left as they are.
     */
    private void select() {
        ArrayList<MsgEntity.DatasetBean> list = mMessageCenterAtAdapter.getList();
        if (list != null) for (MsgEntity.DatasetBean datasetBean : list)
            if (cb.isChecked()) treeSet.add(datasetBean.getMsgId());
            else treeSet.remove(datasetBean.getMsgId());
        updateTvDelect();
        mMessageCenterAtAdapter.notifyDataSetChanged();
    }

    /**
     * The button text carries the selection size; three selected messages give "删除(3)".
     */
    private void updateTvDelect() {
        if (treeSet.size() == 0) {
            tvDelect.setText("删除");
            tvDelect.setBackgroundResource(R.color.colorText66);
        } else {
            tvDelect.setBackgroundResource(R.drawable.selector_rect_red);
            tvDelect.setText("删除(" + treeSet.size() + ")");
        }
    }

    private void initRcv() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pulling down restarts at page one. Pulling up asks for the next page, and
                // getUserMsg2View steps the page back if that request fails.
                pageNo = 1;getUserMsg();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo ++;getUserMsg();
            }});
        mMessageCenterAtAdapter = new MessageCenter2AtAdapter(mActivity,ll, treeSet);
        rcv.setHasFixedSize(true);// 设置固定大小
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);//创建布局管理
        rcv.setAdapter(mMessageCenterAtAdapter);
        mMessageCenterAtAdapter.setOnItemClickListener((view, i) -> {
            MsgEntity.DatasetBean item1 = mMessageCenterAtAdapter.getItem(i);
            // Only unread ("N") messages send a read-status update and lower the badge. The row is
            // set to "Y" at once, without waiting for the reply.
            if ("N".equals(item1.getIsReaded())) {
                CmnMsgModel.getInstance().updateMsgReadStatus(this, item1.getMsgId());
                item1.setIsReaded("Y");
                unReadCount--;
                if(mActivity instanceof IndexActivity) ((IndexActivity) mActivity).controller.setMessageNumber(2, unReadCount);
            }
            Intent intent = new Intent(mActivity, MsgDetailActivity.class);
            intent.putExtra("EirMsgEntity", item1);
            startActivity(intent);
            // Redraws the list so the opened row shows as read.
            mMessageCenterAtAdapter.notifyDataSetChanged();
        });
        mMessageCenterAtAdapter.setOnItemLongClickListener((view, i) -> {
            MsgEntity.DatasetBean item1 = mMessageCenterAtAdapter.getItem(i);
            // A long press selects the pressed message. Outside edit mode it then goes through the
            // same menu toggle as the toolbar item.
            if (item1 != null&&!TextUtils.isEmpty(item1.getMsgId())) treeSet.add(item1.getMsgId());
            // Entering edit mode does not clear the set, so the id just added stays selected.
            if ("编辑".equals(item.getTitle())) onOptionsItemSelected(item);
            else {
                updateTvDelect();
                mMessageCenterAtAdapter.notifyDataSetChanged();
            }
            return true;
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first so it is not inflated twice when this runs again.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_frgm_msg);
        item = toolbar.getMenu().findItem(R.id.action_clear);
        item.setTitle(title);
        onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item title decides the branch. "编辑" means not editing, so a tap enters edit mode.
        // Any other title leaves edit mode, unchecks the check box and clears the selection.
        if (item.getItemId() == R.id.action_clear){
            if("编辑".equals(item.getTitle())){
                item.setTitle("取消");
                ll.setVisibility(View.VISIBLE);
            }else {
                cb.setChecked(false);
                treeSet.clear();
                item.setTitle("编辑");
                ll.setVisibility(View.GONE);
            }
            updateTvDelect();
            mMessageCenterAtAdapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    public void deleteUserMsg2View(BaseBean baseBean) {
        // A failed delete only shows a toast; delect has already cleared the selection.
        if ("0".equals(baseBean.getCode())) {//成功
            pageNo=1;
            getUserMsg();
        } else Toasts.showErrorShort(mActivity,baseBean.getMessage());
    }
}
