/*
 * Shows a bottom sheet that pages through freight bills the logged-in member can apply to have
 * paid now, and reports them as read when it closes. The static show entry queries the withdrawal
 * API and builds the dialog only when the response code is "0" and the dataset is not empty. Items
 * also travel through the fragment arguments, so a recreated instance can refill its list in
 * onCreate. The pager, the next button and the confirm button share the posi index: paging updates
 * it, next advances it with wrap-around, and confirm opens the apply screen for the item at posi.
 * Each dismissal posts the joined bill ids back to the API.
 */
package com.galnodor.eirless.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.IBaseView;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.orhanobut.logger.Logger;
import com.galnodor.eirless.R;
import com.galnodor.eirless.api.IFreightWdrawalApi;
import com.galnodor.eirless.entity.FreightWdrawalEntity;
import com.galnodor.eirless.view.activity.yftx.Apply4FreightWithdrawalActivity;
import com.galnodor.eirless.view.fragment.PengYiBaoADFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PengYiBaoADD2ialog extends DialogFragment implements IBaseView {
    private Button btnConfirm, btnNext;

    private ViewPager dgvp;
    private int height;

    private TextView tvTitle;
    private View vClose;
    /**
     * Bills shown by the dialog, one pager page per entry; its size drives the title count, the
     * page count and the next-button label.
     */
    ArrayList<FreightWdrawalEntity.DatasetBean> list = new ArrayList<>();
    private BaseActivity mActivity;


    /**
     * Copies items into list and also stores that list in the arguments under "items", so the data
     * outlives a rebuild of the fragment through the no-argument constructor, where the activity
     * reference is not passed in.
     */
    public PengYiBaoADD2ialog(List<FreightWdrawalEntity.DatasetBean> items,
                              BaseActivity activity) {

        list.clear();
        list.addAll(items);
        this.mActivity = activity;
        Bundle args = new Bundle();
        args.putSerializable("items", list);
        setArguments(args);
    }

    /**
     * Used by the fragment framework on recreation; list and mActivity are then refilled in
     * onCreate.
     */
    public PengYiBaoADD2ialog() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isEmpty check keeps items already copied by the list constructor from being added
        // twice; only a rebuilt instance reads them back from the arguments.
        if (list.isEmpty() && getArguments() != null && getArguments().getSerializable("items") != null) {
            list.addAll((List<FreightWdrawalEntity.DatasetBean>) getArguments().getSerializable("items"));
        }
        // After recreation mActivity is null, so it falls back to the host activity, which must be
        // a BaseActivity for the cast to succeed.
        if (mActivity == null) {
            mActivity = (BaseActivity) getActivity();
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        height = (int) (getScreenHeight(getContext()) * 0.4);

        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pengyibaoad, container, false);
        vClose = view.findViewById(R.id.close_op);
        tvTitle = view.findViewById(R.id.tvTitle);

        btnConfirm = view.findViewById(R.id.btnConfirm);


        btnNext = view.findViewById(R.id.btnNext);
        dgvp = view.findViewById(R.id.dgvp);
        // The title embeds list.size(), so three bills give a count of 3; it is set once here and
        // not refreshed later.
        tvTitle.setText("您有" + list.size() + "单业务可以申请运费现结");
        myOnClickListener myOnClickListener = new myOnClickListener(view);
        vClose.setOnClickListener(myOnClickListener);
        btnConfirm.setOnClickListener(myOnClickListener);
        btnNext.setOnClickListener(myOnClickListener);
        // The pager is wired before the label is set; with posi at 0 and three bills the label
        // reads 1/3.
        initViewPage();
        btnNext.setText(String.format("下一单(%d/%d)", posi + 1, list.size()));
        return view;


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts: docks the window to the bottom, stretches it to full
        // width and lets its height follow the content, on a white background.
        Window window = getDialog().getWindow();


        if (window != null) {  // 一些显示适配


            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);

                    WindowManager.LayoutParams lp = window.getAttributes();

                    lp.gravity = Gravity.BOTTOM;//设置底部显示
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置铺满
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
                    window.setAttributes(lp);
                }
            }
        }

    }

    /**
     * Handles the close, confirm and next buttons of the inflated dialog view; all three share
     * this one instance.
     */
    public class myOnClickListener implements View.OnClickListener {
        private View rootView;

        public myOnClickListener(View rootView) {
            this.rootView = rootView;

        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnConfirm) {
                //推送至申请运费提现界面
                PengYiBaoADD2ialog.this.getDialog().cancel();
                // The dialog has just been cancelled, which also runs onDismiss, but list and posi
                // are fields of this instance and are still readable for opening the chosen bill.
                FreightWdrawalEntity.DatasetBean datasetBean = list.get(posi);//当前显示的那个单据
                Apply4FreightWithdrawalActivity.start(mActivity, "applyFreightWdrawal", datasetBean, true);
            } else if (id == R.id.close_op) {
                PengYiBaoADD2ialog.this.getDialog().cancel();
            } else if (id == R.id.btnNext) {
                // Advances one page and wraps to the first after the last: with 3 bills, posi 2
                // goes back to 0. A changed page fires onPageSelected, which rewrites the label.
                if (posi < list.size() - 1) {
                    posi++;
                    dgvp.setCurrentItem(posi);
                } else {
                    posi = 0;
                    dgvp.setCurrentItem(posi);
                }
            }
        }
    }


    /**
     * Index of the page currently shown; written by both the next button and the page-change
     * listener so both stay in step with the pager.
     */
    private int posi = 0; //弹框内pageView当前展示序号


    /**
     * Fetches the first page of up to 100 bills for the logged-in member; the subscription is
     * bound to the activity lifecycle through AutoDispose, so the callback is dropped once the
     * activity reaches the matching end event.
     */
    private static void queryCanWDrawBills(BaseActivity mActivity) { //获取提醒数据
        String mbrId = UserSpf.getMemberInfoBean().getId();
        PMap pMap = PMap.get0().p("mbrId", mbrId)
                .p("pageNo", 1)
                .p("pageSize", 100)
                .p("apiVersion", "1.7")
                .p("appVersion", "android_V1.2.3")
                .p("token", UserSpf.getToken2());
        RetrofitUtil
                .withdrawalCreate(IFreightWdrawalApi.class)
                .queryWdrawBillListForIdx(pMap)
                .compose(TransformerHelper.req2main(FreightWdrawalEntity.class))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
                .subscribe(freightWdrawalEntity -> {
                    if ("0".equals(freightWdrawalEntity.getCode())) {
                        if (!"0".equals(freightWdrawalEntity.getCode())) {
                            return;
                        }
                        List<FreightWdrawalEntity.DatasetBean> items = freightWdrawalEntity.getDataset();
                        // The dialog opens only when at least one bill comes back; an empty or
                        // missing dataset shows nothing.
                        if (items != null && items.size() > 0) {
                            //有可申请的单据时弹出
                            new PengYiBaoADD2ialog(items, mActivity)
                                    .show(mActivity.getSupportFragmentManager(), "tag");
                        }
                    }
                });
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, whether from close, confirm or any other cancel, and reports
        // all listed bills as read, not only the pages that were viewed.
        if (list != null && list.size() != 0) {
            StringBuilder sbEirbllId = new StringBuilder();
            Iterator<FreightWdrawalEntity.DatasetBean> iterator = list.iterator();
            //处理字符串，防止空指针异常
            FreightWdrawalEntity.DatasetBean nextIm = iterator.next();
            // Ids are joined with commas and a missing id leaves an empty slot: ids A, null and B
            // give "A,,B". The first item is taken before the loop so no leading comma is written.
            sbEirbllId.append(nextIm.getEirbillId() == null ? "" : nextIm.getEirbillId());
            while (iterator.hasNext()) {
                sbEirbllId.append(",");
                FreightWdrawalEntity.DatasetBean nextIm2 = iterator.next();
                if (nextIm2 != null && nextIm2.getEirbillId() != null) {
                    sbEirbllId.append(nextIm2.getEirbillId());
                }
            }
            String eirbillIds = sbEirbllId.toString(); //单据id

            String mbrId = UserSpf.getMemberInfoBean().getId();
            PMap pMap = PMap.get0().p("mbrId", mbrId)
                    .p("eirbillIds", eirbillIds)
                    .p("apiVersion", "1.3")
                    .p("appVersion", "android_V1.2.3")
                    .p("token", UserSpf.getToken2());

            // Posts the joined ids to mark the reminders as read; the response message is only
            // logged, and the request is bound to the activity lifecycle.
            RetrofitUtil
                    .withdrawalCreate(IFreightWdrawalApi.class)
                    .userReadBillListForIdx(pMap)
                    .compose(TransformerHelper.req2main(FreightWdrawalEntity.class))
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
                    .subscribe(b -> {
                        Logger.d(b.getMessage());//标记提醒完成
                    });
        }
    }

    /**
     * Pages are created through the child fragment manager, so the page fragments belong to this
     * dialog; the listener mirrors each selected page into posi and refreshes the label, e.g.
     * selecting index 1 of 4 shows 2/4.
     */
    private void initViewPage() {

        PengYiBaoADD2ialog.CardFragmentPagerAdapter mCardAdapter = new PengYiBaoADD2ialog.CardFragmentPagerAdapter(getChildFragmentManager());
        this.dgvp.setAdapter(mCardAdapter);

        this.dgvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                posi = position;
                btnNext.setText(String.format("下一单(%d/%d)", posi + 1, list.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Public entry point: nothing appears until the query returns eligible bills, so a member with
     * no bills sees nothing.
     */
    public static void show(BaseActivity minActivity) {

        queryCanWDrawBills(minActivity);

    }

    ////    ///////////////////////////////viewpager/////////////////////////////

    class CardFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private float mBaseElevation;

        ArrayList<PengYiBaoADFragment> mFragments = new ArrayList<>();

        /**
         * Pre-fills mFragments with one null per bill so later set calls by position find a slot
         * to replace.
         */
        public CardFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < list.size(); i++) {


                mFragments.add(i, null);
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Builds a fresh fragment carrying its bill under "item"; the state pager adapter calls
         * this only for positions that have no live fragment.
         */
        @Override
        public Fragment getItem(int position) {
            PengYiBaoADFragment pengYiBaoADFragment = new PengYiBaoADFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("item",list.get(position));
            pengYiBaoADFragment.setArguments(bundle);
            mFragments.set(position, pengYiBaoADFragment);
            return pengYiBaoADFragment;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clears the slot for this position before the base class removes the fragment and
            // keeps its saved state.
            mFragments.set(position, null);
            super.destroyItem(container, position, object);
        }

    }

}
