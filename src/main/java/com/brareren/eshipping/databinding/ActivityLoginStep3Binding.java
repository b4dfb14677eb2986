/*
 * Gives typed access to the views of the activity_login_step3 layout through data binding. The
 * inflate overloads build the view tree from that layout, and the bind overloads attach to a tree
 * that was already inflated. Each returns an instance whose four final fields hold the layout's
 * child views. The overloads without a component argument pass DataBindingUtil's default component
 * on to the deprecated ones, which do the work through ViewDataBinding.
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

public abstract class ActivityLoginStep3Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGesture;

  @NonNull
  public final LoginAuthStepView stepView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvAlert;

  /**
   * The four views are stored in final fields, so each binding keeps the same view objects for its
   * whole lifetime.
   */
  protected ActivityLoginStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGesture, LoginAuthStepView stepView, TextView textView10, TextView tvAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGesture = flGesture;
    this.stepView = stepView;
    this.textView10 = textView10;
    this.tvAlert = tvAlert;
  }

  @NonNull
  public static ActivityLoginStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // passed along but the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginStep3Binding>inflateInternal(inflater, R.layout.activity_login_step3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityLoginStep3Binding>inflateInternal(inflater, R.layout.activity_login_step3, null, false, component);
  }

  public static ActivityLoginStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited bind to this type and passes activity_login_step3 as the
    // layout id, so the view is expected to come from that layout.
    return (ActivityLoginStep3Binding)bind(component, view, R.layout.activity_login_step3);
  }
}
