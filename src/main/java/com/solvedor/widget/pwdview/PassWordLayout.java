/*
 * Builds a six-box code entry: a row of bordered TextViews with a transparent, cursorless number
 * EditText laid over it to take keyboard input. The watcher moves each typed character into pwd
 * through addPwd and then empties the field, so pwd and the boxes hold all the state. The key
 * listener removes the last digit on delete. addPwd asks the listener's onBegin before each digit
 * and reports onChange and onFinished, while setPwd redraws every box from pwd.
 */
package com.solvedor.widget.pwdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框: 一排6个格子, 上面盖一个透明的EditText接收输入.
 * 输入的数字记在pwd里, EditText每次读完就清空; 空框时的删除键删最后一位.
 */
public class PassWordLayout extends FrameLayout {

    private static final int PWD_LENGTH = 6;

    private final TextView[] boxes = new TextView[PWD_LENGTH];
    private final EditText input;
    private String pwd = "";
    private pwdChangeListener listener;
    /**
     * Set while the watcher clears the field, so the callback that s.clear() fires is ignored.
     */
    private boolean clearing;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp in pixels, used as each box's side margin and, halved, as its border width; at
        // density 2 that gives 8px margins and a 4px stroke.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < PWD_LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(margin / 2, Color.GRAY);
            TextView box = new TextView(context);
            box.setBackground(border);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Zero width with weight 1 splits the row's width equally among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the row so that in the FrameLayout it lies on top and receives the touches
        // over the boxes.
        input = new EditText(context);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read and removed in one step, so a paste of several characters
                // arrives here at once and is handed to addPwd one character at a time.
                if (clearing || s.length() == 0) return;
                String text = s.toString();
                clearing = true;
                s.clear();
                clearing = false;
                for (char c : text.toCharArray()) {
                    addPwd(c);
                }
            }
        });
        input.setOnKeyListener((v, keyCode, event) -> {
            // The field is always empty, so delete arrives as a key event rather than as a text
            // change. It is consumed only when there is a digit to remove, and the listener gets
            // onNull when the last digit goes.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && pwd.length() > 0) {
                setPwd(pwd.substring(0, pwd.length() - 1));
                if (listener != null) {
                    if (pwd.isEmpty()) listener.onNull();
                    else listener.onChange(pwd);
                }
                return true;
            }
            return false;
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void addPwd(char c) {
        if (!Character.isDigit(c)) return;
        // onBegin返回false时不接收这一位; 它可能先调用removeAllPwd清空旧码
        if (listener != null && !listener.onBegin()) return;
        // Checked after onBegin, so onBegin runs even for a digit that is then dropped. For
        // example, pasting "12a3456789" into an empty code adds 1 to 6, skips the letter, and
        // still calls onBegin for 7, 8 and 9 before each is refused here.
        if (pwd.length() >= PWD_LENGTH) return;
        setPwd(pwd + c);
        if (listener != null) {
            listener.onChange(pwd);
            if (pwd.length() == PWD_LENGTH) listener.onFinished(pwd);
        }
    }

    private void setPwd(String value) {
        pwd = value;
        for (int i = 0; i < PWD_LENGTH; i++) {
            boxes[i].setText(i < pwd.length() ? String.valueOf(pwd.charAt(i)) : "");
        }
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        this.listener = listener;
    }

    /** 清空已输入的验证码 */
    public void removeAllPwd() {
        // Redraws the boxes but calls no listener method.
        setPwd("");
    }

    public interface pwdChangeListener {
        /** 每输入一位前回调, 返回false则忽略这一位 */
        boolean onBegin();

        void onChange(String pwd);

        /** 删到空时 */
        void onNull();

        /** 输满6位 */
        void onFinished(String pwd);
    }
}
