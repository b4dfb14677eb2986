package com.galnodor.eirless.common;

import android.widget.EditText;
import android.widget.TextView;

/**
 * A shaking hint: an input shows it as its error (its text stays), a label as its text.
 */
public class HitAnimation {

    public static void hintAim(TextView textView, CharSequence text) {
        if (textView instanceof EditText) {
            textView.setError(text);
            com.solvedor.widget.HitAnimation.hintAim(textView, textView.getText());
        } else {
            com.solvedor.widget.HitAnimation.hintAim(textView, text);
        }
    }
}
