/*
 * Holds typed references to the views of activity_login_step2 (a flGesture container, a
 * LoginAuthStepView and two text views) and inflates or binds that layout through ViewDataBinding.
 * Every inflate overload ends in inflateInternal with R.layout.activity_login_step2, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brareren.eshipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareren.eshipping.R;
import com.brareren.eshipping.view.widget.LoginAuthStepView;

public abstract class ActivityLoginStep2Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flGesture;

    @NonNull
    public final LoginAuthStepView stepView;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView tvAlert;

    /**
     * Views are assigned by position. textView10 and tvAlert share a type, so passing them swapped
     * would compile yet bind each field to the other's view.
     */
    protected ActivityLoginStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flGesture, LoginAuthStepView stepView, TextView textView10, TextView tvAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flGesture = flGesture;
        this.stepView = stepView;
        this.textView10 = textView10;
        this.tvAlert = tvAlert;
    }

    @NonNull
    public static ActivityLoginStep2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginStep2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<ActivityLoginStep2Binding>inflateInternal(inflater, R.layout.activity_login_step2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginStep2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<ActivityLoginStep2Binding>inflateInternal(inflater, R.layout.activity_login_step2, null, false, component);
    }

    public static ActivityLoginStep2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginStep2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_login_step2.
        return (ActivityLoginStep2Binding)bind(component, view, R.layout.activity_login_step2);
    }
}
