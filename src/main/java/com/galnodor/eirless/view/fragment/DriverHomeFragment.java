/*
 * Builds the driver's home screen: a header showing the driver's certification state, and a
 * three-column grid of feature tiles that each open a screen once the driver is certified.
 * Pending-count data arrives twice. First it comes from a disk cache that init reads on a worker
 * thread. Then it comes from MyModel through getPendingNum2View, which re-caches changed values
 * and may drop the terminal-query tile. Tile removal and addition build the list off the UI
 * thread, then post setItems and updateFoot back to it. The header is rebuilt from UserSpf on
 * every onVisible.
 */
package com.galnodor.eirless.view.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.CacheUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.solvedor.widget.HFRRecyclerView.SmartRecyclerAdapter;
import com.solvedor.widget.LoadingLayoutHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.DriverHomeAdapter;
import com.galnodor.eirless.entity.ECMSEntity;
import com.galnodor.eirless.entity.HomeItemEntity;
import com.galnodor.eirless.entity.PendingNumEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.model.UserModel;
import com.galnodor.eirless.rxevent.UserEvent;
import com.galnodor.eirless.view.activity.AuthGuideActivity;
import com.galnodor.eirless.view.activity.HelpActivity;
import com.galnodor.eirless.view.activity.IndexActivity;
import com.galnodor.eirless.view.activity.PortYardAppointmentActivity;
import com.galnodor.eirless.view.activity.QrcodeCheckActivity;
import com.galnodor.eirless.view.activity.ReceiveOrderActivity;
import com.galnodor.eirless.view.activity.TurnOrderActivity;
import com.galnodor.eirless.view.activity.WorkInfoFeekbackActivity;
import com.galnodor.eirless.view.activity.scanorder.ScanTakeOrderActivity;
import com.galnodor.eirless.view.dialog.GuideDialog;
import com.galnodor.eirless.view.intfc.IDriverHomeView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Description:首页
 */

