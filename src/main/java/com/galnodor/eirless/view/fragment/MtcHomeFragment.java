/*
 * Builds the fleet home screen: a header showing the user's verification state, a
 * hidden-by-default article banner, and a three-column grid of fleet function tiles. init sets up
 * the grid and then, on a worker thread, reads the cached pending counts and passes them to
 * getPendingNum2View on the UI thread. onVisible and onResume request fresh counts through
 * MyModel, passing this fragment as the IMtcHomeView. getPendingNum2View compares the new counts
 * with the static pendingNumEntity baseline, writes the cache only on change, replaces the
 * baseline and refreshes the grid. Tile clicks pass through isAuth, and header clicks are
 * forwarded to the host IndexActivity.
 */
package com.galnodor.eirless.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.solvedor.util.CacheUtil;
import com.solvedor.util.GlideImageLoader;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.fasterxml.jackson.core.type.TypeReference;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.DriverHomeAdapter;
import com.galnodor.eirless.entity.ArticleListEntity;
import com.galnodor.eirless.entity.HomeItemEntity;
import com.galnodor.eirless.entity.PendingNumEntity;
import com.galnodor.eirless.entity.ThirdUrlEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.view.activity.ArticleDetailActivity;
import com.galnodor.eirless.view.activity.HelpActivity;
import com.galnodor.eirless.view.activity.IndexActivity;
import com.galnodor.eirless.view.activity.MtcAtuhActivity;
import com.galnodor.eirless.view.activity.MtcManagerEirListActivity;
import com.galnodor.eirless.view.activity.MtcReceiveOrderActivity;
import com.galnodor.eirless.view.activity.trailer.TrailerActivity;
import com.galnodor.eirless.view.intfc.IMtcHomeView;
import com.youth.banner.Banner;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description:车队
 */
public class MtcHomeFragment extends BaseFragment implements IMtcHomeView {

