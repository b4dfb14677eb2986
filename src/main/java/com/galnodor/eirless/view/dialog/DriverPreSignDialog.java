package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;

import com.solvedor.config.AccountSpf;
import com.galnodor.eirless.R;

/**
 * The pre-declaration help. The help item hides while it shows; once seen it no longer opens by
 * itself.
 */
public class DriverPreSignDialog {

    public static AlertDialog show(Activity activity, MenuItem mi) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_driver_pre_sign, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DriverPreSignDialog).setView(view).create();
        view.findViewById(R.id.btn).setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (mi != null) mi.setVisible(true);
        });
        AccountSpf.setShowDriverPreSignDialog(true);
        dialog.show();
        if (mi != null) mi.setVisible(false);
        return dialog;
    }
}
