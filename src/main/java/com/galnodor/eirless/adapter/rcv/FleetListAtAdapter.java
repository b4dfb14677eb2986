package com.galnodor.eirless.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.FleetListEntity;
import com.galnodor.eirless.view.activity.ManagerSelectMtcActivity;

/**
 * 车队s to dispatch to: a checked one joins the screen's selection.
 */
public class FleetListAtAdapter extends BaseRcvAdapter<FleetListEntity.DatasetBean, FleetListAtAdapter.ViewHolder> {

    private final BaseActivity mActivity;

    public FleetListAtAdapter(BaseActivity activity, int whoEnter) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_fleet_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FleetListEntity.DatasetBean bean = getItem(position);
        holder.tvName.setText(bean.getFleetName());
        holder.tvInfo.setText(bean.getContactName() + " " + bean.getContactPhone());
        holder.cbDefaultPlate.setOnCheckedChangeListener(null);
        holder.cbDefaultPlate.setChecked(bean.isCheck());
        holder.cbDefaultPlate.setOnCheckedChangeListener((b, checked) -> {
            bean.setCheck(checked);
            if (mActivity instanceof ManagerSelectMtcActivity) {
                ManagerSelectMtcActivity activity = (ManagerSelectMtcActivity) mActivity;
                if (checked) activity.tes.add(bean);
                else activity.tes.remove(bean);
                activity.setNum(activity.tes.size() + "");
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox cbDefaultPlate;
        TextView tvName, tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            cbDefaultPlate = itemView.findViewById(R.id.cbDefaultPlate);
            tvName = itemView.findViewById(R.id.tvName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            initClick(itemView, this);
        }
    }
}
