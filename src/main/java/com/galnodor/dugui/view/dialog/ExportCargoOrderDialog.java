/*
 * Shows a notice in a dialog with one button. The message is parsed as HTML, and the title goes
 * through StringUtil.isEmpty with 温馨提示 as its second argument.
 */
package com.galnodor.dugui.view.dialog;

import android.app.Activity;
import android.text.Html;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.entity.ExNotificationEntity;
import com.solvedor.util.StringUtil;

/**
 * A notice for the export orders screen, with its title and message.
 */
public class ExportCargoOrderDialog {

    public void show(Activity activity, ExNotificationEntity entity) {
        new MaterialDialog.Builder(activity)
                .title(StringUtil.isEmpty(entity.getNotifyTitle(), "温馨提示"))
                .content(Html.fromHtml(entity.getNotifyMsg()))
                .positiveText("知道了")
                .show();
    }
}
