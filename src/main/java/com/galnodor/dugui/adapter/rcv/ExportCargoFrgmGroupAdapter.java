/*
 * Feeds a grouped RecyclerView with export cargo orders. Every group gets a header with its title.
 * Groups whose header contains "市场业务", while the shared DriverModel.tuoBossAppConfig has status
 * "1", show a promo footer instead of their order rows. Child rows draw a login-name watermark,
 * mode-dependent badges, a countdown and a dial button. The footer's click goes to
 * startBemActivity, which either opens a component in the com.galnodor.bem package or asks
 * BemAppManager to install it.
 */
package com.galnodor.dugui.adapter.rcv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solvedor.base.BaseActivity;
import com.solvedor.common.BemAppManager;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.DateUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.watermark.WaterMarkDrawable;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.galnodor.dugui.entity.ShelfOrdersGroupEntity;
import com.galnodor.dugui.model.DriverModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExportCargoFrgmGroupAdapter extends GroupedRecyclerViewAdapter {
    BaseActivity mActivity;
    private ArrayList<ShelfOrdersGroupEntity> mGroups;

    /**
     * Every group has a header, so each group takes at least one adapter position.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param data    分组数据集合。
     */
    public ExportCargoFrgmGroupAdapter(Context context, ArrayList<ShelfOrdersGroupEntity> data) {
        super(context);
        // The context must be a BaseActivity, or this cast throws ClassCastException; it is later
        // used for resources, package checks and starting activities.
        mActivity = ((BaseActivity) context);
        mGroups = data;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the per-group methods below are not reached until
        // setmGroups supplies data.
        return mGroups == null ? 0 : mGroups.size();
    }

    /**
     * 获取指定分组的孩子数量。
     *
     * @param groupPosition 分组位置。
     * @return 该分组拥有的孩子数量。
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<ShelfOrdersEntity.DatasetBean> list = mGroups.get(groupPosition).getList();
        ShelfOrdersGroupEntity entity = mGroups.get(groupPosition);
        // Same condition as hasFooter: when it holds, the group collapses to header plus footer
        // with no order rows. Both checks must change together, or a group could show rows and the
        // footer at once, or neither.
        if (entity.getHeader() != null && entity.getHeader().contains("市场业务") && DriverModel.tuoBossAppConfig != null && "1".equals(DriverModel.tuoBossAppConfig.getStatus())) {
            return 0;
        }
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean hasFooter(int groupPosition) {

        ShelfOrdersGroupEntity entity = mGroups.get(groupPosition);
        if (entity.getHeader() != null && entity.getHeader().contains("市场业务") && DriverModel.tuoBossAppConfig != null && "1".equals(DriverModel.tuoBossAppConfig.getStatus())) {
            return true;
        }
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // viewType is ignored; every header, footer and child uses a single layout each.
        return R.layout.item_export_cargo_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_export_cargo_foot;
    }

    /**
     * 获取孩子布局。
     *
     * @param viewType 视图类型。
     * @return 孩子布局文件的id。
     */
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_export_cargo;
    }

    /**
     * 绑定头部ViewHolder。
     *
     * @param holder        ViewHolder。
     * @param groupPosition 分组位置。
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ShelfOrdersGroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_type, entity.getHeader());
    }

    /**
     * 绑定尾部ViewHolder。
     *
     * @param holder        ViewHolder。
     * @param groupPosition 分组位置。
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // The click listener is attached before the config checks below, so even a footer bound
        // with default texts reacts to clicks; startBemActivity then applies its own linkStatus
        // gate.
        holder.get(R.id.item_root).setOnClickListener(v -> {
            startBemActivity();

        });
        if (DriverModel.tuoBossAppConfig == null || !"1".equals(DriverModel.tuoBossAppConfig.getStatus())) {
            return;
        }
        boolean isExists = ApplicationUtil.isPackageExists(mActivity, "com.galnodor.bem");
        TextView text = holder.get(R.id.button);
        TextView tv = holder.get(R.id.tv);
        ImageView imageView3 = holder.get(R.id.imageView3);
        // The texts depend on whether com.galnodor.bem is installed: open tips and "去接单" if it is,
        // install tips and "去下载" if not.
        tv.setText(isExists ? DriverModel.tuoBossAppConfig.getOpenTips() : DriverModel.tuoBossAppConfig.getInstallTips());
        text.setText(isExists ? "去接单" : "去下载");
        // Button visibility follows linkStatus, the same flag startBemActivity requires before
        // doing anything.
        text.setVisibility("1".equals(DriverModel.tuoBossAppConfig.getLinkStatus()) ? View.VISIBLE : View.GONE);
        imageView3.setVisibility("1".equals(DriverModel.tuoBossAppConfig.getLogoStatus()) ? View.VISIBLE : View.GONE);
    }


    /**
     * 绑定孩子ViewHolder。
     *
     * @param holder        ViewHolder。
     * @param groupPosition 分组位置。
     * @param childPosition 孩子位置。
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // A null item returns early and leaves whatever a recycled holder last showed.
        ShelfOrdersEntity.DatasetBean item = mGroups.get(groupPosition).getList().get(childPosition);
        if (item == null) {
            return;
        }

        View rlContent = holder.get(R.id.rlContent);// 水印背景

        // Holds the watermark text: the member's login name, or "驼老板" when no member info is
        // stored.
        String dateTime = ((UserSpf.getMemberInfoBean() != null) ? UserSpf.getMemberInfoBean().getLoginName() : "驼老板");
        rlContent.setBackground(new WaterMarkDrawable(dateTime, mActivity.getResources().getColor(R.color.colorUnable_Hint), 30, mActivity.getResources().getColor(R.color.white)));

        // Only billMode "0" is shown as paper orders in orange; any other value, including null,
        // falls to the blue paperless style.
        if ("0".equals(item.getBillMode())) {{
            holder.setVisible(R.id.ivFwzh, View.VISIBLE);
            holder.setBackgroundRes(R.id.tvOrder, R.drawable.selector_half_round_rect_orange);
            holder.setBackgroundRes(R.id.vType, R.color.colorOrang);
            holder.setText(R.id.tvOrder, "有纸接单");
        }
        } else {
            holder.setVisible(R.id.ivFwzh, View.GONE);
            holder.setBackgroundRes(R.id.tvOrder, R.drawable.selector_half_round_rect_blue);
            holder.setBackgroundRes(R.id.vType, R.color.colorPrimary1);
            holder.setText(R.id.tvOrder, "无纸接单");
        }
        // Pick-up-only ("P") orders hide loading place, weight and customs fields and show the tag
        // instead; inside this branch the tag text is always "出口(仅提柜)".
        if ("P".equals(item.getShelfMode())) {
            holder.setVisible(R.id.tv1, View.GONE);
            holder.setVisible(R.id.tvLoadingName, View.GONE);
            holder.setVisible(R.id.tvLoadingNameHit, View.GONE);
            holder.setVisible(R.id.tvCargoWeight, View.GONE);
            holder.setVisible(R.id.tvCustomsMode, View.GONE);
            holder.setVisible(R.id.tvTiTag, View.VISIBLE);
            holder.setText(R.id.tvTiTag, "P".equals(item.getShelfMode()) ? "出口(仅提柜)" : "出口(还柜)");
        } else {
            holder.setVisible(R.id.tv1, View.VISIBLE);
            holder.setVisible(R.id.tvLoadingName, View.VISIBLE);
            holder.setVisible(R.id.tvLoadingNameHit, View.VISIBLE);
            holder.setVisible(R.id.tvCargoWeight, View.VISIBLE);
            holder.setVisible(R.id.tvCustomsMode, View.VISIBLE);
            holder.setVisible(R.id.tvTiTag, View.GONE);
        }
        holder.setText(R.id.tvFinalPickupName, item.getPickupAddress());
        holder.setText(R.id.tvFinalReturnName, item.getReturnAddress());
        holder.setText(R.id.tvCargoWeight, item.getCargoWeight() + "吨");
        // Runs after the shelf-mode block, so for any mode tvCustomsMode ends up visible only when
        // twincontAllow is "是".
        if ("是".equals(item.getTwincontAllow())) {
            holder.setText(R.id.tvCustomsMode, "嫁");
            holder.setVisible(R.id.tvCustomsMode, View.VISIBLE);
        } else {
            holder.setText(R.id.tvCustomsMode, "");
            holder.setVisible(R.id.tvCustomsMode, View.GONE);
        }
        holder.setText(R.id.tvEirTypesize, item.getEirTypesize());
        holder.setText(R.id.tvLoadingName, item.getLoadingName());
        List<ShelfOrdersEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = item.getOtherLoadingEntries();
        // The multi-loading badge appears only when there is at least one extra loading entry;
        // null or empty hides it.
        if (otherLoadingEntries != null && otherLoadingEntries.size() > 0) {
            holder.setText(R.id.tvMultiLoading, "多点装货");
            holder.setVisible(R.id.tvMultiLoading, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvMultiLoading, View.GONE);
        }
        holder.setText(R.id.tvOnShelfPrice, item.getFreightFeeStr());
        holder.setText(R.id.tvRequiredArriveTime, item.getRequiredArriveTime());

        holder.setText(R.id.tvPaymentType, item.getPaymentType());
        System.out.println("countdown : " + item.getOffShelfDatetime());
        // A length of 16 matches the "yyyy-MM-dd HH:mm" pattern parsed below; other values hide
        // the countdown.
        if (StringUtil.isNotEmpty(item.getOffShelfDatetime()) && item.getOffShelfDatetime().length() == 16) {
            holder.setVisible(R.id.tvOverTime, View.VISIBLE);
            long diff;
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date today = new Date();
                Date item_time = df.parse(item.getOffShelfDatetime());
                // 下架时间后再留10分钟
                diff = item_time.getTime() + 60 * 60 * 1000 / 6 - today.getTime();
                if (diff > 0) {
                    holder.setText(R.id.tvOverTime, "抢单剩余时间：" + DateUtil.secondsToHMS(diff / 1000));
                }else{
                    holder.setText(R.id.tvOverTime, "抢单剩余时间："+DateUtil.secondsToHMS(0));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.setVisible(R.id.tvOverTime, View.GONE);
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        holder.get(R.id.tvCallDispatcherPhone).setOnClickListener(v -> {
            String phone = item.getDispatcherPhone();
            Intent intent = new Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        });
    }

    /**
     * Replaces the list reference outright and refreshes all groups; later changes made to the
     * passed list need another notify call to show.
     */
    public void setmGroups(ArrayList<ShelfOrdersGroupEntity> mGroups) {
        this.mGroups = mGroups;
        notifyDataChanged();
    }

    /**
     * Does nothing unless linkStatus is "1". If the package is installed, it starts the activity
     * class named by getLinkUrlAndroid, passing the stored user entity as JSON in "userData"; a
     * failure to start shows a warning toast. Otherwise BemAppManager installs the app from the
     * configured download URL.
     */
    public void startBemActivity() {
        if(!"1".equals(DriverModel.tuoBossAppConfig.getLinkStatus())){
            return;
        }
        if (ApplicationUtil.isPackageExists(mActivity, "com.galnodor.bem")) {
            try {
                Intent mIntent = new Intent();
                ComponentName comp = new ComponentName("com.galnodor.bem", DriverModel.tuoBossAppConfig.getLinkUrlAndroid());
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("userData", JsonUtil.object2Json(UserSpf.getUserEntity()));
                mIntent.setComponent(comp);
                mActivity.startActivity(mIntent);
            } catch (Exception e) {
                Toasts.showWarningLong(mActivity, "跳转失败，请检查请先安装驼老板APP是否正确安装");
            }

        } else {
            BemAppManager.getInstance().installApp(DriverModel.tuoBossAppConfig.getDownloadUrlAndroid(), mActivity);
        }
    }

}
