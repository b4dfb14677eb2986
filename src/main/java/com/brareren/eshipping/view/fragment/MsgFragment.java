/*
 * Runs the message centre: an article banner above a list of per-module message summaries. init
 * registers with RxBus, sets up the list and loads summaries, and each onVisible reloads both
 * banners and summaries. Summaries come from AppBizModel.appSummaryGroups, either directly or when
 * RxBus code 52401 fires; each success is stored and forwarded on code 329217 with the unread
 * total. IM notices on code 52402 patch row 0 and forward an increased total on the same code.
 * Tapping a row opens IM chat or a module's detail list, and a long press offers to delete that
 * module's messages.
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.ESMsgEntity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.PHYWsEntity;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.stx.xhb.androidx.XBanner;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.SummaryMsgAdapter;
import com.brareren.eshipping.entity.AppSummaryMsgEntity;
import com.brareren.eshipping.entity.ArticleListEntity;
import com.brareren.eshipping.model.AppBizModel;
import com.brareren.eshipping.model.AppCommonModel;
import com.brareren.eshipping.view.activity.MsgDetailListActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment {


    public MsgFragment() {
    }

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rcv)
    public RecyclerView msgRcv;


    /**
     * Raw list behind the banner; setBannerList refills it in place and passes it to XBanner.
     */
    private List articleList = new ArrayList();
    private SummaryMsgAdapter mMsgRcvAdapter;
    private ArrayList<BaseBean> msgList = new ArrayList<>();

    @Override
    protected void init() {
        // Registering is what lets the @Subscribe methods newIMMsg and getMsgList receive events;
        // onDestroyView undoes it.
        RxBus.get().register(this);
        changStatusIconColor(false);
        initMsgRcv();
        initBannerView();
        // Only summaries load here; banners are fetched in onVisible.
        getMsgList(null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view keeps events from reaching handlers that update
        // views after the view is gone.
        RxBus.get().unRegister(this);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        changStatusIconColor(false);

        getBannerList();
        getMsgList(null);
    }

    private void setAdapterClick() {
        mMsgRcvAdapter.setOnItemClickListener((view, i) -> {
            AppSummaryMsgEntity.SummaryBean item = mMsgRcvAdapter.getItem(i);
            // The IM module opens a chat screen from a URL built with the stored IM token; an
            // empty URL shows a warning and stops instead of navigating.
            if ("HYT_IM".equals(item.getModuleCode())) {
                String s = UserSpf.getImTokenData().createImHttpUrl(null, null, null);
                if (StringUtil.isEmpty(s)) {
                    Toasts.showWarningLong(mActivity, "聊天系统异常");
                    return;
                }
                ESARouterHelper.navigation("/hyt/im?hiddenToolbar=Y", s);
                return;
            }
            // Every other module opens the detail list for its own name and code.
            MsgDetailListActivity.start(mActivity, item.getModuleName(), item.getModuleCode());
        });

        mMsgRcvAdapter.setOnItemLongClickListener(new BaseRcvAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                AppSummaryMsgEntity.SummaryBean delItem = mMsgRcvAdapter.getItem(position);
                // Returning true consumes the long press, so IM rows never get the delete dialog.
                if ("HYT_IM".equals(delItem.getModuleCode())) {
                    return true;//IM消息不提供删除操作
                }
                // The dialog has a single item, and choosing it deletes right away with no second
                // confirmation.
                new MaterialDialog.Builder(mActivity)
                        .items("删除所有" + delItem.getModuleName() + "的消息")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                deleteModuleMsg(delItem.getModuleCode());
                            }
                        })
                        .show();
                return true;
            }
        });
    }

    private void deleteModuleMsg(String moduleCode) {
        LoadingLayoutHelper.showDialogForLoading(mActivity);
        // Disposal follows the activity's ON_DESTROY rather than the fragment's; a successful
        // delete reloads the summaries so the rows and unread totals update.
        AppBizModel.delModuleMsg(moduleCode).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        Toasts.showSuccessShort(mActivity, bean.getMessage());
                        getMsgList(null);
                    } else {
                        Toasts.showErrorShort(mActivity, bean.getMessage());
                    }
                });
    }

    private void initMsgRcv() {
        mMsgRcvAdapter = new SummaryMsgAdapter();
        msgRcv.setNestedScrollingEnabled(false);
        msgRcv.setHasFixedSize(true);
        msgRcv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.drawable.line_divide_left_50)
                .sizeResId(R.dimen.s04)
                .build());
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msgRcv.setLayoutManager(manager);
        msgRcv.setAdapter(mMsgRcvAdapter);
        setAdapterClick();
    }


    private void getBannerList() {
       // Requests articles with argument 5, and the subscription is disposed with the fragment's
       // lifecycle.
       AppCommonModel.getInstance().articleList(5)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    List<ArticleListEntity.DataBean> dataList;
                    if ("200".equals(entity.getCode())) {
                        dataList = entity.getData();
                    } else {
                        dataList = new ArrayList<>();
                    }
                    // A failed or empty response still gets one default banner image from the
                    // server URL, so the list passed on is not empty.
                    if (dataList.size() == 0)//添加默认图
                    {
                        ArticleListEntity.DataBean defaultData = new ArticleListEntity.DataBean();
                        defaultData.setImg(ServerConfig.APP_SERVER_URL + "phy-hyt-api/images/msg_banner1.png");
                        dataList.add(defaultData);
                    }
                    setBannerList(dataList);
                });
    }

    private void setBannerList(List<ArticleListEntity.DataBean> data) {
        articleList.clear();
        articleList.addAll(data);
        // The image loader and click handler are set only when there is data; the visibility below
        // follows the refilled list.
        if (data != null && data.size()>0) {
            xbanner.setBannerData(R.layout.banner_item_msg, articleList);
            xbanner.loadImage((banner, model, view, position) -> {
                ImageView view1 = view.findViewById(R.id.ivGg);
                // Models that are not articles leave the item view untouched.
                if (model instanceof ArticleListEntity.DataBean) {
                    ArticleListEntity.DataBean item = (ArticleListEntity.DataBean) model;
                    GlideUtil.loadImage2(mActivity, view1, item.getImg(), R.mipmap.banner_msg_default);
                    view1.setVisibility(View.VISIBLE);
                }
            });
            xbanner.setOnItemClickListener((banner, model, v, position) -> {
                if (model instanceof ArticleListEntity.DataBean) {
                    // Click handling is handed to the entity's static helper together with the
                    // activity.
                    ArticleListEntity.DataBean.handleBannerClick((ArticleListEntity.DataBean) model, mActivity);
                }
            });
        }
        if (articleList.size() == 0) xbanner.setVisibility(View.INVISIBLE);
        else xbanner.setVisibility(View.VISIBLE);
    }


    /**
     * 接受到新的IM消息
     */
    @Subscribe(code = 52402, threadMode = ThreadMode.MAIN)
    public void newIMMsg(PHYWsEntity.MsgNoticeEntity event) {
        // Unread count from the event, added below to the last stored server total.
        int totoal = event.getUnReadNum();
        // Row 0 is taken as the IM row. Its unread count and latest text are overwritten with the
        // event values, once the list has loaded.
        AppSummaryMsgEntity.SummaryBean item = mMsgRcvAdapter.getItem(0);//取IM消息
        if (item != null) {
            item.setUnreadCount(""+event.getUnReadNum());
            item.setLatestMsg(event.getMsg());
            mMsgRcvAdapter.notifyItemChanged(0);
        }

        AppSummaryMsgEntity send = new AppSummaryMsgEntity();
        AppSummaryMsgEntity.DataBean dataBean = new AppSummaryMsgEntity.DataBean();
        // The total is the stored server total plus the event count: a stored 3 and an event count
        // of 2 send 5, and before any successful load the base is 0.
        dataBean.setTotal_unread_msg_count((mAppSummaryMsgEntity == null ? 0 : mAppSummaryMsgEntity.getData().getTotal_unread_msg_count())+totoal);
        send.setData(dataBean);
        // Uses the same code as the forward in getMsgList, but with a new entity that holds only
        // the total.
        RxBus.get().send(329217, send);//往主页工具栏推送最新的消息
    }

    /**
     * Last successful summary response, used as the base for totals in newIMMsg.
     */
    private AppSummaryMsgEntity mAppSummaryMsgEntity;
    /**
     * Serves both as a direct reload called with null and as the handler for RxBus code 52401; the
     * event argument is never read.
     */
    @Subscribe(code = 52401, threadMode = ThreadMode.MAIN)
    public void getMsgList(ESMsgEntity event) {//这里网络请求，会通知主页更新未读消息数
        AppBizModel.appSummaryGroups().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(appSummaryMsgEntity -> {
                    // Responses other than "200" are ignored, so the list and the stored entity
                    // keep their last values.
                    if ("200".equals(appSummaryMsgEntity.getCode())) {
                        mAppSummaryMsgEntity = appSummaryMsgEntity;
                        AppSummaryMsgEntity.DataBean data = appSummaryMsgEntity.getData();
                        ArrayList<AppSummaryMsgEntity.SummaryBean> msg_sum_list = data.getMsg_sum_list();
                        mMsgRcvAdapter.setItems(msg_sum_list);
                        RxBus.get().send(329217, appSummaryMsgEntity);//往主页工具栏推送最新的消息
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }


    private void initBannerView() {
    }

}
