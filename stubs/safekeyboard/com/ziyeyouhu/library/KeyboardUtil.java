package com.ziyeyouhu.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the ziyeyouhu safe keyboard: an on-screen panel of digit and letter keys, added at
 * the bottom of the root layout, that types into the EditText it was shown for.
 */
public class KeyboardUtil {
    private static final String[] ROWS = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};

    private final Context mContext;
    private final LinearLayout mRootView;
    private final View mScrollView;
    private LinearLayout mKeyboard;
    private EditText mEditText;
    public boolean isShow;

    public KeyboardUtil(Context ctx, LinearLayout rootView, View scrollView) {
        mContext = ctx;
        mRootView = rootView;
        mScrollView = scrollView;
    }

    /**
     * keyBoardType is ignored, whereas the library uses it to pick which keyboard to show. This
     * stub always shows the same panel of digits, capital letters, delete and done.
     */
    public void showKeyBoardLayout(EditText editText, int keyBoardType, int scrollTo) {
        mEditText = editText;
        editText.setShowSoftInputOnFocus(false);
        hideSystemKeyBoard();
        if (mKeyboard == null) {
            mKeyboard = buildKeyboard();
            mRootView.addView(mKeyboard);
        }
        mKeyboard.setVisibility(View.VISIBLE);
        isShow = true;
        mScrollView.post(() -> editText.requestRectangleOnScreen(new Rect(0, 0, editText.getWidth(), editText.getHeight())));
    }

    private LinearLayout buildKeyboard() {
        LinearLayout board = new LinearLayout(mContext);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(0xFFD1D5DB);
        for (int r = 0; r < ROWS.length; r++) {
            LinearLayout row = new LinearLayout(mContext);
            for (char c : ROWS[r].toCharArray()) {
                addKey(row, String.valueOf(c), v -> type(((Button) v).getText()));
            }
            if (r == ROWS.length - 1) {
                addKey(row, "删除", v -> delete());
                addKey(row, "完成", v -> hideKeyboardLayout());
            }
            board.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return board;
    }

    private void addKey(LinearLayout row, String label, View.OnClickListener listener) {
        Button key = new Button(mContext);
        key.setText(label);
        key.setAllCaps(false);
        key.setPadding(0, 0, 0, 0);
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setOnClickListener(listener);
        row.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, label.length()));
    }

    private void type(CharSequence text) {
        if (mEditText == null) return;
        Editable editable = mEditText.getText();
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    private void delete() {
        if (mEditText == null) return;
        Editable editable = mEditText.getText();
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    public void hideSystemKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = mContext instanceof Activity ? ((Activity) mContext).getCurrentFocus() : null;
        imm.hideSoftInputFromWindow((focus != null ? focus : mRootView).getWindowToken(), 0);
    }

    public void hideAllKeyBoard() {
        if (mKeyboard != null) mKeyboard.setVisibility(View.GONE);
        isShow = false;
    }

    public void hideKeyboardLayout() {
        hideAllKeyBoard();
    }

    public interface KeyBoardStateChangeListener {
        void KeyBoardStateChange(int state, EditText editText);
    }

    public interface InputFinishListener {
        void inputHasOver(int onclickType, EditText editText);
    }
}
