/*
 * Builds the home screen: a shortcut grid, a banner that mixes ad bills with articles, and a
 * two-tab area that switches between message notices and orders waiting to be accepted. init wires
 * the views, registers with RxBus, fires one-off requests (invite activity, user info, IM token)
 * and restores cached shortcuts on a worker thread. onVisible and pull-to-refresh re-request the
 * banner, shortcuts, orders and messages. The banner is rebuilt only after the ad request and then
 * the article request have both answered. Orders come back through the IReceiveOrderView callback
 * queryReceiveAbleOrder2View, are kept only if under 24 hours old, and are capped at two.
 */
package com.brareren.eshipping.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.HYTIMTokenEntity;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.CacheUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.widget.HFRRecyclerView.SmartRecyclerAdapter;
import com.solvedor.widget.LoadingLayoutHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.tabs.TabLayout;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.model.insurance.HYTIMModel;
import com.galnodor.eirless.view.intfc.IReceiveOrderView;
import com.stx.xhb.androidx.XBanner;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.HomeJdOrderAdapter;
import com.brareren.eshipping.adapter.HomeMsgAdapter;
import com.brareren.eshipping.adapter.HomeNavRcvAdapter;
import com.brareren.eshipping.entity.ArticleListEntity;
import com.brareren.eshipping.entity.HomeModuleDataEntity;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.entity.MsgDataEntity;
import com.brareren.eshipping.entity.TuoniaoAdvListEntity;
import com.brareren.eshipping.event.TabbarEvent;
import com.brareren.eshipping.model.AppBizModel;
import com.brareren.eshipping.model.AppCommonModel;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.model.ESStoreModel;
import com.brareren.eshipping.service.JWebSocketClient;
import com.brareren.eshipping.view.activity.ESSearchActivity;
import com.brareren.eshipping.view.dialog.HomeActiviDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment implements IReceiveOrderView {
    /**
     * Cap on shortcut tiles taken from the server list. Above it, the grid shows the first 11 plus
     * one "all" tile, which makes 12 tiles, or three full rows in the 4-column grid.
     */
    private static int HOME_MAX_MODULE_COUNT = 11;

    @BindView(R.id.navRcv)
    public RecyclerView navRcv;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.msgRcv)
    public RecyclerView msgRcv;
    @BindView(R.id.jdRcv)
    public RecyclerView jdRcv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvJdMore)
    TextView tvJdMore;

    @BindView(R.id.tvMsgEmpty)
    TextView tvMsgEmpty;
    @BindView(R.id.tvJdEmpty)
    TextView tvJdEmpty;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.llMsg)
    LinearLayout llMsg;
    @BindView(R.id.llEirlessJd)
    LinearLayout llEirlessJd;

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    View lBar;

    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.tvError)
    TextView tvError;

    /**
     * The shortcut response read from the per-user cache in init, or null until that read finishes
     * or when nothing was cached. getNavItems2View compares fresh data against it to decide
     * whether to rewrite the cache.
     */
    private HomeModuleDataEntity mHomeModuleDataEntity;
    /**
     * Set once a network shortcut reply with code "200" arrives, so the later background cache
     * read cannot overwrite a fresher grid.
     */
    private boolean mNavFromNetwork;
    private HomeNavRcvAdapter mHomeNavRcvAdapter;

    private ArrayList<MsgDataEntity.DataBean> msgList = new ArrayList<>();
    private HomeMsgAdapter mHomeMsgAdapter;

    /**
     * Orders that passed the 24-hour filter. filterExpriedOrder may replace this list with a new
     * one of at most two items.
     */
    ArrayList<ReceiveOrderEntity.DatasetBean> orderList = new ArrayList<>();
    private HomeJdOrderAdapter mReceiveOrderAtAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // The views are built before any request starts. getMsgList and loadEirlessJdData return
        // early while their adapters are still null.
        initToolbar(lBar);
        initNavRcv();
        initViewPage();

        xbanner.setVisibility(View.GONE);

        // Registering before the requests lets the @Subscribe methods receive events. It is paired
        // with unRegister in onDestroyView.
        RxBus.get().register(this);
        queryHomeActivity();

        // On success fetchEirlessUserInfo saves the user and then calls getEirlessOrder, so orders
        // load with the freshly stored member info.
        fetchEirlessUserInfo();
        fetchImToken();

        // The cache read runs off the main thread. The key ends with the user id, so each user has
        // a separate cached shortcut list.
        ThreadPoolManager.getInstance().addTask(() -> {
            HomeModuleDataEntity cached = CacheUtil.get("getHomeModuleDataEntity"+ UserSpf.getEsUserEntity().getId(), new TypeReference<HomeModuleDataEntity>() {
            });
            // The result is applied on the UI thread. mHomeModuleDataEntity is assigned whatever
            // was read. The grid is filled only if no network reply came first and the cached code
            // is "200".
            mActivity.runOnUiThread(() -> {
                mHomeModuleDataEntity = cached;
                if (!mNavFromNetwork && cached != null && "200".equals(cached.getCode())) {
                    getNavItems2View(cached, null);
                }
            });
        });
    }

    private void fetchImToken() {
        // The token is saved and the WebSocket is opened only when the outer code is "200", the
        // inner result reports success, the nested data is non-null and the token is non-empty. In
        // every other case nothing happens.
        HYTIMModel.getInstance().accessImToken()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ds -> {
                    if ("200".equals(ds.getCode()) && ds.getData() != null && ds.getData().isSuccess() && ds.getData().getData() != null) {
                        HYTIMTokenEntity.DataBean imTokenData = ds.getData().getData();
                        if (StringUtil.isNotEmpty(imTokenData.getToken())) {
                            UserSpf.setImTokenData(imTokenData);
                            JWebSocketClient.getInstance().initSocket(mActivity, imTokenData.getToken());
                        }
                    }
                });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs each time the fragment becomes visible, so all four sections are re-requested on
        // every return to this screen.
        changStatusIconColor(false);

        getAdvertisementBills();
        getNavItems(null);
        getEirlessOrder();
        getMsgList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unRegister(this);
    }

    private void initNavRcv() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorESThemeRed));
        // Pull-to-refresh triggers the same loads as onVisible. The spinner is stopped only inside
        // the getNavItems subscriber, on any reply.
        refresh.setOnRefreshListener(() -> {
            getNavItems(null);
            getAdvertisementBills();
            getNavItems(null);
            getEirlessOrder();
            getMsgList();
        });

        // The grid adapter is wrapped in SmartRecyclerAdapter and laid out as 4 vertical columns.
        // Nested scrolling is off, so the outer refresh layout handles scrolling.
        mHomeNavRcvAdapter = new HomeNavRcvAdapter(mActivity, true);

        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mHomeNavRcvAdapter);
        navRcv.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        navRcv.setHasFixedSize(true);
        navRcv.setLayoutManager(gridLayoutManager);
        navRcv.setAdapter(smartRecyclerAdapter);
    }

    /**
     * Also called through RxBus on the main thread. An event passes its entity as isFromEvent,
     * which only acts as a flag forcing a cache write. Fresh shortcuts are always fetched. Direct
     * calls pass null.
     */
    @Subscribe(code = 4097, threadMode = ThreadMode.MAIN)
    public void getNavItems(HomeModuleDataEntity isFromEvent) {
        AppBizModel.homeShortcutList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ds -> {
                    refresh.setRefreshing(false);
                    if ("200".equals(ds.getCode())) {
                        mNavFromNetwork = true;
                        getNavItems2View(ds, isFromEvent);
                    } else {
                        // On a non-"200" reply the error panel shows the server message, or the
                        // "no data" default, followed by the pull-to-refresh hint.
                        llError.setVisibility(View.VISIBLE);
                        tvError.setText(StringUtil.isEmpty(ds.getMessage(), "暂无数据") + "\n下拉刷新");
                    }
                });
    }

    private void getNavItems2View(HomeModuleDataEntity ds, HomeModuleDataEntity isFromEvent) {
        // The full list is stored in ESStoreModel before trimming, so other screens see every
        // shortcut.
        ArrayList<ModuleEntity> data = ds.getData();

        // 每次拉取到快捷方式后更新 ESStoreModel.setShortcutList
        ESStoreModel.getInstance().setShortcutList(data);
        if (data.size() > HOME_MAX_MODULE_COUNT) {
            // subList is only a view of data, so it is copied before the "all" tile is added. This
            // keeps the stored list and the cached entity free of that extra tile. Example: 15
            // modules become the first 11 plus "all", giving 12 items. With 11 or fewer modules
            // the list is shown unchanged.
            List<ModuleEntity> moduleEntities = data.subList(0, HOME_MAX_MODULE_COUNT);
            ArrayList<ModuleEntity> moduleEntities1 = new ArrayList<>();
            moduleEntities1.addAll(moduleEntities);
            moduleEntities1.add(ModuleEntity.createAllBean());
            mHomeNavRcvAdapter.setItems(moduleEntities1);
        } else {
            mHomeNavRcvAdapter.setItems(data);
        }

        // The error panel follows the adapter count after setItems, so an empty server list shows
        // the "no data" hint.
        if (mHomeNavRcvAdapter.getItemCount() > 0) {
            llError.setVisibility(View.GONE);
        } else {
            llError.setVisibility(View.VISIBLE);
            tvError.setText("暂无数据\n下拉刷新");
        }

        // 缓存到本地
        if (data.size() > 0) {
            // Writes happen only for a non-empty list. With no cached entity, or when an event
            // triggered the load, the cache is always rewritten. Otherwise it is rewritten only
            // when the count differs. Example: cached 8 and fresh 8 in a new order means no write;
            // fresh 9 means a write.
            if (mHomeModuleDataEntity == null) {
                CacheUtil.put("getHomeModuleDataEntity" + UserSpf.getEsUserEntity().getId(), ds);
            } else {
                if (isFromEvent != null) {
                    // 由事件触发时固定写入
                    CacheUtil.put("getHomeModuleDataEntity" + UserSpf.getEsUserEntity().getId(), ds);
                } else {
                    // 否则比较个数是否有变化
                    if (data.size() != mHomeModuleDataEntity.getData().size()) {
                        CacheUtil.put("getHomeModuleDataEntity" + UserSpf.getEsUserEntity().getId(), ds);
                    }
                }
            }
        }
    }

    private void getAdvertisementBills() {
        // On "200" the ad list is replaced, and is cleared even when the data is null. On failure
        // the previous ads stay. Either way getBannerList follows, so ads always come before
        // articles in the banner.
        AppBizModel.advertisementBills().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(ds -> {
                    if ("200".equals(ds.getCode())) {
                        advBusinessList.clear();
                        if (ds.getData() != null) {
                            advBusinessList.addAll(ds.getData());
                        }
                    }
                    getBannerList();
                });
    }

    private void getBannerList() {
        // On "200" the article list is rebuilt. Titles containing "duration=" are not shown as
        // banners; they are saved through UserSpf.setAds. On failure the previous articles stay,
        // and fillBannerView runs in both cases.
        AppCommonModel.getInstance().articleList(4).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(ds -> {
                    if ("200".equals(ds.getCode())) {
                        List<ArticleListEntity.DataBean> data = ds.getData();
                        articleList.clear();
                        // Runs synchronously before the loop, so the stored ads value is empty
                        // unless a matching title is written later by a pool task.
                        UserSpf.setAds("");
                        if (data != null && data.size() > 0) {
                            for (ArticleListEntity.DataBean entity : data) {
                                if (!TextUtils.isEmpty(entity.getTitle())
                                        && entity.getTitle().contains("duration=")) {
                                    ThreadPoolManager.getInstance().addTask(() ->
                                            UserSpf.setAds(entity.getTitle()));
                                } else {
                                    articleList.add(entity);
                                }
                            }
                        }
                    }
                    fillBannerView();
                });
    }


    /**
     * Each banner item is either a Tuoniao ad bean or an article bean. loadImage shows one half of
     * the shared layout per item. With both lists empty the banner is hidden.
     */
    private void fillBannerView() {
        mixedBannerList.clear();
        mixedBannerList.addAll(advBusinessList);
        mixedBannerList.addAll(articleList);
        if (mixedBannerList.size() > 0) {
            xbanner.setBannerData(R.layout.layout_xbanner_tuonian, mixedBannerList);
            xbanner.loadImage((xBanner, model, view, position) -> {
                ImageView ivArticle = view.findViewById(R.id.ivArticle);
                View rlTuoniao = view.findViewById(R.id.rlTuoniao);
                if(model instanceof TuoniaoAdvListEntity.DataBean) {
                    ivArticle.setVisibility(View.GONE);
                    rlTuoniao.setVisibility(View.VISIBLE);
                    TuoniaoAdvListEntity.DataBean dataBean = (TuoniaoAdvListEntity.DataBean) model;
                    TextView tvPickTitle = view.findViewById(R.id.tvPickTitle);
                    TextView tvPickValue = view.findViewById(R.id.tvPickValue);
                    TextView tvTimeValue = view.findViewById(R.id.tvTimeValue);
                    TextView tvLoadTitle = view.findViewById(R.id.tvLoadTitle);
                    TextView tvLoadValue = view.findViewById(R.id.tvLoadValue);
                    TextView tvAmount = view.findViewById(R.id.tvAmount);
                    // 出口与进口显示不同的地点标题
                    if(dataBean.getIsExport() == 1) {
                        tvPickTitle.setText("提货地 ");
                        tvLoadTitle.setText("装货地 ");
                    } else {
                        tvPickTitle.setText("提柜地 ");
                        tvLoadTitle.setText("卸货地 ");
                    }
                    tvPickValue.setText(StringUtil.isEmpty(dataBean.getSuitcaseAddress(), "--"));
                    String pickTime = "--";
                    if(StringUtil.isNotEmpty(dataBean.getMakeBoxTime())) {
                        // Drops the seconds: "08:30:00" splits into 3 parts and shows "08:30". Any
                        // other shape, such as "08:30" with 2 parts, shows "--".
                        String[] split = dataBean.getMakeBoxTime().split(":");
                        if(split.length == 3) {
                            pickTime = split[0] + ":" + split[1];
                        }
                    }
                    tvTimeValue.setText(pickTime);
                    tvLoadValue.setText(StringUtil.isEmpty(dataBean.getArea(), "--"));
                    String freightValue = "--";
                    if(StringUtil.isNotEmpty(dataBean.getFreight())) {
                        // Example: a freight value of "300" is shown as "现金300元". An empty freight
                        // shows "--".
                        freightValue = "现金" + dataBean.getFreight() + "元";
                    }
                    tvAmount.setText(freightValue);
                } else if(model instanceof ArticleListEntity.DataBean) {
                    ivArticle.setVisibility(View.VISIBLE);
                    rlTuoniao.setVisibility(View.GONE);
                    ArticleListEntity.DataBean dataBean = (ArticleListEntity.DataBean) model;
                    Glide.with(mActivity).load(dataBean.getImg())
                            .into(ivArticle);
                }
            });
            // A Tuoniao ad builds a ModuleEntity pointing at /hall with the order id and sends it
            // on RxBus for routing. Its tracking key is the code plus "_" plus the id. An article
            // click is handled by handleBannerClick and tracked by its title.
            xbanner.setOnItemClickListener((banner, model, view, position) -> {
                String bizJson = "";
                if(model instanceof TuoniaoAdvListEntity.DataBean) {
                    // 拖鸟广告 - 跳转到界面
                    TuoniaoAdvListEntity.DataBean dataBean = (TuoniaoAdvListEntity.DataBean) model;

                    // 构造 ModuleEntity 实体
                    ModuleEntity moduleEntity = new ModuleEntity();
                    moduleEntity.setModuleCode("TUONIAO_BILL_MARKET");
                    moduleEntity.setModulePathAndQuery("/hall?orderId=" + dataBean.getId());

                    RxBus.get().send(513, moduleEntity);
                    bizJson = "TUONIAO_BILL_MARKET_" + dataBean.getId();
                } else if(model instanceof ArticleListEntity.DataBean) {
                    ArticleListEntity.DataBean dataBean = (ArticleListEntity.DataBean) model;
                    ArticleListEntity.DataBean.handleBannerClick(dataBean, mActivity);
                    bizJson = dataBean.getTitle();
                }
                trackEvent(bizJson);
            });
            xbanner.setVisibility(View.VISIBLE);
        } else {
            xbanner.setVisibility(View.GONE);
        }
    }

    /**
     * @Title trackEvent
     * @Description 埋点 - BROWSE - BANNER
     */
    private void trackEvent(String bizJson) {
        // An empty key, for example a banner type matching neither branch, sends no tracking
        // request.
        if(StringUtil.isEmpty(bizJson)) {
            return;
        }
        // The reply is ignored. The subscription only fires the request and is bound to the
        // activity's destroy event.
        AppUserModel.trackingEvent(bizJson, "BROWSE", "BANNER")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ds -> {
                });
    }

    private void fetchEirlessUserInfo() {
        AppUserModel.eirlessUserInfo().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ds -> {
                    // The loading dialog is dismissed on any reply. Only code "200" stores the
                    // user, refreshes the role and then loads orders with the new member info.
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(ds.getCode())) {
                        UserEntity userEntity = new UserEntity();
                        userEntity.setDataset(ds.getData());
                        UserSpf.setUserEntity(userEntity);
                        UserSpf.updateRole();
                        getEirlessOrder();
                    }
                });
    }

    private void getEirlessOrder() {
        // 认证司机才加载待接订单
        UserEntity.DatasetBean.MemberInfoBean memberInfoBean = UserSpf.getMemberInfoBean();
        // Orders waiting to be accepted are requested only for a member flagged as an
        // authenticated driver. Otherwise the order tab keeps its earlier state.
        if (null != memberInfoBean && memberInfoBean.isAuthDriver()) {
            loadEirlessJdData();
        }
    }

    private void initMsgRcv() {
        mHomeMsgAdapter = new HomeMsgAdapter();
        msgRcv.setNestedScrollingEnabled(false);
        msgRcv.setHasFixedSize(true);

        // Items in the vertical list are separated by a white divider of the s10 dimension.
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.color.white)
                .sizeResId(R.dimen.s10)
                .build();
        msgRcv.addItemDecoration(build);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        msgRcv.setLayoutManager(mLayoutManager);
        msgRcv.setAdapter(mHomeMsgAdapter);
        Log.d("HomeMsgVpFragment", "initMsgRcv");
    }

    public void getMsgList() {
        // Returns without a request when the fragment is detached or the adapter or empty-state
        // views are not bound yet.
        if (!isAdded() || mHomeMsgAdapter == null || tvMsgEmpty == null || tvMore == null) {
            return;
        }

        AppBizModel.homeMsgList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ds -> {
                    if ("200".equals(ds.getCode())) {
                        // The server list replaces msgList directly. The empty text and the "more"
                        // link switch so that exactly one of them shows.
                        msgList = ds.getData();
                        if (mHomeMsgAdapter != null) {
                            mHomeMsgAdapter.setItems(msgList);
                        }
                        if (msgList.size() > 0) {
                            tvMsgEmpty.setVisibility(View.GONE);
                            tvMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMsgEmpty.setVisibility(View.VISIBLE);
                            tvMore.setVisibility(View.GONE);
                        }
                    } else {
                        // On failure the server message is shown in the empty text, and tvMore
                        // keeps its previous visibility.
                        tvMsgEmpty.setVisibility(View.VISIBLE);
                        tvMsgEmpty.setText(ds.getMessage());
                    }
                });
    }

    private void initOrderRcv() {
        mReceiveOrderAtAdapter = new HomeJdOrderAdapter(mActivity);
        jdRcv.setNestedScrollingEnabled(false);
        jdRcv.setHasFixedSize(true);

        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.color.white)
                .sizeResId(R.dimen.s10)
                .build();
        jdRcv.addItemDecoration(build);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        jdRcv.setLayoutManager(mLayoutManager);
        jdRcv.setAdapter(mReceiveOrderAtAdapter);
    }

    public void loadEirlessJdData() {
        // Same guard as getMsgList: no request until the adapter and views exist and the fragment
        // is attached.
        if (!isAdded() || mReceiveOrderAtAdapter == null || tvJdEmpty == null || tvJdMore == null) {
            return;
        }

        UserEntity.DatasetBean.MemberInfoBean memberInfoBean = UserSpf.getMemberInfoBean();
        if (null == memberInfoBean) return;

        String memberId = memberInfoBean.getId();
        if (StringUtil.isEmpty(memberId)) return;

        // Always requests only the first page of 15. The result comes back through
        // queryReceiveAbleOrder2View, because this fragment is passed as the IReceiveOrderView.
        int pageNo = 1;
        int pageSize = 15;
        TrailerModel.getInstance().queryReceiveAbleOrder(this, memberId, pageNo, pageSize);
    }

    @Override
    public void queryReceiveAbleOrder2View(ReceiveOrderEntity entity) {
        // totalCount is stored before the code check. Success here is code "0", unlike the "200"
        // checks used by the other requests.
        totalCount = entity.getTotalCount();
        if ("0".equals(entity.getCode())) {
            filterExpriedOrder(entity.getDataset());
            // Uses orderList after filtering, which holds at most two orders.
            mReceiveOrderAtAdapter.setItems(orderList);

            if (orderList.size() > 0) {
                tvJdEmpty.setVisibility(View.GONE);
                tvJdMore.setVisibility(View.VISIBLE);
            } else {
                tvJdEmpty.setVisibility(View.VISIBLE);
                tvJdMore.setVisibility(View.GONE);
            }
        } else {
            tvJdEmpty.setVisibility(View.VISIBLE);
            tvJdEmpty.setText(entity.getMessage());
        }
    }

    private void filterExpriedOrder(ArrayList<ReceiveOrderEntity.DatasetBean> datasets) {
        orderList.clear();
        // An order whose time fails to parse is skipped, and the remaining orders are still
        // checked.
        // 24小时滤单
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date now = new Date();
        for (int i = 0; i < datasets.size(); i++) {
            try {
                ReceiveOrderEntity.DatasetBean datasetBean = datasets.get(i);
                Date date = sdf.parse("转单中".equals(TypeConver.getStatus(datasetBean.getStatus())) ? datasetBean.getTransTime() : datasetBean.getAssignTime());
                long diff = now.getTime() - date.getTime();
                // 86,400,000 ms is 24 hours. Example: assigned 10:00 and checked at 09:00 the next
                // day leaves 1 hour, so the order is kept. At 10:00 the next day the result is 0,
                // so it is dropped.
                long lastHours = (24 * 60 * 60 * 1000 - diff);
                if (lastHours > 0) {
                    orderList.add(datasetBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 多于2条需要排除
        if (orderList.size() > 2) {
            // The first two are copied into a new list rather than kept as a subList view.
            orderList = new ArrayList<>(orderList.subList(0, 2));
        }
        // 首次进入加载 - 自动切换tab
        if (orderList.size() > 0 && isFirstLoadJd) {
            tablayout.selectTab(tablayout.getTabAt(1));
        }
        // Cleared after the first call whether or not any order passed, so later reloads never
        // switch tabs.
        isFirstLoadJd = false;
    }

    /**
     * currentTabPosition tracks the selected tab: 0 is messages and 1 is orders.
     */
    private boolean isFirstLoadJd = true;
    private int currentTabPosition = 0;

    private void initViewPage() {
        initMsgRcv();
        initOrderRcv();

        // Tab order matters: position 0 shows llMsg, and any other position shows llEirlessJd.
        // filterExpriedOrder selects tab 1 by index.
        TabLayout.Tab tabSf = tablayout.newTab();
        tabSf.setText("消息通知");
        tablayout.addTab(tabSf, 0);

        TabLayout.Tab tabJd = tablayout.newTab();
        tabJd.setText("待接订单");
        tablayout.addTab(tabJd, 1);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
                if (currentTabPosition == 0) {
                    llMsg.setVisibility(View.VISIBLE);
                    llEirlessJd.setVisibility(View.GONE);
                } else {
                    llMsg.setVisibility(View.GONE);
                    llEirlessJd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Subscribe(code = 66177, threadMode = ThreadMode.MAIN)
    public void scrollToJdOrder() {
    }

    @OnClick({R.id.llSearch, R.id.tvMore, R.id.tvJdMore})
    public void click(View view) {
        // Search opens ESSearchActivity. "More messages" sends a TabbarEvent(2) on RxBus. "More
        // orders" sets the role to 0 before routing to the accept-orders page.
        if (view.getId() == R.id.llSearch) {
            startActivity(new Intent(mActivity, ESSearchActivity.class));
        } else if (view.getId() == R.id.tvMore) {
            RxBus.get().send(2151801, new TabbarEvent(2));
        } else if (view.getId() == R.id.tvJdMore) {
            UserSpf.setRole(0);
            ESARouterHelper.navigation("/eirless/tra_accept");
        }
    }

    /**
     * Raw banner sources. mixedBannerList is handed to XBanner and is cleared and refilled on
     * every fillBannerView call.
     */
    private List articleList = new ArrayList<>();
    private List advBusinessList = new ArrayList<>();
    private List mixedBannerList = new ArrayList<>();

    /**
     * 查询邀新入口
     */
    private void queryHomeActivity(){
        // Runs once, from init. On "200" a dialog is shown whose action opens the invite H5 page
        // with the toolbar hidden, built from ServerConfig.HYT_H5_HOST.
        AppBizModel.queryHomeActivity("INVITE_NEW")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ds -> {
                    if("200".equals(ds.getCode())){
                        HomeActiviDialog.show(mActivity, ds, () -> ESARouterHelper.navigation(
                                "/hyt/business?hiddenToolbar=Y&httpUrl=" + ServerConfig.HYT_H5_HOST + "inviteFriends"));
                    }
                });
    }


}
