/*
 * Pages through the shelf orders passed in the launching intent, with one
 * ExportBusinessDetailFragment per order, previous/next buttons and a take-order button. The field
 * position holds the page index. Both the button handler and the page-change listener update it,
 * and tvPre/tvNext are greyed at the list ends. Taking an order first runs a transfer-audit check,
 * then shows a confirmation dialog or a prompt to complete profile data. Confirming calls
 * DriverModel.takeShelfOrder, and takeShelfOrder2View turns a BaseBean reply into either the
 * success screen or a message dialog.
 */
package com.galnodor.dugui.view.activity.export;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.ITrackBiz;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.entity.TransAuditEntity;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.StringUtil;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.dialog.ExportReceiveDialog;
import com.galnodor.dugui.view.fragment.export.ExportBusinessDetailFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ExportBusinessDetailListActivity extends BaseActivity implements ITrackBiz {
    @BindView(R.id.flStatus)
    FrameLayout     flStatus;
    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.lBar)
    LinearLayout    lBar;
    @BindView(R.id.viewpager)
    ViewPager       vp;
    @BindView(R.id.tvPre)
    TextView        tvPre;
    @BindView(R.id.tvCarriage)
    TextView        tvCarriage;
    @BindView(R.id.tvNext)
    TextView        tvNext;

    /**
     * Set only when the "list" extra is an ArrayList, and the pager adapter reads it for its page
     * count.
     */
    public ArrayList<ShelfOrdersEntity.DatasetBean> list;
    /**
     * Index of the page shown, seeded from the "position" extra (default 0) and kept in step with
     * swipes and button clicks.
     */
    private int position;
    /**
     * The order picked when tvCarriage was clicked, read later by the dialogs and by
     * takeShelfOrder2View.
     */
    private ShelfOrdersEntity.DatasetBean datasetBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_business_detail_list;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        position = getIntent().getIntExtra("position", 0);
        Serializable serializableExtra = getIntent().getSerializableExtra("list");
        if (serializableExtra instanceof ArrayList<?>) {
            list = (ArrayList<ShelfOrdersEntity.DatasetBean>) serializableExtra;
            // With a single order there is nowhere to step, so both buttons are greyed.
            if (list.size() == 1) {
                tvPre.setTextColor(getResources().getColor(R.color.colorText66));
                tvNext.setTextColor(getResources().getColor(R.color.colorText66));
            }
            // Only one end can be greyed here; for example, with three orders and position 2, only
            // tvNext turns grey.
            if(position == 0){
                tvPre.setTextColor(getResources().getColor(R.color.colorText66));
            }else if (position == list.size() - 1){
                tvNext.setTextColor(getResources().getColor(R.color.colorText66));
            }
        }
        initViewPage();
    }

    @Override
    public Object bizJson() {
        // Builds one {"key":"shelfId","value":id} map per order in list order, so two orders give
        // two maps with the same key.
        ArrayList<HashMap<String, String>> pramas = new ArrayList<>();
        for (ShelfOrdersEntity.DatasetBean item : list) {
            HashMap<String, String> map = new HashMap<>();
            map.put("key", "shelfId");
            map.put("value", item.getShelfId());
            pramas.add(map);
        }
        return pramas;
    }

    private void initViewPage() {
        CardFragmentPagerAdapter adapter = new CardFragmentPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive.
        vp.setOffscreenPageLimit(2);
        // The listener is added after this call, so the opening page keeps the button colours set
        // in init.
        vp.setCurrentItem(position);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncing the field means click() steps from the page actually on screen after a
                // swipe.
                ExportBusinessDetailListActivity.this.position = position;
                // Both buttons are reset first because the previous page may have greyed either
                // one.
                tvPre.setTextColor(getResources().getColor(R.color.colorTextFF));
                tvNext.setTextColor(getResources().getColor(R.color.colorTextFF));
                if (position == 0) {
                    tvPre.setTextColor(getResources().getColor(R.color.colorText66));
                } else if (position == list.size() - 1) {
                    tvNext.setTextColor(getResources().getColor(R.color.colorText66));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void takeShelfOrder2View(BaseBean entity) {
        LoadingLayoutHelper.cancelDialogForLoading();
        // A code of "0" means the order was taken; any other code shows the server message in a
        // dialog.
        if ("0".equals(entity.getCode())) {
            Intent intent = new Intent(this, ExportSucessActivity.class);
            intent.putExtra("datasetBean", datasetBean);
            datasetBean.setMessage(entity.getMessage());
            startActivity(intent);
            // Closing the list means Back from the success screen does not return to an
            // already-taken order.
            finish();
        } else {
            new MaterialDialog.Builder(ExportBusinessDetailListActivity.this)
                    .content(entity.getMessage())
                    .negativeText("知道了")
                    .show();
        }
    }

    @OnClick({R.id.tvPre, R.id.tvNext, R.id.tvCarriage})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.tvPre) {
            // At either end the check fails and control falls through, but the later id checks do
            // not match, so the click does nothing.
            if (position > 0) {
                position -= 1;
                vp.setCurrentItem(position);
                return;
            }
        }
        if (id == R.id.tvNext) {
            if (position < list.size() - 1) {
                position += 1;
                vp.setCurrentItem(position);
                return;
            }
        }
        if (id == R.id.tvCarriage) {
            // Guards against a missing list or a null entry at the current index before
            // remembering the chosen order.
            if (list == null || list.get(position) == null) {
                return;
            }
            datasetBean = list.get(position);
            transInfoCheck();
        }
    }

    /**
     * Posts a track entity tagged with this page's path and title on RxBus under tag 16385.
     */
    private void reportTrackEvent(String eventCode, String eventName) {
        HYTTrackEntity.DataBean trackEntity = new HYTTrackEntity.DataBean("/bem/export_order_detail", "出口订单详情");
        trackEntity.setEventCode(eventCode);
        trackEntity.setEventName(eventName);
        RxBus.get().send(16385, trackEntity);
    }

    private void showCarriageDialog() {
        reportTrackEvent("show_dialog", "接单弹窗");
        // A blank remark is shown as an empty value rather than whatever the bean holds.
        String dispatchRemark = "";
        if (!StringUtil.isEmpty(datasetBean.getDispatchRemark())) {
            dispatchRemark = datasetBean.getDispatchRemark();
        }
        ExportReceiveDialog takeDialog = new ExportReceiveDialog();
        // Content lines are the required arrival time, paperless support (billMode "0" means
        // unsupported and EIR printing is needed) and the dispatch remark.
        takeDialog.show(this, Html.fromHtml("到厂时间：<font color='#000000'>" + datasetBean.getRequiredArriveTime() + "</font><br>" +
                        "支持无纸化：<font color='#000000'>" + ("0".equals(datasetBean.getBillMode()) ? "不支持，请打印EIR单证作业。" : "支持") + "</font><br>" +
                        "派车备注：<font color='#000000'>" + dispatchRemark + "</font>"),
                new ExportReceiveDialog.DialogClickListener() {
                    @Override
                    public void comfirmClick() {
                        String shelfId = datasetBean.getShelfId();
                        // The loading dialog stays up until takeShelfOrder2View cancels it.
                        LoadingLayoutHelper.showDialogForLoading(ExportBusinessDetailListActivity.this, "正在提交");
                        DriverModel.getInstance().takeShelfOrder(ExportBusinessDetailListActivity.this, shelfId);
                        reportTrackEvent("confirm_dialog", "接单弹窗确认");
                    }

                    @Override
                    public void cancelClick() {
                        reportTrackEvent("cancel_dialog", "接单弹窗取消");
                    }
                });
    }

    private void transInfoCheck() {
        // The request is disposed on ON_DESTROY, so no callback touches the activity after it is
        // gone.
        LoadingLayoutHelper.showDialogForLoading(ExportBusinessDetailListActivity.this);
        DriverModel.getTransferAuditResult(UserSpf.getMemberInfoBean().getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // A non-"0" code or a null dataset does not block the user and goes straight
                    // to the order dialog.
                    if ("0".equals(entity.getCode()) && entity.getDataset() != null) {
                        TransAuditEntity.DatasetBean persionAuditResult = entity.getDataset();
                        // Only when both person and vehicle audits are "PASSED" is the order
                        // dialog shown directly.
                        if ("PASSED".equals(persionAuditResult.getPersonAuditStatus()) &&
                                "PASSED".equals(persionAuditResult.getVhclAuditStatus())) {
                            showCarriageDialog();
                        } else {
                            jumpToTransportInfo(persionAuditResult);
                        }
                    } else {
                        showCarriageDialog();
                    }
                }, throwable -> {
                    // On failure only the loading dialog is dismissed, and no order dialog
                    // appears.
                    LoadingLayoutHelper.cancelDialogForLoading();
                });
    }

    private void jumpToTransportInfo(TransAuditEntity.DatasetBean datasetBean) {
        String url = "transportInfo";
        // Chooses the page to open: neither audit passed gives "transportInfo", only the vehicle
        // passed gives "driverProfile", and only the person passed gives "vehicleNoList". The sole
        // caller arrives here only when not both passed.
        if ("PASSED".equals(datasetBean.getPersonAuditStatus()) || "PASSED".equals(datasetBean.getVhclAuditStatus())) {
            if (!"PASSED".equals(datasetBean.getPersonAuditStatus())) {
                url = "driverProfile";
            } else if (!"PASSED".equals(datasetBean.getVhclAuditStatus())) {
                url = "vehicleNoList";
            } else {
                url = "";
            }
        }
        String vhclNo = UserSpf.getMemberInfoBean().getDefaultTrailer();
        // Copied into an effectively final local so the lambda below can capture it.
        String finalUrl = url;
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("您当前的个人资料及车牌【" + vhclNo + "】车辆资料不完整，请尽快补充完整，以免影响后续运费结算。")
                .canceledOnTouchOutside(false)
                .positiveText("去补充资料")
                .negativeText("继续接单")
                .onPositive((dialog, which) -> {
                    // Opens the H5 page at the configured host plus the chosen path with the
                    // toolbar hidden, then closes this screen.
                    ESARouterHelper.navigation("/eirless/html5?hiddenToolbar=Y&httpUrl=" + ServerConfig.EIRLESS_H5_HOST + finalUrl);
                    finish();
                })
                .onNegative((dialog, which) -> {
                    // "Continue" skips the profile update and proceeds to the order dialog.
                    showCarriageDialog();
                })
                .show();
    }

    /**
     * Builds one detail fragment per order and passes only its index. mFragments mirrors which
     * positions currently hold a live fragment.
     */
    class CardFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private float mBaseElevation;
        ArrayList<ExportBusinessDetailFragment> mFragments;

        public CardFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments = new ArrayList<>();
            // Pre-filling with nulls lets getItem and destroyItem call set(position) without an
            // IndexOutOfBoundsException.
            for (int i = 0; i < list.size(); i++) {
                mFragments.add(i, null);
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            ExportBusinessDetailFragment fragment = new ExportBusinessDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            // Records the new fragment in its slot; destroyItem clears the slot again.
            mFragments.set(position, fragment);
            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mFragments.set(position, null);
            super.destroyItem(container, position, object);
        }

    }
}
