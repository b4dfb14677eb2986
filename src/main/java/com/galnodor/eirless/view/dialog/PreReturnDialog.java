/*
 * Builds and shows a confirmation dialog for a pre-return submission, listing each field taken
 * from the calling AddPreReturnActivity next to its warning text. All data is read from public
 * fields of the activity, and submitting calls back into it through preReturnSubmit before
 * closing. The dialog ignores outside touches and the back key, so the user has to choose one of
 * its two buttons.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvedor.config.ServerConfig;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.TextUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.view.activity.AddPreReturnActivity;

public class PreReturnDialog {

    /**
     * Returns the dialog already shown, so callers only need to keep it in order to dismiss it
     * later.
     */
    public Dialog show(final AddPreReturnActivity context, AddPreReturnActivity.WhoEnterEnum whoEnter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.UsersProtocolDialog);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_pre_return, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView dtvBookingNo = (TextView) view.findViewById(R.id.dtvBookingNo);//booking
        TextView dtvBookingNo2 = (TextView) view.findViewById(R.id.dtvBookingNo2);
        TextView tvContaNo = (TextView) view.findViewById(R.id.tvContaNo);//箱号位数
        TextView tvContaNo2 = (TextView) view.findViewById(R.id.tvContaNo2);//箱号可能有误
        TextView tvSealNo = (TextView) view.findViewById(R.id.tvSealNo);//铅封
        TextView tvSealNo2 = (TextView) view.findViewById(R.id.tvSealNo2);
        TextView tvSeaNo = (TextView) view.findViewById(R.id.tvSeaNo);//海写
        TextView tvSeaNo2 = (TextView) view.findViewById(R.id.tvSeaNo2);
        TextView tvWeight = (TextView) view.findViewById(R.id.tvWeight);//重量
        TextView tvWeight2 = (TextView) view.findViewById(R.id.tvWeight2);
        TextView tvFrameNo = (TextView) view.findViewById(R.id.tvFrameNo);//框号
        TextView tvFrameNo2 = (TextView) view.findViewById(R.id.tvFrameNo2);
        LinearLayout llFrameNo = (LinearLayout) view.findViewById(R.id.llFrameNo);//框号判断
        LinearLayout llFrameNo2 = (LinearLayout) view.findViewById(R.id.llFrameNo2);

        // Frame number rows appear only when the screen was entered from preOrder or myjob; every
        // other entry point hides both the value row and the warning row.
        if ((whoEnter == AddPreReturnActivity.WhoEnterEnum.preOrder)
                || (whoEnter == AddPreReturnActivity.WhoEnterEnum.myjob)) {
            llFrameNo.setVisibility(View.VISIBLE);
            llFrameNo2.setVisibility(View.VISIBLE);
        } else {
            llFrameNo.setVisibility(View.GONE);
            llFrameNo2.setVisibility(View.GONE);
        }

        //******************************************************************************************************
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);//预约凭证
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);//修改
        TextView tvSubmit = (TextView) view.findViewById(R.id.tvSubmit);//忽略
        TextView tvHint = (TextView) view.findViewById(R.id.tvHint);//提示
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        //**********
        tvCancel.setText(context.tvCancelStr);
        tvSubmit.setText(context.tvSubmitStr);

        // Each field pairs a value with its warning text from the activity, e.g. contaNoMsg above
        // contaNoErrMsg; the sea number has no warning line.
        TextUtil.setText(dtvBookingNo, context.bookingMsg);
        TextUtil.setText(tvContaNo, context.contaNoMsg);// 异常箱号添加提示可能有异常
        tvContaNo2.setText(context.contaNoErrMsg);// 异常箱号添加提示可能有异常
        TextUtil.setText(tvSealNo, context.sealNoMsg);
        tvSealNo2.setText(context.sealNoErrMsg);

        TextUtil.setText(tvSeaNo, context.seaNoMsg);

        TextUtil.setText(tvWeight, context.weightMsg);
        tvWeight2.setText(context.weightErrMsg);

        TextUtil.setText(tvFrameNo, context.frameNoMsg);
        tvFrameNo2.setText(context.frameNoErrMsg);

        tvContent.setText(context.declaration);
        // The logo path from the activity is appended to the common picture base address and
        // loaded into the image view.
        GlideUtil.loadImage(context, iv, ServerConfig.COMMON_EIR_PICTRUE + context.logo);


        // The extra red line about the seal format not meeting the automatic gate requirement is
        // added only when a seal warning exists and finalReturnSeq equals "2761"; otherwise only
        // the plain prompt to edit or ignore is shown.
        if (!TextUtils.isEmpty(context.sealNoErrMsg) && "2761".equals(context.finalReturnSeq)) {
            tvHint.setText(Html.fromHtml("<font color='#FF801A'>您可以修改后重新提交，或者忽略此消息。</font><br/><font color='#ff0000'><b>铅封格式不符合自动闸要求，请走普通闸！</br></font>"));
        } else {
            tvHint.setText("您可以修改后重新提交，或者忽略此消息。");
        }

        // Cancel only closes the dialog so the user can edit the form; submit first runs the
        // activity's submission and then closes.
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        tvSubmit.setOnClickListener(v -> {
            context.preReturnSubmit();
            dialog.dismiss();
        });

        dialog.show();

        // Window sizing follows show(): the dialog is widened to the full screen width and the
        // activity behind it is dimmed.
        Window win = dialog.getWindow();
        win.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }
}
