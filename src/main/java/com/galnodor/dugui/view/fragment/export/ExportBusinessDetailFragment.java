/*
 * Fills one export order's detail card, reading the order at the "position" argument straight from
 * the hosting list activity's public list instead of from its own arguments. init first builds the
 * loading-places text. It then writes every field through setText and wires the dispatcher's phone
 * number to the dialer. The layout returned by getLayoutId must contain every id that init looks
 * up.
 */
package com.galnodor.dugui.view.fragment.export;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.galnodor.dugui.view.activity.export.ExportBusinessDetailListActivity;
import com.solvedor.base.BaseFragment;
import com.solvedor.util.StringUtil;

import java.util.List;

/**
 * One export order's card in the order pager (argument position into the activity's list):
 * route, loading places, container, weight, freight, payment, times and the dispatcher.
 */
public class ExportBusinessDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_export_business_detail;
    }

    @Override
    protected void init() {
        // Falls back to 0 when there is no arguments bundle or no "position" key, so the first
        // order is shown.
        int position = getArguments() == null ? 0 : getArguments().getInt("position", 0);
        // Requires the host to be ExportBusinessDetailListActivity and position to be a valid
        // index into its list.
        ShelfOrdersEntity.DatasetBean item = ((ExportBusinessDetailListActivity) mActivity).list.get(position);
        View v = getView();
        // Joins the main loading name and each other loading entry with " 、"; e.g. main "A" with
        // others "B" and "C" gives "A 、B 、C", and a null others list leaves just "A".
        StringBuilder loading = new StringBuilder(StringUtil.isEmpty(item.getLoadingName(), ""));
        List<ShelfOrdersEntity.DatasetBean.OtherLoadingEntriesBean> others = item.getOtherLoadingEntries();
        if (others != null) {
            for (ShelfOrdersEntity.DatasetBean.OtherLoadingEntriesBean other : others) {
                loading.append(" 、").append(other.getLoadingNameOther());
            }
        }
        setText(v, R.id.tvFinalPickupName, item.getPickupAddress());
        setText(v, R.id.tvLoadingName, loading.toString());
        setText(v, R.id.tvFinalReturnName, item.getReturnAddress());
        setText(v, R.id.tvEirTypesize, item.getEirTypesize());
        setText(v, R.id.tvCargoWeight, item.getCargoWeight() + "吨");
        setText(v, R.id.tvOnShelfPrice, item.getFreightFeeStr());
        setText(v, R.id.tvPaymentType, item.getPaymentType());
        setText(v, R.id.tvRequiredArriveTime, item.getRequiredArriveTime());
        // Only the exact string "0" means paper; any other value, null included, shows the
        // paperless label.
        setText(v, R.id.tvBillMode, "0".equals(item.getBillMode()) ? "有纸接单" : "无纸接单");
        setText(v, R.id.tvDispatchRemark, item.getDispatchRemark());
        setText(v, R.id.tvDispatcherPhone, item.getDispatcherPhone());
        v.findViewById(R.id.tvDispatcherPhone).setOnClickListener(view -> {
            // Nothing is dialed when no phone number is held.
            if (StringUtil.isEmpty(item.getDispatcherPhone())) return;
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getDispatcherPhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    /**
     * Looks up the TextView by id under root and shows text after passing it through
     * StringUtil.isEmpty with "--" as the fallback argument.
     */
    private void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(StringUtil.isEmpty(text, "--"));
    }
}
