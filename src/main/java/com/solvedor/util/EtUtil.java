package com.solvedor.util;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Input helpers.
 */
public class EtUtil {

    /**
     * Keeps a number input to at most intDigits digits before the point (-1: any) and decimals
     * digits after it; extra digits are dropped as they are typed.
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
                if (dot == 0) {
                    s.insert(0, "0");
                    return;
                }
                String intPart = dot < 0 ? text : text.substring(0, dot);
                if (intDigits >= 0 && intPart.length() > intDigits) {
                    s.delete(intDigits, intPart.length());
                    return;
                }
                if (dot >= 0 && text.length() - dot - 1 > decimals) {
                    s.delete(dot + 1 + decimals, text.length());
                }
            }
        };
    }

    /** Marks a form label as required: a red "*" before the text. */
    public static void setTextStyle(TextView textView, String text) {
        textView.setText(Html.fromHtml("<font color='#ff0000'>*</font>" + text));
    }
}
