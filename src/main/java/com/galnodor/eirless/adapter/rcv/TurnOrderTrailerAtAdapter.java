/*
 * Lists trailers with a check box each. Checking or unchecking writes the state to the bean. On
 * ManagerSelectDrivertActivity it also adds or removes the bean in that screen's shared tes
 * collection and refreshes the screen's count. An entry marked often shows a delete action, which
 * after confirmation asks MyModel to remove it. whoEnter 11 or 12 leaves the driver's name and
 * phone blank.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.TrailerEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.view.activity.ManagerSelectDrivertActivity;

/**
 * Trailers (plate, driver, phone) to pick: a checked one joins the screen's selection. An often
 * used trailer can be removed from the often list.
 */
public class TurnOrderTrailerAtAdapter extends BaseRcvAdapter<TrailerEntity.DatasetBean, TurnOrderTrailerAtAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    /**
     * Only the values 11 and 12 change what a row shows.
     */
    private final int whoEnter;

    public TurnOrderTrailerAtAdapter(BaseActivity activity, int whoEnter) {
        mActivity = activity;
        this.whoEnter = whoEnter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_turn_order_trailer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrailerEntity.DatasetBean bean = getItem(position);
        holder.tvPlateNum.setText(bean.getTrailer_no());
        // By plate (11, 12) the plate alone is picked; by driver the driver shows too.
        holder.tvName.setText(whoEnter == 11 || whoEnter == 12 ? "" : bean.getMbr_name());
        holder.tvPhone.setText(whoEnter == 11 || whoEnter == 12 ? "" : bean.getMbr_mobile());
        // The old listener is removed before setChecked. Otherwise a recycled holder's listener
        // would fire for the previous bean and change its flag and the screen's selection.
        holder.cbDefaultPlate.setOnCheckedChangeListener(null);
        holder.cbDefaultPlate.setChecked(bean.isCheck());
        holder.cbDefaultPlate.setOnCheckedChangeListener((b, checked) -> {
            // The state is kept on the bean, so binding the row again restores the box.
            bean.setCheck(checked);
            if (mActivity instanceof ManagerSelectDrivertActivity) {
                ManagerSelectDrivertActivity activity = (ManagerSelectDrivertActivity) mActivity;
                // Adding or removing changes the screen's own collection, and removal finds the
                // bean through its equals. On other screens only the bean's flag changes.
                if (checked) activity.tes.add(bean);
                else activity.tes.remove(bean);
                // The count is passed to the screen as text.
                activity.setNum(activity.tes.size() + "");
            }
        });
        // Only often-used entries get the delete action.
        holder.tvDelete.setVisibility(bean.isOften() ? View.VISIBLE : View.GONE);
        // The delete call sends the entry's choseRecId and the signed-in member's id. This adapter
        // does not remove the row from its own list.
        holder.tvDelete.setOnClickListener(v -> new MaterialDialog.Builder(mActivity)
                .content("确定从常用拖车中删除" + bean.getTrailer_no() + "？")
                .positiveText("确定").negativeText("取消")
                .onPositive((d, w) -> MyModel.getInstance().deleteOftenTrailer(mActivity, bean.getChoseRecId(), UserSpf.getMemberInfoBean().getId()))
                .show());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox cbDefaultPlate;
        TextView tvPlateNum, tvName, tvPhone, tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            cbDefaultPlate = itemView.findViewById(R.id.cbDefaultPlate);
            tvPlateNum = itemView.findViewById(R.id.tvPlateNum);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            initClick(itemView, this);
        }
    }
}
