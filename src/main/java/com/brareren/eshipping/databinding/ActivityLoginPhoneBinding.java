/*
 * Holds typed references to the views of the activity_login_phone layout and inflates or binds
 * that layout through ViewDataBinding. The constructor fills the final fields once, so code reads
 * views such as etPhone and btnNext directly instead of looking them up. Every inflate overload
 * ends in inflateInternal with R.layout.activity_login_phone. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.brareren.eshipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareren.eshipping.R;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout rlOther;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvEirless;

    @NonNull
    public final TextView tvOtherTips;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvTermsUser;

    @NonNull
    public final TextView tvTips;

    /**
     * Views are assigned purely by position, and ActivityLoginPhoneBindingImpl passes them in
     * exactly this order. Swapping two TextViews such as tvTips and tvAlert would compile but wire
     * each field to the wrong view.
     */
    protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNext, CheckBox cbAgree, EditText etPhone, View line, RelativeLayout rlOther,
        TextView textView10, TextView tvAlert, TextView tvEirless, TextView tvOtherTips,
        TextView tvPrivacy, TextView tvTermsUser, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.cbAgree = cbAgree;
        this.etPhone = etPhone;
        this.line = line;
        this.rlOther = rlOther;
        this.textView10 = textView10;
        this.tvAlert = tvAlert;
        this.tvEirless = tvEirless;
        this.tvOtherTips = tvOtherTips;
        this.tvPrivacy = tvPrivacy;
        this.tvTermsUser = tvTermsUser;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout parameters, which the
        // caller must add itself.
        return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
    }

    public static ActivityLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_login_phone.
        return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
    }
}
