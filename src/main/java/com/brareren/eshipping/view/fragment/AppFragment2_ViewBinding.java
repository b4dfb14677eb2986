/*
 * Binds AppFragment2's annotated view fields to views found in a given root view and wires the
 * search entry and the tips close icon to the fragment's click method. The constructor does every
 * lookup and sets up both listeners at once. unbind reverses this by clearing each field and
 * removing both click listeners. The two clicked views are kept in fields so their listeners can
 * be removed later.
 */
package com.brareren.eshipping.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.eshipping.R;

public class AppFragment2_ViewBinding implements Unbinder {
    private AppFragment2 target;
    
    private View llSearchView;
    
    private View ivTipsCloseView;

    public AppFragment2_ViewBinding(final AppFragment2 target, View source) {
        this.target = target;
        
        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // layout mismatch surfaces at bind time.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lBar = Utils.findRequiredView(source, R.id.lBar, "field 'lBar'");
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'click'");
        target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.llTips = Utils.findRequiredViewAsType(source, R.id.llTips, "field 'llTips'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivTipsClose, "field 'ivTipsClose' and method 'click'");
        target.ivTipsClose = Utils.castView(view, R.id.ivTipsClose, "field 'ivTipsClose'", ImageView.class);
        ivTipsCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppFragment2 target = this.target;
        // A second unbind throws because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.rcv = null;
        target.toolbar = null;
        target.lBar = null;
        target.flStatus = null;
        target.llSearch = null;
        target.llTips = null;
        target.ivTipsClose = null;
        
        // The listeners are removed because each one holds the fragment through target.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        ivTipsCloseView.setOnClickListener(null);
        ivTipsCloseView = null;
    }
}
