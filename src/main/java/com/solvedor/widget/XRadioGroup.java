/*
 * Makes RadioButtons at any depth inside this LinearLayout act as one group. After inflation, bind
 * walks the child tree and gives each button an id and a shared listener. When another button
 * becomes checked, onButton unchecks the previously checked one and reports the new id. checkedId
 * is the only record of the selection. check(id) works by checking the button itself, which routes
 * through the same listener.
 */
package com.solvedor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit anywhere inside it (e.g. in rows of a LinearLayout): checking
 * one unchecks the others and tells the listener.
 */
public class XRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    /**
     * True while onButton unchecks the old button, so the listener call that the unchecking causes
     * returns at once.
     */
    private boolean changing;

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present when inflation finishes are bound; a group built in code, or
        // buttons added later, get no listener.
        bind(this);
    }

    private void bind(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RadioButton) {
                // Generated ids let findViewById locate the old button later. If several buttons
                // start checked, the last one in depth-first order becomes checkedId.
                if (v.getId() == View.NO_ID) v.setId(View.generateViewId());
                ((RadioButton) v).setOnCheckedChangeListener(this::onButton);
                if (((RadioButton) v).isChecked()) checkedId = v.getId();
            } else if (v instanceof ViewGroup) {
                bind((ViewGroup) v);
            }
        }
    }

    private void onButton(CompoundButton button, boolean isChecked) {
        if (changing || !isChecked) return;
        changing = true;
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            View old = findViewById(checkedId);
            if (old instanceof RadioButton) ((RadioButton) old).setChecked(false);
        }
        changing = false;
        checkedId = button.getId();
        if (listener != null) listener.onCheckedChanged(this, checkedId);
    }

    public void check(int id) {
        View v = findViewById(id);
        if (v instanceof RadioButton) ((RadioButton) v).setChecked(true);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }
}
