/*
 * Hosts a step-by-step container-operation feedback flow. init reads the order passed in the
 * intent and asks DriverModel for its weighing-node setting. On success or failure alike, it then
 * builds the page fragments, the ViewPager and a bottom tab bar whose items line up index for
 * index with the fragments list. Tab taps, swipes and the previous/next buttons all meet in the
 * shared position field, and a forward move is allowed only when jumpValidate compares the target
 * page's node number with currentNodeCode. The activity also routes photo results to the pages by
 * request code and offers them a one-shot location request reported through LocationCallback.
 */
package com.galnodor.dugui.view.activity.export;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.MyApp;
import com.solvedor.entity.ESLBSEntity;
import com.solvedor.service.AMapLocationHelper;
import com.solvedor.util.DensityUtil;
import com.solvedor.util.JZLocationConverter;
import com.solvedor.util.PermissionUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter2;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.fragment.export.ArkFeedback1Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback2Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback35Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback3Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback4Fragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Pages and tabs exist only after the getExWeightNode request finishes, so controller and the
 * fragment references stay null until then.
 */
public class ArkFeedbackActivity extends BaseActivity {

    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    /**
     * Save-button label for each page index. onPageSelected reads it for every page except the
     * return-container page, which gets the submit-for-audit label instead. It has five entries,
     * one per page in the longest flow.
     */
    public List<String> tvSaveList = Arrays.asList("　保存　", "　保存　", "　保存　", "　保存　", "　保存　");
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    /**
     * Built in initBottomTab; it is null before the weighing-node request completes, which is why
     * its users check it first.
     */
    public NavigationController controller;
    /**
     * Created in initFragment; depending on shelfMode and weightType some stay null. Methods
     * compare against these fields by identity to find which page sits at an index.
     */
    private ArkFeedback4Fragment arkFeedback4Fragment;
    private ArkFeedback3Fragment arkFeedback3Fragment;
    private ArkFeedback35Fragment arkFeedback35Fragment;
    private ArkFeedback2Fragment arkFeedback2Fragment;
    private ArkFeedback1Fragment arkFeedback1Fragment;
    /**
     * Index of the page currently shown; written by onPageSelected and stepped by tvPre and
     * tvNext.
     */
    private int position;
    public String shelfMode;
    /**
     * Review state read in tvSave and tvNext, where two of its texts block any further saving. It
     * is not assigned in this class.
     */
    public String status = "";
    /**
     * Parsed as an integer in jumpValidate; it is not assigned in this class.
     */
    public String currentNodeCode;
    private String shelfId;
    public String billId;
    public String tradeId;

