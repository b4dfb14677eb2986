/*
 * Shows a single-choice list of trade cancel reasons and hands the chosen one to a callback. show
 * first uses the reasons cached on ArkCommonModel. Otherwise it requests them, caches a successful
 * answer and then shows the list, so later dialogs skip the request. A failed answer shows only
 * the server message, and no list appears.
 */
package com.galnodor.dugui.view.dialog;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.entity.TradeCancelReasonEntity;
import com.galnodor.dugui.model.ArkCommonModel;
import com.solvedor.util.Toasts;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks why a trade is cancelled: one of the cancel reasons (loaded once and cached in
 * ArkCommonModel). 确认取消 hands the chosen reason to the callback; with none chosen it warns.
 */
public class CancelAppointmentAtDialog {

    private final Activity mActivity;
    private final boolean cancelable;
    /**
     * Set through setCancelCallback and may stay null. A choice is then accepted without being
     * reported.
     */
    private CancelCallback cancelCallback;

    /** cancelable: a tap outside closes the dialog */
    public CancelAppointmentAtDialog(Activity activity, boolean cancelable) {
        mActivity = activity;
        this.cancelable = cancelable;
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void show() {
        if (ArkCommonModel.tradeCancelReasonEntity != null) {
            showReasons(ArkCommonModel.tradeCancelReasonEntity.getDataset());
            return;
        }
        // Only code "0" fills the cache. With any other code nothing is stored, so the next show
        // requests the reasons again.
        ArkCommonModel.getInstance().getTradeCancelReasons().subscribe(entity -> {
            if ("0".equals(entity.getCode())) {
                ArkCommonModel.tradeCancelReasonEntity = entity;
                showReasons(entity.getDataset());
            } else {
                Toasts.showErrorShort(mActivity, entity.getMessage());
            }
        });
    }

    private void showReasons(List<TradeCancelReasonEntity.DatasetBean> reasons) {
        List<String> names = new ArrayList<>();
        // A null list gives no names, and the dialog still opens with an empty list.
        if (reasons != null) {
            for (TradeCancelReasonEntity.DatasetBean reason : reasons) {
                names.add(reason.getNameCn());
            }
        }
        new MaterialDialog.Builder(mActivity)
                .title("请选择取消原因")
                .items(names)
                .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> {
                    if (which < 0) {
                        Toasts.showWarningShort(mActivity, "请选择取消原因");
                        // Returning false keeps the dialog open, so the user must pick a reason or
                        // press 返回.
                        return false;
                    }
                    if (cancelCallback != null) {
                        // names was built from reasons in the same order, so which picks the
                        // matching bean.
                        cancelCallback.onCancel(reasons.get(which));
                    }
                    return true;
                })
                .positiveText("确认取消")
                .negativeText("返回")
                .canceledOnTouchOutside(cancelable)
                .show();
    }

    public interface CancelCallback {
        void onCancel(TradeCancelReasonEntity.DatasetBean reason);
    }
}
