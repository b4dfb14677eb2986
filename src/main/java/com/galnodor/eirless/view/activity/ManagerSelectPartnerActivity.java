/*
 * Lets the user pick one or more partner companies and dispatch or re-dispatch container documents
 * to them. init reads a mode code and document ids from the launching intent, then pages the
 * partner list through DispatchModel, whose results come back in queryPartnerList2View. tvTop
 * doubles as the mode marker: it reads "常用拖车" for the default list and shows a result summary
 * during a search. turnOrder confirms the selection and submit sends the comma-joined partner ids.
 * The response callbacks set RESULT_OK and finish, except that a single-document dispatch may
 * first offer a WeChat share, followed by a share log request, before finishing.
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

import com.afollestad.materialdialogs.DialogAction;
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
import com.galnodor.eirless.adapter.rcv.PartnerListAtAdapter;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.entity.PartnerListEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.view.intfc.IManagerSelectPartnerView;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.eirless.wxapi.WXEntryActivity;
import com.galnodor.eirless.wxapi.WXShareEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ManagerSelectPartnerActivity extends BaseActivity implements IManagerSelectPartnerView {

    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etSeach)
    EditText etSeach;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.tvSeach)
    TextView tvSeach;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.imageView)
    ImageView imageView;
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
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.btnTurn)
    TextView btnTurn;
    @BindView(R.id.flTurn)
    FrameLayout flTurn;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;


    /**
     * Document count from the intent, defaulting to 0. A count of 0 makes turnOrder skip the
     * confirmation dialog, and a count of 1 in mode 21 leads to the share offer after dispatch.
     */
    private int num; //箱单证数量
    /**
     * Mode code from the "select_driver" extra. It chooses the button text, the confirmation
     * wording and which DispatchModel call submit makes.
     */
    private int whoEnter; //派单还是改派
    /**
     * Read only in modes 21, 22 and 222. It is passed as origId to the dispatch calls and to the
     * share log.
     */
    private String eirIds; //需要调用派单接口的箱单证id
    private String eirBillId; //箱单证id
    /**
     * Set by the search button so that queryPartnerList2View writes the result summary into tvTop;
     * back() clears it.
     */
    private boolean isSeach = false;
    /**
     * The current selection of partners. turnOrder refuses to proceed while it is empty, and
     * submit joins its partner ids. It is cleared whenever a page-1 response arrives, so a refresh
     * or a new search drops the selection.
     */
    public ArrayList<PartnerListEntity.DatasetBean> tes = new ArrayList<>();
    /**
     * Set only in mode 21. It is sent together with certificateNos to fetch the share link.
     */
    private String bookingNos;
    private String certificateNos;
    /**
     * The last successful response received while tvTop showed the default title. back() redraws
     * the list from it instead of requesting again.
     */
    PartnerListEntity partnerListEntity;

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
        // The loading view stays visible until the first successful response hides it, and that
        // visibility decides whether later failures appear there or as a toast.
        progressLayout.showLoading();
        initRcv();
        queryPartnerList();
        initNoDataSetting();
        setNum("0");
        initSeachView();

        // Only modes 21, 22 and 222 read the ids. Any other code leaves eirIds null and the button
        // text unchanged.
        switch (whoEnter) {
            case 21:
                //派单--派单箱单证id
                eirIds = getIntent().getExtras().getString(MlispContent.BUNDEL_DRIVER);
                bookingNos = getIntent().getExtras().getString("query_driver_bookingNo");
                certificateNos = getIntent().getExtras().getString("query_driver_certificateNo");
                btnTurn.setText("派单");
                break;
            case 22: //改派--改派箱单证id
            case 222:
                eirIds = getIntent().getExtras().getString(MlispContent.BUNDEL_DRIVER);
                btnTurn.setText("改派");
                break;
            default:
                break;
        }
    }

    private void initSeachView() {
        // Tapping the search box shows the search hint panel; back() hides it again before doing
        // anything else.
        etSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clHint.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.flTurn, R.id.tvSeach})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.flTurn:
                turnOrder();
                break;
            case R.id.tvSeach:
                if (TextUtils.isEmpty(etSeach.getText().toString())) {
                    Toasts.showWarningShort(this, "搜索内容不能为空");
                    return;
                }
                // Starting at page 1 makes the response replace the adapter contents. The old
                // selection is unchecked and emptied first, so no stale partner stays marked or
                // counted.
                isSeach = true;
                pageNo = 1;
                partnerListAtAdapter.clear();
                for (PartnerListEntity.DatasetBean re : tes) {
                    re.setCheck(false);
                }

                tes.clear();
                setNum("0");
                queryPartnerList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (back()) {
                    return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when it consumed the back action, either by closing the hint panel or by
     * leaving search results for the default list. Otherwise it finishes the activity and returns
     * false, which lets onOptionsItemSelected fall through to the superclass. The search text is
     * cleared on every call, so the default list is requested with an empty name filter.
     */
    private boolean back() {
        etSeach.setText("");
        isSeach = false;
        if (clHint.getVisibility() == View.VISIBLE) {
            clHint.setVisibility(View.GONE);
            return true;
        }

        // Any tvTop text other than the default title means search results are showing.
        if (!"常用拖车".equals(tvTop.getText().toString())) {
            tvTop.setText("常用拖车");
            tes.clear();
            setNum("0");
            pageNo = 1;
            // pageNo is reset before the cached response is replayed, so queryPartnerList2View
            // treats it as page 1 and replaces the list.
            if (partnerListEntity != null) {
                queryPartnerList2View(partnerListEntity);
            } else {
                queryPartnerList();
            }
            return true;
        } else {
            finish();
        }
        return false;
    }


    /**
     * 箱单证现状:改派
     */
    @Override
    public void reDispatchOrder2View(BaseBean baseBean) {
        LoadingLayoutHelper.cancelDialogForLoading();
        // Code "0" means success: the caller gets RESULT_OK and the screen closes. Any other code
        // leaves the screen open and shows the message.
        if ("0".equals(baseBean.getCode())) {
            setResult(RESULT_OK);
            Toasts.showSuccessShort(this, baseBean.getMessage());
            finish();
        } else {
            Toasts.showWarningShort(this, baseBean.getMessage());
        }
    }

    /**
     * 箱单证状态:派单
     */
    @Override
    public void dispatchOrderToPartner2View(BaseBean baseBean) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode())) {
            // Only a mode-21 dispatch of exactly one document goes on to the share offer. The
            // success toast and finish then happen in wechatShareConfig or its dialog.
            if (21 == whoEnter && 1 == num) {
                wechatShareConfig(baseBean.getMessage());
            } else {
                setResult(RESULT_OK);
                Toasts.showSuccessShort(this, baseBean.getMessage());
                finish();
            }
        } else {
            Toasts.showWarningShort(this, baseBean.getMessage());
        }
    }

    /**
     * Requests a share link for the booking and certificate numbers. If the code is "0" and a link
     * came back, a non-cancelable dialog offers to share it; otherwise the screen finishes with
     * the title as a success toast. Both dialog buttons and the no-link branch end with RESULT_OK
     * and finish, the share button through wechatShareLog.
     */
    private void wechatShareConfig(final String resultTitle) {
        String userMobile = UserSpf.getMemberInfoBean().getEirUser();
        String origId = UserSpf.getMemberInfoBean().getId();
        ParameterModel.getInstance().getDispatchWechatUrl(origId, bookingNos, certificateNos, "EIRLESS_APP", userMobile)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    if ("0".equals(entity.getCode()) && StringUtil.isNotEmpty(entity.getDataset())) {
                        new MaterialDialog.Builder(this)
                                .title(resultTitle)
                                .content("建议您分享派车结果给客户，您和您的客户可通过分享查阅此业务最新的动态，包括提柜时间、柜号信息、封条号信息、还柜时间、VGM申报、放行时间、装船等最新动态信息!")
                                .negativeText("取消")
                                .positiveText("微信分享")
                                .onNegative((dialog, action) -> {
                                    setResult(RESULT_OK);
                                    Toasts.showSuccessShort(this, resultTitle);
                                    finish();
                                })
                                .onPositive((dialog, action) -> wechatShareLog(entity.getDataset()))
                                .cancelable(false)
                                .show();
                    } else {
                        setResult(RESULT_OK);
                        Toasts.showSuccessShort(this, resultTitle);
                        finish();
                    }
                });
    }

    /**
     * Builds a link share of type 1 for the given URL and starts it before the log request is
     * made, so the share does not wait on the log.
     */
    private void wechatShareLog(final String wechatUrl) {
        String userMobile = UserSpf.getMemberInfoBean().getId();
        WXShareEntity entity = new WXShareEntity();
        entity.setType(1);
        entity.setUrl(wechatUrl);
        entity.setTitle("您的港口集装箱业务实时动态跟踪");
        entity.setContent("您的业务，我司已安排运输作业，请点击链接获取业务的后续动态（包括提柜、还柜、VGM申报、海关方形、装船等动态）");
        wechatShare(entity);
        //保存分享记录
        ParameterModel.getInstance().saveShaCgoTrkLogApp(certificateNos, eirIds, "WX_SHR_CGO_TRK", userMobile)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> {
                    setResult(RESULT_OK);
                    finish();
                });
        // The activity finishes once the log request completes, whose result is ignored.
    }

    /**
     * Posts to the main handler, then loads the thumbnail synchronously with Glide on an io thread
     * as a 300x300 bitmap. The app logo resource is used when the entity has no thumbnail URL. The
     * bitmap is handed to WXEntryActivity.wechatShare on the main thread, and the subscription is
     * disposed at ON_DESTROY.
     */
    private void wechatShare(final WXShareEntity wxShareEntity) {
        MyApp.getMainHandler().post(() -> {
            Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                emitter.onNext(Glide.with(ManagerSelectPartnerActivity.this)
                        .load(StringUtil.isNotEmpty(wxShareEntity.getThumbUrl()) ? wxShareEntity.getThumbUrl() : R.mipmap.ic_logo_phy)
                        .asBitmap()
                        .into(300, 300)
                        .get());
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ManagerSelectPartnerActivity.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(bitmap -> WXEntryActivity.wechatShare(wxShareEntity, bitmap));
        });
    }


    //派单、改派、派单自动接单
    private void turnOrder() {
        // An empty selection stops here with a warning, before any dialog or request.
        if (tes.size() < 1) {
            Toasts.showWarningShort(this, "请先选择企业");
            return;
        }
        String dispatchNum;
        // Modes 1, 11 and 21 get the dispatch wording and all others the re-dispatch wording. For
        // example, num 3 with two partners selected reads "确认将3个单证派给2个企业？".
        if (whoEnter == 1
                || whoEnter == 11
                || whoEnter == 21) {
            dispatchNum = "确认将" + num + "个单证派给" + tes.size() + "个企业？";
        } else {
            dispatchNum = "确认将" + num + "个单证改派给" + tes.size() + "个企业？";
        }

        // A count of 0 skips the confirmation and submits at once.
        if (num == 0) {
            submit();
        } else {
            new MaterialDialog.Builder(this)
                    .content(dispatchNum)
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            submit();
                        }
                    }).show();
        }
    }

    private void submit() {
        // The non-cancelable loading dialog is closed by reDispatchOrder2View or
        // dispatchOrderToPartner2View when the response arrives.
        LoadingLayoutHelper.showDialogForLoading(ManagerSelectPartnerActivity.this, "正在处理，请稍后", false);
        String origId = eirIds;
        String orgId = UserSpf.getMemberInfoBean().getId();
        String orgUcode = UserSpf.getMemberInfoBean().getOpCompanySeq();
        String partnerIds = "";
        // Joins the selected partner ids with commas and no trailing comma: ids 7, 9 and 12 give
        // "7,9,12".
        for (int i = 0; i < tes.size(); i++) {
            partnerIds += tes.get(i).getPartnerId();
            if (i != tes.size() - 1) {
                partnerIds += ",";
            }
        }
        // The two re-dispatch calls also take orgUcode and put "APP" after origId, whereas the
        // dispatch call passes "APP" before it.
        switch (whoEnter) {
            case 21:
                DispatchModel.getInstance().dispatchOrderToPartner(this, "APP", origId, orgId, partnerIds);
                break;
            case 22:
                DispatchModel.getInstance().reDispatchOrderToPartner(this, origId, "APP", orgId, orgUcode, partnerIds);
                break;
            case 222:
                DispatchModel.getInstance().reDispatchOrderToPartnerAutoAccept(this, origId, "APP", orgId, orgUcode, partnerIds);
                break;
            default:
                break;
        }
    }

    private PartnerListAtAdapter partnerListAtAdapter;

    private void initRcv() {
        partnerListAtAdapter = new PartnerListAtAdapter(this, whoEnter);
        // Pull-down restarts at page 1, and pull-up advances pageNo before requesting. A failed
        // request steps pageNo back in queryPartnerList2View.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                queryPartnerList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                queryPartnerList();
            }
        });
        rcv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(ManagerSelectPartnerActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(partnerListAtAdapter);
        //click item cbDefaultPlate
        partnerListAtAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppCompatCheckBox cbDefaultPlate = view.findViewById(R.id.cbDefaultPlate);
                cbDefaultPlate.performClick();
            }
        });

    }

    /**
     * Renders the selected-company count with the number in a dark colour. It is called with "0"
     * whenever the selection is reset.
     */
    public void setNum(String num) {
        tvNum.setText(Html.fromHtml("已选中 <font color='#0c182c'>" + num + "</font> 个企业"));
    }

    private void initNoDataSetting() {
        etSeach.setHint("请输入企业名称模糊查询");
        tvHint3.setVisibility(View.GONE);
        tvHint4.setVisibility(View.GONE);
        tvHint1.setText(Html.fromHtml("需输入<font color='#000C00'>企业名称，</font>可模糊查询</font>"));
        tvHint2.setText(Html.fromHtml("<font color='#000C00'>星河港运物流股份公司，</font>输入<font color='#000C00'>星河</font>"));
    }


    /**
     * 请求 常用拖车列表 箱单证:派单
     */
    private void queryPartnerList() {
        // Sends the current search text as the name filter, with a fixed page size of 20 and the
        // current pageNo. The response arrives in queryPartnerList2View.
        String ophuId = UserSpf.getMemberInfoBean().getId();
        String partnerName = etSeach.getText().toString();
        pageSize = 20;
        DispatchModel.getInstance().queryPartnerList(this, ophuId, partnerName, pageNo, pageSize);
    }

    @Override
    public void queryPartnerList2View(PartnerListEntity partnerListEntity) {

        // In search mode the header becomes the result summary with the server total. This happens
        // before the default-title check below, so search results are never cached in
        // partnerListEntity.
        if (isSeach) {
            clHint.setVisibility(View.GONE);
            if ("0".equals(partnerListEntity.getCode())) {
                if (partnerListEntity.getDataset() != null) {
                    tvTop.setText("搜索“" + etSeach.getText().toString() + "”找到" + partnerListEntity.getTotalCount() + "条结果");
                }
            }
        }
        if ("0".equals(partnerListEntity.getCode())) {
            if ("常用拖车".equals(tvTop.getText().toString())) {
                this.partnerListEntity = partnerListEntity;
            }
            progressLayout.hide();
            totalCount = partnerListEntity.getTotalCount();
            if (totalCount > 0) {
                // Rounds up: a total of 45 at page size 20 gives 2 + 1 = 3 pages. A total of 0
                // leaves pageTotal at its earlier value.
                pageTotal = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
            }
            // Page 1 replaces everything, so the selection and count are reset and load-more is
            // re-enabled. Later pages only end the load-more animation.
            if (pageNo == 1) {
                refresh.finishRefreshing();
                refresh.setEnableLoadmore(true);
                refresh.setAutoLoadMore(true);
                setNum("0");
                tes.clear();
            } else {
                refresh.finishLoadmore();
            }
            // On the last page, load-more is turned off and the end-of-list tip is shown 100 ms
            // later; otherwise the tip is hidden.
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

            ArrayList<PartnerListEntity.DatasetBean> dataset = partnerListEntity.getDataset();
            // A first page with no rows while the default title shows gets the "no common
            // partners" hint with a retry. An empty search page just leaves the list cleared.
            if (partnerListEntity == null || pageNo == 1) {
                partnerListAtAdapter.clear();
                if (partnerListEntity == null || dataset.size() == 0 && "常用拖车".equals(tvTop.getText().toString())) {
                    progressLayout.showHint("您暂时没有常用拖车，请使用搜索功能", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryPartnerList();
                            progressLayout.showLoading();
                        }
                    });
                } else {
                    partnerListAtAdapter.addAll(dataset);
                }

            } else {
                // Later pages append to the rows already shown.
                partnerListAtAdapter.addAll(dataset);
            }

        } else {
            // A failure is shown in progressLayout only while it is still visible, which is before a
            // successful load hides it. Later failures show a toast.
            refresh.finishRefreshing();
            refresh.finishLoadmore();
            // Undoes the increment from onLoadMore, so the next pull retries the same page.
            if (pageNo > 1) {
                pageNo--;
            }
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(partnerListEntity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryPartnerList();
                        progressLayout.showLoading();
                    }
                });
            } else {
                Toasts.showWarningShort(this, partnerListEntity.getMessage());
            }

        }
    }
}