    private TabFragmentPagerAdapter2 tabFragmentPagerAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ark_feedback;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        // The order arrives as a Serializable extra. Anything other than a DatasetBean leaves the
        // order fields null, and the pages are never built.
        final Serializable serializable = getIntent().getSerializableExtra("item");
        // Created up front so requestLocation can use it as soon as a page asks; results arrive in
        // locationListener.
        locationHelper = new AMapLocationHelper(this,locationListener,"SignIn");
        if (serializable instanceof TranzOperationListEntity.DatasetBean) {
            tranzOperationItem = (TranzOperationListEntity.DatasetBean) serializable;
            tradeId = tranzOperationItem.getTradeId();
            billId = tranzOperationItem.getBillId();
            shelfId = tranzOperationItem.getShelfId();
            shelfMode = tranzOperationItem.getShelfMode();
            weightType = tranzOperationItem.getWeightType();
            getExWeightNode(shelfId);
        }
    }

    /**
     * Holds the server's reqFillingMsg. It stays null if the request fails and is then passed as
     * null to the weighing page.
     */
    private String reqFillingMsg;
    public String weightType;

    public TranzOperationListEntity.DatasetBean tranzOperationItem;

    private void getExWeightNode(String shelfId){
        // AutoDispose ties the subscription to this activity's lifecycle. Both outcomes build the
        // same UI, so a failed lookup still shows the flow, only without reqFillingMsg.
        DriverModel.getInstance()
                .getExWeightNode(shelfId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    reqFillingMsg = entity.getReqFillingMsg();
                    initFragment();
                    initViewPage();
                    initBottomTab();
                }, throwable -> {
                    Log.e("ArkFeedbackActivity", "getExWeightNode failed", throwable);
                    initFragment();
                    initViewPage();
                    initBottomTab();
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated press of back is intercepted.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // While the first page's custom keyboard is showing, back closes every keyboard layer
            // and returns without calling super, so the activity stays open. A later press goes to
            // super as usual.
            if (arkFeedback1Fragment != null && arkFeedback1Fragment.keyboardUtil.isShow){
                arkFeedback1Fragment.keyboardUtil.hideSystemKeyBoard();
                arkFeedback1Fragment.keyboardUtil.hideAllKeyBoard();
                arkFeedback1Fragment.keyboardUtil.hideKeyboardLayout();
                return false;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Order matters, because an index in fragments is both the tab index and the page index. Shelf
     * mode P yields only page 1. Otherwise the pages are 1, 2, 3, then the weighing page 35 unless
     * weightType is 无需过磅, then 4, giving five pages or four.
     */
    private void initFragment() {
        arkFeedback1Fragment = new ArkFeedback1Fragment();
        fragments.add(arkFeedback1Fragment);
        if (!"P".equals(shelfMode)) {
            arkFeedback2Fragment = new ArkFeedback2Fragment();
            arkFeedback3Fragment = new ArkFeedback3Fragment();
            if (!"无需过磅".equals(weightType)){
                arkFeedback35Fragment = new ArkFeedback35Fragment();
                // The weighing page receives reqFillingMsg through its arguments bundle, under the
                // same key name.
                Bundle bundle = new Bundle();
                bundle.putString("reqFillingMsg",reqFillingMsg);
                arkFeedback35Fragment.setArguments(bundle);
            }
            arkFeedback4Fragment = new ArkFeedback4Fragment();
            fragments.add(arkFeedback2Fragment);
            fragments.add(arkFeedback3Fragment);
            if (arkFeedback35Fragment != null) {
                fragments.add(arkFeedback35Fragment);
            }
            fragments.add(arkFeedback4Fragment);
        }
    }

    private void initViewPage() {
        // Setting the limit to the page count keeps every page's view attached instead of tearing
        // down pages that are off screen.
        vpHome.setOffscreenPageLimit(fragments.size());
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter2(mFragmentManager, fragments);
        vpHome.setAdapter(tabFragmentPagerAdapter);
        vpHome.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Tab items are built in the same order and under the same conditions as initFragment, so tab
     * index i always names fragments.get(i). Changing one list without the other breaks navigation
     * and saving.
     */
    private void initBottomTab() {
        boolean needOrderConfirmation = "Y".equals(reqFillingMsg);
        tab = findViewById(R.id.tab);


        if (!"P".equals(shelfMode)) {
            if (!"无需过磅".equals(weightType)){
                // Five tabs when weighing is needed, with the 过磅确认 tab sitting at the same index
                // as page 35.
                controller = tab.custom()
                        .addItem(newItem(R.mipmap.bgqr, R.mipmap.bgqr_xz, "报柜确认"))
                        .addItem(newItem(R.mipmap.dcqr, R.mipmap.dcqr_xz, "到厂确认"))
                        .addItem(newItem(R.mipmap.lcqr, R.mipmap.lcqr_xz, "离厂确认"))
                        .addItem(newItem(R.mipmap.gbqr, R.mipmap.gbqr_xz, "过磅确认"))
                        .addItem(newItem(R.mipmap.hgqr, R.mipmap.hgqr_xz, "还柜确认"))
                        .build();
            }else {
                controller = tab.custom()
                        .addItem(newItem(R.mipmap.bgqr, R.mipmap.bgqr_xz, "报柜确认"))
                        .addItem(newItem(R.mipmap.dcqr, R.mipmap.dcqr_xz, "到厂确认"))
                        .addItem(newItem(R.mipmap.lcqr, R.mipmap.lcqr_xz, "离厂确认"))
                        .addItem(newItem(R.mipmap.hgqr, R.mipmap.hgqr_xz, "还柜确认"))
                        .build();
            }

            // Multi-page mode shows the previous/next/save row and hides the single submit button.
            line1.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);

        } else if ("P".equals(shelfMode)) {
            // Single-page mode P hides the navigation row and shows tv_submit, which submits from
            // page 1 directly.
            line1.setVisibility(View.GONE);
            ll.setVisibility(View.INVISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            controller = tab.custom()
                    .addItem(newItem(R.mipmap.bgqr, R.mipmap.bgqr_xz, "报柜确认"))
                    .build();
        }

        // From here on every tab tap goes through listener, which can refuse it.
        controller.addTabItemSelectedListener(listener);
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);

        TextView textView = normalItemView.findViewById(R.id.title);
        textView.setLines(2);
        ImageView imageView = normalItemView.findViewById(R.id.icon);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtil.dip2px(this, 50f);
        //设置宽高
        imageView.setLayoutParams(params);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorTextFF));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.txt_yellow));
        return normalItemView;
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ArkFeedbackActivity.this.position = position;
            if (fragments.get(position) instanceof ArkFeedback4Fragment) {
                tvNext.setEnabled(false);
                tvNext.setTextColor(getResources().getColor(R.color.colorUnable));
                tvSave.setText("提交审核");
            } else {
                tvNext.setEnabled(true);
                tvNext.setTextColor(getResources().getColor(R.color.colorTextFF));
                tvSave.setText(tvSaveList.get(position));
            }

            // Keeps the tab bar in step after a swipe. The check is needed because controller is
            // created after the pager.
            if (controller != null) {
                controller.setSelect(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    OnTabItemSelectedListener listener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            // A tap moves the pager only when jumpValidate allows the target. Otherwise the
            // selection is set back to old, so the bar keeps showing the current page.
            if (jumpValidate(index)) {
                if (vpHome != null) {
                    vpHome.setCurrentItem(index, false);
                }
            } else {
                controller.setSelect(old);
            }


        }

        @Override
        public void onRepeat(int index) {

        }
    };

    /**
     * Maps the page at index to its node number (10, 20, 30, 35 or 40, with an unmatched page
     * counting as 10). It allows the move when the target is at most one step past
     * currentNodeCode, and going back always passes because the difference is negative. Example:
     * with current 20, target 30 gives 10 and passes, while target 40 gives 20 and fails.
     */
    private boolean jumpValidate(int index) {
        boolean result = false;
        Fragment fragment = fragments.get(index);

        int target = 10;
        if (fragment == arkFeedback1Fragment) {
            target = 10;
        } else if (fragment == arkFeedback2Fragment) {
            target = 20;
        }

        if (fragment == arkFeedback3Fragment) {
            target = 30;
        }

        if (fragment == arkFeedback35Fragment) {
            target = 35;
        }

        if (fragment == arkFeedback4Fragment) {
            target = 40;
        }

        int current = 0;
        // A null or non-numeric currentNodeCode throws here and leaves current at 0, so only
        // node-10 pages are reachable going forward.
        try {
            current = Integer.parseInt(currentNodeCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // When weighing is needed, the step after node 30 is 35, so only a gap of 5 passes: target
        // 35 gives 5 and passes, target 40 gives 10 and fails. Without weighing, target 40 from
        // node 30 passes under the gap of 10.
        if (!"无需过磅".equals(weightType) && current == 30){
            if(target - current <= 5){
                result = true;
            }
        }else {
            if(target - current <= 10){
                result = true;
            }
        }

        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes map onto page methods: 19 to 24 go to page 1, 35 to 40 to page 2, 48 to 57
        // to page 3, 852 to 856 to page 35, and 67 to 72 to page 4. Only RESULT_OK is handled. The
        // take branches run even when data is null; the choose branches run only when data is
        // present.
        if (resultCode == RESULT_OK && requestCode == 21) {
            arkFeedback1Fragment.takeConta(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 19) {
            arkFeedback1Fragment.chooseConta(data);
        } else if (resultCode == RESULT_OK && requestCode == 22) {
            arkFeedback1Fragment.takeSeal(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 20) {
            arkFeedback1Fragment.chooseSeal(data);
        } else if (resultCode == RESULT_OK && requestCode == 24) {
            arkFeedback1Fragment.takeOther(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 23) {
            arkFeedback1Fragment.chooseOther(data);
        } else if (resultCode == RESULT_OK && requestCode == 40) {
            arkFeedback2Fragment.takeOther(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 39) {
            arkFeedback2Fragment.chooseOther(data);
        } else if (resultCode == RESULT_OK && requestCode == 37) {
            arkFeedback2Fragment.takeFactory(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 35) {
            arkFeedback2Fragment.chooseFactory(data);
        } else if (resultCode == RESULT_OK && requestCode == 57) {
            arkFeedback3Fragment.takeBeforeLoadCargo(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 48) {
            arkFeedback3Fragment.chooseBeforeLoadCargo(data);
        } else if (resultCode == RESULT_OK && requestCode == 55) {
            arkFeedback3Fragment.takeLoadingCargo(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 56) {
            arkFeedback3Fragment.chooseLoadingCargo(data);
        } else if (resultCode == RESULT_OK && requestCode == 53) {
            arkFeedback3Fragment.takeAfterLoadCargo(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 54) {
            arkFeedback3Fragment.chooseAfterLoadCargo(data);
        } else if (resultCode == RESULT_OK && requestCode == 50) {
            arkFeedback3Fragment.takeLockedSeal(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 49) {
            arkFeedback3Fragment.chooseLockedSeal(data);
        } else if (resultCode == RESULT_OK && requestCode == 52) {
            arkFeedback3Fragment.takeOther(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 51) {
            arkFeedback3Fragment.chooseOther(data);
        } else if (resultCode == RESULT_OK && requestCode == 854) {
            arkFeedback35Fragment.takeCargoWeightForm(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 852) {
            arkFeedback35Fragment.chooseCargoWeightForm(data);
        } else if (resultCode == RESULT_OK && requestCode == 856) {
            arkFeedback35Fragment.takeOther(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 855) {
            arkFeedback35Fragment.chooseOther(data);
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            arkFeedback4Fragment.takeReturnContaForm(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 67) {
            arkFeedback4Fragment.chooseReturnContaForm(data);
        } else if (resultCode == RESULT_OK && requestCode == 72) {
            arkFeedback4Fragment.takeOther(data);
        } else if (data != null && resultCode == RESULT_OK && requestCode == 71) {
            arkFeedback4Fragment.chooseOther(data);
        }
        // super runs for every result, handled above or not, so unmatched results still get the
        // base handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存功能
     */
    @OnClick(R.id.tv_save)
    public void tvSave(View view) {
        // Once the order is approved or awaiting review, saving is refused with a message and the
        // page is left unchanged.
        if ("审核通过".equals(status)) {
            Toasts.showSuccessShort(this, "审核通过，不可修改");
            return;
        } else if ("已提交待审核".equals(status)) {
            Toasts.showSuccessShort(this, "已提交待审核，不可修改");
            return;
        }
        // Guards against an index past the list, for example before the pages are built, when
        // fragments is empty and position is 0.
        if (position >= fragments.size()) {
            return;
        }
        // Finds the current page by identity and calls its save. On the return-container page the
        // button instead submits the order for audit with billId and tradeId.
        Fragment fragment = fragments.get(position);
        if (fragment == arkFeedback1Fragment) {
            arkFeedback1Fragment.save();
        } else if (fragment == arkFeedback2Fragment) {
            arkFeedback2Fragment.save();
        }

        if (fragment == arkFeedback3Fragment) {
            arkFeedback3Fragment.save();
        }

        if (fragment == arkFeedback35Fragment){
            arkFeedback35Fragment.save();
        }

        if (fragment == arkFeedback4Fragment) {
            //还柜确认提交审核按钮
            arkFeedback4Fragment.submitTranzContainerForAudit(billId, tradeId);
        }
    }

    /**
     * 审核功能
     */
    @OnClick(R.id.tv_submit)
    public void tvSubmit(View v) {
        // Used in shelf mode P, where page 1 is the only page and this button is visible.
        arkFeedback1Fragment.submitTranzContainerForAudit(billId, tradeId);
    }


    /**
     * Either button ends this activity. The positive one first opens ExpensesListActivity with the
     * order's tradeId, billId and weightType.
     */
    public void showExpensesDialog(String msg) {
        new MaterialDialog.Builder(this)
                .content(msg)
                .negativeText("关闭")
                .positiveText("去收取运费")
                .onNegative((dialog, which) -> {
                    finish();
                })
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent(ArkFeedbackActivity.this, ExpensesListActivity.class);
                    intent.putExtra("tradeId", tradeId);
                    intent.putExtra("billId", billId);
                    intent.putExtra("weightType", weightType);
                    startActivity(intent);
                    finish();
                })
                .show();
    }

    /**
     * Lets a page receive the outcome of requestLocation. Code 0 carries position data, -1 and -2
     * are failures raised in this class, and any other code is the location error code.
     */
    public interface LocationCallback{
        void invokeLocateResult(ESLBSEntity entity);
    }

    private AMapLocationHelper locationHelper;
    private LocationCallback mLocateCallback;

    /**
     * A new call replaces the stored callback and coordinate system. The GPS check runs first, so
     * with GPS off the callback gets code -2 at once, with no loading dialog and no permission
     * prompt.
     */
    public void requestLocation(String locationCoodSymbol, LocationCallback locateCallback) {
        mLocateCallback = locateCallback;
        // Coordinate system the result is converted into; WGS84 is passed to StringUtil.isEmpty as
        // the alternative for an empty argument.
        this.locationCoodSym = StringUtil.isEmpty(locationCoodSymbol,"WGS84");
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ESLBSEntity entity = new ESLBSEntity();
            entity.setCode("-2");
            entity.setMsg("请开启位置服务，获取GPS定位信息");
            if (mLocateCallback != null) {
                mLocateCallback.invokeLocateResult(entity);
            }
            return;
        }
        // The loading dialog stays up until locationListener or onReject cancels it. The
        // permission check is posted to the main handler rather than run inline.
        LoadingLayoutHelper.showDialogForLoading(this);
        MyApp.getMainHandler().post(() -> PermissionUtil.initLocationPermissions(this, new PermissionUtil.LocationPermisstionListener() {
            @Override
            public void onGranted() {
                // Starts locating; the result arrives in locationListener.
                locationHelper.startLocation();
            }
            @Override
            public void onReject() {
                // A refused permission closes the loading dialog and reports code -1.
                LoadingLayoutHelper.cancelDialogForLoading();
                ESLBSEntity entity = new ESLBSEntity();
                entity.setCode("-1");
                entity.setMsg("获取定位授权失败");
                if (mLocateCallback != null) {
                    mLocateCallback.invokeLocateResult(entity);
                }
            }
        }));

    }

    /**
     * Set by requestLocation and read by locationListener, so a result is converted with the
     * system from the latest request.
     */
    private String locationCoodSym;
    /**
     * get position
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            ESLBSEntity entity = new ESLBSEntity();
            if (null != loc) {
                if(loc.getErrorCode()==0){
                    entity.setCode("0");
                    entity.setMsg("定位成功");
                    ESLBSEntity.DataBean dataBean = new ESLBSEntity.DataBean();
                    //从高德坐标系 GCJ－02 转换回其它地球坐标系
                    JZLocationConverter.LatLng endLatLng = JZLocationConverter.convert(new JZLocationConverter.LatLng(loc.getLatitude(), loc.getLongitude()), "GCJ02", locationCoodSym);
                    dataBean.setLongitude(endLatLng.getLongitude()+"");
                    dataBean.setLatitude(endLatLng.getLatitude()+"");
                    dataBean.setProvince(loc.getProvince());
                    dataBean.setCity(loc.getCity());
                    dataBean.setDistrict(loc.getDistrict());
                    dataBean.setAddress(loc.getAddress());
                    entity.setData(dataBean);
                }else{
                    entity.setCode(loc.getErrorCode()+"");
                    entity.setMsg("定位失败");
                }
                Log.d("AMapLocationListener",loc.getErrorCode() + "--" + loc.getErrorInfo());
                Log.d("AMapLocationListener",loc.toStr());
            } else {
                entity.setCode("-1");
                entity.setMsg("定位失败，loc is null");
                Log.d("AMapLocationListener","定位失败，loc is null");
            }
            // Stopping here makes each requestLocation a single fix rather than continuous
            // updates, and the dialog is closed before the callback runs.
            locationHelper.stopLocation();
            LoadingLayoutHelper.cancelDialogForLoading();
            if (mLocateCallback != null) {
                mLocateCallback.invokeLocateResult(entity);
            }
        }
    };

    /**
     * Shows a dialog whose positive button opens this app's details page in system settings;
     * cameraTitle is inserted into the text. If building or showing the dialog throws, a plain
     * dialog with manual steps is shown instead.
     */
    public void jumpToSetting(String cameraTitle){
        try {
            new MaterialDialog.Builder(this)
                    .title("到厂离厂作业反馈需要获取你的位置信息")
                    .content("1.点击去设置，进入应用信息页"
                            + "\n2.点击权限管理"
                            + "\n3.允许APP访问" + cameraTitle + "服务")
                    .positiveText("去设置")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }).show();
        } catch (Exception e) {
            new MaterialDialog.Builder(this).content("请到打开 “设置->应用设置->授权管理->应用权限管理” 页面，选择海运智联，开启" + cameraTitle + "权限").positiveText("知道了").show();
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the device location switch: the positive button opens the location source
     * settings, with a plain text dialog as the fallback if the dialog throws.
     */
    public void jumpToLocationSetting(){
        try {
            new MaterialDialog.Builder(this).title("请开启定位服务").content("到厂离厂作业反馈需要获取你的位置信息").positiveText("去开启").negativeText("取消")
                    .onPositive((dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }).show();
        } catch (Exception e) {
            new MaterialDialog.Builder(this).content("请到打开位置服务").positiveText("知道了").show();
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tv_pre)
    public void tvPre() {
        // Steps back one page through the tab controller, so the tab bar and pager follow. Nothing
        // happens on the first page or before the tabs exist.
        if(null != controller && position > 0){
            controller.setSelect(--position);
        }
    }


    @OnClick(R.id.tv_next)
    public void tvNext() {

        // On the last page, or before the tabs exist, next acts as a save of the return-container
        // page after the same review-state checks as tvSave. In shelf mode P that page does not
        // exist, so nothing is saved.
        if (controller == null || position >= fragments.size() - 1) {
            if ("审核通过".equals(status)) {
                Toasts.showSuccessShort(this, "审核通过，不可修改");
                return;
            } else if ("已提交待审核".equals(status)) {
                Toasts.showSuccessShort(this, "已提交待审核，不可修改");
                return;
            }

            if (arkFeedback4Fragment != null) {
                arkFeedback4Fragment.save();
            }

        } else if (jumpValidate(position + 1)) {
            controller.setSelect(++position);
        } else {
            Toasts.showWarningShort(this, "请按顺序反馈信息");
        }
    }
}
