/*
 * Connects MtcDispatchOrderTypeActivity's annotated fields to views found under a root view, and
 * routes clicks on the two choice rows to its viewClick method; unbind undoes both. The
 * one-argument constructor uses the activity's window decor view as that root, so it must run
 * after the layout is set. Every lookup is required, so a missing id or a wrong view type makes
 * binding fail at once.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;

public class MtcDispatchOrderTypeActivity_ViewBinding implements Unbinder {
    private MtcDispatchOrderTypeActivity target;

    public MtcDispatchOrderTypeActivity_ViewBinding(MtcDispatchOrderTypeActivity target) {
        // Passes the decor view on, so every id is searched for in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MtcDispatchOrderTypeActivity_ViewBinding(final MtcDispatchOrderTypeActivity target, View source) {
        this.target = target;

        target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
        target.tvByDriver = Utils.findRequiredViewAsType(source, R.id.tvByDriver, "field 'tvByDriver'", TextView.class);
        View view;
        // The row is also kept as a plain View in llByDriverView, so unbind can detach its
        // listener after the typed field is nulled.
        view = Utils.findRequiredView(source, R.id.llByDriver, "field 'llByDriver' and method 'viewClick'");
        target.llByDriver = Utils.castView(view, R.id.llByDriver, "field 'llByDriver'", LinearLayout.class);
        llByDriverView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself,
        // which makes a quick double tap less likely to start two selection screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvByPlate = Utils.findRequiredViewAsType(source, R.id.tvByPlate, "field 'tvByPlate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llByPlate, "field 'llByPlate' and method 'viewClick'");
        target.llByPlate = Utils.castView(view, R.id.llByPlate, "field 'llByPlate'", LinearLayout.class);
        llByPlateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MtcDispatchOrderTypeActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flStatus = null;
        target.toolbar = null;
        target.lBar = null;
        target.tvByDriver = null;
        target.llByDriver = null;
        target.tvByPlate = null;
        target.llByPlate = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        llByDriverView.setOnClickListener(null);
        llByDriverView = null;
        llByPlateView.setOnClickListener(null);
        llByPlateView = null;
    }

    /**
     * These are held only so unbind can remove the click listeners.
     */
    private View llByDriverView;
    private View llByPlateView;
}
