/*
 * Binds the views of an ESSearchActivity to its fields, wires two clickable views to its click
 * method, and undoes both in unbind. The constructor must run after the activity's content is set,
 * because every lookup is required and fails when an id is absent. Unbind may run only once: it
 * clears the stored target and throws on a second call.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvedor.widget.ClearEditText;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.brareren.eshipping.R;

public class ESSearchActivity_ViewBinding implements Unbinder {
    private ESSearchActivity target;

    /**
     * Kept only so unbind can detach the listeners, since the activity holds no field for these
     * two views.
     */
    private View tvSeachView;
    private View tvBackView;

    public ESSearchActivity_ViewBinding(ESSearchActivity target) {
        // Uses the window's decor view as the lookup root, so the ids can sit anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ESSearchActivity_ViewBinding(final ESSearchActivity target, View source) {
        this.target = target;

        // Each required lookup finds the view by id under source and casts it to the given class;
        // the quoted text names the field in the error raised when the id is missing.
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.etSeach = Utils.findRequiredViewAsType(source, R.id.etSeach, "field 'etSeach'", ClearEditText.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", MyProgressLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSeach, "method 'click'");
        tvSeachView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // runs click once; both views share one handler, which receives the tapped view to tell
        // them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'click'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ESSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind hits the exception above
        // instead of touching the activity again.
        this.target = null;

        target.flStatus = null;
        target.toolbar = null;
        target.lBar = null;
        target.rcv = null;
        target.etSeach = null;
        target.tvTips = null;
        target.progressLayout = null;

        // Removing the listeners drops the reference from each view to its anonymous listener,
        // which holds the activity.
        tvSeachView.setOnClickListener(null);
        tvSeachView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
