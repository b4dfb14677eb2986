/*
 * Shows a dialog that cannot be dismissed, holding the notice's title and text, with links to the
 * two agreements and two buttons. The agree button stores the consent flag and closes the dialog.
 * The disagree button closes it and finishes the calling activity.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvedor.config.UserSpf;
import com.solvedor.route.ARouterConstance;
import com.galnodor.dugui.entity.TermsEntity;
import com.galnodor.eirless.R;

/**
 * The terms before registering, with the notice's title and text: the two agreements open on their
 * page; 同意 records the consent, 不同意 leaves the screen.
 */
public class TermsDialog {

    public static void show(Activity activity, TermsEntity entity) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_eirless_terms, null);
        // Because the dialog is not cancelable, back and outside touches do not close it, and only
        // the two buttons can.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DriverPreSignDialog).setView(view).setCancelable(false).create();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(entity.getTitle());
        ((TextView) view.findViewById(R.id.tvContent)).setText(entity.getContent());
        // Both links open the same route and differ only in the title extra passed with it.
        view.findViewById(R.id.tvUserTerms).setOnClickListener(v ->
                ARouter.getInstance().build(ARouterConstance.EIRLESS_TERMS).withString("title", "用户协议").navigation(activity));
        view.findViewById(R.id.tvPrivacyTerms).setOnClickListener(v ->
                ARouter.getInstance().build(ARouterConstance.EIRLESS_TERMS).withString("title", "隐私条款").navigation(activity));
        view.findViewById(R.id.btnAgree).setOnClickListener(v -> {
            // The consent is stored before the dialog is dismissed, so it is recorded even though
            // the screen stays the same.
            UserSpf.setTreaty(1);
            dialog.dismiss();
        });
        view.findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            // The dialog is dismissed before the activity finishes, so its window does not outlive
            // the activity.
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }
}
