/*
 * Screen where a manager picks one or more trailers or drivers to receive documents for dispatch
 * or redispatch. The list starts with the member's frequent trailers, fetched page by page, and a
 * search can replace it. The text in tvTop shows which list is on screen: it holds the
 * frequent-trailers label in frequent mode and the search summary otherwise. The refresh, back and
 * result handlers all read that text. Selected rows live in the public tes list, which this class
 * only reads and clears. On confirmation, submit joins the selected ids and calls the
 * DispatchModel request chosen by whoEnter. Results come back through the view callbacks, and a
 * dispatch of one document can then offer a WeChat share before closing.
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
import com.galnodor.eirless.adapter.rcv.TurnOrderTrailerAtAdapter;
import com.galnodor.eirless.entity.TrailerEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.view.intfc.IManagerSelectDrivertView;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.eirless.wxapi.WXEntryActivity;
import com.galnodor.eirless.wxapi.WXShareEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ManagerSelectDrivertActivity extends BaseActivity implements IManagerSelectDrivertView {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnTurn)
    TextView btnTurn;
    @BindView(R.id.flTurn)
    FrameLayout flTurn;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etSeach)
    EditText etSeach;
    @BindView(R.id.tvSeach)
    TextView tvSeach;
    @BindView(R.id.clHint)
    View clHint;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvHint3)
    TextView tvHint3;
    @BindView(R.id.tvHint4)
    TextView tvHint4;
    @BindView(R.id.tvTop)
    TextView tvTop;
    private TurnOrderTrailerAtAdapter turnOrderTrailerAtAdapter;
    /**
     * Codes 11 and 12 are the by-trailer forms of dispatch and redispatch. The code sets the
     * button text, the search hints, the search query and the request submit sends. Any other
     * value leaves eirIds null, and submit then sends nothing.
     */
    private int whoEnter;//1是派单，2是改派
    /**
     * Zero skips the confirmation dialog in turnOrder. A value of 1 in a dispatch mode sends a
     * successful dispatch into the WeChat share flow.
     */
    private int num;//选中单证数
    private String eirIds;//选中单证ID
    /**
     * certificateNos and bookingNos are read only in the dispatch modes (1 and 11), which are the
     * only modes that reach the share flow that uses them.
     */
    private String certificateNos;
    //分享给微信
    private String bookingNos;
    private String eirBillId;

    public ArrayList<TrailerEntity.DatasetBean> tes = new ArrayList<>();
    /**
     * Caches the last successful response received while the frequent list was shown, so back()
     * can redraw that list without a new request.
     */
    private TrailerEntity trailerEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_select_drivert;
    }

    /**
     * whoEnter is read before initRcv and initNoDataSetting because the adapter and the hint texts
     * both depend on it. initRcv runs before the first request so the adapter exists when the
     * async result arrives.
     */
    @Override
    protected void init() {
        initToolbar(lBar);
        Intent intent = getIntent();
        num = intent.getIntExtra("num", 0);
        whoEnter = intent.getIntExtra("select_driver", 0);
        eirBillId = intent.getStringExtra("EirBillId");
        progressLayout.showLoading();
        initRcv();
        getOffenBillList();//常用拖车
        initNoDataSetting();
        setNum("0");
        initSeachView();
        switch (whoEnter) {
            case 1://港口派单
            case 11://按拖车派单
                eirIds = getIntent().getExtras().getString("query_driver");
                bookingNos = getIntent().getExtras().getString("query_driver_bookingNo");
                certificateNos = getIntent().getExtras().getString("query_driver_certificateNo");
                btnTurn.setText("派单");
                break;
            case 2://港口改派
            case 12://按拖车改派
                eirIds = getIntent().getExtras().getString("query_driver");
                btnTurn.setText("改派");
                break;
        }
    }

    /**
     * Tapping the search field shows the search hint panel. It closes on back or when a search
     * result arrives.
     */
    private void initSeachView() {
        etSeach.setOnClickListener(view -> {
            clHint.setVisibility(View.VISIBLE);
        });
    }


    /**
     * A search first unchecks every previously selected bean so reused rows don't stay ticked. It
     * then empties the selection, resets the count and goes back to page 1. tvTop changes only in
     * the search callback.
     */
    @OnClick({R.id.flTurn, R.id.tvSeach})
    public void onclick(View view) {
        if (view.getId() == R.id.flTurn) {
            turnOrder();
        }
        if (view.getId() == R.id.tvSeach) {
            if (TextUtils.isEmpty(etSeach.getText().toString())) {
                Toasts.showWarningShort(this, "搜索内容不能为空");
                return;
            }
            turnOrderTrailerAtAdapter.clear();
            for (TrailerEntity.DatasetBean trailerEntity: tes) {
                trailerEntity.setCheck(false);
            }
            tes.clear();
            setNum("0");
            pageNo = 1;
            seachBillList();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (back()) return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back steps out one level at a time and always clears the search text first. An open hint
     * panel is closed. Search results are swapped back to the frequent list, from the cache if
     * there is one, otherwise by a new fetch. Only the frequent list itself finishes the activity.
     * A true return means the event was handled; false lets onOptionsItemSelected pass the home
     * press on to super.
     */
    private boolean back() {
        etSeach.setText("");
        if (clHint.getVisibility() == View.VISIBLE) {
            clHint.setVisibility(View.GONE);
            return true;
        }
        if (!"常用拖车".equals(tvTop.getText().toString())) {
            tvTop.setText("常用拖车");
            tes.clear();
            setNum("0");
            pageNo = 1;
            if (trailerEntity != null) {
                queryOftenSelect_Trailer2View(trailerEntity);
            } else {
                getOffenBillList();
            }
            return true;
        } else {
            finish();
            return false;
        }
    }

    /**
     * Other result codes only close the hint panel. With a null dataset the title keeps the
     * frequent label, so the shared list handler then treats the result as the frequent list. For
     * example, "粤B" with a total of 3 gives a title saying three results were found.
     */
    @Override
    public void queryOftenSelect_SeachTrailer2View(TrailerEntity entity) {
        clHint.setVisibility(View.GONE);
        if ("0".equals(entity.getCode())) {
            if (entity.getDataset() != null)
                tvTop.setText("搜索“" + etSeach.getText().toString() + "”找到" + entity.getTotalCount() + "条结果");
            queryOftenSelect_Trailer2View(entity);
        }
    }

    /**
     * On failure the activity stays open with the selection kept, so the user can submit again.
     */
    @Override
    public void dispatchOrder2View(BaseBean entity) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(entity.getCode())) {
            if ((whoEnter == 1 || whoEnter == 11) && num == 1) {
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
     * Fetches a share link for the dispatched booking and certificate numbers. The choice dialog
     * appears only for code "0" with a non-empty link, and it can't be dismissed without a choice.
     * Any other code, an empty link or a request error ends the same way as a plain success, so
     * the dispatch result never depends on the share step. The subscription is tied to the
     * activity lifecycle.
     */
    private void wechatShareConfig(String toastTitle) {
        String memberId = UserSpf.getMemberInfoBean().getId();
        String eirUser = UserSpf.getMemberInfoBean().getEirUser();
        ParameterModel.getInstance().getDispatchWechatUrl(memberId, bookingNos, certificateNos, "EIRLESS_APP", eirUser)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(dispatch2WechatResultEntity -> {
            if ("0".equals(dispatch2WechatResultEntity.getCode()) && StringUtil.isNotEmpty(dispatch2WechatResultEntity.getDataset())) {
                new MaterialDialog.Builder(this)
                        .title(toastTitle)
                        .content("建议您分享派车结果给客户，您和您的客户可通过分享查阅此业务最新的动态，包括提柜时间、柜号信息、封条号信息、还柜时间、VGM申报、放行时间、装船等最新动态信息!")
                        .negativeText("取消")
                        .positiveText("微信分享")
                        .onNegative((dialog, which) -> {
                            setResult(RESULT_OK);
                            Toasts.showSuccessShort(this, toastTitle);
                            finish();
                        })
                        .onPositive((dialog, which) -> wechatShareLog(dispatch2WechatResultEntity.getDataset()))
                        .cancelable(false)
                        .show();
            } else {
                setResult(RESULT_OK);
                Toasts.showSuccessShort(this, toastTitle);
                finish();
            }
        }, throwable -> {
            setResult(RESULT_OK);
            Toasts.showSuccessShort(this, toastTitle);
            finish();
        });
    }

    /**
     * Builds a type 1 share whose URL is the link returned by wechatShareConfig.
     */
    private void wechatShareLog(String dataset) {
        String memberId = UserSpf.getMemberInfoBean().getId();
        WXShareEntity wxShareEntity = new WXShareEntity();
        wxShareEntity.setType(1);
        wxShareEntity.setUrl(dataset);
        wxShareEntity.setTitle("您的港口集装箱业务实时动态跟踪");
        wxShareEntity.setContent("您的业务，我司已安排运输作业，请点击链接获取业务的后续动态（包括提柜、还柜、VGM申报、海关方形、装船等动态）");
        // The share starts and the share log is sent. The activity finishes once the share is
        // handed to WeChat or its thumbnail fails to load, without waiting for the log's result.
        wechatShare(wxShareEntity);
        //保存分享到微信日志
        ParameterModel.getInstance().saveShaCgoTrkLogApp(certificateNos, eirIds, "WX_SHR_CGO_TRK", memberId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(entity1 -> {
            // Nothing is done with a successful log response; the subscription is disposed on
            // destroy, so a response that arrives later is dropped.
            if ("0".equals(entity1.getCode())) {

            }
        });
        // This runs synchronously, before the posted share task finishes the activity, so the
        // caller still gets RESULT_OK.
        setResult(RESULT_OK);
    }

    /**
     * Glide's get() blocks, so the thumbnail is loaded on the io scheduler and delivered on the
     * main thread. It is fitted to 300 by 300, and the app logo resource is used when no thumbnail
     * URL is set. Both a successful hand-off to WeChat and a failed load finish the activity.
     */
    private void wechatShare(WXShareEntity wxShareEntity) {
        MyApp.getMainHandler().post(() -> Observable.create((ObservableOnSubscribe<Bitmap>) emitter ->
                emitter.onNext(Glide.with(this).load(StringUtil.isNotEmpty(wxShareEntity.getThumbUrl()) ? wxShareEntity.getThumbUrl():R.mipmap.ic_logo_phy).asBitmap().into(300, 300).get())
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bitmap -> {
                    WXEntryActivity.wechatShare(wxShareEntity, bitmap);
                    finish();
                }, throwable -> finish()));
    }

    /**
     * Redispatch has no share step. On success it returns RESULT_OK and closes; on failure it
     * stays open.
     */
    @Override
    public void reDispatchOrder2View(BaseBean entity) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(entity.getCode())) {
            setResult(RESULT_OK);
            Toasts.showSuccessShort(this, entity.getMessage());
            finish();
        } else {
            Toasts.showWarningShort(this, entity.getMessage());
        }
    }

    /**
     * At least one trailer must be selected. With num 3 and two trailers in dispatch mode, the
     * prompt asks to confirm sending 3 documents to 2 trailers. Any mode that is not 1 or 11 uses
     * the redispatch wording.
     */
    private void turnOrder() {
        if (tes.size() < 1) {
            Toasts.showWarningShort(this, "请先选择拖车司机");
            return;
        }
        String title;
        switch (whoEnter) {
            case 1:
            case 11:
                title = "确认将" + num + "个单证派给" + tes.size() + "个拖车？";
                break;
            case 2:
            case 12:
            default:
                title = "确认将" + num + "个单证改派给" + tes.size() + "个拖车？";
                break;
        }
        if (num == 0) {
            submit();
        } else {
            new MaterialDialog.Builder(this)
                    .content(title)
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(((dialog, which) -> submit()))
                    .show();
        }
    }

    /**
     * Builds two comma lists in tes order, so positions pair up. Selections with member ids A and
     * B and trailer ids X and Y give "A,B" and "X,Y". Modes 1 and 2 send only member ids; 11 and
     * 12 also send trailer ids. The loading dialog can't be cancelled and is closed by the result
     * callback.
     */
    private void submit() {
        LoadingLayoutHelper.showDialogForLoading(this, "正在处理，请稍后", false);
        String id = "";
        String trailer_id = "";
        for (int i = 0; i < tes.size(); i++) {
            id += (tes.get(i).getMbr_id());
            trailer_id += (tes.get(i).getTrailer_id());
            if (i != tes.size() - 1) {
                id += (",");
                trailer_id += (",");
            }
        }
        String eirIdss = eirIds;
        String memberId = UserSpf.getMemberInfoBean().getId();
        switch (whoEnter) {
            case 1://港口 派单
                DispatchModel.getInstance().dispatchOrder(this, eirIdss, "APP", memberId, id);
                break;
            case 2://港口 改派
                DispatchModel.getInstance().reDispatchOrder(this, eirIdss, "APP", memberId, id);
                break;
            case 11://按拖车派单
                DispatchModel.getInstance().dispatchOrderByTrailer(this, eirIdss, "APP", memberId, id, trailer_id);
                break;
            case 12://按拖车改派
                DispatchModel.getInstance().reDispatchOrderByTrailer(this, eirIdss, "APP", memberId, id, trailer_id);
                break;
        }
    }

    /**
     * A pull resets to page 1 and a load-more moves one page on. Both pick the frequent or the
     * search query from the tvTop text.
     */
    private void initRcv() {
        turnOrderTrailerAtAdapter = new TurnOrderTrailerAtAdapter(this, whoEnter);

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                if ("常用拖车".equals(tvTop.getText().toString())) {
                    getOffenBillList();
                } else {
                    seachBillList();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                if ("常用拖车".equals(tvTop.getText().toString())) {
                    getOffenBillList();
                } else {
                    seachBillList();
                }
            }


        });

        rcv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(turnOrderTrailerAtAdapter);
        // Forwards a row tap to that row's checkbox, so tapping anywhere on the row acts like
        // tapping cbDefaultPlate.
        turnOrderTrailerAtAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ((AppCompatCheckBox) v.findViewById(R.id.cbDefaultPlate)).performClick();
            }
        });


    }

    /**
     * Renders the count inside a coloured HTML span; callers pass "0" to reset it after clearing
     * the selection.
     */
    public void setNum(String s) {
        tvNum.setText(Html.fromHtml("已选中 <font color='#0c182c'>" + s + "</font> 个拖车"));
    }

    /**
     * Port modes (1, 2) accept a plate, a driver name or a phone number. Every other mode,
     * including 11 and 12, accepts only a plate and hides the extra hint lines.
     */
    private void initNoDataSetting() {
        switch (whoEnter) {
            case 1:
            case 2:
                //港口
                etSeach.setHint("请输入车牌或司机姓名或司机手机");
                tvHint1.setText(Html.fromHtml("需完整输入<font color='#000C00'>车牌</font>或<font color='#000C00'>司机姓名</font>或<font color='#000C00'>司机手机</font>"));
                tvHint2.setText(Html.fromHtml("· 按<font color='#000C00'>车牌</font>搜索，输入<font color='#000C00'>粤BBMW88</font>"));
                tvHint3.setText(Html.fromHtml("· 按<font color='#000C00'>司机姓名</font>搜索，输入<font color='#000C00'>张三</font>"));
                tvHint4.setText(Html.fromHtml("· 按<font color='#000C00'>司机手机</font>搜索，输入<font color='#000C00'>13800138000</font>"));
                break;
            case 11:
            case 12:
            default:
                etSeach.setHint("请输入车牌");
                textView.setVisibility(View.GONE);
                tvHint2.setVisibility(View.GONE);
                tvHint3.setVisibility(View.GONE);
                tvHint4.setVisibility(View.GONE);
                tvHint1.setText(Html.fromHtml("需完整输入<font color='#000C00'>车牌</font>,示例：<font color='#000C00'>粤BBMW88</font>"));
                break;
        }

    }

    /**
     * Uses the current pageNo, so callers set it before calling.
     */
    private void getOffenBillList() {
        MyModel.getInstance().queryOftenSelect_Trailer(this, UserSpf.getMemberInfoBean().getId(), pageSize, pageNo, "TRAILER", "APP");
    }

    /**
     * Port modes pass the same text in three argument positions, matching the hint that it may be
     * a plate, name or phone. Trailer modes call a different query, with pageNo and pageSize in
     * the reverse argument order.
     */
    private void seachBillList() {
        String search = etSeach.getText().toString();
        switch (whoEnter) {
            case 1:
            case 2:
                //港口
                MyModel.getInstance().queryOftenSelect_SeachTrailer(this, "TRAILER", search, search, search, "", pageSize, pageNo);
                break;
            case 11:
            case 12:
            default:
                //拖车
                MyModel.getInstance().querySelect_SeachTrailer(this, "DRIVAER_TRAILER", search, "全部", pageNo, pageSize);
                break;
        }
    }

    /**
     * pageTotal is a ceiling division: a totalCount of 25 with a pageSize of 10 gives 2 + 1 = 3. A
     * total of 0 leaves the previous pageTotal in place. Page 1 resets the refresh state and the
     * selection. Reaching the last page turns load-more off and shows the end tip after 100 ms. A
     * null dataset is treated as empty. Later pages append and page 1 replaces. An empty frequent
     * list shows a hint with a retry, while an empty search just shows an empty list.
     */
    @Override
    public void queryOftenSelect_Trailer2View(TrailerEntity entity) {
        if ("0".equals(entity.getCode())) {
            if ("常用拖车".equals(tvTop.getText().toString())) {
                trailerEntity = entity;
            }
            progressLayout.hide();
            totalCount = entity.getTotalCount();
            if (totalCount > 0) {
                pageTotal = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
            }
            if (pageNo == 1) {
                refresh.finishRefreshing();
                refresh.setEnableLoadmore(true);
                refresh.setAutoLoadMore(true);
                setNum("0");
                tes.clear();
            } else {
                refresh.finishLoadmore();
            }
            if (pageNo >= pageTotal) {
                refresh.setEnableLoadmore(false);
                refresh.setAutoLoadMore(false);
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        tvtip.setVisibility(View.VISIBLE);
                    }
                };
                handler.postDelayed(r, 100);//延迟100ms
            } else {
                refresh.setEnableLoadmore(true);
                refresh.setAutoLoadMore(true);
                tvtip.setVisibility(View.GONE);
            }

            ArrayList<TrailerEntity.DatasetBean> billBeanList = entity.getDataset();
            if (billBeanList == null) billBeanList = new ArrayList<>();
            if (entity != null && pageNo != 1) {
                turnOrderTrailerAtAdapter.addAll(billBeanList);
            } else {
                turnOrderTrailerAtAdapter.clear();
                if (entity == null || (billBeanList.size() == 0 && "常用拖车".equals(tvTop.getText().toString()))) {
                    progressLayout.showHint("您暂时没有常用拖车，请使用搜索功能",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getOffenBillList();
                                    progressLayout.showLoading();
                                }
                            });
                } else {
                    turnOrderTrailerAtAdapter.addAll(billBeanList);
                }
            }
        } else {
            // An error is shown only while the progress layout is visible, as on the first load.
            // Its retry always reloads the frequent list.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(entity.getMessage()
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getOffenBillList();
                                progressLayout.showLoading();
                            }
                        });
            }
        }
    }

    /**
     * On success the frequent list is reloaded from page 1; on failure the server message is shown
     * and the list is left as it is.
     */
    public void deleteOftenTrailer2View(BaseBean basebean) {
        if ("0".equals(basebean.getCode())) {
            pageNo = 1;
            getOffenBillList();
        } else {
            Toasts.showErrorShort(this, basebean.getMessage());
        }
    }
}
