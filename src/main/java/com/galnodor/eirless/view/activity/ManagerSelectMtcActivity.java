/*
 * Shows the member's fleets page by page, lets the user search them and tick several, then
 * dispatches or re-dispatches documents to the ticked fleets. init reads the intent extras and
 * starts queryFleetList. DispatchModel answers through the IManagerSelectMtcView callbacks:
 * queryFleetList2View fills fleetListAtAdapter and the paging fields, and the dispatch callbacks
 * close the screen. The selected beans in tes are the shared state; search, back and first-page
 * loads all clear them. In mode 21 with exactly one document, a successful dispatch runs
 * wechatShareConfig, which can go on to wechatShareLog and wechatShare before the screen finishes.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.FleetListAtAdapter;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.entity.FleetListEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.view.intfc.IManagerSelectMtcView;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.eirless.wxapi.WXEntryActivity;
import com.galnodor.eirless.wxapi.WXShareEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ManagerSelectMtcActivity extends BaseActivity implements IManagerSelectMtcView {
    @BindView(R.id.etSeach)
    EditText etSeach;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnTurn)
    TextView btnTurn;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.flTurn)
    FrameLayout flTurn;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvSeach)
    TextView tvSeach;
    /**
     * Mode from the "select_driver" extra. 22 re-dispatches and 21 dispatches; 1 and 11 only
     * change the confirm wording, and submit sends nothing for them.
     */
    private int whoEnter;
    /**
     * Set when a search is submitted and cleared by back(). While true, queryFleetList2View
     * rewrites tvTop with the result count.
     */
    private boolean isSeach;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvHint3)
    TextView tvHint3;
    @BindView(R.id.tvHint4)
    TextView tvHint4;
    @BindView(R.id.clHint)
    View clHint;


    /**
     * Read from the extras only in modes 21 and 22, and passed unchanged to the dispatch calls and
     * the share log.
     */
    private String eirIds;
    private String eirBillId;
    private FleetListAtAdapter fleetListAtAdapter;
    private String bookingNos;
    private String certificateNos;
    /**
     * Document count from the "num" extra, default 0. A value of 0 skips the confirm dialog; a
     * value of 1 in mode 21 leads to the share offer.
     */
    private int num;
    /**
     * Last successful response received while tvTop held its default title, so back() can restore
     * the default list without a new request.
     */
    FleetListEntity fleetListEntity;
    /**
     * Selected fleets. submit() joins their fleet ids, and setNum shows their count.
     */
    public ArrayList<FleetListEntity.DatasetBean> tes = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_select_mtc;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        Intent intent = getIntent();
        num = intent.getIntExtra("num", 0);
        whoEnter = intent.getIntExtra("select_driver", 0);
        eirBillId = intent.getStringExtra("EirBillId");
        // The loading state is shown before the first query, so queryFleetList2View's error
        // branch, which checks that progressLayout is visible, can show its retry hint.
        progressLayout.showLoading();
        // Must run before any queryFleetList2View, which uses fleetListAtAdapter.
        initRcv();
        queryFleetList();
        initNoDataSetting();
        setNum("0");

        initSeachView();
        // There is no default branch: other modes leave eirIds null and keep the button text from
        // the layout.
        switch (whoEnter) {
            case 22://转派订单
                eirIds = getIntent().getExtras().getString(MlispContent.BUNDEL_DRIVER);
                btnTurn.setText("改派");
                break;
            case 21:
                eirIds = getIntent().getExtras().getString(MlispContent.BUNDEL_DRIVER);
                bookingNos = getIntent().getExtras().getString("query_driver_bookingNo");
                certificateNos = getIntent().getExtras().getString("query_driver_certificateNo");
                btnTurn.setText("派单");
                break;
        }
    }

    private void initSeachView() {
        // Tapping the search box opens the hint panel; back() closes it before doing anything
        // else.
        etSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clHint.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.flTurn, R.id.tvSeach})
    public void onclick(View v) {
        if (v.getId() == R.id.flTurn) {
            turnOrder();
        } else if (v.getId() == R.id.tvSeach) {
            // An empty search is refused, so isSeach and the paging are left untouched.
            if (TextUtils.isEmpty(etSeach.getText().toString())) {
                Toasts.showWarningShort(this, "搜索内容不能为空");
                return;
            }
            // A search replaces the list, so it restarts at page 1, unticks and drops every
            // earlier selection, and resets the counter before querying.
            isSeach = true;
            pageNo = 1;
            fleetListAtAdapter.clear();
            for (FleetListEntity.DatasetBean bean : tes) {
                bean.setCheck(false);
            }
            tes.clear();
            setNum("0");
            queryFleetList();
            return;
        }
    }


    @Override
    public void onBackPressed() {
        // Does not call super; back() decides whether the screen closes.
        back();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (back()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Works in three stages. If the hint panel is open, it closes it and returns true. If tvTop
     * shows search results, it restores the default list from fleetListEntity, or reloads it when
     * nothing is cached, and returns true. Otherwise it finishes and returns false, so
     * onOptionsItemSelected falls through to super. The search text and isSeach are cleared in
     * every stage.
     */
    private boolean back() {
        etSeach.setText("");
        isSeach = false;
        if (clHint.getVisibility() == View.VISIBLE) {
            clHint.setVisibility(View.GONE);
            return true;
        }
        if (!"常用拖车".equals(tvTop.getText().toString())) {
            tvTop.setText("常用拖车");
            tes.clear();
            pageNo = 1;
            setNum("0");
            if (fleetListEntity != null) queryFleetList2View(fleetListEntity);
            else queryFleetList();
            return true;
        }
        finish();
        return false;
    }

    @Override
    public void reDispatchOrder2View(BaseBean entity) {
        LoadingLayoutHelper.cancelDialogForLoading();
        // Code "0" means success; RESULT_OK tells the caller to refresh.
        if ("0".equals(entity.getCode())) {
            setResult(RESULT_OK);
            Toasts.showSuccessShort(this, entity.getMessage());
            finish();
        } else {
            Toasts.showWarningShort(this, entity.getMessage());
        }
    }

    @Override
    public void dispatchOrderToFleet2View(BaseBean entity) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(entity.getCode())) {
            // Only a single-document dispatch in mode 21 offers sharing. wechatShareConfig then
            // finishes the screen itself on every path except the share button.
            if (21 == whoEnter && 1 == num) {
                wechatShareConfig(entity.getMessage());
            } else {
                setResult(RESULT_OK);
                Toasts.showSuccessShort(this, entity.getMessage());
                finish();
            }
        } else {
            Toasts.showWarningShort(this, entity.getMessage());
        }
    }

    /**
     * 微信分享配置
     */
    private void wechatShareConfig(String message) {
        // Asks for a share URL for this booking and certificate. The dispatch has already
        // succeeded, so an error, a non-"0" code or an empty URL still reports success and closes
        // the screen.
        String id = UserSpf.getMemberInfoBean().getId();
        String eirUser = UserSpf.getMemberInfoBean().getEirUser();
        ParameterModel.getInstance()
                .getDispatchWechatUrl(id, bookingNos, certificateNos, "EIRLESS_APP", eirUser)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    if ("0".equals(entity.getCode()) && StringUtil.isNotEmpty(entity.getDataset())) {
                        // The dialog cannot be cancelled, so the user must choose either to close
                        // the screen or to share.
                        new MaterialDialog.Builder(this)
                                .title(message)
                                .content("建议您分享派车结果给客户，您和您的客户可通过分享查阅此业务最新的动态，包括提柜时间、柜号信息、封条号信息、还柜时间、VGM申报、放行时间、装船等最新动态信息!")
                                .negativeText("取消")
                                .positiveText("微信分享")
                                .onNegative((dialog, which) -> {
                                    setResult(RESULT_OK);
                                    Toasts.showSuccessShort(this, message);
                                    finish();
                                })
                                .onPositive((dialog, which) -> {
                                    // The fetched dataset is the URL that gets shared.
                                    wechatShareLog(entity.getDataset());
                                })
                                .cancelable(false)
                                .show();
                    } else {
                        setResult(RESULT_OK);
                        Toasts.showSuccessShort(this, message);
                        finish();
                    }
                }, throwable -> {
                    setResult(RESULT_OK);
                    Toasts.showSuccessShort(this, message);
                    finish();
                });
    }

    /**
     * 微信分享日志
     */
    private void wechatShareLog(String dataset) {
        // Hands the share to wechatShare, then uploads the share log, subscribed until ON_DESTROY.
        String memberId = UserSpf.getMemberInfoBean().getId();
        //微信分享
        WXShareEntity wxShareEntity = new WXShareEntity();
        wxShareEntity.setType(1);
        wxShareEntity.setUrl(dataset);
        wxShareEntity.setTitle("您的港口集装箱业务实时动态跟踪");
        wxShareEntity.setContent("您的业务，我司已安排运输作业，请点击链接获取业务的后续动态（包括提柜、还柜、VGM申报、海关方形、装船等动态）");
        wechatShare(wxShareEntity);
        //上传微信分享日志
        ParameterModel.getInstance()
                .saveShaCgoTrkLogApp(certificateNos, eirIds, "WX_SHR_CGO_TRK", memberId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> "0".equals(entity.getCode()), throwable -> {});
        // The screen closes once the share is handed to WeChat or its thumbnail fails to load, as
        // closing it disposes the load. The log upload result is not checked.
        setResult(RESULT_OK);
    }

    /**
     * 微信分享信息
     */
    private void wechatShare(WXShareEntity wxShareEntity) {
        // Glide's get() blocks, so the thumbnail loads on the io scheduler and the result returns
        // on the main thread. The image comes from thumbUrl when set, otherwise from the app logo
        // resource; wechatShareLog sets no thumbUrl. It is sized to 300 by 300.
        MyApp.getMainHandler().post(() -> {
            Observable.create(emitter -> {
                Object thumbUrl = StringUtil.isNotEmpty(wxShareEntity.getThumbUrl()) ? wxShareEntity.getThumbUrl() : Integer.valueOf(R.mipmap.ic_logo_phy);
                emitter.onNext((Bitmap) Glide.with(ManagerSelectMtcActivity.this).load(thumbUrl).asBitmap().into(300, 300).get());
            }).subscribeOn(Schedulers.io())                // 生产事件在io
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(o -> {
                        Bitmap bitmap = (Bitmap) o;
                        WXEntryActivity.wechatShare(wxShareEntity, bitmap);
                        finish();
                    }, throwable -> finish());
        });
    }

    /**
     * 转单
     */
    private void turnOrder() {
        // At least one ticked fleet is required.
        if (tes.size() < 1) {
            Toasts.showWarningShort(this, "请先选择车队");
            return;
        }
        String hintMsg;
        // Modes 1, 11 and 21 use the dispatch wording; every other mode uses the re-dispatch
        // wording.
        switch (whoEnter) {
            case 1:
            case 11:
            case 21:
                hintMsg = "确认将" + num + "个单证派给" + tes.size() + "个车队？";
                break;
            default:
                hintMsg = "确认将" + num + "个单证改派给" + tes.size() + "个车队？";
                break;
        }
        // With num 0 there is no count to confirm, so submission is immediate.
        if (0 == num) {
            submit();
        } else {
            new MaterialDialog.Builder(this)
                    .content(hintMsg)
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> submit())
                    .show();
        }
    }

    /**
     * 提交派单
     */
    private void submit() {
        // Builds a comma-separated id list with no trailing comma. For example, ticked fleets A, B
        // and C give "A,B,C". The result arrives in reDispatchOrder2View or
        // dispatchOrderToFleet2View.
        LoadingLayoutHelper.showDialogForLoading(this, "正在处理，请稍后", false);
        String eirIds = this.eirIds;
        String memeberId = UserSpf.getMemberInfoBean().getId();
        String fleetIds = "";
        for (int i = 0; i < tes.size(); i++) {
            fleetIds = fleetIds + tes.get(i).getFleetId();
            if (i != tes.size() - 1) fleetIds = fleetIds + ",";
        }
        switch (whoEnter) {
            case 22://转派订单
                DispatchModel.getInstance().reDispatchOrderToFleet(this, eirIds, "APP", memeberId, fleetIds);
                break;
            case 21:
                DispatchModel.getInstance().dispatchOrderToFleet(this, "APP", eirIds, memeberId, fleetIds);
                break;
            // Other modes send no request, so the loading dialog is closed here or it would stay
            // open.
            default:
                LoadingLayoutHelper.cancelDialogForLoading();
                break;
        }
    }

    /**
     * 初始化rcv
     */
    private void initRcv() {
        fleetListAtAdapter = new FleetListAtAdapter(this, whoEnter);
        // Pull-to-refresh reloads from page 1; load-more increments pageNo and queries the next
        // page, which queryFleetList2View appends.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                queryFleetList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                queryFleetList();
            }
        });
        rcv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //可以设置水平（HORIZONTAL）与垂直（VERTICAL）都可以
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(fleetListAtAdapter);
        // A row tap clicks the row's checkbox, so tapping the row and tapping the box toggle the
        // same way.
        fleetListAtAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((AppCompatCheckBox) view.findViewById(R.id.cbDefaultPlate)).performClick();
            }
        });
    }

    /**
     * n is inserted into HTML as is and shown in bold colour inside the "selected N fleets" text.
     */
    public void setNum(String n) {
        tvNum.setText(Html.fromHtml("已选中 <font color='#0c182c'>" + n + "</font> 个车队"));
    }

    /**
     * 初始化无数据布局
     */
    private void initNoDataSetting() {
        etSeach.setHint("请输入车队名称或姓名或手机号码");
        tvHint1.setText(Html.fromHtml("需输入<font color='#000C00'>车队名称</font>或<font color='#000C00'>姓名</font>或<font color='#000C00'>手机号码</font>"));
        tvHint2.setText(Html.fromHtml("· 按<font color='#000C00'>车队名称</font>搜索，输入<font color='#000C00'>东莞专线车队</font>"));
        tvHint3.setText(Html.fromHtml("· 按<font color='#000C00'>司机姓名</font>搜索，输入<font color='#000C00'>张三</font>"));
        tvHint4.setText(Html.fromHtml("· 按<font color='#000C00'>手机号码</font>搜索，输入<font color='#000C00'>13800138000</font>"));
    }

    /**
     * Sends the current search text, which is empty after back(), with the shared pageNo. The page
     * size is fixed at 20 here.
     */
    private void queryFleetList() {
        String id = UserSpf.getMemberInfoBean().getId();
        String etSeach = this.etSeach.getText().toString();
        pageSize = 20;
        DispatchModel.getInstance().queryFleetList(this, id, etSeach, pageNo, pageSize);
    }

    @Override
    public void queryFleetList2View(FleetListEntity entity) {
        // The search title is set only when the response succeeded and carries a dataset.
        if (isSeach) {
            clHint.setVisibility(View.GONE);
            if ("0".equals(entity.getCode())) {
                if (entity.getDataset() != null) {
                    tvTop.setText("搜索“" + etSeach.getText().toString() + "”找到" + entity.getTotalCount() + "条结果");
                }
            }
        }

        if ("0".equals(entity.getCode())) {
            // Only default-view responses are cached; search results never replace
            // fleetListEntity.
            if ("常用拖车".equals(tvTop.getText().toString())) {
                fleetListEntity = entity;
            }
            progressLayout.hide();
            totalCount = entity.getTotalCount();
            if (totalCount > 0) {
                // Rounds up. For example, 45 results at 20 per page give 2 + 1 = 3 pages. When
                // totalCount is 0, pageTotal keeps its previous value.
                pageTotal = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
            }

            // Page 1 replaces the whole list, so selections and the counter are reset with it.
            if (pageNo == 1) {//每页的第一页
                refresh.finishRefreshing();
                refresh.setEnableLoadmore(true);
                refresh.setAutoLoadMore(true);
                setNum("0");
                tes.clear();
            } else {
                refresh.finishLoadmore();
            }
            //总页数
            if (pageNo >= pageTotal) {
                refresh.setEnableLoadmore(false);
                refresh.setAutoLoadMore(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvtip.setVisibility(View.VISIBLE);
                    }
                }, 100);
            } else {
                refresh.setEnableLoadmore(true);
                refresh.setAutoLoadMore(true);
                tvtip.setVisibility(View.GONE);
            }

            // A null dataset is treated as an empty page.
            ArrayList<FleetListEntity.DatasetBean> dataset = entity.getDataset() != null ? entity.getDataset() : new ArrayList<>();
            if (entity != null && pageNo != 1) {
                fleetListAtAdapter.addAll(dataset);
            } else {
                fleetListAtAdapter.clear();
                // An empty page 1 shows the no-fleets hint only in the default view; an empty
                // search simply shows an empty list. The hint's click retries the query.
                if (entity == null || (dataset.size() == 0 && "常用拖车".equals(tvTop.getText().toString()))) {
                    progressLayout.showHint("您暂时没有常用拖车，请使用搜索功能", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryFleetList();
                            progressLayout.showLoading();
                        }
                    });
                    return;
                }
                fleetListAtAdapter.addAll(dataset);
            }
        } else {
            // Errors get the retry hint only while progressLayout is visible, that is, before the
            // first successful load; later failures change nothing on screen.
            if ((progressLayout.getVisibility() == View.VISIBLE)) {
                progressLayout.showHint(entity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View onClickListener) {
                        queryFleetList();
                        progressLayout.showLoading();
                    }
                });
            }
        }
    }

}
