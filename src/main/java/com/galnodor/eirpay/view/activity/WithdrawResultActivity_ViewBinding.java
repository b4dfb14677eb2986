/*
 * Butter Knife view binder for WithdrawResultActivity: its constructor looks up every annotated
 * view under a root view and stores it in the activity's fields, and unbind later clears them.
 * Every lookup is required, so a missing id or a view of the wrong class throws straight away
 * rather than leaving a null field. The finish button is the only view with a listener; its view
 * is kept in a field so unbind can detach that listener, and unbind may run only once per binder.
 */
package com.galnodor.eirpay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirpay.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
    private WithdrawResultActivity target;
    /**
     * Holds the finish button view so unbind can remove its click listener after the target's
     * field is cleared.
     */
    private View view7f080062;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
        this.target = target;

        target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvWithdrawCost = Utils.findRequiredViewAsType(source, R.id.tvWithdrawCost, "field 'tvWithdrawCost'", TextView.class);
        target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawMoney, "field 'tvWithdrawMoney'", TextView.class);
        target.tvLastArrive = Utils.findRequiredViewAsType(source, R.id.tvLastArrive, "field 'tvLastArrive'", TextView.class);
        target.tvWithdrawDirection = Utils.findRequiredViewAsType(source, R.id.tvWithdrawDirection, "field 'tvWithdrawDirection'", TextView.class);
        // Looked up once and used both for the btnFinish field and for the click handler, so the
        // error text names both uses.
        View view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'click'");
        target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
        view7f080062 = view;
        // The debouncing listener drops rapid repeat taps, so click runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These three are bound as plain View, so no class check is made on them.
        target.llData = Utils.findRequiredView(source, R.id.llData, "field 'llData'");
        target.tvFee = Utils.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
        target.llWithdrawMoney = Utils.findRequiredView(source, R.id.llWithdrawMoney, "field 'llWithdrawMoney'");
    }

    /**
     * Clears target first, so a second call hits the null check and throws IllegalStateException
     * instead of clearing the fields again.
     */
    @Override
    public void unbind() {
        WithdrawResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flStatus = null;
        target.toolbar = null;
        target.lBar = null;
        target.ivPic = null;
        target.tvHint = null;
        target.tvMoney = null;
        target.tvWithdrawCost = null;
        target.tvWithdrawMoney = null;
        target.tvLastArrive = null;
        target.tvWithdrawDirection = null;
        target.btnFinish = null;
        target.llData = null;
        target.tvFee = null;
        target.llWithdrawMoney = null;

        // Detaching the listener drops the anonymous class's reference to the activity held by the
        // button.
        view7f080062.setOnClickListener(null);
        view7f080062 = null;
    }
}
