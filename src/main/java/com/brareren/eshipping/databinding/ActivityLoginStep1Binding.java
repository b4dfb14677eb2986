/*
 * Holds typed references to the views of activity_login_step1, including a PassWordLayout, a
 * LoginAuthStepView and the countdown and hint text views, and inflates or binds that layout
 * through ViewDataBinding. The fields are final and set once in the constructor, so code reads
 * them directly after inflation. Every inflate overload ends in inflateInternal with
 * R.layout.activity_login_step1, and the ones without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brareren.eshipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvedor.widget.pwdview.PassWordLayout;
import com.brareren.eshipping.R;
import com.brareren.eshipping.view.widget.LoginAuthStepView;

public abstract class ActivityLoginStep1Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final PassWordLayout passLayout;

    @NonNull
    public final LoginAuthStepView stepView;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvConfgTips;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvPswHint;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTips2;

    /**
     * Views are assigned by position, so the caller must pass them in this order. Swapping two
     * same-typed TextViews, such as tvTips and tvTips2, would compile but wire each field to the
     * other's view.
     */
    protected ActivityLoginStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTips, PassWordLayout passLayout, LoginAuthStepView stepView,
        TextView textView10, TextView tvAlert, TextView tvConfgTips, TextView tvCountDown,
        TextView tvPswHint, TextView tvTips, TextView tvTips2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTips = llTips;
        this.passLayout = passLayout;
        this.stepView = stepView;
        this.textView10 = textView10;
        this.tvAlert = tvAlert;
        this.tvConfgTips = tvConfgTips;
        this.tvCountDown = tvCountDown;
        this.tvPswHint = tvPswHint;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
    }

    @NonNull
    public static ActivityLoginStep1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginStep1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityLoginStep1Binding>inflateInternal(inflater, R.layout.activity_login_step1, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginStep1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityLoginStep1Binding>inflateInternal(inflater, R.layout.activity_login_step1, null, false, component);
    }

    public static ActivityLoginStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginStep1Binding bind(@NonNull View view, @Nullable Object component) {
        // bind expects a view inflated from activity_login_step1; the deprecated component
        // argument is passed straight through.
        return (ActivityLoginStep1Binding)bind(component, view, R.layout.activity_login_step1);
    }
}
