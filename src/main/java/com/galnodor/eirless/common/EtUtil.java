package com.galnodor.eirless.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input rules of edit texts.
 */
public class EtUtil {

    /**
     * Keeps a number to at most intDigits digits before the point (-1: any) and decimals after it;
     * extra digits typed are removed.
     */
    public static TextWatcher getTextWatcher2Decimal(int intDigits, int decimals) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                String whole = dot < 0 ? text : text.substring(0, dot);
                if (dot >= 0 && text.length() - dot - 1 > decimals) {
                    s.delete(dot + decimals + 1, text.length());
                } else if (intDigits >= 0 && whole.length() > intDigits) {
                    s.delete(intDigits, whole.length());
                }
            }
        };
    }
}
