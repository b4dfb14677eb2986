/*
 * Runs a two-stage check before a caller's follow-up action. checkWarningConfig first asks for the
 * stop-declaration config. If the first dataset entry has stop text, it shows a red warning.
 * Otherwise, and also on a non-"0" code, an empty dataset or an error, it moves on to
 * checkWarningConfig2, which asks for the detect config. showWarningDialog styles the message and,
 * on confirm, either starts the second stage or calls the callback. The arguments are kept in
 * fields so the confirm handler can start the second stage with the same values.
 */
package com.galnodor.eirless.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.DeclareDetectConfEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 申报检查提示：先查询停止申报配置，再查询申报检查配置，展示提示，确认后执行后续操作
 */
public class DeclareCheckWarningDialog {
    /**
     * Set only by checkWarningConfig and read back by the positive-button handler in
     * showWarningDialog, which needs them to start the second stage.
     */
    private BaseActivity mActivity;
    private String dockSeq;
    private String operFun;
    private String eirBillId;
    private String nextActionText;

    public void checkWarningConfig(BaseActivity context, String dockSeq, String operFun, String eirBillId, String nextActionText, WarningDialogCallback continueAction) {
        this.dockSeq = dockSeq;
        this.operFun = operFun;
        this.eirBillId = eirBillId;
        this.nextActionText = nextActionText;

        this.mActivity = context;
        // Each request shows the loading indicator, and every result and error branch cancels it
        // before it opens a dialog or sends the next request.
        LoadingLayoutHelper.showDialogForLoading(context);
        String memberId = UserSpf.getMemberInfoBean().getId();
        // The subscription is bound to the activity's lifecycle through AutoDispose. If it is
        // disposed first, neither handler runs and continueAction is never called.
        TrailerModel.getInstance().getStopDeclareDetectConf(dockSeq, memberId, operFun, eirBillId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context))).subscribe(
                result -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // A config counts only when the code is "0" and the dataset is non-empty, and
                    // only its first entry is used.
                    if ("0".equals(result.getCode()) && result.getDataset() != null && result.getDataset().size() > 0) {
                        DeclareDetectConfEntity.DatasetBean configBean = result.getDataset().get(0);
                        if (StringUtil.isNotEmpty(configBean.getStopMsgContent())) {
                            // When stop text is present, the red dialog is shown, and confirming
                            // it leads into the detect-config stage rather than straight to the
                            // callback.
                            String positiveTitle = "继续" + StringUtil.isEmpty(nextActionText, "");
                            showWarningDialog(context, continueAction, configBean, positiveTitle);
                        } else {
                            checkWarningConfig2(context, dockSeq, operFun, eirBillId, nextActionText, continueAction);
                        }
                    } else {
                        checkWarningConfig2(context, dockSeq, operFun, eirBillId, nextActionText, continueAction);
                    }
                }, throwable -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // A failed stop-config request is not shown to the user; the flow goes on as
                    // if no stop config existed.
                    checkWarningConfig2(context, dockSeq, operFun, eirBillId, nextActionText, continueAction);
                });
    }


    private void checkWarningConfig2(BaseActivity context, String dockSeq, String operFun, String eirBillId, String nextActionText, WarningDialogCallback continueAction) {
        LoadingLayoutHelper.showDialogForLoading(context);
        String memberId = UserSpf.getMemberInfoBean().getId();
        TrailerModel.getInstance().getDeclareDetectConf(dockSeq, memberId, operFun, eirBillId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context))).subscribe(
                result -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("0".equals(result.getCode()) && result.getDataset() != null && result.getDataset().size() > 0) {
                        showWarningDialog(context, continueAction, result.getDataset().get(0), "继续" + StringUtil.isEmpty(nextActionText, ""));
                    } else {
                        // When there is no detect config or the request failed, the caller
                        // continues at once with no prompt. Every call in this class passes false.
                        if (continueAction != null) {
                            continueAction.actionClick(false);
                        }
                    }
                }, throwable -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if (continueAction != null) {
                        continueAction.actionClick(false);
                    }
                });
    }


    /**
     * The configBean decides both the look of the dialog and what confirming does. Stop text takes
     * priority over msgType.
     */
    private void showWarningDialog(BaseActivity context, WarningDialogCallback continueAction, DeclareDetectConfEntity.DatasetBean configBean, String positiveTitle) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_material_warning, null);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context)
                .positiveText(positiveTitle)
                .customView(rootView, true)
                .onPositive((dialog, which) -> {
                    // This uses the same stop-text test as the styling below. A stop-stage bean
                    // starts checkWarningConfig2 from the stored fields, so a stop warning is
                    // followed by the detect check. A detect-stage bean goes straight to the
                    // callback.
                    if (StringUtil.isNotEmpty(configBean.getStopMsgContent())) {
                        checkWarningConfig2(context, dockSeq, operFun, eirBillId, nextActionText, continueAction);
                    } else {
                        if (continueAction != null) {
                            continueAction.actionClick(false);
                        }
                    }
                });
        TextView tvTips = (TextView) rootView.findViewById(R.id.tvTips);
        ImageView ivTips = (ImageView) rootView.findViewById(R.id.ivTips);
        if (StringUtil.isNotEmpty(configBean.getStopMsgContent())) {
            tvTips.setText(configBean.getStopMsgContent());
            ivTips.setImageResource(R.mipmap.icon_tips_red);
            tvTips.setTextColor(context.getResources().getColor(R.color.colorWarningRed));
            // The cancel button exists only for stop warnings. No handler is attached, so choosing
            // it closes the dialog without calling continueAction.
            dialogBuilder.negativeText("取消");
        } else {
            if ("1".equals(configBean.getMsgType())) {
                tvTips.setText(configBean.getMsgContent());
                ivTips.setImageResource(R.mipmap.icon_tips_gray);
                tvTips.setTextColor(context.getResources().getColor(R.color.colorTextB4));
            } else if ("2".equals(configBean.getMsgType())) {
                tvTips.setText(configBean.getMsgContent());
                ivTips.setImageResource(R.mipmap.icon_tips_orange);
                tvTips.setTextColor(context.getResources().getColor(R.color.colorOrang));
            } else {
                // Any msgType other than "1" or "2", including null, skips the dialog entirely and
                // continues through the callback before anything is built.
                if (continueAction != null) {
                    continueAction.actionClick(false);
                }
                return;
            }
        }
        MaterialDialog dialog = dialogBuilder.build();
        dialog.show();
    }


    /**
     * Tells the caller to go ahead with its next action; isConfirm is false in every call made
     * here.
     */
    public interface WarningDialogCallback {
        void actionClick(boolean isConfirm);
    }
}