    /**
     * Hidden in init; only articleList2View makes it visible, and only for a "200" response with
     * at least one article.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.btnAuth)
    Button btnAuth;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvRole)
    TextView tvRole;

    /**
     * Shown or hidden by initAuht, from the binding state and the number of items in the host
     * IndexActivity.
     */
    @BindView(R.id.tvSwitch)
    public View tvSwitch;
    @BindView(R.id.lltvSwitch)
    LinearLayout lltvSwitch;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Created in initRcv. getPendingNum2View calls notifyDataSetChanged on it, so initRcv runs in
     * init before the cached-count task is queued.
     */
    private DriverHomeAdapter mDriverHomeAdapter;


    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mtc_home;
    }

    @Override
    protected void init() {
        setHasOptionsMenu(true);
        RxBus.get().register(this);

        initRcv();

        // The cache key is "getPendingNumForFleet" plus the member id, the same key
        // getPendingNum2View writes. The read runs off the UI thread and the result is handed back
        // through runOnUiThread.
        ThreadPoolManager.getInstance().addTask(() -> {
            PendingNumEntity cached = CacheUtil.get("getPendingNumForFleet" + UserSpf.getMemberInfoBean().getId(),
                    new TypeReference<PendingNumEntity>() {});

            // On the UI thread, when no baseline is set yet, the static field is assigned the cached
            // object first, so getPendingNum2View sees old and new as the same data and does not
            // write the cache back. A baseline already set is kept.
            mActivity.runOnUiThread(() -> {
                if (pendingNumEntity == null) {
                    pendingNumEntity = cached;
                    // If nothing was cached, cached is null, the baseline stays null, and
                    // getPendingNum2View returns at its first check.
                    getPendingNum2View(cached);
                }
            });
        });
        //首页广告列表
        banner.setVisibility(View.GONE);
        articleList();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Both onVisible and onResume call getPendingNum, so a resume that also makes the fragment
        // visible can send two requests.
        getPendingNum();
        initAuht();
    }

    @Override
    public void onStop() {
        super.onStop();

        // With no member info stored, the fragment clears the whole activity stack and finishes
        // its host. The isFinishing check stops this from running again while the host is already
        // closing.
        if (UserSpf.getMemberInfoBean() == null) {
            if (!mActivity.isFinishing()) {
                ActivityControl.removeAllActivity(mActivity);
                mActivity.finish();
            }
        }
    }

    /**
     * Any code other than "200", or an empty or null data list, leaves the banner as it is. init
     * has already hidden it.
     */
    public void articleList2View(ArticleListEntity articleListEntity) {
        if ("200".equals(articleListEntity.getCode())) {
            List<ArticleListEntity.DataBean> data = articleListEntity.getData();
            if (data != null && data.size() > 0) {
                banner.setVisibility(View.VISIBLE);

                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());

                // The image list is built in the same order as data, so the position passed to the
                // click listener indexes data directly.
                List<String> images = new ArrayList();
                //设置图片集合
                for (ArticleListEntity.DataBean dataBean : data) {
                    images.add(dataBean.getImg());
                }
                banner.setImages(images);

                //设置设置监听事件
                banner.setOnBannerListener(position -> {
                    ArticleListEntity.DataBean bean = data.get(position);

                    String title = bean.getTitle();
                    // Both the class name and the URL come from the article title through
                    // getAdsValue. getId is used only when neither yields a value.
                    String androidClass = ArticleListEntity.getAdsValue(title, "android");
                    String httpUrl = ArticleListEntity.getAdsValue(title, "url");

                    // The class name takes priority over the URL. If Class.forName fails, the
                    // trace is printed and nothing opens; there is no fallback to the URL or the
                    // id.
                    if (title != null && !TextUtils.isEmpty(androidClass)) {
                        try {
                            Class<?> aClass = Class.forName(androidClass);
                            startActivity(new Intent(mActivity, aClass));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(httpUrl)) {
                        Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
                        intent.putExtra("httpUrl", httpUrl);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
                        intent.putExtra("id", bean.getId());
                        mActivity.startActivity(intent);
                    }
                });

                banner.start();
            }
        }
    }

    private void initRcv() {
        ArrayList<HomeItemEntity> mtcItemEntitys = HomeItemEntity.getMtcItemEntitys();
        // A fresh HomeItemEntity serves as the Comparator, so its compare method sets the tile
        // order.
        Collections.sort(mtcItemEntitys, new HomeItemEntity());

        mDriverHomeAdapter = new DriverHomeAdapter(mActivity, UserSpf.getRole());

        // Nested scrolling is disabled so the grid scrolls together with its enclosing layout
        // rather than on its own.
        rcv.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);//3列
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setHasFixedSize(true);
        rcv.setLayoutManager(gridLayoutManager);
        rcv.setAdapter(mDriverHomeAdapter);
        mDriverHomeAdapter.setItems(mtcItemEntitys);
        // Every tile click first goes through isAuth. The tile is then matched by its exact title,
        // and a title with no branch does nothing.
        mDriverHomeAdapter.setOnItemClickListener((view, position) -> {
            if (isAuth()) {
                HomeItemEntity homeItemEntity = mDriverHomeAdapter.getList().get(position);
                if ("车队接单".equals(homeItemEntity.getTitle())) {
                    startActivity(new Intent(mActivity, MtcReceiveOrderActivity.class));
                }
                else if ("车队派单".equals(homeItemEntity.getTitle())) {
                    Intent intent = new Intent();
                    // Send, change and cancel share MtcManagerEirListActivity. The enum name in
                    // the "pay_money" extra selects which list mode it opens in.
                    intent.putExtra("pay_money", MtcManagerEirListActivity.EirListEnter.sendEir.toString());
                    intent.setClass(getActivity(), MtcManagerEirListActivity.class);
                    startActivity(intent);
                }
                else if ("车队改派".equals(homeItemEntity.getTitle())) {
                    Intent intent = new Intent();
                    intent.putExtra("pay_money", MtcManagerEirListActivity.EirListEnter.chuangeEir.toString());
                    intent.setClass(getActivity(), MtcManagerEirListActivity.class);
                    startActivity(intent);
                }
                else if ("拖车撤单".equals(homeItemEntity.getTitle())) {
                    Intent intent = new Intent();
                    intent.putExtra("pay_money", MtcManagerEirListActivity.EirListEnter.delectEir.toString());
                    intent.setClass(getActivity(), MtcManagerEirListActivity.class);
                    startActivity(intent);
                }
                else if ("拖车配载".equals(homeItemEntity.getTitle())) {
                    startActivity(new Intent(mActivity, TrailerActivity.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getPendingNum();
    }


    /**
     * These three fields are refilled from the stored member info on each initAuht call.
     */
    private String realName;
    private String realName1;
    private String bindEir;//电子凭证的绑定状态

    /**
     * isFleet "3" returns true. "1" shows an under-review toast and returns false. Any other
     * value, null included, opens MtcAtuhActivity and returns false. Example: "2" opens the
     * verification screen.
     */
    private boolean isAuth() {
        if ("3".equals(UserSpf.getMemberInfoBean().getIsFleet())) {
            return true;
        } else if ("1".equals(UserSpf.getMemberInfoBean().getIsFleet())) {
            Toasts.showWarningShort(mActivity, "对不起，认证期间，此功能暂不可用！");
        } else {
            startActivity(new Intent(mActivity, MtcAtuhActivity.class));
        }
        return false;
    }

    private ArrayList<ThirdUrlEntity.DataBean.UrlsBean> urls;

    @OnClick({
            R.id.tvSwitch,
            R.id.btnAuth,
            R.id.ivHelp,
    })
    public void click(View view) {

        // The cast requires the host activity to be an IndexActivity; any other host throws
        // ClassCastException here.
        if (view.getId() == R.id.btnAuth ) {
            ((IndexActivity) mActivity).startAuth();//跳转到平台认证
        }

        if (view.getId() == R.id.tvSwitch ) {
            ((IndexActivity) mActivity).switchIdentity();
        }

        if (view.getId() == R.id.ivHelp) {
            mActivity.startActivity(new Intent(mActivity, HelpActivity.class));
        }
    }


    private void articleList() {
    }


    /**
     * Because the field is static, it outlives this fragment instance and is shared by all
     * instances. init seeds it from the cache only while it is still null.
     */
    public static PendingNumEntity pendingNumEntity;

    public void getPendingNum() {
        if (UserSpf.getMemberInfoBean() != null) {
            // Does nothing when no member info is stored; the request always uses the fleet type
            // "FLEET".
            MyModel.getInstance().getPendingNumForFleet(this, "FLEET", UserSpf.getMemberInfoBean().getId());
        }
    }

    public void initAuht() {
        // Returns before touching any view if either stored user object is missing.
        if (UserSpf.getUserEntity() == null || UserSpf.getMemberInfoBean() == null) {
            return;
        }

        realName = UserSpf.getMemberInfoBean().getRealName();
        realName1 = UserSpf.getMemberInfoBean().getRealName1();
        bindEir = UserSpf.getMemberInfoBean().getBindEir();
        String isFleet = UserSpf.getMemberInfoBean().getIsFleet();

        // btnAuth is null until views are bound, so a call made before binding stops after
        // refreshing the three fields.
        if (btnAuth == null) {
            return;
        }

        tvRole.setText("车队");

        // Both views are hidden first; the isFleet branches below then show whichever one applies.
        gone(btnAuth, tvRole);


        // The switch is hidden only when bindEir is "0" and realName1 is "2" together. Example:
        // bindEir "0" with realName1 "1" shows it.
        if ("0".equals(bindEir) && "2".equals(realName1)) {
            gone(tvSwitch);
        } else {
            visible(tvSwitch);
        }

        // Verified ("3") shows the member name and phone and hides the tip and the button. "1"
        // shows an under-review tip. "2" shows a rejected tip plus the button. Any other value
        // shows the tip and the button and leaves tvPhoneNum as it was.
        if ("3".equals(isFleet)) {
            visible(tvRole, tvPhoneNum, tvPhoneNum);
            gone(btnAuth, tvTip);

            tvName.setText("" + UserSpf.getMemberInfoBean().getMemberName());
            tvPhoneNum.setText("手机：" + UserSpf.getMemberInfoBean().getSecurityMobile());
        } else {
            tvName.setText("" + UserSpf.getMemberInfoBean().getSecurityMobile());

            if ("1".equals(isFleet)) {
                visible(tvTip);
                gone(tvPhoneNum);

                tvTip.setText("我们正在核对您的认证资料，\n大约需要0.5小时至3个工作日");
            } else if ("2".equals(isFleet)) {
                visible(tvTip, btnAuth);
                gone(tvPhoneNum);

                tvTip.setText("认证不通过，认证身份后即可使用全部功能");
            } else {
                visible(tvTip, btnAuth);
                tvTip.setText("认证身份后即可使用全部功能");
            }
        }


        // Runs last, so with one item or none in the host the switch stays hidden, whatever the
        // binding check above decided.
        if (((IndexActivity) mActivity).items.size() <= 1) {
            gone(tvSwitch);
        }
    }

    /**
     * Null entries are skipped, so views that are not bound can be passed without a check.
     */
    public void gone(View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setVisibility(View.GONE);
        }
    }

    public void visible(View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 统计待处理的数量
     */
    @Override
    public void getPendingNum2View(PendingNumEntity pendingNumEntity) {
        // Only a response with code "0" and a non-empty dataset has any effect; anything else
        // leaves the baseline and the grid unchanged.
        if (pendingNumEntity != null && "0".equals(pendingNumEntity.getCode())) {
            if (pendingNumEntity.getDataset() != null && pendingNumEntity.getDataset().size() > 0) {
                PendingNumEntity.DatasetBean datasetBeanNew = pendingNumEntity.getDataset().get(0);

                if (MtcHomeFragment.pendingNumEntity != null && MtcHomeFragment.pendingNumEntity.getDataset() != null
                        && MtcHomeFragment.pendingNumEntity.getDataset().size() != 0) {
                    PendingNumEntity.DatasetBean datasetBeanOld = MtcHomeFragment.pendingNumEntity.getDataset().get(0);

                    // Only the first dataset entry is compared, across four counters. Example: old
                    // acceptable 2 and new 3 writes the cache, while identical counts skip the
                    // write.
                    if (datasetBeanNew.getAcceptable() != datasetBeanOld.getAcceptable()
                            || datasetBeanNew.getCancelAble() != datasetBeanOld.getCancelAble()
                            || datasetBeanNew.getChangeAble() != datasetBeanOld.getChangeAble()
                            || datasetBeanNew.getSendAble() != datasetBeanOld.getSendAble()) {
                        //有变化
                        CacheUtil.put("getPendingNumForFleet" + UserSpf.getMemberInfoBean().getId(), pendingNumEntity);
                    }
                } else {
                    // Without member info there is no key to write under, so nothing is cached,
                    // but the baseline is still replaced below.
                    if (UserSpf.getMemberInfoBean() != null && "0".equals(pendingNumEntity.getCode())) {
                        //没有旧数据，直接缓存
                        CacheUtil.put("getPendingNumForFleet" + UserSpf.getMemberInfoBean().getId(), pendingNumEntity);
                    }
                }

                // The baseline is replaced and the grid redrawn even when nothing changed and the
                // cache was not written.
                MtcHomeFragment.pendingNumEntity = pendingNumEntity;
                mDriverHomeAdapter.notifyDataSetChanged();
            }
        }
    }
}
