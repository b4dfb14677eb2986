/*
 * Holds typed references to the views of activity_login_pwd (the flGesture container and three
 * text views) and inflates or binds that layout through ViewDataBinding. Each final field is set
 * once by the constructor from the views it is given. Every inflate overload ends in
 * inflateInternal with R.layout.activity_login_pwd, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityLoginPwdBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flGesture;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvPhone;

    /**
     * Views are assigned by position, so callers must pass them in this order. tvAlert, tvForget
     * and tvPhone share a type, so a swap would compile yet bind the wrong view.
     */
    protected ActivityLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flGesture, TextView tvAlert, TextView tvForget, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flGesture = flGesture;
        this.tvAlert = tvAlert;
        this.tvForget = tvForget;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityLoginPwdBinding>inflateInternal(inflater, R.layout.activity_login_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<ActivityLoginPwdBinding>inflateInternal(inflater, R.layout.activity_login_pwd, null, false, component);
    }

    public static ActivityLoginPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was built from activity_login_pwd.
        return (ActivityLoginPwdBinding)bind(component, view, R.layout.activity_login_pwd);
    }
}
