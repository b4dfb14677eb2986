/*
 * Presents the first recommended bill from a PrintBillsEntity as a bottom sheet with its pickup
 * deadline, pickup and return addresses and the amount left after service fees. The constructor
 * does all the work and shows the dialog at once; when the dataset is missing or empty it returns
 * early and nothing is shown. The enter button opens DuguiInfoDetailActivity with the bill, while
 * cancel and the close icon dismiss the sheet.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvedor.util.NumberUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.dugui.view.activity.DuguiInfoDetailActivity;
import com.galnodor.eirless.R;

import java.math.BigDecimal;

public class RecommendBillDialog {
    Activity mActivity;
    private Dialog dialog;
    PrintBillsEntity.DatasetBean datasetBean;

    /**
     * Only the first entry of the dataset is used; any further entries are ignored.
     */
    public RecommendBillDialog(final Activity driverPreSignActivity, PrintBillsEntity recommendBillEntity) {
        mActivity = driverPreSignActivity;

        if (recommendBillEntity.getDataset() != null && recommendBillEntity.getDataset().size() > 0) {
            datasetBean = recommendBillEntity.getDataset().get(0);
        }

        if (datasetBean == null) {
            return;
        }

        // Can be cancelled by touching outside, slides in with the system input-method animation
        // and dims what lies behind it.
        dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_recommend_rill);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();

        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setWindowAnimations(android.R.style.Animation_InputMethod);
        LinearLayout linearLayout = dialog.findViewById(R.id.inflate);

        TextView tvPickValidTime = linearLayout.findViewById(R.id.tvPickValidTime);

        String pickValidTime = datasetBean.getPickValidTime();
        // Each slash in the deadline becomes a hyphen; an empty or null value is set unchanged.
        if (!TextUtils.isEmpty(pickValidTime)) {
            pickValidTime = pickValidTime.replace("/", "-");
        }
        tvPickValidTime.setText(pickValidTime);

        TextView tvFinalPickupName = linearLayout.findViewById(R.id.tvFinalPickupName);
        TextView tvFinalReturnName = linearLayout.findViewById(R.id.tvFinalReturnName);
        TextView tvFinalReturnNameTitle = linearLayout.findViewById(R.id.tvFinalReturnNameTitle);

        // In the normal case the return-address title reuses this hint colour of the pickup view.
        int currentHintTextColor = tvFinalPickupName.getCurrentHintTextColor();

        final TextView tvBuliaoType = linearLayout.findViewById(R.id.tvBuliaoType);
        tvFinalPickupName.setText(datasetBean.getPickupAddress());
        tvFinalReturnName.setText(datasetBean.getReturnAddress());
        // Shelf type "9" shows the extra tag and paints the return title and address in warning
        // red; any other type hides the tag and restores the normal colours.
        if ("9".equals(datasetBean.getShelfType())) {
            tvBuliaoType.setVisibility(View.VISIBLE);
            tvFinalReturnNameTitle.setTextColor(mActivity.getResources().getColor(R.color.colorWarningRed));
            tvFinalReturnName.setTextColor(mActivity.getResources().getColor(R.color.colorWarningRed));
        } else {
            tvBuliaoType.setVisibility(View.GONE);
            tvFinalReturnNameTitle.setTextColor(currentHintTextColor);
            tvFinalReturnName.setTextColor(mActivity.getResources().getColor(R.color.colorTextFF));
        }

        // A bill with a twin id has the service amount deducted twice: a total of 500 with a
        // service amount of 20 gives 460 with a twin and 480 without.
        BigDecimal busineAmount = StringUtil.isEmpty(datasetBean.getTwinId()) ?
                datasetBean.getTotalBusineAmount().subtract(datasetBean.getServiceAmount()) :
                datasetBean.getTotalBusineAmount().subtract(datasetBean.getServiceAmount().multiply(BigDecimal.valueOf(2)));
        TextView tvAmount = linearLayout.findViewById(R.id.tvAmount);

        TextUtil.setText(tvAmount, "¥" +
                NumberUtil.numFormat45(busineAmount));

        Button btnEnter = (Button) linearLayout.findViewById(R.id.btnEnter);
        Button btnCancel = (Button) linearLayout.findViewById(R.id.btnCancel);
        ImageView closeOp = (ImageView) linearLayout.findViewById(R.id.close_op);

        // clickListener is a field initializer, so it is already set by the time the constructor
        // body reaches these lines.
        btnEnter.setOnClickListener(clickListener);
        btnCancel.setOnClickListener(clickListener);
        closeOp.setOnClickListener(clickListener);

        dialog.show();

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Enter opens the detail screen but leaves this dialog open; only cancel and the close
            // icon dismiss it.
            if (id == R.id.btnEnter) {
                Intent intent = new Intent(mActivity, DuguiInfoDetailActivity.class);
                intent.putExtra("DatasetBean", datasetBean);
                mActivity.startActivity(intent);
            } else if (id == R.id.btnCancel || id == R.id.close_op) {
                dialog.dismiss();
            }

        }
    };

}
