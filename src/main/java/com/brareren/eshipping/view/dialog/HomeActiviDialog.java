/*
 * Shows a promotion image dialog for an activity config, at most once per configured number of
 * hours for the same activity id. The last shown activity is kept in the cache under one key,
 * stamped with the time in seconds when it was shown. Each call compares the new config against
 * that entry and skips the dialog while the interval has not passed. Tapping the image closes the
 * dialog and calls the callback, while the close icon only closes it.
 */
package com.brareren.eshipping.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.solvedor.util.CacheUtil;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.ActiviConfigEntity;
import com.video.zlc.audioplayer.utils.LogUtil;

public class HomeActiviDialog {
    private final static String HYT_ACTIVITY_CONFIG = "HYT_ACTIVITY_CONFIG";

    public static void show(Activity mActivity, ActiviConfigEntity entity, OnDialogActionCallback callback) {
        if (entity == null || entity.getData() == null) {
            return;
        }

        //缓存的活动
        ActiviConfigEntity.DatasetBean cacheDatasetBean = CacheUtil.get(HYT_ACTIVITY_CONFIG, new TypeReference<ActiviConfigEntity.DatasetBean>() {
        });

        //获取最新活动
        ActiviConfigEntity.DatasetBean data = entity.getData();
        //是否要弹出弹窗
        int popup = data.getPopup();
        if (popup != 1 || !StringUtil.isNotEmpty(data.getMainUrl())) {
            return;
        }
        // The limit is popupFrequency hours in seconds. With frequency 24 it is 86400, so an
        // activity shown at second 1000 stays hidden until second 87400. A different id shows at
        // once. Frequency 0 gives a limit of 0, so the same activity shows on every call unless
        // the clock moved back. A cached entry must carry a non-null id.
        long newTimes = System.currentTimeMillis() / 1000;
        //活动id一样  且频率未到达
        if (cacheDatasetBean != null && cacheDatasetBean.getId().equals(data.getId()) && (newTimes - cacheDatasetBean.getTimestamp()) < (3600L * data.getPopupFrequency())) {
            LogUtil.i("HomeActiviDialog", data.getPopupFrequency() + "小时以内，不需要弹出");
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.UsersProtocolDialog);
        //1.填充布局
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View inflate = inflater.inflate(R.layout.dialog_home_activity, null);
        //2.设置布局
        builder.setView(inflate);
        AlertDialog dialog = builder.create();

        View main = inflate.findViewById(R.id.ivMain);
        main.setOnClickListener(view -> {
            dialog.cancel();
            if (callback != null) {
                callback.click();
            }
        });
        View close = inflate.findViewById(R.id.iv);
        close.setOnClickListener(v -> {
            dialog.cancel();
        });

        ImageView ivMain = inflate.findViewById(R.id.ivMain);
        GlideUtil.loadImage(mActivity, ivMain, entity.getData().getMainUrl());


        // Stamped and cached before the dialog appears, so the next call measures the interval
        // from this showing even if the user never taps the image.
        data.setTimestamp(System.currentTimeMillis() / 1000);
        CacheUtil.put(HYT_ACTIVITY_CONFIG, data);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //全屏
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setCancelable(false);
    }

    public interface OnDialogActionCallback {
        void click();
    }

}
