/*
 * Binds the views of a CargoBusinessActivity to its fields and sends clicks on three of them to
 * its click method, then undoes all of it in unbind. The constructor looks up each view by
 * resource id under a source view and assigns typed fields on the target. It also keeps its own
 * references to the three clickable views so that unbind can detach their listeners. unbind works
 * once; a second call throws.
 */
package com.galnodor.eirless.view.activity.trailer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

public class CargoBusinessActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value marks the bindings as already cleared, which unbind
     * checks.
     */
    private CargoBusinessActivity target;

    /**
     * Kept apart from the target's fields so that unbind can still reach the three click views
     * (viewTranBg, llShipCompany, llTime) after it nulls the target's references.
     */
    private View viewTranBgView;
    private View llShipCompanyView;
    private View llTimeView;

    /**
     * Searches from the window's decor view, so the activity's content must already be set before
     * this runs, or the required lookups throw.
     */
    public CargoBusinessActivity_ViewBinding(CargoBusinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CargoBusinessActivity_ViewBinding(final CargoBusinessActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call both finds the view and checks its class. The quoted
        // text only feeds the error message when the id is missing or the type does not match.
        target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
        // A plain lookup is used because this field is an untyped View. The description names both
        // the field and the click method, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.viewTranBg, "field 'viewTranBg' and method 'click'");
        target.viewTranBg = view;
        viewTranBgView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
        // posting, so a rapid double tap calls target.click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvShipCompany = Utils.findRequiredViewAsType(source, R.id.tvShipCompany, "field 'tvShipCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llShipCompany, "field 'llShipCompany' and method 'click'");
        // The view is found first and cast afterwards, so the untyped reference can be stored for
        // listener removal while the target gets the LinearLayout type.
        target.llShipCompany = Utils.castView(view, R.id.llShipCompany, "field 'llShipCompany'", LinearLayout.class);
        llShipCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'click'");
        target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        // Bound as a plain View, so no type check is made.
        target.viewP = Utils.findRequiredView(source, R.id.viewP, "field 'viewP'");
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CargoBusinessActivity target = this.target;
        // A second unbind finds target null and throws, because the click views below would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, which marks the binding as spent before any field is
        // touched.
        this.target = null;

        target.tvtip = null;
        target.rcv = null;
        target.refresh = null;
        target.progressLayout = null;
        target.viewTranBg = null;
        target.tvShipCompany = null;
        target.llShipCompany = null;
        target.tvTime = null;
        target.tvPage = null;
        target.llTime = null;
        target.llSelect = null;
        target.viewP = null;
        target.flStatus = null;
        target.toolbar = null;
        target.lBar = null;

        // Each listener is an anonymous class that holds the target activity, so the listeners are
        // detached to stop the views from keeping it reachable.
        viewTranBgView.setOnClickListener(null);
        viewTranBgView = null;
        llShipCompanyView.setOnClickListener(null);
        llShipCompanyView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
