/*
 * Builds the operator home screen: a header with the member's name and company, four pending-order
 * counts, an optional image banner, and entry points to order lists and other screens. Counts
 * reach the screen two ways: a background task reads the member's cached counts, and getPendingNum
 * asks MyModel for fresh ones, passing this fragment so the result comes back through
 * getPendingNum2View. The field pendingNumEntity holds the last result shown; the cache task
 * applies its value only while that field is still null, and getPendingNum2View compares new
 * counts against it before rewriting the cache. Dispatch, cancel and change entries open only when
 * bindEir is "1".
 */
package com.galnodor.eirless.view.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.galnodor.eirless.entity.ArticleListEntity;
import com.galnodor.eirless.entity.PendingNumEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.view.activity.ArticleDetailActivity;
import com.galnodor.eirless.view.activity.HelpActivity;
import com.galnodor.eirless.view.activity.IndexActivity;
import com.galnodor.eirless.view.activity.ManagerEirListActivity;
import com.galnodor.eirless.view.activity.OpAtuhActivity;
import com.galnodor.eirless.view.activity.OpReceiveOrderActivity;
import com.galnodor.eirless.view.activity.trailer.TrailerActivity;
import com.galnodor.eirless.view.intfc.IOpHomeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class OpHomeFragment extends BaseFragment implements IOpHomeView {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tvDidpatchOrdeNum)
    TextView tvDidpatchOrdeNum;
    @BindView(R.id.llDidpatchOrder)
    LinearLayout llDidpatchOrder;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tvCancelOrderNum)
    TextView tvCancelOrderNum;
    @BindView(R.id.tvCompanyCode)
    TextView tvCompanyCode;
    @BindView(R.id.llCancelOrder)
    LinearLayout llCancelOrder;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tvChangeOrderNum)
    TextView tvChangeOrderNum;

    @BindView(R.id.tvReceiveOrderNum)
    TextView tvReceiveOrderNum;
    @BindView(R.id.llChangeOrder)
    LinearLayout llChangeOrder;
    @BindView(R.id.llReceiveOrder)
    LinearLayout llReceiveOrder;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.lltvSwitch)
    LinearLayout lltvSwitch;
    /**
     * Declared as plain View because it is only clicked and shown or hidden; initAuht decides its
     * visibility.
     */
    @BindView(R.id.tvSwitch)
    View tvSwitch;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    /**
     * Starts GONE in init and is made visible only by articleList2View when it receives at least
     * one item.
     */
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatcher_home;
    }

    @Override
    protected void init() {
        //缓存
        ThreadPoolManager.getInstance().addTask(() -> {
            // The key is "getPendingNumOp" plus the member id, e.g. "getPendingNumOp15" for id 15,
            // the same key getPendingNum2View writes, so each member reads only their own cached
            // counts.
            PendingNumEntity cached = CacheUtil.get("getPendingNumOp" + UserSpf.getMemberInfoBean().getId(), new TypeReference<PendingNumEntity>() {
            });
            // Views may only be touched on the main thread. getPendingNum2View returns early when
            // nothing was cached. A network result that is already shown is kept.
            mActivity.runOnUiThread(() -> {
                if (pendingNumEntity == null) {
                    pendingNumEntity = cached;
                    getPendingNum2View(cached);
                }
            });
        });



        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
        // With no member info the three fields stay null, so isEstablishEir then treats the member
        // as not having EIR enabled.
        if (UserSpf.getMemberInfoBean() != null){
            realName = UserSpf.getMemberInfoBean().getRealName();
            realName1 = UserSpf.getMemberInfoBean().getRealName1();
            bindEir = UserSpf.getMemberInfoBean().getBindEir();
        }
        banner.setVisibility(View.GONE);
        articleList();
    }



    @Override
    public void onVisible() {
        super.onVisible();
        getPendingNum();
        //隐藏切换按钮
        if (UserSpf.getMemberInfoBean() != null){
            initAuht();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (UserSpf.getMemberInfoBean() == null && !mActivity.isFinishing()){
            ActivityControl.removeAllActivity(mActivity);
            mActivity.finish();
        }
    }
    /**
     * Acts only when code is "200" and data is non-empty; otherwise the banner stays as it was.
     * Images are added in data order, so the banner's click position indexes data directly.
     */
    public void articleList2View(ArticleListEntity articleListEntity) {
        if("200".equals(articleListEntity.getCode())){
            List<ArticleListEntity.DataBean> data = articleListEntity.getData();
            if (data != null && data.size() > 0){
                banner.setVisibility(View.VISIBLE);
                banner.setImageLoader(new GlideImageLoader());
                List<String> images = new ArrayList<>();
                for (ArticleListEntity.DataBean datum : data) {
                    images.add(datum.getImg());
                }
                banner.setImages(images);
                // Target choice per click: a class name under the "android" key of the title wins;
                // else a "url" value opens ArticleDetailActivity with "httpUrl"; else the item's
                // id is passed as "id".
                banner.setOnBannerListener((position) -> {
                    ArticleListEntity.DataBean dataBean = data.get(position);
                    String title = dataBean.getTitle();
                    String ads = ArticleListEntity.getAdsValue(title, "android");
                    String url = ArticleListEntity.getAdsValue(title, "url");
                    if (title != null && !TextUtils.isEmpty(ads)){
                        //跳转
                        Class<?> aClass;
                        // If the named class cannot be loaded, the stack trace is printed and
                        // nothing opens; the url branch is not tried as a fallback.
                        try {
                            aClass = Class.forName(ads);
                            Intent intent = new Intent(mActivity,aClass);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }else if(!TextUtils.isEmpty(url)){
                        Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
                        intent.putExtra("httpUrl",url);
                        startActivity(intent);
                    }else{ Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
                        intent.putExtra("id",dataBean.getId());
                        mActivity.startActivity(intent);
                    }
                });
                banner.start();
            }
        }
    }

    // 订单跳转前验证eir状态
    private boolean isEstablishEir(){
        if ("1".equals(bindEir)){//已开通eir
            return true;
        }else{
            Toasts.showWarningShort(mActivity,"请先开通EIR电子凭证");
            startActivity(new Intent(getActivity(), OpAtuhActivity.class));
            return false;
        }

    }

    /**
     * One handler serves every bound click; the id checks are independent ifs. Receive order,
     * trailer and help open without the EIR check.
     */
    @OnClick({R.id.tvSwitch, R.id.llDidpatchOrder, R.id.llCancelOrder, R.id.llChangeOrder, R.id.llReceiveOrder,R.id.lltcpz, R.id.ivHelp})
    public void click(View view){
        // Requires the host to be IndexActivity; the cast fails with ClassCastException under any
        // other activity.
        if (view.getId() == R.id.tvSwitch){
            ((IndexActivity)mActivity).switchIdentity();
        }

        if (view.getId() == R.id.llDidpatchOrder){ // 进行eir验证
            if (isEstablishEir()){
                Intent intent = new Intent();
                // The EirListEnter value, sent as a string under "pay_money", is how
                // ManagerEirListActivity learns which of the three lists to show.
                intent.putExtra("pay_money", ManagerEirListActivity.EirListEnter.sendEir.toString());
                intent.setClass(getActivity(), ManagerEirListActivity.class);
                startActivity(intent);
            }
        }
        if (view.getId() == R.id.llCancelOrder){
            if (isEstablishEir()) {
                Intent intent = new Intent();
                intent.putExtra("pay_money", ManagerEirListActivity.EirListEnter.delectEir.toString());
                intent.setClass(getActivity(), ManagerEirListActivity.class);
                startActivity(intent);
            }
        }
        if (view.getId() == R.id.llChangeOrder){
            if (isEstablishEir()){
                Intent intent = new Intent();
                intent.putExtra("pay_money", ManagerEirListActivity.EirListEnter.chuangeEir.toString());
                intent.setClass(getActivity(), ManagerEirListActivity.class);
                startActivity(intent);
            }
        }
        if (view.getId() == R.id.llReceiveOrder){
            startActivity(new Intent(mActivity,OpReceiveOrderActivity.class));
        }
        if (view.getId() == R.id.lltcpz){
            startActivity(new Intent(mActivity, TrailerActivity.class));
        }
        if (view.getId() == R.id.ivHelp) {
            mActivity.startActivity(new Intent(mActivity, HelpActivity.class));
        }
    }

    /**
     * Only the three views checked here guard against an unbound layout. Each count is wrapped in
     * a font tag so Html.fromHtml colours only the number: sendAble 3 becomes "<font
     * color='#d0011b'>3</font>" followed by its fixed label.
     */
    public void setNum(int sendAble, int cancelAble, int changeAble, int acceptable) {
        if (tvDidpatchOrdeNum == null || tvCancelOrderNum == null || tvChangeOrderNum == null){
            return;
        }
        tvDidpatchOrdeNum.setText(Html.fromHtml(new StringBuilder().append("<font color='#d0011b'>").append(sendAble).append("</font>个可派单").toString()));
        tvCancelOrderNum.setText(Html.fromHtml(new StringBuilder().append("<font color='#d0011b'>").append(cancelAble).append("</font>个可撤单").toString()));
        tvChangeOrderNum.setText(Html.fromHtml(new StringBuilder().append("<font color='#d0011b'>").append(changeAble).append("</font>个可改派单").toString()));
        tvReceiveOrderNum.setText(Html.fromHtml(new StringBuilder().append("<font color='#d0011b'>").append(acceptable).append("</font>个待接单").toString()));
    }
    /**
     * Requests counts with role "OP" and the member's company sequence, passing this fragment as
     * the view that receives the result.
     */
    public void getPendingNum() {
        MyModel.getInstance().getPendingNum(this,"OP",UserSpf.getMemberInfoBean().getOpCompanySeq());
    }

    @Override
    public void onResume() {
        //调用接口
        getPendingNum();
        super.onResume();
    }

    /**
     * Fills the header, then decides switch visibility in two steps; the size check runs last so
     * it overrides the first step. Example: realName1 "1" makes the switch visible, but an items
     * size of 1 hides it again.
     */
    private void initAuht() {
        if (tvName == null){
            return;
        }
        // Falls back to the login name when the member name is empty.
        if (TextUtils.isEmpty(UserSpf.getMemberInfoBean().getMemberName())){
            tvName.setText(""+UserSpf.getMemberInfoBean().getLoginName());
        }else{
            tvName.setText(""+UserSpf.getMemberInfoBean().getMemberName());
        }
        tvCompanyName.setText("企业名称："+UserSpf.getMemberInfoBean().getOpCompany());
        tvCompanyCode.setText("(企业代码:"+UserSpf.getMemberInfoBean().getOpCompanySeq()+")");

        String isFleet = UserSpf.getMemberInfoBean().getIsFleet();

        //realName1为"2"且isFleet为"0"时隐藏切换按钮
        if ("2".equals(realName1)&&"0".equals(isFleet)){
            gone(tvSwitch);
        }else{
            visible(tvSwitch);
        }
        //只有一个身份时不显示角色切换
        int size = ((IndexActivity) mActivity).items.size();
        if (size <= 1) gone(tvSwitch);
    }

    /**
     * Varargs helpers that apply one visibility to each view given; no views means no effect.
     */
    public void gone(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    public void visible(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copied once from member info in init; a later change to member info is not seen here until
     * init runs again.
     */
    private String bindEir;

    /**
     * Null until the cache task or a network result fills it; doubles as the baseline for deciding
     * whether to rewrite the cache.
     */
    private PendingNumEntity pendingNumEntity;
    @Override
    public void getPendingNum2View(PendingNumEntity pendingNumEntity) {
        if(pendingNumEntity == null){
            return;
        }
        if ("0".equals(pendingNumEntity.getCode())) {
            if (pendingNumEntity.getDataset() != null && pendingNumEntity.getDataset().size() > 0) {
                PendingNumEntity.DatasetBean datasetBean = pendingNumEntity.getDataset().get(0);
                //设置数据
                setNum(datasetBean.getSendAble(), datasetBean.getCancelAble(), datasetBean.getChangeAble(), datasetBean.getAcceptable());
                //如果本次数据和上次数据不同则更新缓存
                if (this.pendingNumEntity != null && this.pendingNumEntity.getDataset() != null && this.pendingNumEntity.getDataset().size() != 0) {
                    PendingNumEntity.DatasetBean localData = this.pendingNumEntity.getDataset().get(0);
                    if(datasetBean.getSendAble() != localData.getSendAble()
                            || datasetBean.getCancelAble() != localData.getCancelAble()
                            || datasetBean.getChangeAble() != localData.getChangeAble()
                            || datasetBean.getAcceptable() != localData.getAcceptable()){
                        CacheUtil.put("getPendingNumOp"+UserSpf.getMemberInfoBean().getId(),pendingNumEntity);
                    }
                }else {//本地没数据  也进行缓存
                    // Rechecks member info because the cache key needs the member id.
                    if (UserSpf.getMemberInfoBean() != null && "0".equals(pendingNumEntity.getCode())){
                        CacheUtil.put("getPendingNumOp"+ UserSpf.getMemberInfoBean().getId(),pendingNumEntity );
                    }
                }
                //本次数据赋值给本地
                this.pendingNumEntity = pendingNumEntity;
            }
        }
    }
    private void articleList() {

    }
    private String realName;
    /**
     * Read by initAuht: "2" here together with isFleet "0" hides the switch button.
     */
    private String realName1;

}