public class DriverHomeFragment extends BaseFragment implements IDriverHomeView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.btnAuth)
    Button btnAuth;
    @BindView(R.id.ivHead)
    ImageView ivHead;

    private DriverHomeAdapter mDriverHomeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_home;
    }


    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSwitch)
    public View tvSwitch;
    @BindView(R.id.lltvSwitch)
    LinearLayout lltvSwitch;
    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Static, so the last pending-count result is shared by every instance of this fragment.
     * getPendingNum2View compares against it to decide whether to rewrite the cache.
     */
    public static PendingNumEntity pendingNumEntity;
    private String realName;
    private String realName1;
    private String bindEir;
    private String isFleet;
    private String mbrId;
    private String loginName;
    /**
     * Wraps mDriverHomeAdapter so the grid can carry a footer view, which updateFoot attaches or
     * removes.
     */
    private SmartRecyclerAdapter smartRecyclerAdapter;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.llName)
    LinearLayout llName;


    @Override
    protected void init() {
        // These reads need stored member info to exist when init runs. The values are later passed
        // to isReadAppIdxGuide.
        mbrId = UserSpf.getMemberInfoBean().getId();
        loginName = UserSpf.getMemberInfoBean().getLoginName();
        setHasOptionsMenu(true);
        // Registering here is what lets loginEvent receive bus events with code 19.
        RxBus.get().register(this);
        initRcv();
        // The cache is read on a worker thread and the result is handed to the UI thread. Because
        // the static field itself is passed in, getPendingNum2View compares the value with itself,
        // finds no difference and does not rewrite the cache. If nothing was cached, its null
        // check returns at once.
        ThreadPoolManager.getInstance().addTask(() -> {
            pendingNumEntity = CacheUtil.get("getPendingNumDriver" + UserSpf.getMemberInfoBean().getId(), new TypeReference<PendingNumEntity>() {
            });
            mActivity.runOnUiThread(() -> getPendingNum2View(pendingNumEntity));
        });
        isReadAppIdxGuide();
    }


    private void isReadAppIdxGuide() {
        // AutoDispose ties the subscription to this fragment's lifecycle, so the callback does not
        // fire after the scope ends. The guide dialog appears only when the code is "0", the
        // display flag is "Y" and a picture path is present. Its URL is the server base plus that
        // path.
        UserModel.getInstance().isReadAppIdxGuide(mbrId, loginName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))//解决内存泄漏
                .subscribe(guide -> {
                    if ("0".equals(guide.getCode())) {
                        if ("Y".equals(guide.getDisplayIdxGuide()) && StringUtil.isNotEmpty(guide.getAppIdxGuidePicPath())) {
                            GuideDialog.show(mActivity, ServerConfig.COMMON_EIR_PICTRUE + guide.getAppIdxGuidePicPath());
                        }
                    }
                });
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Once member info is cleared, nothing is refreshed. Otherwise the pending counts and the
        // header are reloaded each time the fragment becomes visible.
        if (UserSpf.getMemberInfoBean() == null) {
            return;
        }
        getPendingNum();
        initAuht();
    }


    private void initRcv() {
        List<HomeItemEntity> list = HomeItemEntity.getHomeItemEntitys();
        // The HomeItemEntity instance acts as the comparator. removeItem and addItem sort the same
        // way, so tile order stays consistent after edits.
        Collections.sort(list, new HomeItemEntity());
        mDriverHomeAdapter = new DriverHomeAdapter(mActivity, 0);
        smartRecyclerAdapter = new SmartRecyclerAdapter(mDriverHomeAdapter);
        rcv.setNestedScrollingEnabled(false);
        // Three columns. updateFoot uses the same number to decide whether the last row is partly
        // filled.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setHasFixedSize(true);
        rcv.setLayoutManager(gridLayoutManager);
        rcv.setAdapter(smartRecyclerAdapter);
        mDriverHomeAdapter.setItems(list);
        // The footer is inflated once and reused. updateFoot only attaches it to or detaches it
        // from the wrapper.
        footView = LayoutInflater.from(mActivity).inflate(R.layout.item_more, null);
        updateFoot();
        setAdapterClick(mDriverHomeAdapter);
        footView.setOnClickListener((v) -> {
        });
    }


    private void setAdapterClick(DriverHomeAdapter driverHomeAdapter) {
        driverHomeAdapter.setOnItemClickListener((v, pos) -> {
            // Every tile is gated by certification. isAuth shows a warning or opens the auth guide
            // instead of navigating.
            if (!isAuth()) {
                return;
            }
            // The position indexes the adapter's current list, so it reflects any tiles removed
            // earlier.
            HomeItemEntity entity = (HomeItemEntity) driverHomeAdapter.getList().get(pos);
            // Dispatch matches exact title strings, with no fallback branch. A tile whose title
            // matches none of these does nothing when clicked.
            if ("拖车接单".equals(entity.getTitle())) {
                startActivity(new Intent(mActivity, ReceiveOrderActivity.class));
            } else if ("码头堆场预约".equals(entity.getTitle())) {
                startActivity(new Intent(mActivity, PortYardAppointmentActivity.class));
            } else if ("查看二维码".equals(entity.getTitle())) {
                startActivity(new Intent(mActivity, QrcodeCheckActivity.class));
            } else if ("拖车转单".equals(entity.getTitle())) {
                startActivity(new Intent(mActivity, TurnOrderActivity.class));
            } else if ("作业信息反馈".equals(entity.getTitle())) {
                startActivity(new Intent(mActivity, WorkInfoFeekbackActivity.class));
            } else if ("码头作业查询".equals(entity.getTitle())) {
                // The loading dialog stays up until the MyModel result reaches
                // queryECMSParams2View, which cancels it.
                LoadingLayoutHelper.showDialogForLoading(getActivity(), "正在查询", true);
                MyModel.getInstance().queryECMSParams(this, UserSpf.getMemberInfoBean().getId());
            } else if ("扫码接单".equals(entity.getTitle())) {
                startActivity(new Intent(mActivity, ScanTakeOrderActivity.class));
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // When stored member info has gone while the host is still alive, every activity is
        // cleared and the host is finished.
        if (UserSpf.getMemberInfoBean() == null && !mActivity.isFinishing()) {
            ActivityControl.removeAllActivity(mActivity);
            mActivity.finish();
        }
    }

    /**
     * Runs on the main thread for bus code 19 and refreshes only the plate number. The null check
     * covers events that arrive while the views are unbound.
     */
    @Subscribe(code = 19, threadMode = ThreadMode.MAIN)
    public void loginEvent(UserEvent userEvent) {
        if (tvPlateNum != null) {
            tvPlateNum.setText(Html.fromHtml("车牌号：<font color='#f8e81c'>" + UserSpf.getMemberInfoBean().getDefaultTrailer() + "</font>"));
        }
    }

    /**
     * A realName of "1" means certified. Otherwise a realName1 of "0" means the request is under
     * review, and the user only gets a warning. Any other value opens AuthGuideActivity, passing
     * this class name and a title.
     */
    private boolean isAuth() {
        if ("1".equals(UserSpf.getMemberInfoBean().getRealName())) {
            return true;//已认证
        }
        if ("0".equals(UserSpf.getMemberInfoBean().getRealName1())) {
            Toasts.showWarningShort(mActivity, "对不起，认证期间，此功能暂不可用！");
        } else {
            Intent intent1 = new Intent(mActivity, AuthGuideActivity.class);
            intent1.putExtra("fromAt", getClass().getName());
            intent1.putExtra("title", "请认证");
            startActivity(intent1);
        }
        return false;
    }

    @OnClick({R.id.tvSwitch, R.id.btnAuth, R.id.ivHelp, R.id.ivHead})
    public void click(View v) {
        // Casts the host to IndexActivity, so these buttons require the fragment to be hosted
        // there.
        switch (v.getId()) {
            case R.id.btnAuth:
                ((IndexActivity) mActivity).startAuth();
                break;
            case R.id.tvSwitch:
                ((IndexActivity) mActivity).switchIdentity();
                break;
            case R.id.ivHelp:
                mActivity.startActivity(new Intent(mActivity, HelpActivity.class));
                break;
        }
    }

    public void getPendingNum() {
        if (UserSpf.getMemberInfoBean() != null) {
            // The result returns asynchronously through getPendingNum2View, because this fragment
            // is passed as the view.
            MyModel.getInstance().getPendingNum(this, "DRIVER", UserSpf.getMemberInfoBean().getId());
        }
    }

    public void initAuht() {
        // Both the user entity and member info must exist. Otherwise the cached auth fields keep
        // their previous values.
        if (UserSpf.getUserEntity() == null || UserSpf.getMemberInfoBean() == null) {
            return;
        }
        realName = UserSpf.getMemberInfoBean().getRealName();
        realName1 = UserSpf.getMemberInfoBean().getRealName1();
        bindEir = UserSpf.getMemberInfoBean().getBindEir();
        isFleet = UserSpf.getMemberInfoBean().getIsFleet();
        // A null btnAuth means the views are not bound. The auth fields above are still refreshed,
        // but no view is touched.
        if (btnAuth == null) {
            return;
        }
        // Resets views before the branches below, which only show what each state needs.
        gone(btnAuth, tvRole);
        // The switch is hidden only when both bindEir and isFleet are "0". Any other combination
        // shows it, unless the check at the end hides it again.
        if ("0".equals(bindEir) && "0".equals(isFleet)) {
            gone(tvSwitch);
        } else {
            visible(tvSwitch);
        }
        // There are four header states, tested in order. A realName of "1" wins even if realName1
        // also holds a value.
        if ("1".equals(realName)) { //已通过，全部显示
            visible(tvPlateNum, tvPhoneNum, tvRole);
            gone(btnAuth, tvTip);
            tvName.setText(UserSpf.getMemberInfoBean().getMemberName() + "");
            tvPlateNum.setText(Html.fromHtml("车牌号：<font color='#f8e81c'>" + UserSpf.getMemberInfoBean().getDefaultTrailer() + "</font>"));
            tvPhoneNum.setText("(" + UserSpf.getMemberInfoBean().getSecurityMobile() + ")");
        } else if ("0".equals(realName1)) { //待审核，显示姓名，电话，提示
            visible(tvTip, tvPhoneNum);
            gone(tvPlateNum);
            tvName.setText(UserSpf.getMemberInfoBean().getMemberName() + "");
            tvPhoneNum.setText("(" + UserSpf.getMemberInfoBean().getSecurityMobile() + ")");
            tvTip.setText("我们正在核对您的认证资料，\n大约需要0.5小时至3个工作日");
        } else if ("1".equals(realName1)) { //不通过，姓名，电话，提示，认证按钮
            visible(tvTip, btnAuth, tvPhoneNum);
            gone(tvPlateNum);
            tvName.setText(UserSpf.getMemberInfoBean().getMemberName() + "");
            tvPhoneNum.setText("(" + UserSpf.getMemberInfoBean().getSecurityMobile() + ")");
            tvTip.setText("认证不通过，认证身份后即可使用全部功能");
        } else {
            // In the uncertified state, the mobile number takes the name slot and the phone line
            // is hidden.
            tvName.setText(UserSpf.getMemberInfoBean().getSecurityMobile() + "");
            gone(tvPlateNum, tvPhoneNum);
            visible(tvTip, btnAuth);
            tvTip.setText("认证身份后即可使用全部功能");
        }
        // This check runs last so it overrides the bindEir/isFleet choice. With one identity item
        // or none, the switch is always hidden.
        if (((IndexActivity) mActivity).items.size() <= 1) {
            gone(tvSwitch);
        }
    }

    /**
     * Null entries are skipped, so callers can pass views that may not be bound.
     */
    public void gone(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    public void visible(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void getPendingNum2View(PendingNumEntity pendingNum) {
        // Ignores a null response, a non-"0" code, or an empty dataset. In those cases the cache,
        // the static field and the tiles stay unchanged.
        if (pendingNum == null || !"0".equals(pendingNum.getCode()) || pendingNum.getDataset() == null || pendingNum.getDataset().size() <= 0) {
            return;
        }

        // Only the first dataset entry is read, both for the cache comparison and for the tile
        // flag.
        PendingNumEntity.DatasetBean temp = (PendingNumEntity.DatasetBean) pendingNum.getDataset().get(0);
        // With no usable previous result, a successful response is cached directly.
        if (pendingNumEntity == null || pendingNumEntity.getDataset() == null || pendingNumEntity.getDataset().size() == 0) {
            if (UserSpf.getMemberInfoBean() != null && "0".equals(pendingNum.getCode())) {
                CacheUtil.put("getPendingNumDriver" + UserSpf.getMemberInfoBean().getId(), pendingNum);
            }
        } else {
            PendingNumEntity.DatasetBean bean2 = (PendingNumEntity.DatasetBean) pendingNumEntity.getDataset().get(0);
            // The cache is rewritten only when acceptAble, preregistAble or qrcode differs from
            // the previous result. A change in other fields alone does not update it.
            if (temp.getAcceptAble() != bean2.getAcceptAble() || temp.getPreregistAble() != bean2.getPreregistAble() || temp.getQrcode() != bean2.getQrcode()) {
                CacheUtil.put("getPendingNumDriver" + UserSpf.getMemberInfoBean().getId(), pendingNum);
            }
        }
        // Stored after the comparison, so the next call compares against this response.
        pendingNumEntity = pendingNum;

        if (temp.geteCMSFlag() == 0) {//码头作业查询      当 eCMSFlag = 0 时，“码头作业查询”页面不显示
            // removeItem works asynchronously. The adapter's list is replaced later on the UI
            // thread, not before the notify below.
            removeItem("码头作业查询");
        }
        mDriverHomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryECMSParams2View(ECMSEntity ecmsEntity) {
        // Closes the loading dialog opened in setAdapterClick before any other outcome.
        LoadingLayoutHelper.cancelDialogForLoading();
        // A non-"0" code shows the server's message and stops. A null entity or null dataset stops
        // silently.
        if (ecmsEntity != null && !"0".equals(ecmsEntity.getCode())) {
            Toasts.showInfoLong(getActivity(), ecmsEntity.getMessage());
            return;
        }
        if (ecmsEntity == null || ecmsEntity.getDataset() == null) {
            return;
        }
        // If the external app is missing, a dialog offers to download it instead of launching it.
        if (!ApplicationUtil.isPackageExists(getActivity(), "cn.yttuoche")) {
            new MaterialDialog.Builder(mActivity)
                    .content("查看盐田国际交提柜信息，请先安装进港申报应用。")
                    .negativeText("取消")
                    .positiveText("下载")
                    .onPositive((dialog, which) -> {
                        Uri uri = Uri.parse("https://download.example/android_app/terminal_app.apk");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }).show();
            return;
        }
        // The explicit component, the NEW_TASK flag and the four extras are what the external
        // activity receives.
        try {
            ECMSEntity.DatasetBean bean = ecmsEntity.getDataset();
            Intent intent = new Intent();
            //需要跳转的应用包名
            ComponentName cn = new ComponentName("cn.yttuoche",
                    "cn.yttuoche.terminal.TerminalOperationListActivity");
            //需要携带的参数
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //车牌号
            intent.putExtra("TractorNo", bean.getTractorNo());
            intent.putExtra("UniqueCode", bean.getUniqueCode());
            //电话号码
            intent.putExtra("MobilePhoneNo", bean.getMobilePhoneNo());
            intent.putExtra("MessageType", bean.getMessageType());
            //关联包名和需要跳转的activity
            intent.setComponent(cn);
            // Launch failures from startActivity, such as a missing activity, are caught below and
            // shown as a warning toast.
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Toasts.showWarningLong(getActivity(), "跳转失败，请检查进港申报应用是否正确安装");
        }
    }

    /**
     * 根据title删除item
     */
    public void removeItem(String title) {
        // Works on a copy of the adapter's list off the UI thread. Every tile with a matching
        // title is removed, including duplicates.
        ThreadPoolManager.getInstance().addTask(() -> {
            List<HomeItemEntity> list = new ArrayList<>(mDriverHomeAdapter.getList());
            for (Iterator<HomeItemEntity> iterator = list.iterator(); iterator.hasNext(); ) {
                HomeItemEntity item = iterator.next();
                if (title.equals(item.getTitle())) {
                    iterator.remove();
                }
            }
            Collections.sort(list, new HomeItemEntity());
            // setItems and updateFoot must run on the UI thread. The footer is recomputed because
            // the item count has changed.
            mActivity.runOnUiThread(() -> {
                mDriverHomeAdapter.setItems(list);
                updateFoot();
            });
        });
    }

    /**
     * 根据title添加item，已存在时只更新描述
     */
    public void addItem(HomeItemEntity formItem) {
        ThreadPoolManager.getInstance().addTask(() -> {
            // Works on the adapter's own list, not a copy. A tile that already exists only has its
            // description changed, and that path returns without calling setItems or updateFoot.
            List<HomeItemEntity> list = mDriverHomeAdapter.getList();
            for (HomeItemEntity item : list) {
                if (formItem.getTitle().equals(item.getTitle())) {
                    item.setDescribe(formItem.getDescribe());
                    return;
                }
            }
            list.add(formItem);
            Collections.sort(list, new HomeItemEntity());
            mActivity.runOnUiThread(() -> {
                mDriverHomeAdapter.setItems(list);
                updateFoot();
            });
        });
    }

    private View footView;

    /**
     * Shows the footer only when the last grid row is partly filled. For example, 7 tiles gives 7
     * % 3 = 1, so the footer is attached. With 6 tiles, 6 % 3 = 0, so it is removed.
     */
    private void updateFoot() {
        int size = mDriverHomeAdapter.getList().size();
        if (size % 3 != 0) {
            smartRecyclerAdapter.setGFooterView(footView);
        } else {
            smartRecyclerAdapter.removeFooterView();
        }
    }


}
