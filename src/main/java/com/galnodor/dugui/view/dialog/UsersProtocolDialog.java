package com.galnodor.dugui.view.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnodor.dugui.R;
import com.galnodor.dugui.model.DriverModel;
import com.solvedor.base.BaseActivity;

/**
 * The transport service protocol, to accept before using the screen. 同意 sends the acceptance
 * (the screen closes the dialog once it is recorded); 不同意 leaves the screen.
 */
public class UsersProtocolDialog {

    public Dialog show(BaseActivity activity, String protocol) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_users_protocol, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.UsersProtocolDialog)
                .setView(view)
                .setCancelable(false)
                .create();
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(Html.fromHtml(protocol == null ? "" : protocol));
        view.findViewById(R.id.btnAgree).setOnClickListener(v -> DriverModel.getInstance().acceptProtocol(activity));
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
