/*
 * Three-step indicator for phone login verification, inflated from a layout and configured through
 * a styleable attribute. The construction chain ends in initView, which binds the step views,
 * reads the starting step from XML and applies it. setCurrentStep highlights step one plus every
 * later step up to the given value.
 */
package com.brareren.eshipping.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brareren.eshipping.R;

/**
 * 手机登录验证步骤条
 *
 */
public class LoginAuthStepView extends LinearLayout {

    /**
     * Zero-based step reached: 0 highlights step one only, 1 adds step two, 2 or more adds step
     * three.
     */
    private Integer mCurrentStep;
    private ImageView ivIndivator2;
    private TextView tvIndex1, tvStep1, tvIndex2, tvStep2, tvIndex3, tvStep3;
    private ImageView ivIndivator3;
    /**
     * Context kept for the resource lookups in setCurrentStep.
     */
    private Context mContex;

    public LoginAuthStepView(Context context) {
        this(context, null);
    }

    public LoginAuthStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginAuthStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        mContex=context;
        // Inflating with this as root attaches the layout to the view, so the findViewById calls
        // search the new children.
        View view = View.inflate(context, R.layout.widget_auth_steps, this);
        tvIndex1 = view.findViewById(R.id.index1);
        tvStep1 = view.findViewById(R.id.tv1);
        ivIndivator2 = view.findViewById(R.id.ivIndicator2);
        tvIndex2 = view.findViewById(R.id.index2);
        tvStep2 = view.findViewById(R.id.tv2);
        ivIndivator3 = view.findViewById(R.id.ivIndicator3);
        tvIndex3 = view.findViewById(R.id.index3);
        tvStep3 = view.findViewById(R.id.tv3);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginAuthStepView);
        // Reads index 0 of the LoginAuthStepView styleable and falls back to 0 when the attribute
        // is absent, so a view without it starts on step one.
        Integer currentStep = typedArray.getInteger(0, 0);
        // All reads must finish before recycle returns the array to the system.
        typedArray.recycle();
        setCurrentStep(currentStep);
    }

    /**
     * 设置当前步骤值.
     **/
    public void setCurrentStep(Integer currentStep) {
        this.mCurrentStep = currentStep;
        // Step one is styled on every call, whatever the value.
        tvIndex1.setBackground(mContex.getResources().getDrawable(R.drawable.shap_round_prim));
        tvStep1.setTextColor(mContex.getResources().getColor(R.color.colorESThemeRed));
        // A null argument fails here when it is unboxed; styles are only applied, never reset, so
        // lowering the step later leaves earlier highlights in place.
        if (mCurrentStep >= 1) {
            tvIndex2.setBackground(mContex.getResources().getDrawable(R.drawable.shap_round_prim));
            tvStep2.setTextColor(mContex.getResources().getColor(R.color.colorESThemeRed));
        }
        if (mCurrentStep >= 2) {
            tvIndex3.setBackground(mContex.getResources().getDrawable(R.drawable.shap_round_prim));
            tvStep3.setTextColor(mContex.getResources().getColor(R.color.colorESThemeRed));
        }

    }
}
