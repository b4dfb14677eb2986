package com.galnodor.dugui.adapter.rcv;

import com.galnodor.dugui.R;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;
import com.galnodor.dugui.view.fragment.export.ExportCargoFragment;
import com.solvedor.util.StringUtil;

/**
 * The loading-place chips of the export orders filter. The chip of ExportCargoFragment.loadingName
 * is highlighted; tapping a chip chooses it, tapping the chosen one clears the filter, and the
 * current page reloads.
 */
public class Text2RcvAdapter extends TextRcvAdapter {

    public Text2RcvAdapter(ExportCargoActivity activity) {
        setOnItemClickListener((view, position) -> {
            String name = getItem(position);
            ExportCargoFragment.loadingName = StringUtil.equals(name, ExportCargoFragment.loadingName) ? "" : name;
            notifyDataSetChanged();
            activity.queryShelfOrders();
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tv.setBackgroundResource(StringUtil.equals(getItem(position), ExportCargoFragment.loadingName)
                ? R.drawable.shap_round_rect_blue_press : R.drawable.shap_round_rect_blue_un);
    }
}
